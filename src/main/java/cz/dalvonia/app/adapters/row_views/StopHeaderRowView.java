/*
 * Header row for a transit stop. It shows the stop name, the distance from the last known
 * location, a rail or generic station icon and a favorite toggle, and keeps an accessibility
 * description matched to them. The row field, set by super.bind, is the state every helper reads.
 * A favorite tap toggles the store and posts two events. onStopFavoriteChange then refreshes any
 * header whose stop group id matches the posted id, so headers sharing that group update together.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.journey.ExpandableStopItem;
import app.data.ContactRepository;
import app.request.FavouriteChangedEvent;
import app.request.NavigationRequest;
import app.request.TextHolder;
import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.MapUtils;
import app.util.StringUtils;

import cz.dalvonia.app.MainActivity;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.TransferMode;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EViewGroup(R.layout.row_stop_header)
public class StopHeaderRowView extends BaseRowView<ExpandableStopItem> {
    @ViewById(R.id.row_stop_header_title)
    TextView titleView;

    @ViewById(R.id.row_stop_header_distance)
    TextView distanceView;

    @ViewById(R.id.row_stop_header_fav_btn)
    ImageView favoriteButton;

    @ViewById(R.id.row_stop_header_icon)
    ImageView iconView;

    /**
     * Answers whether a stop is a favorite and toggles it; both the icon and the accessibility
     * checked state read it.
     */
    @Bean
    ContactRepository favoriteStops;

    public StopHeaderRowView(Context context) {
        super(context);
    }

    private void onStopClicked(Stop stop, View view) {
        // Posts a navigation request for the stop on the bus.
        bus.post(NavigationRequest.stopRequest(stop));
    }

    private void updateFavoriteButton() {
        // Returns early if called before the first bind or before the button is set, which can
        // happen from onAttachedToWindow.
        if ((row == null)||(favoriteButton == null)) return;
        Stop stop = row.getStop();
        favoriteButton.setImageResource(favoriteStops.isFavorite(stop) ? R.drawable.icons_favourite_on : R.drawable.icons_favourite);
        updateAccessibility();
    }

    @Override
    public void bind(ExpandableStopItem stopItem) {
        super.bind(stopItem);
        Stop stop = stopItem.getStop();
        titleView.setText(stop.getName());
        updateFavoriteButton();
        // Only expanded headers get a click that posts a navigation request for their stop.
        if (stopItem.isExpanded()) {
            setOnClickListener((view) -> onStopClicked(stop, view));
        }
        // The distance needs the activity's last location, so when the context is not MainActivity
        // the distance view keeps its previous text and visibility.
        if (getContext() instanceof MainActivity) {
            Location position = ((MainActivity) getContext()).getLastLocation();
            String distanceText = "";
            if (stop.getGeoPosition() != null) {
                // A stop with no geo position keeps the empty text, and the visibility line below
                // then hides the distance view.
                distanceText = StringUtils.formatDistanceShort(MapUtils.distanceBetween(position, stop.getGeoPosition().location()));
            }
            distanceView.setText(distanceText);
            distanceView.setVisibility(distanceText.isEmpty() ? GONE : VISIBLE);
        }
        if (stop.getModes().contains(TransferMode.RAIL)) {
            iconView.setImageResource(R.drawable.icons_map_train_station);
        } else {
            iconView.setImageResource(R.drawable.icons_map_station);
        }
        // Runs last so the description reads the title and distance visibility that were just set.
        updateAccessibility();
    }

    @Click(R.id.row_stop_header_fav_btn)
    void onFavoriteClick() {
        Stop stop = row.getStop();
        // Stops with no group id are not toggled, and the failure is only logged.
        if (stop.getGroupId() != null) {
            favoriteStops.toggleFavorite(stop);
            updateFavoriteButton();
            // The group id is posted as a TextHolder so that headers receiving it in
            // onStopFavoriteChange refresh when their stop shares this group.
            bus.post(new TextHolder(stop.getGroupId()));
            bus.post(new FavouriteChangedEvent());
        } else {
            AppLog.log(AppLog.LogLevel.ERROR, "StopHeaderRowView", "missing groupId for stop " + stop.getId());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes the icon each time the view is reattached, using the store's current state.
        updateFavoriteButton();
    }

    //MARK: Events -------------------------------------------------------------------

    @Subscribe
    public void onStopFavoriteChange(TextHolder groupId) {
        // A stop whose group id is null never matches, because equals(null) returns false.
        if ((row != null)&&(groupId.getText().equals(row.getStop().getGroupId()))) {
            updateFavoriteButton();
        }
    }

    //MARK: Accessibility ---------------------------------------------------------------

    void updateAccessibility() {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Expanded headers are marked as non-interactive headings; collapsed ones are marked as
        // headings with R.string.acc_header passed to the helper.
        if (row.isExpanded()) {
            AccessibilityHelper.INSTANCE.setNonInteractiveHeading(this);
        } else {
            AccessibilityHelper.INSTANCE.setHeadingWithResource(this, R.string.acc_header);
        }
        Stop stop = row.getStop();
        AccessibilityHelper.INSTANCE.setCheckedRole(favoriteButton, favoriteStops.isFavorite(stop));
        StringBuilder builder = new StringBuilder();
        if (stop.getModes().contains(TransferMode.RAIL)) {
            builder.append(getFormattedString(R.string.acc_rail_station));
        } else {
            builder.append(getFormattedString(R.string.acc_common_station));
        }
        // Example: a rail stop named Main with a visible distance of 200 m gives the rail phrase,
        // " Main.", then the distance phrase, a space, "200 m" and a period.
        builder.append(" ").append(titleView.getText()).append(".");
        if (distanceView.getVisibility() == VISIBLE) {
            builder.append(getFormattedString(R.string.acc_distance_to_stop)).append(" ").append(distanceView.getText()).append(".");
        }
        setContentDescription(builder.toString());
    }
}
