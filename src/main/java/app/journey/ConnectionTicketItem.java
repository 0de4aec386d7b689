/*
 * A row pairing a payment transaction with the ticket group it belongs to.
 */
package app.journey;

import app.util.MapPhoneHelper;

import cz.dalvonia.app.models.PaymentTransaction;

/**
 * A bought connection ticket: its transaction and the ticket group it belongs to.
 */
public class ConnectionTicketItem extends ListItem {
    PaymentTransaction transaction;
    MapPhoneHelper.TicketsGroup group;

    public ConnectionTicketItem(PaymentTransaction transaction, MapPhoneHelper.TicketsGroup group) {
        this.transaction = transaction;
        this.group = group;
    }

    @Override
    public int getItemType() {
        return 24;
    }

    public PaymentTransaction getTransaction() {
        return transaction;
    }

    /**
     * Returns the ticket group passed to the constructor.
     */
    public MapPhoneHelper.TicketsGroup getPaymentItinerary() {
        return group;
    }
}
