/*
 * TicketCursor turns one Ticket into a sequence of native ObjectBox collect calls that together
 * store one row per put. Property ids are copied from Ticket_ when the class loads. Each string
 * goes out paired with its id, or with 0 when it is null. The strings are sent first, four per
 * call, and a final call adds the id and the scalar fields and returns the stored id, which put
 * writes back into the entity. Factory lets Ticket_ create a cursor for each transaction.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import io.objectbox.internal.CursorFactory;

/**
 * Converts entity properties into arguments for {@link #put}.
 */
public final class TicketCursor extends Cursor<Ticket> {
    public TicketCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Ticket_.__INSTANCE, boxStore);
    }

    /**
     * Reuses Ticket_'s shared getter, so both classes read the id the same way.
     */
    private static final Ticket_.TicketIdGetter ID_GETTER = Ticket_.__ID_GETTER;

    /**
     * These are model property ids taken from Ticket_ (Property.id), not ordinals: priceName maps
     * to 13 although its ordinal is 8. put passes them to the store to label each value.
     */
    private static final int __ID_desc = Ticket_.desc.id;
    private static final int __ID_time = Ticket_.time.id;
    private static final int __ID_type = Ticket_.type.id;
    private static final int __ID_price = Ticket_.price.id;
    private static final int __ID_smsText = Ticket_.smsText.id;
    private static final int __ID_timeUnit = Ticket_.timeUnit.id;
    private static final int __ID_priceUnit = Ticket_.priceUnit.id;
    private static final int __ID_priceName = Ticket_.priceName.id;
    private static final int __ID_smsNumber = Ticket_.smsNumber.id;
    private static final int __ID_itemID = Ticket_.itemID.id;
    private static final int __ID_category = Ticket_.category.id;
    private static final int __ID_categoryName = Ticket_.categoryName.id;
    private static final int __ID_note = Ticket_.note.id;
    private static final int __ID_agencyName = Ticket_.agencyName.id;
    private static final int __ID_species = Ticket_.species.id;
    private static final int __ID_specialDesc = Ticket_.specialDesc.id;
    private static final int __ID_specialUrl = Ticket_.specialUrl.id;
    private static final int __ID_specialTitle = Ticket_.specialTitle.id;
    private static final int __ID_specialMerchant = Ticket_.specialMerchant.id;
    private static final int __ID_specialAdditionalText1 = Ticket_.specialAdditionalText1.id;
    private static final int __ID_specialLocation = Ticket_.specialLocation.id;
    private static final int __ID_bannerUrl = Ticket_.bannerUrl.id;
    private static final int __ID_imageUrl = Ticket_.imageUrl.id;
    private static final int __ID_timeDelay = Ticket_.timeDelay.id;

    @Override
    public final long getId(Ticket entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Ticket entity) {
        // Each string is paired with its property id, or with 0 when it is null. The local names
        // follow the model ids, so priceName's flag is __id13.
        String desc = entity.desc;
        int __id1 = desc != null ? __ID_desc : 0;
        String type = entity.type;
        int __id4 = type != null ? __ID_type : 0;
        String smsText = entity.smsText;
        int __id5 = smsText != null ? __ID_smsText : 0;
        String timeUnit = entity.timeUnit;
        int __id6 = timeUnit != null ? __ID_timeUnit : 0;
        // Strings go out four per collect400000 call, twenty strings over five calls. Only this
        // first call passes 1 in its third argument; the middle calls pass 0 and the closing
        // collect313311 passes 2. Added fields therefore belong between the first and the last
        // call.
        collect400000(cursor, 0, 1,
                __id1, desc, __id4, type, __id5, smsText, __id6, timeUnit);
        String priceUnit = entity.priceUnit;
        int __id7 = priceUnit != null ? __ID_priceUnit : 0;
        String priceName = entity.priceName;
        int __id13 = priceName != null ? __ID_priceName : 0;
        String smsNumber = entity.smsNumber;
        int __id8 = smsNumber != null ? __ID_smsNumber : 0;
        String itemID = entity.itemID;
        int __id9 = itemID != null ? __ID_itemID : 0;
        collect400000(cursor, 0, 0,
                __id7, priceUnit, __id13, priceName, __id8, smsNumber, __id9, itemID);
        String category = entity.category;
        int __id11 = category != null ? __ID_category : 0;
        String categoryName = entity.categoryName;
        int __id12 = categoryName != null ? __ID_categoryName : 0;
        String note = entity.note;
        int __id15 = note != null ? __ID_note : 0;
        String agencyName = entity.agencyName;
        int __id16 = agencyName != null ? __ID_agencyName : 0;
        collect400000(cursor, 0, 0,
                __id11, category, __id12, categoryName, __id15, note, __id16, agencyName);
        String species = entity.species;
        int __id17 = species != null ? __ID_species : 0;
        String specialDesc = entity.specialDesc;
        int __id18 = specialDesc != null ? __ID_specialDesc : 0;
        String specialUrl = entity.specialUrl;
        int __id19 = specialUrl != null ? __ID_specialUrl : 0;
        String specialTitle = entity.specialTitle;
        int __id20 = specialTitle != null ? __ID_specialTitle : 0;
        collect400000(cursor, 0, 0,
                __id17, species, __id18, specialDesc, __id19, specialUrl, __id20, specialTitle);
        String specialMerchant = entity.specialMerchant;
        int __id21 = specialMerchant != null ? __ID_specialMerchant : 0;
        String specialAdditionalText1 = entity.specialAdditionalText1;
        int __id24 = specialAdditionalText1 != null ? __ID_specialAdditionalText1 : 0;
        String bannerUrl = entity.bannerUrl;
        int __id23 = bannerUrl != null ? __ID_bannerUrl : 0;
        String imageUrl = entity.imageUrl;
        int __id26 = imageUrl != null ? __ID_imageUrl : 0;
        collect400000(cursor, 0, 0,
                __id21, specialMerchant, __id24, specialAdditionalText1, __id23, bannerUrl, __id26, imageUrl);
        // The closing call carries the current entity.id and every scalar field. time, timeDelay
        // and specialLocation (sent as 1 or 0) go in integer slots, price goes in a float slot,
        // and unused slots get id 0. It returns the id the row was stored under.
        long __assignedId = collect313311(cursor, entity.id, 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_time, entity.time, __ID_timeDelay, entity.timeDelay, __ID_specialLocation, entity.specialLocation ? 1 : 0,
                0, 0, 0, 0,
                0, 0, __ID_price, entity.price, 0, 0);
        // Writing the id back makes a later put of the same object address the same row.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Used as Ticket_.__CURSOR_FACTORY. It builds one cursor for a given transaction and native
     * cursor handle.
     */
    static final class Factory implements CursorFactory<Ticket> {
        @Override
        public Cursor<Ticket> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketCursor(tx, cursor, boxStore);
        }
    }
}
