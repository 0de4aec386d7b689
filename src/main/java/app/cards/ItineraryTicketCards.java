/*
 * Builds the ticket-purchase card list for one itinerary. It adds a section title, one TicketItem
 * for each ticket that has a known code, and a countdown to the given expiry. It also swaps the
 * list for a failure or not-enabled message. Two static helpers scan any adapter's items for
 * ticket cards with a count above zero, and hasTickets applies that check to this adapter.
 */
package app.cards;

import android.content.Context;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.ItinearyInfo;
import cz.dalvonia.app.models.Padding;
import cz.dalvonia.app.models.TicketCode;

import app.journey.CountdownItem;
import app.journey.IndexedLabelItem;
import app.journey.ListItem;
import app.journey.PaddedTextItem;
import app.journey.TicketItem;
import app.dalvonia.core.InitData;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ItineraryTicketCards extends ArticleCarouselAdapter {

    /**
     * Maps a ticket id to its TicketCode. Tickets with no code get no card.
     */
    @Bean InitData ticketCodeRepository;
    @RootContext Context context;

    public static List<TicketItem> filterTicketItems(ArticleCarouselAdapter adapter) {
        List<TicketItem> items = new ArrayList<>();
        for (ListItem item : adapter.items) {
            // Only ticket cards with a count above zero are returned. Cards at zero or below are
            // left out.
            if (item instanceof TicketItem && ((TicketItem) item).getCount() > 0)
                items.add((TicketItem) item);
        }
        return items;
    }

    public static boolean hasTicketItems(ArticleCarouselAdapter adapter) {
        for (ListItem item : adapter.items) {
            if (item instanceof TicketItem && ((TicketItem) item).getCount() > 0)
                return true;
        }
        return false;
    }

    public void loadTickets(TicketsResponse.Itinerary itinerary, long expDate, int bikeCount, int humanCount) {
        items.clear();
        // Section title at size 30 in dark grey, bold as the true flag, with a 20 left padding.
        items.add(new PaddedTextItem(context.getString(R.string.frg_itineary_detail_buy_section), 30, 0xFF333333, true, Padding.left(20f)));

        for (TicketsResponse.Ticket ticket : itinerary.getTickets()) {
            TicketCode ticketCode = ticketCodeRepository.getTicketCode(ticket.getTicketID());
            if (ticketCode != null) {
                // -1 is the default selection. Bike profiles start at bikeCount, and a configured
                // app maximum overrides both. For example, a bike ticket with bikeCount 2 and a
                // maximum of 4 ends at 4.
                int itemCount = -1;
                if (ticket.getCustomerProfile().isBike())
                    itemCount = bikeCount;
                if (ticketCode.getData() != null && ticketCode.getData().getAppMaxTickets() != null)
                    itemCount = ticketCode.getData().getAppMaxTickets();
                boolean enabled = true;
                // Both tests together mean humanCount is exactly 0. Human tickets are then not
                // selectable, while -1 disables the check.
                if (humanCount > -1 && humanCount <= 0 && ticket.getCustomerProfile().isForHuman())
                    enabled = false;
                items.add(new TicketItem(ticketCode, ticket, "ItinearyDetailFragment", 0).setSelectedIndex(itemCount).setSelectable(enabled));
            }
        }
        // The countdown receives the list itself and the expiry date, and is always the last card.
        items.add(new CountdownItem(items, expDate, null, 0L, 0L));
        notifyChanged();
    }

    public void clearCards() {
        items.clear();
        notifyChanged();
    }

    public void showFailure() {
        items.clear();
        items.add(new IndexedLabelItem(0, R.string.frg_itineary_detail_tickets_fail_msg, 0));
        notifyChanged();
    }

    /**
     * Uses the itinerary's own reason when it has one, and falls back to the generic failure text
     * when it is null.
     */
    public void showNotEnabled(ItinearyInfo info) {
        String msg = info.getTicketsNotEnabledReason();
        items.clear();
        if (msg != null)
            items.add(new IndexedLabelItem(0, msg, 0));
        else
            items.add(new IndexedLabelItem(0, R.string.frg_itineary_detail_tickets_fail_msg, 0));
        notifyChanged();
    }

    public boolean hasTickets() {
        return hasTicketItems(this);
    }
}
