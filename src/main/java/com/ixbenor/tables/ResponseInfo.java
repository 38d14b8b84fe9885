/*
 * Describes the Response entity to ObjectBox: entity id 11, store name "Response", eleven
 * properties, how to read the id and which cursor factory to use. Unlike the other entity infos
 * shown, the entity-specific fields come right after id in the ordinal order, while the shared
 * uuid and timestamp fields follow them. Each model property id has to match SchemaModel's
 * Response block. INSTANCE is created before the Property fields because they reference it during
 * static initialisation.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ResponseInfo implements EntityInfo<Response> {
    public static final Class<Response> entityClass = Response.class;
    public static final CursorFactory<Response> cursorFactory = new ResponseCursor.Factory();
    static final ResponseIdGetter idGetter = new ResponseIdGetter();
    /**
     * Has to precede the Property fields, which receive it when they are built.
     */
    public static final ResponseInfo INSTANCE = new ResponseInfo();
    public static final Property<Response> idProperty = new Property(INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 carries model id 13, the highest in this entity, which is why SchemaModel sets
     * Response's lastPropertyId to 13.
     */
    public static final Property<Response> topicProperty = new Property(INSTANCE, 1, 13, String.class, "topic");
    public static final Property<Response> queryProperty = new Property(INSTANCE, 2, 8, String.class, "query");
    public static final Property<Response> messageProperty = new Property(INSTANCE, 3, 9, String.class, "message");
    /**
     * Ordinal 4 has model id 11. Ids 10 and 12 appear neither here nor in SchemaModel.
     */
    public static final Property<Response> matchTypeProperty = new Property(INSTANCE, 4, 11, int.class, "matchType");
    /**
     * The ordinal continues at 5 while the model id drops back to 2, so ordinals and model ids are
     * independent numberings.
     */
    public static final Property<Response> uuidProperty = new Property(INSTANCE, 5, 2, String.class, "uuid");
    public static final Property<Response> syncedProperty = new Property(INSTANCE, 6, 3, boolean.class, "synced");
    public static final Property<Response> updatedProperty = new Property(INSTANCE, 7, 4, boolean.class, "updated");
    public static final Property<Response> createdAtProperty = new Property(INSTANCE, 8, 5, String.class, "createdAt");
    public static final Property<Response> updatedAtProperty = new Property(INSTANCE, 9, 6, String.class, "updatedAt");
    public static final Property<Response> syncedAtProperty = new Property(INSTANCE, 10, 7, String.class, "syncedAt");
    public static final Property<Response>[] allProperties;
    public static final Property<Response> primaryProperty;

    @Override
    public int getEntityId() {
        // Must equal the Response entity id in SchemaModel.
        return 11;
    }

    @Override
    public Class<Response> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Response";
    }

    @Override
    public String getDbName() {
        return "Response";
    }

    @Override
    public Property<Response> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Response>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Response> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Response> getCursorFactory() {
        return cursorFactory;
    }

    static {
        // The positions in this array are the ordinals above, starting with id, topic, query,
        // message and matchType and then the shared fields.
        Property[] properties = new Property[]{idProperty, topicProperty, queryProperty, messageProperty, matchTypeProperty, uuidProperty, syncedProperty, updatedProperty, createdAtProperty, updatedAtProperty, syncedAtProperty};
        allProperties = properties;
        primaryProperty = idProperty;
    }

    static final class ResponseIdGetter implements IdGetter<Response> {
        ResponseIdGetter() {
        }

        @Override
        public long getId(Response object) {
            // Reads the id field directly, so Response must keep it visible within this package.
            return object.id;
        }
    }
}
