/*
 * Row view for a saved place. bind turns a PlaceDetailItem into a title, subtitle, icon, spoken
 * description and click handlers, and each handler reports the choice by posting an event on the
 * shared bus. What a whole-row click does depends on whether the place has a position and on the
 * row's detail mode. Highlighted HOME and WORK rows also show an action button to set or change
 * the place. The view and bean fields are filled by FavoriteRowLayout when it is built and
 * inflated.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.ClearRouteEvent;
import app.request.CountHolder;
import app.request.LocationTarget;
import app.request.NavigationRequest;
import app.request.PlaceOrStop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

import app.journey.PlaceDetailItem;
import app.dalvonia.core.SafeEventBus;
import app.data.ContactRepository;

import app.util.AccessibilityHelper;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_favorite)
public class FavoriteRowView extends BaseRowView<PlaceDetailItem> {

    @ViewById(R.id.row_favorite_edit_alias)
    ImageView editAliasButton;

    @Bean
    ContactRepository placeRepository;
    @Bean
    SafeEventBus eventBus;

    @ViewById(R.id.row_favorite_title)
    TextView title;
    @ViewById(R.id.row_favorite_subtitle)
    TextView subtitle;
    @ViewById(R.id.row_favorite_btn)
    TextView actionButton;
    @ViewById(R.id.row_favorite_icon)
    ImageView icon;

    /**
     * Gives both the whole row and the action button a button role for accessibility. actionButton
     * must already be looked up when this runs.
     */
    @Override
    void setupOutline() {
        super.setupOutline();
        AccessibilityHelper.INSTANCE.setButtonRole(this);
        AccessibilityHelper.INSTANCE.setButtonRole(actionButton);
    }

    @Override
    public void bind(PlaceDetailItem row) {
        super.bind(row);
        String tmpTitle, tmpSub;
        final Place place = row.getPlace();
        final String name = place.getName();

        // HOME and WORK ignore the stored name and alias, use fixed strings with no subtitle, and
        // hide alias editing. Other categories show the edit button only on highlighted rows.
        switch (place.getCategory()) {
            case HOME:
                tmpTitle = getResources().getString(R.string.place_home);
                tmpSub = null;
                editAliasButton.setVisibility(GONE);
                break;
            case WORK:
                tmpTitle = getResources().getString(R.string.place_work);
                tmpSub = null;
                editAliasButton.setVisibility(GONE);
                break;
            default:
                editAliasButton.setVisibility(row.isHighlighted() ? VISIBLE : GONE);
                tmpTitle = place.getAlias();
                // With alias "Gym" and name "Main St 5", the title is "Gym" and the subtitle
                // "(Main St 5)". A blank alias falls back to the name with no subtitle. Locale.US
                // keeps the formatting independent of the device locale.
                if (StringUtils.isNotBlank(tmpTitle)) {
                    tmpSub = String.format(Locale.US, "(%s)", name);
                } else {
                    tmpTitle = name;
                    tmpSub = null;
                }
                break;
        }

        // A null subtitle clears any text left from an earlier bind.
        subtitle.setText(tmpSub);
        title.setText(tmpTitle);
        updateContentDescription();

        // Any category not listed here leaves the icon as it was before.
        switch (place.getCategory()) {
            case HOME:
                icon.setImageResource(R.drawable.search_home);
                break;
            case WORK:
                icon.setImageResource(R.drawable.search_work);
                break;
            case HISTORY:
                icon.setImageResource(R.drawable.search_history);
                break;
            case DEFAULT:
                icon.setImageResource(R.drawable.search_favourite);
                break;
            case MY_PLACE:
                icon.setImageResource(R.drawable.search_location);
                break;
        }

        // A place with a position gets a handler chosen by the detail mode. FROM, TO and the two
        // FROM_HOME modes post a LocationTarget. SEARCH_STOP copies the id, name, alias and
        // position into a new Stop for a stop request. Any other mode removes the row click.
        if (place.getGeoPosition() != null) {
            switch (row.getDetail()) {
                case FROM:
                case TO:
                    setOnClickListener((view) -> onFromClick(row, view));
                    break;
                case TO_FROM_HOME:
                case FROM_FROM_HOME:
                    setOnClickListener((view) -> onToFromHomeClick(row, view));
                    break;
                case SEARCH_STOP:
                    Stop stop = new Stop();
                    stop.setId(place.getStopId());
                    stop.setName(place.getName());
                    stop.setAlias(place.getAlias());
                    stop.setGeoPosition(
                            place.getGeoPosition());
                    setOnClickListener((view) -> onSearchStopClick(stop, view));
                    break;
                default:
                    setOnClickListener(null);
                    break;
            }
        } else if (row.isHighlighted() && (place.getCategory() == Place.CATEGORY.WORK
                || place.getCategory() == Place.CATEGORY.HOME)) {
            setOnClickListener((view) -> onSetHomeOrWorkClick(place, view));
        } else {
            setOnClickListener((view) -> onPlaceClick(row, view));
        }

        // Cleared first so a hidden button keeps no handler from an earlier bind.
        actionButton.setOnClickListener(null);
        if (!row.isHighlighted()) {
            actionButton.setVisibility(GONE);
        } else if (place.getCategory() == Place.CATEGORY.WORK
                || place.getCategory() == Place.CATEGORY.HOME) {
            actionButton.setVisibility(VISIBLE);
            if (place.getGeoPosition() == null) {
                actionButton.setText(R.string.place_set);
                actionButton.setOnClickListener((view) -> onSetPlaceClick(place, view));
            } else {
                actionButton.setText(R.string.place_change);
                actionButton.setOnClickListener((view) -> onChangePlaceClick(place, view));
            }
        } else {
            actionButton.setVisibility(GONE);
        }
    }

    /**
     * Builds the spoken description from the inherited row field; bind calls it only after
     * super.bind(row). A non-empty stop id marks a station. Otherwise the name is read as an
     * address, with slashes replaced by a spoken word. HISTORY rows use the history prefixes; all
     * others use the favorite prefixes.
     */
    void updateContentDescription() {
        Place place = row.getPlace();
        String name = place.getName();

        if (place.getCategory() == Place.CATEGORY.HISTORY) {
            // For history items, announce the History prefix and the name of the location/stop.
            if ((place.getStopId() != null) && (!place.getStopId().equals(""))) {
                // Stop
                setContentDescription(getFormattedString(R.string.acc_home_history_station) + " " + name);
            } else {
                // Address
                setContentDescription(getFormattedString(R.string.acc_home_history_address) + " " + AccessibilityHelper.INSTANCE.replaceSlashWithString(getResources(), name, R.string.acc_slash));
            }
        } else {
            if ((place.getStopId() != null) && (!place.getStopId().equals(""))) {
                setContentDescription(getFormattedString(R.string.acc_home_favorite_station) + " " + name);
            } else {
                // Address
                setContentDescription(getFormattedString(R.string.acc_home_favorite_address) + " " + AccessibilityHelper.INSTANCE.replaceSlashWithString(getResources(), name, R.string.acc_slash));
            }
        }
    }

    /**
     * Posts the bound place wrapped in PlaceOrStop. FavoriteRowLayout attaches this method to the
     * edit-alias view's click.
     */
    @Click(R.id.row_favorite_edit_alias)
    void onEditAliasClick() {
        eventBus.post(new PlaceOrStop(row.getPlace()));
    }

    public FavoriteRowView(Context context) {
        super(context);
    }

    /**
     * Hides the keyboard and posts the route-clearing event before the new target, which carries
     * both the place and the detail mode.
     */
    private void onFromClick(PlaceDetailItem row, View view) {
        KeyboardUtils.hideKeyboard(this);
        eventBus.post(new ClearRouteEvent());
        eventBus.post(new LocationTarget(row.getPlace(), row.getDetail()));
    }

    /**
     * Posts no ClearRouteEvent. CountHolder(1) goes out at once, and the LocationTarget follows
     * 500 ms later through this view's message queue, so the two are posted in that order.
     */
    private void onToFromHomeClick(final PlaceDetailItem row, View view) {
        KeyboardUtils.hideKeyboard(this);
        eventBus.post(new CountHolder(1));

        postDelayed(new Runnable() {
            @Override
            public void run() {
                eventBus.post(new LocationTarget(row.getPlace(), row.getDetail()));
            }
        }, 500);
    }

    /**
     * Does the same keyboard and route clearing as onFromClick, then posts a stop navigation
     * request instead of a location target.
     */
    private void onSearchStopClick(Stop stop, View view) {
        KeyboardUtils.hideKeyboard(this);
        eventBus.post(new ClearRouteEvent());
        eventBus.post(NavigationRequest.stopRequest(stop));
    }

    private void onPlaceClick(PlaceDetailItem row, View view) {
        KeyboardUtils.hideKeyboard(this);
        eventBus.post(new ClearRouteEvent());
        eventBus.post(new LocationTarget(row.getPlace(), row.getDetail()));
    }

    /**
     * Row click for a highlighted HOME or WORK place that has no position yet.
     */
    private void onSetHomeOrWorkClick(Place place, View view) {
        eventBus.post(NavigationRequest.placeRequest(place));
    }

    private void onSetPlaceClick(Place place, View view) {
        eventBus.post(NavigationRequest.placeRequest(place));
    }

    private void onChangePlaceClick(Place place, View view) {
        eventBus.post(NavigationRequest.placeRequest(place));
    }

}
