/*
 * Writes Plan objects into the ObjectBox store with property ids cached from PlanInfo. put(Object)
 * casts the entity and delegates to writePlan. writePlan sends the inherited SyncRecord strings in
 * a first collect call, then sends the plan's strings, the flags, the price and the id in a
 * closing call. The Factory creates a cursor per transaction, and getId reads the id through the
 * shared getter.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor to write and read {@link com.ixbenor.tables.Plan} to the database
 * and provide a public method to get an ID from an object quickly.
 */
public final class PlanCursor extends Cursor {

    // Reads the ID of an entity
    private static final PlanInfo.PlanIdGetter idGetter = PlanInfo.idGetter;

    // Cached property IDs
    private static final int uuidOffset = PlanInfo.uuidProperty.id;
    private static final int syncedOffset = PlanInfo.syncedProperty.id;
    private static final int updatedOffset = PlanInfo.updatedProperty.id;
    private static final int createdAtOffset = PlanInfo.createdAtProperty.id;
    private static final int updatedAtOffset = PlanInfo.updatedAtProperty.id;
    private static final int syncedAtOffset = PlanInfo.syncedAtProperty.id;
    private static final int titleOffset = PlanInfo.titleProperty.id;
    private static final int descriptionOffset = PlanInfo.descriptionProperty.id;
    private static final int skuidOffset = PlanInfo.skuidProperty.id;
    private static final int priceOffset = PlanInfo.priceProperty.id;

    public PlanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlanInfo.INSTANCE, boxStore);
    }

    public final long getId(Plan entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts the entity into the database and returns its ID.
     */
    @Override
    public long put(Object entity) {
        return writePlan((Plan) entity);
    }

    public final long writePlan(Plan entity) {
        String uuid = entity.uuid;
        // A null string is given property id 0, so the collect call skips that slot.
        int __id1 = uuid != null ? uuidOffset : 0;
        String createdAt = entity.createdAt;
        int __id7 = createdAt != null ? createdAtOffset : 0;
        String updatedAt = entity.updatedAt;
        int __id8 = updatedAt != null ? updatedAtOffset : 0;
        String syncedAt = entity.syncedAt;
        int __id9 = syncedAt != null ? syncedAtOffset : 0;

        // Flag 1 opens the put; the key of 0 is ignored until the completing call.
        collect400000(this.cursor, 0L, 1,
                __id1, uuid,
                __id7, createdAt,
                __id8, updatedAt,
                __id9, syncedAt);

        String title = entity.title;
        int __id4 = title != null ? titleOffset : 0;
        String description = entity.description;
        int __id5 = description != null ? descriptionOffset : 0;
        String skuid = entity.skuid;
        int __id6 = skuid != null ? skuidOffset : 0;

        // Flag 2 completes the put under entity.id, which the store assigns when it is 0 and which
        // is written back to the entity. Title, description and skuid fill the string slots, and
        // synced and updated fill the first two long slots as 1 or 0. Price goes in the final
        // double slot, and the unused byte-array, long, int and float slots pass id 0.
        return entity.id = collect313311(this.cursor, entity.id, 2,
                __id4, title,
                __id5, description,
                __id6, skuid,
                0, null,
                syncedOffset, entity.synced ? 1L : 0L,
                updatedOffset, entity.updated ? 1L : 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                priceOffset, entity.price);
    }

    /**
     * @see #getId
     */
    @Override
    public long getId(Object entity) {
        return getId((Plan) entity);
    }

    static final class Factory implements CursorFactory<Plan> {
        @Override
        public Cursor<Plan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new com.ixbenor.tables.PlanCursor(tx, cursor, boxStore);
        }
    }
}
