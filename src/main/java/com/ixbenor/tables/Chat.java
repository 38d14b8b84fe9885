/*
 * Keeps one chat per row, with name, phone, message, reply and timestamps, and offers static
 * queries over the shared chat box. Rows are tracked by the numeric statusId together with
 * repliedAt. findPending picks the earliest-received row with repliedAt 0 and statusId 101.
 * markReplied moves a 101 row to 102 and saves it. hasReplied checks for any row with repliedAt 0
 * and statusId 102.
 */
package com.ixbenor.tables;

import com.google.gson.annotations.SerializedName;

import io.objectbox.Property;
import io.objectbox.annotation.Entity;
import io.objectbox.query.QueryBuilder;

import java.util.Date;
import java.util.List;

@Entity
public class Chat extends SyncRecord {
    @SerializedName("status_id")
    public long statusId = 0;
    public String name;
    public String phone;
    public String message = "";
    public String reply = "";
    public String date = "";
    public int action = 3;

    @SerializedName("received_at")
    public long receivedAt = new Date().getTime();  //in millis

    @SerializedName("replied_at")
    public long repliedAt = 0;


    public Chat() {
    }

    public Chat(long statusId, String name, String phone) {
        this.statusId = statusId;
        this.name = name;
        this.phone = phone;
    }

    public Chat(long statusId, String name, String phone, String message, String reply, String date) {
        this.statusId = statusId;
        this.name = name;
        this.phone = phone;
        this.message = message;
        this.reply = reply;
        this.date = date;
    }

    /**
     * Both conditions must hold; with no match findFirst returns null, so callers must check for
     * it.
     */
    public static Chat findPending() {
        return queryBuilder()
                .equal(ChatInfo.repliedAtProperty, 0L)
                .equal(ChatInfo.statusIdProperty, 101L)
                .order(ChatInfo.receivedAtProperty)
                .build()
                .findFirst();
    }

    public static Chat findFirstBy(Property<Chat> property, String value) {
        return EntityBoxes.chatBox.query().equal(property, value)
                .build()
                .findFirst();
    }

    public static List<Chat> findAllBy(Property<Chat> property, boolean value) {
        return EntityBoxes.chatBox.query().equal(property, value)
                .build()
                .find();
    }

    /**
     * Changes the given chat and writes it at once; a chat with id 0 is inserted as a new row.
     */
    public static void setStatusIdAndSave(Chat chat, long statusId) {
        chat.statusId = statusId;
        chat.save();
    }

    public static QueryBuilder<Chat> queryBuilder() {
        return EntityBoxes.chatBox.query();
    }

    /**
     * True when no row matches the hasReplied query, including when the box is empty.
     */
    public static boolean isNotReplied() {
        return !hasReplied();
    }

    public static boolean hasReplied() {
        return queryBuilder()
                .equal(ChatInfo.repliedAtProperty, 0L)
                .equal(ChatInfo.statusIdProperty, 102L)
                .build()
                .findFirst() != null;
    }

    public void markReplied() {
        // Any other statusId leaves both the object and the store untouched; repliedAt is not
        // changed here.
        if (statusId == 101L)
            setStatusIdAndSave(this, 102L);
    }

    public void save() {
        EntityBoxes.chatBox.put(this);
    }

}
