/*
 * Shows one stop suggestion in a list. It displays the title, alias, description, favourite state,
 * a horizontal carousel of the stop's routes, and a spoken description. Clicks are turned into bus
 * events that depend on the item's search target. Favourite changes are announced on the bus with
 * the stop's group id, so every subscribed row showing that group refreshes its icon. Both the
 * favourite logic and the carousel rely on the repository and init data beans. setupOutline must
 * run before bind, because bind fills the adapter that setupOutline creates.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.NavigationRequest;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.ArticleCarouselAdapter;
import app.fragments2.SearchPlaceFragment;
import app.journey.CategoryItem;
import app.journey.RouteItem;
import app.dalvonia.core.InitData;
import app.request.ClearRouteEvent;
import app.request.CountHolder;
import app.request.LocationTarget;
import app.request.PlaceOrStop;
import app.request.TextHolder;
import app.util.AccessibilityHelper;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.TransferMode;

import app.data.ContactRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EViewGroup(R.layout.row_suggest_stop)
public class SuggestStopRowView extends BaseRowView<CategoryItem> {

    @ViewById(R.id.row_suggest_stop_icon)
    ImageView icon;
    @ViewById(R.id.row_suggest_stop_title)
    TextView title;
    @ViewById(R.id.row_suggest_stop_fav_btn)
    ImageView favoriteButton;
    @ViewById(R.id.row_suggest_stop_desc)
    TextView description;
    @ViewById(R.id.row_suggest_stop_edit_btn)
    ImageView editButton;
    @ViewById(R.id.row_suggest_stop_subtitle)
    TextView subtitle;
    @ViewById(R.id.row_suggest_stop_routes_container)
    RecyclerView routesRecycler;
    /**
     * Holds favourites, categories and history; it is read by refreshFavoriteIcon and written by
     * the click handlers.
     */
    @Bean
    ContactRepository favoritesManager;
    /**
     * Supplies the route colours for the carousel items.
     */
    @Bean
    InitData transferModeIcons;
    // --------------------------------------------------------------------------------
    // ADAPTER
    // --------------------------------------------------------------------------------
    ArticleCarouselAdapter routesAdapter;
    // --------------------------------------------------------------------------------
    // MODEL
    // --------------------------------------------------------------------------------
    Stop stop;

    /**
     * Posts the stop stored by the last bind; before any bind, the stop is null.
     */
    @Click(R.id.row_suggest_stop_edit_btn)
    void onEditClick() {
        bus.post(new PlaceOrStop(stop));
    }

    /**
     * A DEFAULT category toggles the stop as a favourite. Any other category builds a Place from
     * the stop's name and position and assigns it that category. Either way, the group id is
     * posted so that rows showing this group refresh through onStopFavoriteChange.
     */
    @Click(R.id.row_suggest_stop_fav_btn)
    void onFavoriteClick() {
        final Stop s = row.getStop();
        if (row.getCategory() == Place.CATEGORY.DEFAULT) {
            favoritesManager.toggleFavorite(s);
        } else {
            final Place p = new Place(s.getName(), s.getGeoPosition());
            favoritesManager.setCategory(p, row.getCategory());
        }
        bus.post(new TextHolder(s.getGroupId()));
    }

    /**
     * Sends the chosen stop together with its search target.
     */
    private void selectPlace(CategoryItem item) {
        bus.post(new LocationTarget(item.getStop(), item.getDetail()));
    }

    /**
     * Records the stop in history and posts a count of 1 right away. The selection itself is
     * posted 500 ms later through the view's message queue.
     */
    private void selectFromHistory(final CategoryItem item, final View v) {
        favoritesManager.addToHistory(Place.getHistoryPlace(item.getStop()));
        bus.post(new CountHolder(1));
        postDelayed(() -> selectPlace(item), 500);
    }

    /**
     * Clears the current route before posting the new endpoint, so the endpoint applies to a fresh
     * route.
     */
    private void selectRouteEndpoint(final CategoryItem item, final View v) {
        bus.post(new ClearRouteEvent());
        bus.post(new LocationTarget(item.getStop(), item.getDetail()));
    }

    /**
     * Runs the favourite or category logic first, then clears the route.
     */
    private void onSearchPlaceClick(final View v) {
        onFavoriteClick();
        bus.post(new ClearRouteEvent());
    }

    /**
     * Clears the route, then requests navigation for the bound stop.
     */
    private void onSearchStopClick(final View v) {
        bus.post(new ClearRouteEvent());
        bus.post(NavigationRequest.stopRequest(stop));
    }

    public SuggestStopRowView(Context context) {
        super(context);
    }

    private void refreshFavoriteIcon() {
        final Stop stop = row.getStop();
        // Queries isFavorite twice: once for the drawable and once for the accessibility checked
        // state.
        favoriteButton.setImageResource(favoritesManager.isFavorite(stop) ? R.drawable.icons_favourite_on : R.drawable.icons_favourite);
        favoriteButton.setContentDescription(getFormattedString(R.string.acc_add_to_favorites));
        AccessibilityHelper.INSTANCE.setCheckedRole(favoriteButton, favoritesManager.isFavorite(stop));
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        // Builds a new layout manager and a new adapter on each call, replacing any earlier
        // adapter and its items.
        routesRecycler.setLayoutManager(new NestedLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        routesAdapter = new ArticleCarouselAdapter();
        routesRecycler.setAdapter(routesAdapter);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public void bind(CategoryItem row) {
        super.bind(row);
        stop = row.getStop();
        // Without an alias, the title shows the name and the subtitle is cleared. With one, for
        // example alias "Home" and name "Main", the title is "Home" and the subtitle is "(Main)".
        if (TextUtils.isEmpty(stop.getAlias())) {
            title.setText(stop.getName());
            subtitle.setText(null);
        } else {
            title.setText(stop.getAlias());
            subtitle.setText(String.format(Locale.US, "(%s)", stop.getName()));
        }
        description.setText(stop.getDesc());
        refreshFavoriteIcon();
        // The favourite button is hidden only for the SEARCH_PLACE target.
        favoriteButton.setVisibility(row.getDetail() == SearchPlaceFragment.SearchTarget.SEARCH_PLACE ? GONE : View.VISIBLE);

        // set routes
        List<RouteItem> routes = new ArrayList<>();
        // Null routes leave the list empty. Otherwise each route becomes an item coloured by the
        // transfer mode the stop gives for it.
        if (stop.getRoutes() != null) {
            for (String route : stop.getRoutes()) {
                routes.add(new RouteItem(route, transferModeIcons.getRouteColor2(stop.getMode(route))));
            }
        }
        // Unfreezes the carousel while its items are replaced so the change can request layout,
        // then freezes it again, which stops it from being scrolled.
        routesRecycler.setLayoutFrozen(false);
        routesAdapter.setItems(new ArrayList<>(routes));
        routesRecycler.setLayoutFrozen(true);

        // Each target gets its own click action. Any other target sets a null listener, clearing
        // one left by an earlier bind of this view.
        switch (row.getDetail()) {
            case TO_FROM_HOME:
            case FROM_FROM_HOME:
                setOnClickListener(v -> selectFromHistory(row, v));
                break;
            case FROM:
            case TO:
                setOnClickListener(v -> selectRouteEndpoint(row, v));
                break;
            case SEARCH_PLACE:
                setOnClickListener(this::onSearchPlaceClick);
                break;
            case SEARCH_STOP:
                setOnClickListener(this::onSearchStopClick);
                break;
            default:
                setOnClickListener(null);
                break;
        }
        // The edit button is shown only for expanded items.
        editButton.setVisibility(row.isExpanded() ? View.VISIBLE : GONE);

        // accessibility
        final StringBuffer sb = new StringBuffer();
        // A stop that has the RAIL mode gets the train station icon and label; all other stops get
        // the common station ones.
        if (stop.getModes().contains(TransferMode.RAIL)) {
            icon.setImageResource(R.drawable.icons_map_train_station);
            sb.append(getFormattedString(R.string.acc_rail_station));
        } else {
            icon.setImageResource(R.drawable.icons_map_station);
            sb.append(getFormattedString(R.string.acc_common_station));
        }
        // Builds the spoken text as "<station type> <title>, <links label>, <route>, ...". For
        // routes ["9", "22"] it ends "9, 22, ", with a trailing separator.
        sb.append(" ");
        sb.append(title.getText()).append(", ");
        if (stop.getRoutes() != null) {
            sb.append(getFormattedString(R.string.acc_station_links)).append(", ");
            for (String route : stop.getRoutes()) {
                sb.append(route).append(", ");
            }
        }
        setContentDescription(sb.toString());
    }

    @Subscribe
    public void onStopFavoriteChange(final TextHolder text) {
        if (text.getText() != null && text.getText().equals(row.getStop().getGroupId())) {
            refreshFavoriteIcon();
        }
    }
}
