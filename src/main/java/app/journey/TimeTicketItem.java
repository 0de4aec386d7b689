/*
 * Pairs one PaymentTransaction with the MapPhoneHelper.TicketsGroup it belongs to; both are stored
 * as passed and returned by the getters. The item type is always 25, so every bought-ticket row
 * uses one view.
 */
package app.journey;

import app.util.MapPhoneHelper;

import cz.dalvonia.app.models.PaymentTransaction;

/**
 * A bought time ticket: its transaction and the ticket group it belongs to.
 */
public class TimeTicketItem extends ListItem {
    PaymentTransaction transaction;
    MapPhoneHelper.TicketsGroup ticketsGroup;

    public TimeTicketItem(PaymentTransaction transaction, MapPhoneHelper.TicketsGroup ticketsGroup) {
        this.transaction = transaction;
        this.ticketsGroup = ticketsGroup;
    }

    @Override
    public int getItemType() {
        return 25;
    }

    public PaymentTransaction getTransaction() {
        return transaction;
    }

    public MapPhoneHelper.TicketsGroup getTicketsGroup() {
        return ticketsGroup;
    }
}
