/*
 * Writes Config objects into the ObjectBox store, mapping fields to property ids cached from
 * ConfigInfo. put(Object) casts the entity and delegates to writeConfig. writeConfig sends the
 * inherited SyncRecord strings in a first collect call, then sends key, value, the two flags and
 * the id in a closing call. The Factory creates a cursor per transaction, and getId reads the id
 * through the shared getter.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor to write and read {@link com.ixbenor.tables.Config} to the database
 * and provide a public method to get an ID from an object quickly.
 */
public final class ConfigCursor extends Cursor {

    // Reads the ID of an entity
    private static final ConfigInfo.ConfigIdGetter idGetter = ConfigInfo.idGetter;

    // Cached property IDs
    private static final int uuidOffset = ConfigInfo.uuidProperty.id;
    private static final int syncedOffset = ConfigInfo.syncedProperty.id;
    private static final int updatedOffset = ConfigInfo.updatedProperty.id;
    private static final int createdAtOffset = ConfigInfo.createdAtProperty.id;
    private static final int updatedAtOffset = ConfigInfo.updatedAtProperty.id;
    private static final int syncedAtOffset = ConfigInfo.syncedAtProperty.id;
    private static final int keyOffset = ConfigInfo.keyProperty.id;
    private static final int valueOffset = ConfigInfo.valueProperty.id;

    public ConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConfigInfo.instance, boxStore);
    }

    public final long getId(Config entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts the entity into the database and returns its ID.
     */
    @Override
    public long put(Object entity) {
        return writeConfig((Config) entity);
    }

    public final long writeConfig(Config entity) {
        String uuid = entity.uuid;
        // A null string maps to property id 0, so the collect call skips it instead of writing a
        // value.
        int __id1 = uuid != null ? uuidOffset : 0;
        String createdAt = entity.createdAt;
        int __id6 = createdAt != null ? createdAtOffset : 0;
        String updatedAt = entity.updatedAt;
        int __id7 = updatedAt != null ? updatedAtOffset : 0;
        String syncedAt = entity.syncedAt;
        int __id8 = syncedAt != null ? syncedAtOffset : 0;

        // Flag 1 opens the put; the key is only used by the completing call, so 0 is passed.
        collect400000(this.cursor, 0L, 1,
                __id1, uuid,
                __id6, createdAt,
                __id7, updatedAt,
                __id8, syncedAt);

        String key = entity.key;
        int __id2 = key != null ? keyOffset : 0;
        String value = entity.value;
        int __id3 = value != null ? valueOffset : 0;

        // Flag 2 completes the put under entity.id; an id of 0 lets the store assign a new one,
        // which is then stored back on the entity. Key and value fill the first two string slots,
        // synced and updated go in as longs 1 or 0, and every other slot passes id 0.
        return entity.id = collect313311(this.cursor, entity.id, 2,
                __id2, key,
                __id3, value,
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
        return getId((Config) entity);
    }

    static final class Factory implements CursorFactory<Config> {
        @Override
        public Cursor<Config> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new com.ixbenor.tables.ConfigCursor(tx, cursor, boxStore);
        }
    }
}
