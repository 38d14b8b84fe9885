/*
 * Gives each new record a random UUID, false synced and updated flags, and a creation time, with
 * updatedAt equal to it; syncedAt is formatted from time zero.
 */
package com.ixbenor.tables;

import com.ixbenor.contacts.Formats;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;

abstract class SyncRecord {
    public long id;

    public String uuid=UUID.randomUUID().toString();

    public boolean synced=false;

    public boolean updated=false;

    @SerializedName("created_at")
    public String createdAt=Formats.dateFormat.format(new Date().getTime());

    @SerializedName("updated_at")
    public String updatedAt=createdAt;

    @SerializedName("synced_at")
    public String syncedAt=Formats.dateFormat.format(0);

    public SyncRecord() {}
}
