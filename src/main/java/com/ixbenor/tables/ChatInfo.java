/*
 * Describes the Chat entity to ObjectBox: a singleton carries a Property for each of the sixteen
 * stored fields, plus the cursor factory and an id getter. Queries reference the static Property
 * fields, while the store reads the entity id, names, id property and property list through the
 * overridden getters. Declaration order matters because static fields initialize top to bottom:
 * instance is created before the properties that take it as their owner.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Chat". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChatInfo implements EntityInfo<Chat> {
    public final static Class<Chat> entityClass = Chat.class;

    public final static CursorFactory<Chat> cursorFactory = new ChatCursor.Factory();
    static final ChatIdGetter idGetter = new ChatIdGetter();

    public final static ChatInfo instance = new ChatInfo();

    /**
     * Each Property gets owner, ordinal, property id, type and name; ordinals run 0 to 15 and ids
     * are always ordinal plus one, e.g. repliedAt is ordinal 15 and id 16.
     */
    public final static Property<Chat> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public final static Property<Chat> uuidProperty = new Property<>(instance, 1, 2, String.class, "uuid");
    public final static Property<Chat> syncedProperty = new Property<>(instance, 2, 3, boolean.class, "synced");
    public final static Property<Chat> updatedProperty = new Property<>(instance, 3, 4, boolean.class, "updated");
    public final static Property<Chat> createdAtProperty = new Property<>(instance, 4, 5, String.class, "createdAt");
    public final static Property<Chat> updatedAtProperty = new Property<>(instance, 5, 6, String.class, "updatedAt");
    public final static Property<Chat> syncedAtProperty = new Property<>(instance, 6, 7, String.class, "syncedAt");
    /**
     * Stored as a long number, not a String like the text fields around it.
     */
    public final static Property<Chat> statusIdProperty = new Property<>(instance, 7, 8, long.class, "statusId");
    public final static Property<Chat> nameProperty = new Property<>(instance, 8, 9, String.class, "name");
    public final static Property<Chat> phoneProperty = new Property<>(instance, 9, 10, String.class, "phone");
    public final static Property<Chat> messageProperty = new Property<>(instance, 10, 11, String.class, "message");
    public final static Property<Chat> replyProperty = new Property<>(instance, 11, 12, String.class, "reply");
    public final static Property<Chat> dateProperty = new Property<>(instance, 12, 13, String.class, "date");
    public final static Property<Chat> actionProperty = new Property<>(instance, 13, 14, int.class, "action");
    /**
     * These two times are longs, unlike the createdAt, updatedAt and syncedAt timestamps, which
     * are Strings.
     */
    public final static Property<Chat> receivedAtProperty = new Property<>(instance, 14, 15, long.class, "receivedAt");
    public final static Property<Chat> repliedAtProperty = new Property<>(instance, 15, 16, long.class, "repliedAt");

    /**
     * Listed in ordinal order so that position i matches ordinal i; appending a new field here
     * keeps that pairing.
     */
    public final static Property<Chat>[] allProperties = new Property[]{
            idProperty,
            uuidProperty,
            syncedProperty,
            updatedProperty,
            createdAtProperty,
            updatedAtProperty,
            syncedAtProperty,
            statusIdProperty,
            nameProperty,
            phoneProperty,
            messageProperty,
            replyProperty,
            dateProperty,
            actionProperty,
            receivedAtProperty,
            repliedAtProperty
    };

    public final static Property<Chat> primaryProperty = idProperty;

    @Override
    public int getEntityId() {
        // Fixed numeric entity id for Chat, distinct from the ids the other Info classes return,
        // such as 12 for ApiStatus.
        return 10;
    }

    @Override
    public Class<Chat> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Chat";
    }

    @Override
    public String getDbName() {
        // Same as the entity name, so the stored name and class name agree.
        return "Chat";
    }

    @Override
    public Property<Chat> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Chat>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Chat> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Chat> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Reads the public id field straight from the object, so a null Chat throws
     * NullPointerException.
     */
    static final class ChatIdGetter implements IdGetter<Chat> {
        @Override
        public long getId(Chat object) {
            return object.id;
        }
    }
}
