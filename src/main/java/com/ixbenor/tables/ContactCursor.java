/*
 * Writes Contact objects into the ObjectBox store with property ids cached from ContactInfo.
 * put(Object) casts the entity and delegates to writeContact, which streams the record in three
 * collect calls. The first carries the inherited SyncRecord strings, the second the four contact
 * strings, and the third the long-valued fields together with the id. The Factory creates a cursor
 * per transaction, and getId reads the entity id through the shared getter.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor to write and read {@link com.ixbenor.tables.Contact} to the database
 * and provide a public method to get an ID from an object quickly.
 */
public final class ContactCursor extends Cursor {

    // Reads the ID of an entity
    private static final ContactInfo.ContactIdGetter idGetter = ContactInfo.idGetter;

    // Cached property IDs
    private static final int uuidOffset = ContactInfo.uuidProperty.id;
    private static final int syncedOffset = ContactInfo.syncedProperty.id;
    private static final int updatedOffset = ContactInfo.updatedProperty.id;
    private static final int createdAtOffset = ContactInfo.createdAtProperty.id;
    private static final int updatedAtOffset = ContactInfo.updatedAtProperty.id;
    private static final int syncedAtOffset = ContactInfo.syncedAtProperty.id;
    private static final int nameOffset = ContactInfo.nameProperty.id;
    private static final int phoneOffset = ContactInfo.phoneProperty.id;
    private static final int messageOffset = ContactInfo.messageProperty.id;
    private static final int emailOffset = ContactInfo.emailProperty.id;
    private static final int contactedOffset = ContactInfo.contactedProperty.id;

    public ContactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContactInfo.instance, boxStore);
    }

    public final long getId(Contact entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts the entity into the database and returns its ID.
     */
    @Override
    public long put(Object entity) {
        return writeContact((Contact) entity);
    }

    public final long writeContact(Contact entity) {
        String uuid = entity.uuid;
        // A null string is sent with property id 0, which makes the collect call skip it.
        int __id1 = uuid != null ? uuidOffset : 0;
        String createdAt = entity.createdAt;
        int __id6 = createdAt != null ? createdAtOffset : 0;
        String updatedAt = entity.updatedAt;
        int __id7 = updatedAt != null ? updatedAtOffset : 0;
        String syncedAt = entity.syncedAt;
        int __id8 = syncedAt != null ? syncedAtOffset : 0;

        // Flag 1 starts the put; the key of 0 is not used until the completing call.
        collect400000(this.cursor, 0L, 1,
                __id1, uuid,
                __id6, createdAt,
                __id7, updatedAt,
                __id8, syncedAt);

        String name = entity.name;
        int __id2 = name != null ? nameOffset : 0;
        String phone = entity.phone;
        int __id3 = phone != null ? phoneOffset : 0;
        String message = entity.message;
        int __id4 = message != null ? messageOffset : 0;
        String email = entity.email;
        int __id5 = email != null ? emailOffset : 0;

        // Flag 0 marks a middle call. Name, phone, message and email need a call of their own
        // because collect400000 carries at most four strings.
        collect400000(this.cursor, 0L, 0,
                __id2, name,
                __id3, phone,
                __id4, message,
                __id5, email);

        // collect004000 carries four long slots: contacted, then synced and updated as 1 or 0,
        // then an unused slot with id 0. Flag 2 completes the put under entity.id, which the store
        // assigns when it is 0, and the resulting id is stored back on the entity.
        return entity.id = collect004000(this.cursor, entity.id, 2,
                contactedOffset, entity.contacted,
                syncedOffset, entity.synced ? 1L : 0L,
                updatedOffset, entity.updated ? 1L : 0L,
                0, 0L);
    }

    /**
     * @see #getId
     */
    @Override
    public long getId(Object entity) {
        return getId((Contact) entity);
    }

    static final class Factory implements CursorFactory<Contact> {
        @Override
        public Cursor<Contact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new com.ixbenor.tables.ContactCursor(tx, cursor, boxStore);
        }
    }
}
