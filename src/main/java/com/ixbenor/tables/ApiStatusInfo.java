/*
 * Describes the ApiStatus entity to ObjectBox: a singleton holds one Property per stored field,
 * the cursor factory used for writes and an id getter that reads the entity's id field. Query code
 * uses the static Property fields directly, and the store calls the overridden getters to learn
 * the names, the id property and the full property list. Static fields initialize top to bottom,
 * so instance must be declared before any Property that receives it, or those properties would get
 * a null owner.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ApiStatus". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ApiStatusInfo implements EntityInfo<ApiStatus> {
    public final static Class<ApiStatus> entityClass = ApiStatus.class;

    public final static CursorFactory<ApiStatus> cursorFactory = new ApiStatusCursor.Factory();
    static final ApiStatusIdGetter idGetter = new ApiStatusIdGetter();

    public final static ApiStatusInfo instance = new ApiStatusInfo();

    /**
     * Arguments are owner, ordinal, property id, Java type and name, and for the id also an id
     * flag and a DB name; each ordinal equals the property's index in allProperties and each id is
     * one more, e.g. code has ordinal 8 and id 9.
     */
    public final static Property<ApiStatus> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public final static Property<ApiStatus> uuidProperty = new Property<>(instance, 1, 2, String.class, "uuid");
    public final static Property<ApiStatus> syncedProperty = new Property<>(instance, 2, 3, boolean.class, "synced");
    public final static Property<ApiStatus> updatedProperty = new Property<>(instance, 3, 4, boolean.class, "updated");
    public final static Property<ApiStatus> createdAtProperty = new Property<>(instance, 4, 5, String.class, "createdAt");
    public final static Property<ApiStatus> updatedAtProperty = new Property<>(instance, 5, 6, String.class, "updatedAt");
    public final static Property<ApiStatus> syncedAtProperty = new Property<>(instance, 6, 7, String.class, "syncedAt");
    public final static Property<ApiStatus> timeProperty = new Property<>(instance, 7, 8, String.class, "time");
    public final static Property<ApiStatus> codeProperty = new Property<>(instance, 8, 9, String.class, "code");

    /**
     * Kept in ordinal order 0 to 8 so index i holds the property with ordinal i; new fields should
     * be appended in the same order.
     */
    public final static Property<ApiStatus>[] allProperties = new Property[]{
            idProperty,
            uuidProperty,
            syncedProperty,
            updatedProperty,
            createdAtProperty,
            updatedAtProperty,
            syncedAtProperty,
            timeProperty,
            codeProperty
    };

    public final static Property<ApiStatus> primaryProperty = idProperty;

    @Override
    public int getEntityId() {
        // Fixed numeric id for this entity type; each Info class here returns its own, e.g. 10 for
        // Chat and 4 for Contact.
        return 12;
    }

    @Override
    public Class<ApiStatus> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "ApiStatus";
    }

    @Override
    public String getDbName() {
        // Same string as the entity name, so the stored name matches the class name.
        return "ApiStatus";
    }

    @Override
    public Property<ApiStatus> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<ApiStatus>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<ApiStatus> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ApiStatus> getCursorFactory() {
        return cursorFactory;
    }

    static final class ApiStatusIdGetter implements IdGetter<ApiStatus> {
        @Override
        public long getId(ApiStatus object) {
            // Reads the public field with no null check, so a null entity throws
            // NullPointerException.
            return object.id;
        }
    }
}
