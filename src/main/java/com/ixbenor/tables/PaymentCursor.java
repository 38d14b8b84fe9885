/*
 * Writes Payment objects into the ObjectBox store with property ids cached from PaymentInfo.
 * put(Object) casts the entity and delegates to writePayment. writePayment sends the inherited
 * SyncRecord strings in a first collect call, then sends the purchase fields, the two flags and
 * the id in a closing call. The Factory creates a cursor per transaction, and getId reads the id
 * through the shared getter.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor to write and read {@link com.ixbenor.tables.Payment} to the database
 * and provide a public method to get an ID from an object quickly.
 */
public final class PaymentCursor extends Cursor {

    // Reads the ID of an entity
    private static final PaymentInfo.PaymentIdGetter idGetter = PaymentInfo.idGetter;

    // Cached property IDs
    private static final int uuidOffset = PaymentInfo.uuidProperty.id;
    private static final int syncedOffset = PaymentInfo.syncedProperty.id;
    private static final int updatedOffset = PaymentInfo.updatedProperty.id;
    private static final int createdAtOffset = PaymentInfo.createdAtProperty.id;
    private static final int updatedAtOffset = PaymentInfo.updatedAtProperty.id;
    private static final int syncedAtOffset = PaymentInfo.syncedAtProperty.id;
    private static final int orderIdOffset = PaymentInfo.orderIdProperty.id;
    private static final int productIdOffset = PaymentInfo.productIdProperty.id;
    private static final int purchaseTimeOffset = PaymentInfo.purchaseTimeProperty.id;
    private static final int purchaseTokenOffset = PaymentInfo.purchaseTokenProperty.id;

    public PaymentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PaymentInfo.INSTANCE, boxStore);
    }

    public final long getId(Payment entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts the entity into the database and returns its ID.
     */
    @Override
    public long put(Object entity) {
        return writePayment((Payment) entity);
    }

    public final long writePayment(Payment entity) {
        String uuid = entity.uuid;
        // A null string carries property id 0, so the collect call skips it.
        int __id1 = uuid != null ? uuidOffset : 0;
        String createdAt = entity.createdAt;
        int __id7 = createdAt != null ? createdAtOffset : 0;
        String updatedAt = entity.updatedAt;
        int __id8 = updatedAt != null ? updatedAtOffset : 0;
        String syncedAt = entity.syncedAt;
        int __id9 = syncedAt != null ? syncedAtOffset : 0;

        // Flag 1 opens the put; the key of 0 matters only in the completing call.
        collect400000(this.cursor, 0L, 1,
                __id1, uuid,
                __id7, createdAt,
                __id8, updatedAt,
                __id9, syncedAt);

        String orderId = entity.orderId;
        int __id4 = orderId != null ? orderIdOffset : 0;
        String productId = entity.productId;
        int __id5 = productId != null ? productIdOffset : 0;
        String purchaseToken = entity.purchaseToken;
        int __id6 = purchaseToken != null ? purchaseTokenOffset : 0;

        // Flag 2 completes the put under entity.id; an id of 0 makes the store assign one, which
        // is written back to the entity. orderId, productId and purchaseToken fill the three
        // string slots. purchaseTime, synced and updated fill the three long slots, with each
        // boolean as 1 or 0. The byte-array, int, float and double slots pass id 0.
        return entity.id = collect313311(this.cursor, entity.id, 2,
                __id4, orderId,
                __id5, productId,
                __id6, purchaseToken,
                0, null,
                purchaseTimeOffset, entity.purchaseTime,
                syncedOffset, entity.synced ? 1L : 0L,
                updatedOffset, entity.updated ? 1L : 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);
    }

    /**
     * @see #getId
     */
    @Override
    public long getId(Object entity) {
        return getId((Payment) entity);
    }

    static final class Factory implements CursorFactory<Payment> {
        @Override
        public Cursor<Payment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new com.ixbenor.tables.PaymentCursor(tx, cursor, boxStore);
        }
    }
}
