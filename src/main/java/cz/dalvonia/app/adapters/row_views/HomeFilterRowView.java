/*
 * A filter row with five buttons. Bus, tram and trolley toggle modes in the bound item's mode set;
 * favorite and search post navigation requests. Toggling changes the item's set in place, redraws
 * the three mode buttons, and posts a `TransferModeSet` with the set. `bind` must run before any
 * click, since toggling and refreshing read `row`.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.NavigationRequest;

import android.content.Context;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.views.FilterButton;

import app.journey.TransferModeItem;
import app.request.TransferModeSet;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_home_filter)
public class HomeFilterRowView extends BaseRowView<TransferModeItem> {

    @ViewById(R.id.row_home_filter_bus)
    FilterButton busView;
    @ViewById(R.id.row_home_filter_tram)
    FilterButton tramView;
    @ViewById(R.id.row_home_filter_trolley)
    FilterButton trolleyView;
    @ViewById(R.id.row_home_filter_favorite)
    FilterButton favoriteView;
    @ViewById(R.id.row_home_filter_search)
    FilterButton searchView;

    public HomeFilterRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        busView.bind(R.drawable.icons_line_bus, R.string.filter_bus, R.color.busColor);
        tramView.bind(R.drawable.icons_line_tram, R.string.filter_tram, R.color.tramColor);
        trolleyView.bind(R.drawable.icons_line_trolley, R.string.filter_troll, R.color.trolleyColor);
        favoriteView.bind(R.drawable.icons_favourite_on, R.string.filter_favorite, R.color.filterInactive)
                .setIndicatorVisible(false);
        searchView.bind(R.drawable.icons_search, R.string.filter_search, R.color.filterInactive)
                .setIndicatorVisible(false);
    }

    @Override
    public void bind(TransferModeItem row) {
        super.bind(row);
        refreshSelection();
    }

    /**
     * Marks each mode button active only when the item's set contains its mode.
     */
    void refreshSelection() {
        busView.setActive(row.getModes().contains(TransferMode.BUS));
        tramView.setActive(row.getModes().contains(TransferMode.TRAM));
        trolleyView.setActive(row.getModes().contains(TransferMode.TROLL));
    }

    /**
     * With all default modes selected, a tap on TRAM leaves {TRAM}. From {BUS}, tapping TRAM gives
     * {BUS, TRAM}, and tapping BUS again removes it.
     */
    void toggleMode(TransferMode mode) {
        // with all modes selected, a tap selects only the tapped mode
        if (row.getModes().containsAll(TransferMode.DEFAULT_FILTER_MODES)) {
            row.getModes().clear();
            row.getModes().add(mode);
        } else if (row.getModes().contains(mode)) {
            row.getModes().remove(mode);
        } else {
            row.getModes().add(mode);
        }
        // A set can never end up empty: removing the last mode, such as tapping TRAM while only
        // TRAM is selected, refills the set with the default modes.
        if (row.getModes().isEmpty()) {
            row.getModes().addAll(TransferMode.DEFAULT_FILTER_MODES);
        }
        refreshSelection();
        // Posts the item's own mode set after the buttons have been redrawn.
        bus.post(new TransferModeSet(row.getModes()));
    }

    @Click(R.id.row_home_filter_bus)
    void onBusClicked() {
        toggleMode(TransferMode.BUS);
    }

    @Click(R.id.row_home_filter_tram)
    void onTramClicked() {
        toggleMode(TransferMode.TRAM);
    }

    @Click(R.id.row_home_filter_trolley)
    void onTrolleyClicked() {
        toggleMode(TransferMode.TROLL);
    }

    /**
     * The favorite button does not toggle a mode; it posts a back navigation request.
     */
    @Click(R.id.row_home_filter_favorite)
    void onFavoriteClicked() {
        bus.post(NavigationRequest.backRequest());
    }

    @Click(R.id.row_home_filter_search)
    void onSearchClicked() {
        // The search button posts an empty navigation request.
        bus.post(NavigationRequest.emptyRequest());
    }
}
