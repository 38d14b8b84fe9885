/*
 * Describes the Status entity to ObjectBox: its class, its ten stored properties in order, which
 * one is the id and how it is read, its cursor factory, and its entity id and names. Every
 * Property refers back to INSTANCE, and Java runs static initializers in the order they are
 * written, so INSTANCE must stay declared above the properties.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Property metadata of the Status entity.
 */
public final class StatusEntityInfo implements EntityInfo<Status> {

    public static final Class<Status> __ENTITY_CLASS = Status.class;

    public static final CursorFactory<Status> __CURSOR_FACTORY = new StatusCursor.Factory();

    /**
     * If this line were moved below the properties, each Property would be built with a null
     * owner.
     */
    public static final StatusEntityInfo INSTANCE = new StatusEntityInfo();

    /**
     * Arguments are the owner, a zero-based ordinal, a one-based property id, the Java type and
     * the field name; only id also passes true and a database name, marking it as the id property.
     */
    public static final Property<Status> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Status> uuid = new Property<>(INSTANCE, 1, 2, String.class, "uuid");
    public static final Property<Status> synced = new Property<>(INSTANCE, 2, 3, boolean.class, "synced");
    public static final Property<Status> updated = new Property<>(INSTANCE, 3, 4, boolean.class, "updated");
    public static final Property<Status> createdAt = new Property<>(INSTANCE, 4, 5, String.class, "createdAt");
    public static final Property<Status> updatedAt = new Property<>(INSTANCE, 5, 6, String.class, "updatedAt");
    public static final Property<Status> syncedAt = new Property<>(INSTANCE, 6, 7, String.class, "syncedAt");
    public static final Property<Status> resource = new Property<>(INSTANCE, 7, 8, String.class, "resource");
    public static final Property<Status> name = new Property<>(INSTANCE, 8, 9, String.class, "name");
    public static final Property<Status> code = new Property<>(INSTANCE, 9, 10, String.class, "code");

    /**
     * The entries follow ordinals 0 through 9, so an entry's index equals its ordinal.
     */
    public static final Property<Status>[] __ALL_PROPERTIES = new Property[] {
        id,
        uuid,
        synced,
        updated,
        createdAt,
        updatedAt,
        syncedAt,
        resource,
        name,
        code
    };

    public static final Property<Status> __ID_PROPERTY = id;

    @Override
    public Property<Status>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Status> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<Status> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "Status";
    }

    @Override
    public String getDbName() {
        return "Status";
    }

    @Override
    public Property<Status> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public CursorFactory<Status> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /** Reads the id of a Status. */
    static final StatusIdGetter __ID_GETTER = new StatusIdGetter();

    static final class StatusIdGetter implements IdGetter<Status> {
        @Override
        public long getId(Status object) {
            // Reads the public id field directly, so a null Status throws NullPointerException.
            return object.id;
        }
    }
}
