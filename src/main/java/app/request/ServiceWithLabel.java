/*
 * Pairs a label with a TicketItem; the constructor takes the label first, the reverse of the field
 * order.
 */
package app.request;

import app.journey.TicketItem;

public class ServiceWithLabel {
    TicketItem service;
    String label;

    public ServiceWithLabel(String label, TicketItem service) {
        this.service = service;
        this.label = label;
    }

    public TicketItem getService() {
        return service;
    }

    public String getLabel() {
        return label;
    }
}
