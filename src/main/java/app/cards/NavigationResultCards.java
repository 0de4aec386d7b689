/*
 * Builds the navigation result list. It keeps every itinerary received so far in a separate list,
 * so later pages can be added at the front or the back. Each load rebuilds the visible cards: a
 * time card, day headings wherever the date changes, one summary per itinerary with vehicle steps,
 * and an error card when there is nothing to show. showLoading resets everything to a
 * search-progress view. The earliest and latest accessors derive paging times from the ends of the
 * stored list.
 */
package app.cards;

import app.request.NavigationRequest;

import android.content.Context;
import android.text.format.DateUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.FlaggedTime;
import cz.dalvonia.app.api.responses.NavigationResponse;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Padding;
import cz.dalvonia.app.models.SearchParams;

import app.journey.DividerItem;
import app.journey.NavErrorItem;
import app.journey.NavTimeItem;
import app.journey.PaddedTextItem;
import app.journey.ResultSummaryItem;
import app.journey.SearchParamsItem;
import app.util.CollectionUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationResultCards extends ArticleCarouselAdapter {

    /**
     * Holds every page received so far, in display order. loadNavigation and showLoading are the
     * only methods that change it.
     */
    List<Itinerary> itineraries;

    public NavigationResultCards() {
        itineraries = new ArrayList<>();
    }

    // CARDS

    public void loadNavigation(Context context, SearchParams searchParams, NavigationResponse response, boolean insertBefore) {
        items.clear();
        // No response starts the list over (a new search: swap, another time); pages add to it.
        if (response == null) itineraries.clear();
        items.add(new NavTimeItem(new FlaggedTime(searchParams.isArrival(), searchParams.getWhen())));
        if (response != null) {
            // Starts at the number already held before this page. Every itinerary with vehicle
            // steps then adds to it, including those from earlier pages.
            int totalCount = itineraries.size();

            if (itineraries != null) {
                // Earlier results go in front and later results go behind, so the list stays in
                // time order.
                if (insertBefore)
                    itineraries.addAll(0, response.getItineraries());
                else
                    itineraries.addAll(response.getItineraries());
                // Starts at now, so itineraries departing today get no heading. Each one on a new
                // day adds a relative date heading and moves the reference to its start.
                long latestDate = System.currentTimeMillis();
                for (Itinerary itinerary : itineraries) {
                    if (!TimeUtils.isSameDay(latestDate, itinerary.getInfo().getStartTime())) {
                        latestDate = itinerary.getInfo().getStartTime();
                        items.add(new PaddedTextItem(DateUtils.getRelativeDateTimeString(context, latestDate, DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS * 3, 0).toString(), 17.0f, 0xFF333333, true, Padding.vertical(20f, 10f)));
                    }

                    NavigationRequest request = NavigationRequest.searchRequest(itinerary, searchParams);
                    // Itineraries without vehicle steps are not shown, but they stay in the stored
                    // list.
                    if (itinerary.hasVehicleSteps()) {
                        items.add(new ResultSummaryItem(searchParams, itinerary, request, false, false).setExpanded(true));
                        totalCount++;
                    }
                }
                items.add(new DividerItem(100));
            }

            // The fixed error text shows only when nothing was held before and no itinerary in the
            // list has vehicle steps.
            if (totalCount == 0) {
                items.add(new NavErrorItem(0, "Nenalezeno žádné spojení"));
            }
        }
        notifyChanged();
    }

    public void showLoading(SearchParams searchParams, int icon, String message) {
        // Drops every stored page as well as the cards.
        itineraries.clear();
        items.clear();
        items.add(new DividerItem(DividerItem.Style.REPEAT_HORIZONTAL, R.drawable.icons_dotted_line, 20f));
        items.add(new SearchParamsItem(searchParams));
        items.add(new NavErrorItem(icon, message));
        notifyChanged();
    }

    public long getEarliestDeparture() {
        // One minute after the start of the last stored itinerary. A start of 600000 ms gives
        // 660000. The list must not be empty.
        return CollectionUtils.lastOrNull(itineraries).getInfo().getStartTime() + 60 * 1000;
    }

    public long getLatestArrival() {
        // One minute before the end of the first stored itinerary. This too needs at least one
        // entry.
        return CollectionUtils.firstOrNull(itineraries).getInfo().getEndTime() - 60 * 1000;
    }

    public int getItineraryCount() {
        return itineraries.size();
    }
}
