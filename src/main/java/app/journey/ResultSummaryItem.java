/*
 * Carries one itinerary together with the search and navigation request it came from, plus display
 * flags that the row view reads. The constructor sets flat and wideLayout. The other flags start
 * at fixed defaults (details, header, price and arrow on; countdown off), and chainable setters
 * change them, each returning this. The item type is always 40 whatever the flags are.
 */
package app.journey;

import app.request.NavigationRequest;

import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.SearchParams;

/**
 * The summary card of one found connection: times, steps, countdown and the buy button. flat drops
 * the card look (detail screen); wideLayout shows more steps.
 */
public class ResultSummaryItem extends ListItem {
    SearchParams searchParams;
    Itinerary itinerary;
    NavigationRequest navigationRequest;
    boolean flat;
    boolean wideLayout;
    boolean info = true;
    boolean schedule = true;
    boolean countdown = false;
    boolean buy = true;
    boolean arrow = true;

    public ResultSummaryItem(SearchParams searchParams, Itinerary itinerary, NavigationRequest navigationRequest, boolean flat, boolean wideLayout) {
        this.searchParams = searchParams;
        this.itinerary = itinerary;
        this.navigationRequest = navigationRequest;
        this.flat = flat;
        this.wideLayout = wideLayout;
    }

    @Override
    public int getItemType() {
        return 40;
    }

    /**
     * setShowDetails sets the info flag read by showsInfo; in the same way, setShowPrice sets the
     * flag that canBuyTickets returns.
     */
    public ResultSummaryItem setShowDetails(boolean info) {
        this.info = info;
        return this;
    }

    public ResultSummaryItem setShowHeader(boolean schedule) {
        this.schedule = schedule;
        return this;
    }

    /**
     * setExpanded turns the countdown flag on or off; isCountdownEnabled reads it back, and it
     * starts off.
     */
    public ResultSummaryItem setExpanded(boolean countdown) {
        this.countdown = countdown;
        return this;
    }

    public ResultSummaryItem setShowPrice(boolean buy) {
        this.buy = buy;
        return this;
    }

    public ResultSummaryItem setShowArrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    /**
     * setDetail overwrites the flat value given to the constructor, so whichever was set last
     * wins.
     */
    public ResultSummaryItem setDetail(boolean flat) {
        this.flat = flat;
        return this;
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public NavigationRequest getNavigationRequest() {
        return navigationRequest;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isWideLayout() {
        return wideLayout;
    }

    public boolean showsInfo() {
        return info;
    }

    public boolean hasSchedule() {
        return schedule;
    }

    public boolean isCountdownEnabled() {
        return countdown;
    }

    public boolean canBuyTickets() {
        return buy;
    }
}
