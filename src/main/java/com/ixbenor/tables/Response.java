/*
 * Pairs a topic and query with a reply message and a match type. The class is Parcelable, so it
 * can be passed between Android components. It does not extend SyncRecord but declares the same
 * uuid, timestamp and flag fields itself. importLine turns one tab-separated line into a stored
 * response.
 */
package com.ixbenor.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbenor.contacts.Formats;
import com.google.gson.annotations.SerializedName;

import io.objectbox.Property;
import io.objectbox.annotation.Entity;

import java.util.Date;
import java.util.List;
import java.util.UUID;

@Entity
public class Response implements Parcelable {
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };
    public String query;
    public String message = "";
    public int matchType = 0;
    public long id;
    public String topic;
    public String uuid = UUID.randomUUID().toString();

    public boolean synced = false;

    public boolean updated = false;

    @SerializedName("created_at")
    public String createdAt = Formats.dateFormat.format(new Date().getTime());
    @SerializedName("updated_at")
    public String updatedAt = createdAt;
    @SerializedName("synced_at")
    public String syncedAt = Formats.dateFormat.format(0);

    public Response() {
    }

    public Response(String query, String message, int matchType) {
        this.query = query;
        this.message = message;
        this.matchType = matchType;
    }

    /**
     * Field initializers run first and are then overwritten. Each value is read in exactly the
     * order writeToParcel wrote it; changing one side without the other shifts every later field.
     */
    protected Response(Parcel in) {
        id = in.readLong();
        topic = in.readString();
        query = in.readString();
        message = in.readString();
        matchType = in.readInt();
        uuid = in.readString();

        synced = in.readByte() != 0;
        updated = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        syncedAt = in.readString();
    }

    public static Response findFirstBy(Property<Response> property, String value) {
        return EntityBoxes.responseBox.query().equal(property, value)
                .build()
                .findFirst();
    }

    public static List<Response> findAll() {
        return EntityBoxes.responseBox.query()
                .build()
                .find();
    }

    public static void importLine(String line) {
        // split drops trailing empty strings, so a line ending in a tab with nothing after it
        // yields one fragment and is ignored.
        String[] fragments = line.split("\t");
        if (fragments.length < 2)
            return;
        String topic = fragments[0].trim();
        // Topic and query both come from the first fragment.
        String query = fragments[0].trim();
        String message = fragments[1].trim();

        // Extra fragments are appended untrimmed, each on a new line. For example, hi, tab, hello,
        // tab, there gives topic and query hi and a message of hello, a newline, then there.
        if (fragments.length > 2) {
            for (int i = 2; i < fragments.length; i++) {
                message += "\n" + fragments[i];
            }
        }

        // Only the topic is checked, so a line whose topic already exists is dropped even when its
        // message differs.
        if (findFirstBy(ResponseInfo.topicProperty, topic) != null)
            return;

        Response response = new Response();
        response.matchType = 2;
        response.topic = topic;
        response.query = query;
        response.message = message;
        response.save();
    }

    public static List<Response> findAllBy(Property<Response> property, String value) {
        return EntityBoxes.responseBox.query().equal(property, value)
                .build()
                .find();
    }

    public void save() {
        EntityBoxes.responseBox.put(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(topic);
        dest.writeString(query);
        dest.writeString(message);
        dest.writeInt(matchType);

        dest.writeString(uuid);
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeByte((byte) (updated ? 1 : 0));

        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(syncedAt);
    }
}
