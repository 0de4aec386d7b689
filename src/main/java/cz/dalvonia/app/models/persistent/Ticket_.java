/*
 * Describes the Ticket entity to ObjectBox: its stored name, entity id 5, Java class, cursor
 * factory and one Property per persisted field. TicketCursor copies each Property's model id when
 * it loads and passes those ids with every put, while __ALL_PROPERTIES is indexed by ordinal.
 * Ordinals follow declaration order from 0 to 24, but model ids are out of order and no property
 * has 22, so the two numbers must not be confused. The interface getters only return the static
 * constants of the shared __INSTANCE.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Ticket_ implements EntityInfo<Ticket> {
    public static final String __DB_NAME = "Ticket";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "Ticket";

    public static final Class<Ticket> __ENTITY_CLASS = Ticket.class;

    public static final CursorFactory<Ticket> __CURSOR_FACTORY = new TicketCursor.Factory();

    static final TicketIdGetter __ID_GETTER = new TicketIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in textual order, and every
     * Property below receives __INSTANCE, which would be null if this line came later.
     */
    public static final Ticket_ __INSTANCE = new Ticket_();

    /**
     * The true argument marks this as the id property. Its model id is 10 even though its ordinal
     * is 0.
     */
    public static final Property<Ticket> id = new Property<>(__INSTANCE, 0, 10, long.class, "id", true, "id");

    public static final Property<Ticket> desc = new Property<>(__INSTANCE, 1, 1, String.class, "desc");

    public static final Property<Ticket> time = new Property<>(__INSTANCE, 2, 2, int.class, "time");

    public static final Property<Ticket> type = new Property<>(__INSTANCE, 3, 3, String.class, "type");

    public static final Property<Ticket> price = new Property<>(__INSTANCE, 4, 4, float.class, "price");

    public static final Property<Ticket> smsText = new Property<>(__INSTANCE, 5, 5, String.class, "smsText");

    public static final Property<Ticket> timeUnit = new Property<>(__INSTANCE, 6, 6, String.class, "timeUnit");

    public static final Property<Ticket> priceUnit = new Property<>(__INSTANCE, 7, 7, String.class, "priceUnit");

    /**
     * Ordinal 8 but model id 13. TicketCursor writes priceName under 13, so changing this id
     * changes where put stores the value.
     */
    public static final Property<Ticket> priceName = new Property<>(__INSTANCE, 8, 13, String.class, "priceName");

    public static final Property<Ticket> smsNumber = new Property<>(__INSTANCE, 9, 8, String.class, "smsNumber");

    public static final Property<Ticket> itemID = new Property<>(__INSTANCE, 10, 9, String.class, "itemID");

    public static final Property<Ticket> category = new Property<>(__INSTANCE, 11, 11, String.class, "category");

    public static final Property<Ticket> categoryName = new Property<>(__INSTANCE, 12, 12, String.class, "categoryName");

    public static final Property<Ticket> note = new Property<>(__INSTANCE, 13, 15, String.class, "note");

    public static final Property<Ticket> agencyName = new Property<>(__INSTANCE, 14, 16, String.class, "agencyName");

    public static final Property<Ticket> species = new Property<>(__INSTANCE, 15, 17, String.class, "species");

    public static final Property<Ticket> specialDesc = new Property<>(__INSTANCE, 16, 18, String.class, "specialDesc");

    public static final Property<Ticket> specialUrl = new Property<>(__INSTANCE, 17, 19, String.class, "specialUrl");

    public static final Property<Ticket> specialTitle = new Property<>(__INSTANCE, 18, 20, String.class, "specialTitle");

    public static final Property<Ticket> specialMerchant = new Property<>(__INSTANCE, 19, 21, String.class, "specialMerchant");

    public static final Property<Ticket> specialAdditionalText1 = new Property<>(__INSTANCE, 20, 24, String.class, "specialAdditionalText1");

    /**
     * Declared as boolean; TicketCursor sends it to the store as 1 or 0.
     */
    public static final Property<Ticket> specialLocation = new Property<>(__INSTANCE, 21, 25, boolean.class, "specialLocation");

    public static final Property<Ticket> bannerUrl = new Property<>(__INSTANCE, 22, 23, String.class, "bannerUrl");

    public static final Property<Ticket> imageUrl = new Property<>(__INSTANCE, 23, 26, String.class, "imageUrl");

    /**
     * Takes the last ordinal, 24, but model id 14. The stored value is already the one scaled by
     * 1000 in Ticket's constructor.
     */
    public static final Property<Ticket> timeDelay = new Property<>(__INSTANCE, 24, 14, int.class, "timeDelay");

    /**
     * The order must equal the ordinals 0 to 24. The array must also follow the Property
     * declarations, or its entries would be null.
     */
    public static final Property<Ticket>[] __ALL_PROPERTIES = new Property[]{id, desc, time, type, price, smsText, timeUnit, priceUnit, priceName, smsNumber, itemID, category, categoryName, note, agencyName, species, specialDesc, specialUrl, specialTitle, specialMerchant, specialAdditionalText1, specialLocation, bannerUrl, imageUrl, timeDelay};

    public static final Property<Ticket> __ID_PROPERTY = id;

    @Override
    public Property<Ticket>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Ticket> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Ticket> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Ticket> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Ticket> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the package-private id field directly; TicketCursor.getId delegates to this getter.
     */
    static final class TicketIdGetter implements IdGetter<Ticket> {
        @Override
        public long getId(Ticket ticket) {
            return ticket.id;
        }
    }
}
