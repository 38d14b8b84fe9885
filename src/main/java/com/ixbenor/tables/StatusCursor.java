/*
 * Writes Status entities to ObjectBox through native collect calls, caching property ids from
 * StatusEntityInfo. The Factory creates a cursor for each transaction handle. put sends uuid and
 * the three timestamps in a first call that opens the write, then resource, name, code and the two
 * flags in a second call that completes it and returns the id, which put stores back on the
 * entity.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link Status} entities and reads their ids.
 */
public final class StatusCursor extends Cursor<Status> {

    private final static StatusEntityInfo.StatusIdGetter idGetter = StatusEntityInfo.__ID_GETTER;
    private final static int __ID_uuid = StatusEntityInfo.uuid.id;
    private final static int __ID_synced = StatusEntityInfo.synced.id;
    private final static int __ID_updated = StatusEntityInfo.updated.id;
    private final static int __ID_createdAt = StatusEntityInfo.createdAt.id;
    private final static int __ID_updatedAt = StatusEntityInfo.updatedAt.id;
    private final static int __ID_syncedAt = StatusEntityInfo.syncedAt.id;
    private final static int __ID_resource = StatusEntityInfo.resource.id;
    private final static int __ID_name = StatusEntityInfo.name.id;
    private final static int __ID_code = StatusEntityInfo.code.id;

    static final class Factory implements CursorFactory<Status> {
        @Override
        public Cursor<Status> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new StatusCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public StatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StatusEntityInfo.INSTANCE, boxStore);
    }

    public final long getId(Status entity) {
        return idGetter.getId(entity);
    }

    /**
     * @return The ID of the inserted entity.
     */
    @Override
    public final long put(Status entity) {
        // The properties are written in two native calls; the second one completes the put and returns the id.
        String uuid = entity.uuid;
        // A null String is given property id 0 in place of its real id, so the field is skipped
        // for this write.
        int __id = uuid != null ? __ID_uuid : 0;
        String createdAt = entity.createdAt;
        int __id6 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.updatedAt;
        int __id7 = updatedAt != null ? __ID_updatedAt : 0;
        String syncedAt = entity.syncedAt;
        int __id8 = syncedAt != null ? __ID_syncedAt : 0;
        collect400000(cursor, 0, 1, __id, uuid, __id6, createdAt, __id7, updatedAt, __id8, syncedAt);
        String resource = entity.resource;
        int __id2 = resource != null ? __ID_resource : 0;
        String name = entity.name;
        int __id3 = name != null ? __ID_name : 0;
        String code = entity.code;

        int __id4 = code != null ? __ID_code : 0;
        // The key is entity.id and flag 2 finishes the put; synced and updated go as 1 or 0 in
        // numeric slots, and each unused slot carries id 0 with a zero value.
        long __assignedId = collect313311(cursor, entity.id, 2, __id2, resource, __id3, name, __id4, code, 0, null, __ID_synced,
                entity.synced ? 1 : 0, __ID_updated, entity.updated ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Storing the assigned id on the entity makes a repeat put update this record rather than
        // insert another.
        entity.id = __assignedId;
        return __assignedId;
    }
}
