/*
 * Describes the Transaction entity to ObjectBox: its stored name, its six properties, which one is
 * the id, its class, how to create cursors and how to read an entity's id. TransactionCursor takes
 * its property ids and id getter from the statics here, and its constructor receives __INSTANCE,
 * so the two classes depend on each other's static fields.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "Transaction".
 */
public final class Transaction_ implements EntityInfo<Transaction> {
    public static final String __DB_NAME = "Transaction";

    /**
     * Must stay above the Property fields, which pass __INSTANCE during static initialisation;
     * declared below them, they would receive null.
     */
    @SuppressWarnings("unchecked")
    public final static Transaction_ __INSTANCE = new Transaction_();

    /**
     * The first number is the property's position in __ALL_PROPERTIES, the second the property id
     * TransactionCursor passes when writing; true marks this as the id property.
     */
    public final static Property<Transaction> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Transaction> timestamp =
        new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");

    public final static Property<Transaction> transactionID =
        new Property<>(__INSTANCE, 2, 3, String.class, "transactionID");

    public final static Property<Transaction> desc =
        new Property<>(__INSTANCE, 3, 4, String.class, "desc");

    public final static Property<Transaction> priceName =
        new Property<>(__INSTANCE, 4, 5, String.class, "priceName");

    public final static Property<Transaction> price =
        new Property<>(__INSTANCE, 5, 6, float.class, "price");


    /**
     * Order follows the positions given to each property, 0 for id through 5 for price.
     */
    public final static Property<Transaction>[] __ALL_PROPERTIES = new Property[]{
        id,
        timestamp,
        transactionID,
        desc,
        priceName,
        price
    };
    public final static Property<Transaction> __ID_PROPERTY = id;

    public static final Class<Transaction> __ENTITY_CLASS = Transaction.class;
    public static final CursorFactory<Transaction> __CURSOR_FACTORY = new TransactionCursor.Factory();

    /**
     * Package-private so TransactionCursor can keep its own reference in ID_GETTER.
     */
    static final TransactionIdGetter __ID_GETTER = new TransactionIdGetter();


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Transaction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Transaction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Transaction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Transaction> getIdGetter() {
        return __ID_GETTER;
    }

    static final class TransactionIdGetter implements IdGetter<Transaction> {


        /**
         * Returns the entity's id field as it stands, with no lookup in the store.
         */
        public long getId(Transaction object) {
            return object.id;
        }
    }


    /**
     * Returns __ENTITY_NAME, a separate constant from __DB_NAME though both hold the same text.
     */
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "Transaction";

    /**
     * Returns the class literal directly; __ENTITY_CLASS holds the same value.
     */
    @Override
    public final Class<Transaction> getEntityClass() {
        return Transaction.class;
    }
}
