/*
 * Writes Response entities to ObjectBox through native collect calls, using property ids taken
 * from ResponseInfo. The Factory builds a cursor for each transaction handle. put splits an entity
 * over two calls: the first opens the write with four Strings, and the second adds the timestamps
 * and numeric fields, completes the write and returns the id, which is then stored back on the
 * entity.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link Response} entities and reads their ids.
 */
public final class ResponseCursor extends Cursor<Response> {

    /**
     * Property ids are copied from ResponseInfo once at class load, so put does no lookup per
     * call.
     */
    private final static ResponseInfo.ResponseIdGetter idGetter = ResponseInfo.idGetter;
    private final static int __ID_topic = ResponseInfo.topicProperty.id;
    private final static int __ID_query = ResponseInfo.queryProperty.id;
    private final static int __ID_message = ResponseInfo.messageProperty.id;
    private final static int __ID_matchType = ResponseInfo.matchTypeProperty.id;
    private final static int __ID_uuid = ResponseInfo.uuidProperty.id;
    private final static int __ID_synced = ResponseInfo.syncedProperty.id;
    private final static int __ID_updated = ResponseInfo.updatedProperty.id;
    private final static int __ID_createdAt = ResponseInfo.createdAtProperty.id;
    private final static int __ID_updatedAt = ResponseInfo.updatedAtProperty.id;
    private final static int __ID_syncedAt = ResponseInfo.syncedAtProperty.id;

    static final class Factory implements CursorFactory<Response> {
        @Override
        public Cursor<Response> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ResponseCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public ResponseCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ResponseInfo.INSTANCE, boxStore);
    }

    public final long getId(Response entity) {
        return idGetter.getId(entity);
    }

    /**
     * @return The ID of the inserted entity.
     */
    @Override
    public final long put(Response entity) {
        // The properties are written in two native calls; the second one completes the put and returns the id.
        String topic = entity.topic;
        // A null String is sent with property id 0 instead of its real id, so that field is left
        // out of the write rather than stored.
        int __id3 = topic != null ? __ID_topic : 0;
        String query = entity.query;
        int __id2 = query != null ? __ID_query : 0;
        String message = entity.message;
        int __id4 = message != null ? __ID_message : 0;
        String uuid = entity.uuid;
        int __id5 = uuid != null ? __ID_uuid : 0;
        collect400000(cursor, 0, 1, __id3, topic, __id2, query, __id4, message, __id5, uuid);
        String createdAt = entity.createdAt;
        int __id6 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.updatedAt;
        int __id7 = updatedAt != null ? __ID_updatedAt : 0;
        String syncedAt = entity.syncedAt;
        int __id8 = syncedAt != null ? __ID_syncedAt : 0;

        // entity.id is passed as the key along with flag 2, which completes the put; booleans go
        // as 1 or 0, matchType fills a numeric slot, and every unused slot gets id 0 with a zero
        // value.
        long __assignedId = collect313311(cursor, entity.id, 2, __id6, createdAt, __id7, updatedAt, __id8, syncedAt, 0, null, __ID_matchType,
                entity.matchType, __ID_synced, entity.synced ? 1 : 0, __ID_updated, entity.updated ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f,
                0, 0.0);
        // Writing back the id means a later put of this object updates the same record instead of
        // adding a new one.
        entity.id = __assignedId;
        return __assignedId;
    }
}
