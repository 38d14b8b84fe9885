/*
 * Describes the Plan entity to ObjectBox: entity id 9, store name "Plan", eleven properties with
 * their ordinals and model ids, an id reader and a cursor factory. Every model property id here
 * has to match the Plan block in SchemaModel, where title and skuid are indexed. As in the other
 * info classes, the static fields rely on textual initialisation order, so INSTANCE exists before
 * any Property refers to it.
 */
package com.ixbenor.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PlanInfo implements EntityInfo<Plan> {
    public static final Class<Plan> entityClass = Plan.class;
    public static final CursorFactory<Plan> cursorFactory = new PlanCursor.Factory();
    static final PlanIdGetter idGetter = new PlanIdGetter();
    /**
     * Created before the Property fields because each of them passes INSTANCE to its constructor.
     */
    public static final PlanInfo INSTANCE = new PlanInfo();
    public static final Property<Plan> idProperty = new Property(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Plan> uuidProperty = new Property(INSTANCE, 1, 2, String.class, "uuid");
    public static final Property<Plan> syncedProperty = new Property(INSTANCE, 2, 3, boolean.class, "synced");
    public static final Property<Plan> updatedProperty = new Property(INSTANCE, 3, 4, boolean.class, "updated");
    public static final Property<Plan> createdAtProperty = new Property(INSTANCE, 4, 5, String.class, "createdAt");
    public static final Property<Plan> updatedAtProperty = new Property(INSTANCE, 5, 6, String.class, "updatedAt");
    public static final Property<Plan> syncedAtProperty = new Property(INSTANCE, 6, 7, String.class, "syncedAt");
    /**
     * From here the ordinals continue 7 to 10, but the model ids are 11, 12, 13 and then 9. Ids 8
     * and 10 are absent both here and in SchemaModel.
     */
    public static final Property<Plan> titleProperty = new Property(INSTANCE, 7, 11, String.class, "title");
    public static final Property<Plan> descriptionProperty = new Property(INSTANCE, 8, 12, String.class, "description");
    public static final Property<Plan> skuidProperty = new Property(INSTANCE, 9, 13, String.class, "skuid");
    /**
     * Comes last in the ordinal order even though its model id, 9, is lower than those of the
     * three properties above. SchemaModel lists price last as well.
     */
    public static final Property<Plan> priceProperty = new Property(INSTANCE, 10, 9, double.class, "price");
    public static final Property<Plan>[] allProperties;
    public static final Property<Plan> primaryProperty;

    @Override
    public int getEntityId() {
        // Must match the Plan entity id in SchemaModel.
        return 9;
    }

    @Override
    public Class<Plan> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Plan";
    }

    @Override
    public String getDbName() {
        return "Plan";
    }

    @Override
    public Property<Plan> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public Property<Plan>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<Plan> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Plan> getCursorFactory() {
        return cursorFactory;
    }

    static {
        // The order here defines the ordinals, so price stays at index 10 despite its lower model
        // id.
        Property[] properties = new Property[]{idProperty, uuidProperty, syncedProperty, updatedProperty, createdAtProperty, updatedAtProperty, syncedAtProperty, titleProperty, descriptionProperty, skuidProperty, priceProperty};
        allProperties = properties;
        primaryProperty = idProperty;
    }

    static final class PlanIdGetter implements IdGetter<Plan> {
        PlanIdGetter() {
        }

        @Override
        public long getId(Plan object) {
            // Reads the id field directly, so Plan needs an id field visible in this package.
            return object.id;
        }
    }
}
