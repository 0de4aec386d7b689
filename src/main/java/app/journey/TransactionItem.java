/*
 * Wraps one persistent Transaction record for the transaction list. The getter returns the stored
 * record itself, and the item type is always 49.
 */
package app.journey;

import cz.dalvonia.app.models.persistent.Transaction;

/**
 * One stored payment transaction: time, description, price and its document.
 */
public class TransactionItem extends ListItem {
    Transaction transaction;

    public TransactionItem(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public int getItemType() {
        return 49;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
