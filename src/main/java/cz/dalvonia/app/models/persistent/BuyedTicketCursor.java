/*
 * Writes one BuyedTicket into ObjectBox through a put spread over three native collect calls. The
 * first call opens the record with PUT_FLAG_FIRST, the second adds more strings, and the third
 * adds the id, the last string and every number, then closes the record with PUT_FLAG_COMPLETE.
 * Property ids are copied once from BuyedTicket_ into static fields, and put reads the entity's
 * fields directly. The factory gives BuyedTicket_ a way to build this cursor.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/**
 * Converts BuyedTicket properties into arguments for {@link #put}.
 */
public final class BuyedTicketCursor extends Cursor<BuyedTicket> {
    public BuyedTicketCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BuyedTicket_.__INSTANCE, boxStore);
    }

    /**
     * A shared getter from BuyedTicket_ that reads the id field directly.
     */
    private static final BuyedTicket_.BuyedTicketIdGetter ID_GETTER = BuyedTicket_.__ID_GETTER;

    /**
     * These hold each property's id, not its ordinal. For example, transactionId's id is 3 and
     * category's is 17, matching the local names used in put.
     */
    private static final int __ID_timestamp = BuyedTicket_.timestamp.id;
    private static final int __ID_transactionId = BuyedTicket_.transactionId.id;
    private static final int __ID_merchandiseID = BuyedTicket_.merchandiseID.id;
    private static final int __ID_agencyName = BuyedTicket_.agencyName.id;
    private static final int __ID_desc = BuyedTicket_.desc.id;
    private static final int __ID_time = BuyedTicket_.time.id;
    private static final int __ID_price = BuyedTicket_.price.id;
    private static final int __ID_categoryName = BuyedTicket_.categoryName.id;
    private static final int __ID_category = BuyedTicket_.category.id;
    private static final int __ID_timeUnit = BuyedTicket_.timeUnit.id;
    private static final int __ID_priceName = BuyedTicket_.priceName.id;
    private static final int __ID_timeDelay = BuyedTicket_.timeDelay.id;
    private static final int __ID_note = BuyedTicket_.note.id;

    @Override
    public final long getId(BuyedTicket entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BuyedTicket entity) {
        // A null string is sent with property id 0, which leaves it out of the stored record.
        String transactionId = entity.transactionId;
        int __id3 = transactionId != null ? __ID_transactionId : 0;
        String merchandiseID = entity.merchandiseID;
        int __id6 = merchandiseID != null ? __ID_merchandiseID : 0;
        String agencyName = entity.agencyName;
        int __id8 = agencyName != null ? __ID_agencyName : 0;
        String desc = entity.desc;
        int __id9 = desc != null ? __ID_desc : 0;
        // Opens the record. Id 0 is passed because the real id only goes with the final call, and
        // this call carries four string pairs.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, transactionId, __id6, merchandiseID, __id8, agencyName, __id9, desc);
        String categoryName = entity.categoryName;
        int __id12 = categoryName != null ? __ID_categoryName : 0;
        String category = entity.category;
        int __id17 = category != null ? __ID_category : 0;
        String timeUnit = entity.timeUnit;
        int __id13 = timeUnit != null ? __ID_timeUnit : 0;
        String priceName = entity.priceName;
        int __id14 = priceName != null ? __ID_priceName : 0;
        // Flags of 0 continue the same record without opening or closing it.
        collect400000(cursor, 0, 0,
                __id12, categoryName, __id17, category, __id13, timeUnit, __id14, priceName);
        String note = entity.note;
        int __id16 = note != null ? __ID_note : 0;
        // Slots this entity does not use pass property id 0 with an empty value. The int fields
        // time and timeDelay travel in long slots next to timestamp, and price has its own float
        // slot.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id16, note, 0, null, 0, null, 0, null,
                __ID_timestamp, entity.timestamp, __ID_time, entity.time, __ID_timeDelay, entity.timeDelay,
                0, 0, 0, 0, 0, 0, __ID_price, entity.price, 0, 0);
        // Written back so that a later put of the same object updates this record instead of
        // adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Returned by BuyedTicket_.getCursorFactory. Each cursor gets the transaction and native
     * handle it is created with.
     */
    static final class Factory implements CursorFactory<BuyedTicket> {
        @Override
        public Cursor<BuyedTicket> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new BuyedTicketCursor(tx, cursor, boxStore);
        }
    }
}
