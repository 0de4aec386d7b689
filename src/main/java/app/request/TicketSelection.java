/*
 * Pairs a Ticket with an int count; with no getters, only same-package code can read them.
 */
package app.request;

import cz.dalvonia.app.models.persistent.Ticket;

public class TicketSelection {
    Ticket ticket;
    int count;

    public TicketSelection(Ticket ticket, int count) {
        this.ticket = ticket;
        this.count = count;
    }
}
