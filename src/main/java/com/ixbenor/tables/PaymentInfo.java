/*
 * Describes the Payment entity to ObjectBox: its entity id, its name in the store, the eleven
 * stored properties, how to read an object's id and which cursor factory reads and writes rows.
 * Each Property records its position in allProperties and its model property id. These ids and the
 * entity id must agree with the Payment block that SchemaModel builds. The static fields depend on
 * Java's textual initialisation order, which is why INSTANCE is created before any Property that
 * refers to it.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PaymentInfo implements EntityInfo<Payment> {
    public static final Class<Payment> entityClass = Payment.class;
    public static final CursorFactory<Payment> cursorFactory = new PaymentCursor.Factory();
    static final PaymentIdGetter idGetter = new PaymentIdGetter();
    /**
     * Must stay above the Property fields: each Property receives INSTANCE, and a field
     * initialised later would still be null when they are built.
     */
    public static final PaymentInfo INSTANCE = new PaymentInfo();
    /**
     * Arguments are the owning info, the ordinal in allProperties, the model property id, the Java
     * type and the name. The extra true and "id" mark this one as the id property stored under the
     * name "id".
     */
    public static final Property<Payment> idProperty = new Property(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Payment> uuidProperty = new Property(INSTANCE, 1, 2, String.class, "uuid");
    public static final Property<Payment> syncedProperty = new Property(INSTANCE, 2, 3, boolean.class, "synced");
    public static final Property<Payment> updatedProperty = new Property(INSTANCE, 3, 4, boolean.class, "updated");
    public static final Property<Payment> createdAtProperty = new Property(INSTANCE, 4, 5, String.class, "createdAt");
    public static final Property<Payment> updatedAtProperty = new Property(INSTANCE, 5, 6, String.class, "updatedAt");
    public static final Property<Payment> syncedAtProperty = new Property(INSTANCE, 6, 7, String.class, "syncedAt");
    /**
     * The ordinal stays contiguous at 7, but the model id jumps to 9 because property id 8 is used
     * neither here nor in SchemaModel's Payment block.
     */
    public static final Property<Payment> orderIdProperty = new Property(INSTANCE, 7, 9, String.class, "orderId");
    public static final Property<Payment> productIdProperty = new Property(INSTANCE, 8, 10, String.class, "productId");
    public static final Property<Payment> purchaseTimeProperty = new Property(INSTANCE, 9, 11, long.class, "purchaseTime");
    public static final Property<Payment> purchaseTokenProperty = new Property(INSTANCE, 10, 12, String.class, "purchaseToken");
    public static final Property<Payment>[] allProperties;
    public static final Property<Payment> primaryProperty;

    @Override
    public int getEntityId() {
        // Must equal the id SchemaModel gives the Payment entity. It is also the highest entity id
        // there, which is why lastEntityId is 14.
        return 14;
    }

    @Override
    public Class<Payment> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Payment";
    }

    @Override
    public String getDbName() {
        return "Payment";
    }

    @Override
    public Property<Payment> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Payment>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Payment> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Payment> getCursorFactory() {
        return cursorFactory;
    }

    static {
        // Array order must follow the ordinals 0 to 10 given to each Property above.
        Property[] properties = new Property[]{idProperty, uuidProperty, syncedProperty, updatedProperty, createdAtProperty, updatedAtProperty, syncedAtProperty, orderIdProperty, productIdProperty, purchaseTimeProperty, purchaseTokenProperty};
        allProperties = properties;
        primaryProperty = idProperty;
    }

    static final class PaymentIdGetter implements IdGetter<Payment> {
        PaymentIdGetter() {
        }

        @Override
        public long getId(Payment object) {
            // Reads the id field directly, so Payment must keep an id field visible inside this
            // package.
            return object.id;
        }
    }
}
