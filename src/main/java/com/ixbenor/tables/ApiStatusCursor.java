/*
 * Writes ApiStatus objects into the ObjectBox store, mapping each field to a property id cached
 * from ApiStatusInfo. A put arrives through put(Object), is cast and handed to writeStatus.
 * writeStatus sends the inherited SyncRecord strings in a first collect call, then sends the
 * entity's own fields and its id in a closing call. The Factory builds a cursor bound to a
 * transaction, and getId reads an entity's id through the shared id getter.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor to write and read {@link com.ixbenor.tables.ApiStatus} to the database
 * and provide a public method to get an ID from an object quickly.
 */
public final class ApiStatusCursor extends Cursor {

    // Reads the ID of an entity
    private static final ApiStatusInfo.ApiStatusIdGetter idGetter = ApiStatusInfo.idGetter;

    // Cached property IDs
    private static final int uuidOffset = ApiStatusInfo.uuidProperty.id;
    private static final int syncedOffset = ApiStatusInfo.syncedProperty.id;
    private static final int updatedOffset = ApiStatusInfo.updatedProperty.id;
    private static final int createdAtOffset = ApiStatusInfo.createdAtProperty.id;
    private static final int updatedAtOffset = ApiStatusInfo.updatedAtProperty.id;
    private static final int syncedAtOffset = ApiStatusInfo.syncedAtProperty.id;
    private static final int timeOffset = ApiStatusInfo.timeProperty.id;
    private static final int codeOffset = ApiStatusInfo.codeProperty.id;

    public ApiStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ApiStatusInfo.instance, boxStore);
    }

    public final long getId(ApiStatus entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts the entity into the database and returns its ID.
     */
    @Override
    public long put(Object entity) {
        return writeStatus((ApiStatus) entity);
    }

    public final long writeStatus(ApiStatus entity) {
        String uuid = entity.uuid;
        // A null string gets property id 0, which tells the collect call to skip that slot, so a
        // null field is left unset rather than written.
        int __id1 = uuid != null ? uuidOffset : 0;
        String createdAt = entity.createdAt;
        int __id6 = createdAt != null ? createdAtOffset : 0;
        String updatedAt = entity.updatedAt;
        int __id7 = updatedAt != null ? updatedAtOffset : 0;
        String syncedAt = entity.syncedAt;
        int __id8 = syncedAt != null ? syncedAtOffset : 0;

        // Flag 1 opens the put; the key of 0 is not used here, because the record is only
        // completed by the last call.
        collect400000(this.cursor, 0L, 1,
                __id1, uuid,
                __id6, createdAt,
                __id7, updatedAt,
                __id8, syncedAt);

        String time = entity.time;
        int __id2 = time != null ? timeOffset : 0;
        String code = entity.code;
        int __id3 = code != null ? codeOffset : 0;

        // Flag 2 completes the put under entity.id. When that id is 0 the store assigns a new one,
        // and the returned id is written back into the entity. Time and code fill the first two
        // string slots, synced and updated go in as longs 1 or 0, and every other slot passes id
        // 0.
        return entity.id = collect313311(this.cursor, entity.id, 2,
                __id2, time,
                __id3, code,
                0, null,
                0, null,
                syncedOffset, entity.synced ? 1L : 0L,
                updatedOffset, entity.updated ? 1L : 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);
    }

    /**
     * @see #getId
     */
    @Override
    public long getId(Object entity) {
        return getId((ApiStatus) entity);
    }

    static final class Factory implements CursorFactory<ApiStatus> {
        @Override
        public Cursor<ApiStatus> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new com.ixbenor.tables.ApiStatusCursor(tx, cursor, boxStore);
        }
    }
}
