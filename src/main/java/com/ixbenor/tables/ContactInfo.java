/*
 * Describes the Contact entity to ObjectBox: one singleton holds a Property for each of its twelve
 * stored fields, the cursor factory used for writes and an id getter. Queries use the static
 * Property fields, and the store reads names, entity id, id property and the property list through
 * the overridden getters. Static fields initialize top to bottom, so instance must come before the
 * properties that pass it as their owner.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Contact". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ContactInfo implements EntityInfo<Contact> {
    public final static Class<Contact> entityClass = Contact.class;

    public final static CursorFactory<Contact> cursorFactory = new ContactCursor.Factory();
    static final ContactIdGetter idGetter = new ContactIdGetter();

    public final static ContactInfo instance = new ContactInfo();

    /**
     * Arguments are owner, ordinal, property id, type and name, and for the id also an id flag and
     * a DB name; ordinals run 0 to 11 and each id is ordinal plus one, e.g. email is ordinal 10
     * and id 11.
     */
    public final static Property<Contact> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public final static Property<Contact> uuidProperty = new Property<>(instance, 1, 2, String.class, "uuid");
    public final static Property<Contact> syncedProperty = new Property<>(instance, 2, 3, boolean.class, "synced");
    public final static Property<Contact> updatedProperty = new Property<>(instance, 3, 4, boolean.class, "updated");
    public final static Property<Contact> createdAtProperty = new Property<>(instance, 4, 5, String.class, "createdAt");
    public final static Property<Contact> updatedAtProperty = new Property<>(instance, 5, 6, String.class, "updatedAt");
    public final static Property<Contact> syncedAtProperty = new Property<>(instance, 6, 7, String.class, "syncedAt");
    public final static Property<Contact> nameProperty = new Property<>(instance, 7, 8, String.class, "name");
    public final static Property<Contact> phoneProperty = new Property<>(instance, 8, 9, String.class, "phone");
    public final static Property<Contact> messageProperty = new Property<>(instance, 9, 10, String.class, "message");
    public final static Property<Contact> emailProperty = new Property<>(instance, 10, 11, String.class, "email");
    /**
     * The only numeric field besides id; it is stored as a long while the other contact details
     * are Strings.
     */
    public final static Property<Contact> contactedProperty = new Property<>(instance, 11, 12, long.class, "contacted");

    /**
     * Ordered so that index i holds the property with ordinal i; new fields belong at the end with
     * the next ordinal.
     */
    public final static Property<Contact>[] allProperties = new Property[]{
            idProperty,
            uuidProperty,
            syncedProperty,
            updatedProperty,
            createdAtProperty,
            updatedAtProperty,
            syncedAtProperty,
            nameProperty,
            phoneProperty,
            messageProperty,
            emailProperty,
            contactedProperty
    };

    public final static Property<Contact> primaryProperty = idProperty;

    @Override
    public int getEntityId() {
        // Fixed numeric entity id for Contact; the other Info classes each return a different one,
        // e.g. 8 for Config.
        return 4;
    }

    @Override
    public Class<Contact> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Contact";
    }

    @Override
    public String getDbName() {
        // Same string as the entity name.
        return "Contact";
    }

    @Override
    public Property<Contact> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Contact>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Contact> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Contact> getCursorFactory() {
        return cursorFactory;
    }

    static final class ContactIdGetter implements IdGetter<Contact> {
        @Override
        public long getId(Contact object) {
            // Reads the public id field directly, so passing null throws NullPointerException.
            return object.id;
        }
    }
}
