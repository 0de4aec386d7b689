/*
 * Writes Transaction entities to an ObjectBox store through a native cursor handle. put reads each
 * field, pairs it with its property id from Transaction_ and hands everything to one collect313311
 * call; a null string is paired with id 0, the same value used for the call's unused slots. The id
 * the call returns is written back into the entity. Factory lets Transaction_ build a cursor for
 * each store transaction.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

/**
 * {@link Cursor} implementation for {@link Transaction}.
 */
public final class TransactionCursor extends Cursor<Transaction> {
    private static final Transaction_.TransactionIdGetter ID_GETTER = Transaction_.__ID_GETTER;

    /**
     * Property ids are read once from Transaction_ so put does not look them up on every write.
     */
    private final static int __ID_timestamp = Transaction_.timestamp.id;
    private final static int __ID_transactionID = Transaction_.transactionID.id;
    private final static int __ID_desc = Transaction_.desc.id;
    private final static int __ID_priceName = Transaction_.priceName.id;
    private final static int __ID_price = Transaction_.price.id;

    @Override
    public final long getId(Transaction entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Transaction entity) {
        String transactionID = entity.transactionID;
        int __id3 = transactionID != null ? __ID_transactionID : 0;
        String desc = entity.desc;
        int __id4 = desc != null ? __ID_desc : 0;
        String priceName = entity.priceName;
        int __id5 = priceName != null ? __ID_priceName : 0;

        // Arguments after the entity id come as id/value pairs: three string slots, an empty
        // fourth string slot, timestamp and price in their slots, and zero pairs elsewhere.
        long __assignedId = collect313311(cursor, entity.id, 3, __id3, transactionID, __id4, desc, __id5,
                priceName, 0, null, __ID_timestamp, entity.timestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, __ID_price, entity.price, 0, 0);
        // The caller's object ends up holding the id the store used, including one newly assigned
        // by this put.
        entity.id = __assignedId;
        return __assignedId;
    }

    public TransactionCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Transaction_.__INSTANCE, boxStore);

    }


    /**
     * Creates {@link TransactionCursor} instances.
     */
    static final class Factory implements CursorFactory<Transaction> {
        @Override
        public Cursor<Transaction> createCursor(io.objectbox.Transaction tX, long c, BoxStore boxStore) {
            return new TransactionCursor(tX, c, boxStore);
        }
    }
}
