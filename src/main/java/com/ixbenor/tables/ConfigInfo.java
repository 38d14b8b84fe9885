/*
 * Describes the Config entity to ObjectBox as a singleton: a Property for each stored field, among
 * them the key and value Strings, plus the cursor factory and id getter. Query code reads the
 * static Property fields, and the store uses the overridden getters for names, the id property and
 * the property list. Because static fields initialize in order, instance is declared before the
 * properties that take it as owner.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Config". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ConfigInfo implements EntityInfo<Config> {
    public final static Class<Config> entityClass = Config.class;

    public final static CursorFactory<Config> cursorFactory = new ConfigCursor.Factory();
    static final ConfigIdGetter idGetter = new ConfigIdGetter();

    public final static ConfigInfo instance = new ConfigInfo();

    /**
     * Arguments are owner, ordinal, property id, type and name; ordinals go 0 to 8 and ids are one
     * higher, e.g. value is ordinal 8 and id 9.
     */
    public final static Property<Config> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public final static Property<Config> uuidProperty = new Property<>(instance, 1, 2, String.class, "uuid");
    public final static Property<Config> syncedProperty = new Property<>(instance, 2, 3, boolean.class, "synced");
    public final static Property<Config> updatedProperty = new Property<>(instance, 3, 4, boolean.class, "updated");
    public final static Property<Config> createdAtProperty = new Property<>(instance, 4, 5, String.class, "createdAt");
    public final static Property<Config> updatedAtProperty = new Property<>(instance, 5, 6, String.class, "updatedAt");
    public final static Property<Config> syncedAtProperty = new Property<>(instance, 6, 7, String.class, "syncedAt");
    public final static Property<Config> keyProperty = new Property<>(instance, 7, 8, String.class, "key");
    public final static Property<Config> valueProperty = new Property<>(instance, 8, 9, String.class, "value");

    /**
     * Ordered by ordinal, so the array index equals each property's ordinal.
     */
    public final static Property<Config>[] allProperties = new Property[]{
            idProperty,
            uuidProperty,
            syncedProperty,
            updatedProperty,
            createdAtProperty,
            updatedAtProperty,
            syncedAtProperty,
            keyProperty,
            valueProperty
    };

    public final static Property<Config> primaryProperty = idProperty;

    @Override
    public int getEntityId() {
        // Fixed numeric entity id for Config, different from the ids the sibling Info classes
        // return.
        return 8;
    }

    @Override
    public Class<Config> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Config";
    }

    @Override
    public String getDbName() {
        // Identical to the entity name.
        return "Config";
    }

    @Override
    public Property<Config> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Config>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Config> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Config> getCursorFactory() {
        return cursorFactory;
    }

    static final class ConfigIdGetter implements IdGetter<Config> {
        @Override
        public long getId(Config object) {
            // Direct read of the public id field; a null Config throws NullPointerException.
            return object.id;
        }
    }
}
