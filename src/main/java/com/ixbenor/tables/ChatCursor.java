/*
 * Writes Chat objects into the ObjectBox store, mapping each field to a property id cached from
 * ChatInfo. put(Object) casts the entity and delegates to writeChat, which streams the record
 * through three collect calls. The first call carries the inherited SyncRecord strings, the second
 * carries name, phone, message and reply, and the third carries date with the numeric fields and
 * the id. The Factory builds a cursor bound to a transaction, and getId reads the entity id
 * through the shared getter.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor to write and read {@link com.ixbenor.tables.Chat} to the database
 * and provide a public method to get an ID from an object quickly.
 */
public final class ChatCursor extends Cursor {

    // Reads the ID of an entity
    private static final ChatInfo.ChatIdGetter idGetter = ChatInfo.idGetter;

    // Cached property IDs
    private static final int uuidOffset = ChatInfo.uuidProperty.id;
    private static final int syncedOffset = ChatInfo.syncedProperty.id;
    private static final int updatedOffset = ChatInfo.updatedProperty.id;
    private static final int createdAtOffset = ChatInfo.createdAtProperty.id;
    private static final int updatedAtOffset = ChatInfo.updatedAtProperty.id;
    private static final int syncedAtOffset = ChatInfo.syncedAtProperty.id;
    private static final int statusIdOffset = ChatInfo.statusIdProperty.id;
    private static final int nameOffset = ChatInfo.nameProperty.id;
    private static final int phoneOffset = ChatInfo.phoneProperty.id;
    private static final int messageOffset = ChatInfo.messageProperty.id;
    private static final int replyOffset = ChatInfo.replyProperty.id;
    private static final int dateOffset = ChatInfo.dateProperty.id;
    private static final int actionOffset = ChatInfo.actionProperty.id;
    private static final int receivedAtOffset = ChatInfo.receivedAtProperty.id;
    private static final int repliedAtOffset = ChatInfo.repliedAtProperty.id;

    public ChatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatInfo.instance, boxStore);
    }

    public final long getId(Chat entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts the entity into the database and returns its ID.
     */
    @Override
    public long put(Object entity) {
        return writeChat((Chat) entity);
    }

    public final long writeChat(Chat entity) {
        String uuid = entity.uuid;
        // Property id 0 for a null string makes the collect call skip that slot, so a null field
        // is stored as absent.
        int __id1 = uuid != null ? uuidOffset : 0;
        String createdAt = entity.createdAt;
        int __id6 = createdAt != null ? createdAtOffset : 0;
        String updatedAt = entity.updatedAt;
        int __id7 = updatedAt != null ? updatedAtOffset : 0;
        String syncedAt = entity.syncedAt;
        int __id8 = syncedAt != null ? syncedAtOffset : 0;

        // Flag 1 starts the put; the key of 0 is unused until the closing call.
        collect400000(this.cursor, 0L, 1,
                __id1, uuid,
                __id6, createdAt,
                __id7, updatedAt,
                __id8, syncedAt);

        String name = entity.name;
        int __id3 = name != null ? nameOffset : 0;
        String phone = entity.phone;
        int __id4 = phone != null ? phoneOffset : 0;
        String message = entity.message;
        int __id5 = message != null ? messageOffset : 0;
        String reply = entity.reply;
        int __id11 = reply != null ? replyOffset : 0;

        // Flag 0 marks a middle call that adds four more strings to the open put. collect400000
        // takes at most four strings, so the strings are split across calls.
        collect400000(this.cursor, 0L, 0,
                __id3, name,
                __id4, phone,
                __id5, message,
                __id11, reply);

        String date = entity.date;
        int __id12 = date != null ? dateOffset : 0;

        // Flag 2 completes the put under entity.id, which the store fills in when it is 0, and the
        // result is assigned back to the entity. Date takes the first string slot, and the next
        // two string slots and the byte-array slot pass id 0. statusId, receivedAt and repliedAt
        // fill the long slots. Action, synced and updated fill the int slots, with each boolean as
        // 1 or 0.
        return entity.id = collect313311(this.cursor, entity.id, 2,
                __id12, date,
                0, null, 0, null, 0, null,
                statusIdOffset, entity.statusId,
                receivedAtOffset, entity.receivedAt,
                repliedAtOffset, entity.repliedAt,
                actionOffset, entity.action,
                syncedOffset, entity.synced ? 1 : 0,
                updatedOffset, entity.updated ? 1 : 0,
                0, 0.0F,
                0, 0.0);
    }

    /**
     * @see #getId
     */
    @Override
    public long getId(Object entity) {
        return getId((Chat) entity);
    }

    static final class Factory implements CursorFactory<Chat> {
        @Override
        public Cursor<Chat> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new com.ixbenor.tables.ChatCursor(tx, cursor, boxStore);
        }
    }
}
