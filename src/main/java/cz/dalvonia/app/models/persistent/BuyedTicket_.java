/*
 * Describes BuyedTicket to ObjectBox: its name, entity id 6, cursor factory, id getter and one
 * Property per stored field, with the getters returning these static constants. BuyedTicketCursor
 * reads the property ids from here to label values in put. Static fields initialise in textual
 * order, so the factory, the id getter and __INSTANCE must stay above the properties that take
 * __INSTANCE.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for BuyedTicket: names, the entity id, the cursor factory and one Property per
 * persisted field.
 */
public final class BuyedTicket_ implements EntityInfo<BuyedTicket> {
    public static final String __DB_NAME = "BuyedTicket";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "BuyedTicket";

    public static final Class<BuyedTicket> __ENTITY_CLASS = BuyedTicket.class;

    public static final CursorFactory<BuyedTicket> __CURSOR_FACTORY = new BuyedTicketCursor.Factory();

    static final BuyedTicketIdGetter __ID_GETTER = new BuyedTicketIdGetter();

    /**
     * Declared before the properties; moving it below them would hand each Property a null entity.
     */
    public static final BuyedTicket_ __INSTANCE = new BuyedTicket_();

    /**
     * The arguments are ordinal, property id, type and name. true flags this as the id property,
     * stored as "id".
     */
    public static final Property<BuyedTicket> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals run from 0 to 13 in field order, while the ids skip values. For example,
     * merchandiseID is ordinal 3 with id 6, and category is ordinal 9 with id 17.
     */
    public static final Property<BuyedTicket> timestamp = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");

    public static final Property<BuyedTicket> transactionId = new Property<>(__INSTANCE, 2, 3, String.class, "transactionId");

    public static final Property<BuyedTicket> merchandiseID = new Property<>(__INSTANCE, 3, 6, String.class, "merchandiseID");

    public static final Property<BuyedTicket> agencyName = new Property<>(__INSTANCE, 4, 8, String.class, "agencyName");

    public static final Property<BuyedTicket> desc = new Property<>(__INSTANCE, 5, 9, String.class, "desc");

    public static final Property<BuyedTicket> time = new Property<>(__INSTANCE, 6, 10, int.class, "time");

    public static final Property<BuyedTicket> price = new Property<>(__INSTANCE, 7, 11, float.class, "price");

    public static final Property<BuyedTicket> categoryName = new Property<>(__INSTANCE, 8, 12, String.class, "categoryName");

    public static final Property<BuyedTicket> category = new Property<>(__INSTANCE, 9, 17, String.class, "category");

    public static final Property<BuyedTicket> timeUnit = new Property<>(__INSTANCE, 10, 13, String.class, "timeUnit");

    public static final Property<BuyedTicket> priceName = new Property<>(__INSTANCE, 11, 14, String.class, "priceName");

    public static final Property<BuyedTicket> timeDelay = new Property<>(__INSTANCE, 12, 15, int.class, "timeDelay");

    public static final Property<BuyedTicket> note = new Property<>(__INSTANCE, 13, 16, String.class, "note");

    @SuppressWarnings("unchecked")
    public static final Property<BuyedTicket>[] __ALL_PROPERTIES = new Property[]{id, timestamp, transactionId, merchandiseID, agencyName, desc, time, price, categoryName, category, timeUnit, priceName, timeDelay, note};

    /**
     * The same object as id, returned by getIdProperty.
     */
    public static final Property<BuyedTicket> __ID_PROPERTY = id;

    @Override
    public Property<BuyedTicket>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BuyedTicket> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BuyedTicket> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BuyedTicket> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BuyedTicket> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class BuyedTicketIdGetter implements IdGetter<BuyedTicket> {
        @Override
        public long getId(BuyedTicket ticket) {
            return ticket.id;
        }
    }
}
