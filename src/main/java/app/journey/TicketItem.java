/*
 * Represents one ticket line with an id, name, description, unit price, count, customer profile
 * and note. It can be built in three ways: from a TicketCode plus an optional Ticket, from
 * explicit values, or from a transaction product. getTotalPrice multiplies the count by either the
 * Ticket's price or the stored price, and chained setters adjust the count, selectability and
 * selection index. The fields are declared at the end of the class, and their initial values serve
 * as defaults that some construction paths keep.
 */
package app.journey;

import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.TicketCode;

public class TicketItem extends ListItem {
    TicketsResponse.Ticket ticket;

    /**
     * Used only by createFromProduct, which fills in the fields one by one.
     */
    private TicketItem() {}

    public TicketItem(TicketCode code, TicketsResponse.Ticket ticket, String note, Integer initialValue) {
        this.ticket = ticket;
        this.itemId = code.getItemID();
        this.name = code.getName();
        this.description = code.getDescription();
        this.price = code.getData().getPrice();
        // A null initialValue becomes 0 instead of failing during unboxing.
        this.count = initialValue == null ? 0 : initialValue;
        // The Ticket's own profile takes priority; without a ticket, the profile is looked up
        // through CUSTOMER_PROFILE.get using the item ID of the code's customer profile.
        if (ticket != null)
            customerProfile = ticket.getCustomerProfile();
        else
            customerProfile = TicketsResponse.CUSTOMER_PROFILE.get(code.getData().getCustomerProfile().getItemID());

        this.note = note;
    }

    /**
     * Takes every field directly without consulting a TicketCode; countable and selectable keep
     * their default value of true.
     */
    public TicketItem(TicketsResponse.Ticket ticket, String itemId, String name, String description, int count, float price, TicketsResponse.CUSTOMER_PROFILE customerProfile, String note) {
        this.ticket = ticket;
        this.itemId = itemId;
        this.name = name;
        this.description = description;
        this.count = count;
        this.price = price;
        this.customerProfile = customerProfile;
        this.note = note;
    }

    public static TicketItem createFromProduct(TicketCode code, PaymentTransaction.Product product) {
        TicketItem ticketItem = new TicketItem();
        // The item id comes from the product, while the name and description come from the code.
        ticketItem.itemId = product.getId();
        ticketItem.name = code.getName();
        ticketItem.description = code.getDescription();
        // The product price is divided by 100 as a float, so 2450 becomes 24.5.
        ticketItem.price = product.getPrice() / 100f;
        ticketItem.count = product.getCount();
        // This factory is the only place that marks an item as non-countable.
        ticketItem.countable = false;
        // ticket stays null here, so getTotalPrice uses the stored price.
        ticketItem.customerProfile = TicketsResponse.CUSTOMER_PROFILE.get(product.getCustomerProfile());

        return ticketItem;
    }

    /**
     * Vraci celkovou cenu polozek (cena za kus krat pocet).
     *
     * @return Celkova cena polozek.
     */
    public float getTotalPrice() {
        // When a ticket is attached, its price overrides the stored one; for example, stored price
        // 20, ticket price 25 and count 3 give 75 rather than 60.
        if (ticket == null)
            return price * count;
        else
            return ticket.getPrice() * count;
    }

    public TicketItem setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isCountable() {
        return countable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public TicketItem setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    /**
     * Sets the local selection index. Null resets it to -1. Default value is -1.
     *
     * @param selectedIndex selection index
     * @return instance of self
     */
    public TicketItem setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex == null ? -1 : selectedIndex;
        return this;
    }

    @Override
    public int getItemType() {
        return 58;
    }

    public int getCount() {
        return count;
    }

    public TicketsResponse.CUSTOMER_PROFILE getCustomerProfile2() {
        return customerProfile;
    }

    public String getDescription() {
        return description;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns the local selection index.
     *
     * @return selection index
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getName() {
        return name;
    }

    public float getPrice2() {
        return price;
    }

    public String getNote() {
        return note;
    }

    public TicketsResponse.Ticket getTicket() {
        return ticket;
    }

    float price;
    String itemId;
    String name;
    String description;
    int count = 0;
    /**
     * True unless createFromProduct clears it; no setter exists.
     */
    boolean countable = true;
    /**
     * True by default; setSelectable can change it.
     */
    boolean selectable = true;
    int selectedIndex = -1;
    TicketsResponse.CUSTOMER_PROFILE customerProfile;
    String note;
}
