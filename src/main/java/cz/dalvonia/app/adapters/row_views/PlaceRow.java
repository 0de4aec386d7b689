/*
 * Shows a saved or searched place as a list row with a title, an optional subtitle and
 * description, a favourite toggle and an edit button. bind() chooses the title text by category
 * and alias. If the place has a position but no name, it resolves the address through a
 * reverse-geocoding call, and results are kept in a static cache shared by every row. The shared
 * event bus is where the row reports everything: favourite changes, edits, chosen targets and
 * route clearing. Requests are tied to the row through requestManager, and are cancelled on each
 * bind, on each new address load and on detach.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.GeoReverseResponse;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.query_params.QDouble;

import app.dalvonia.core.ApiClients;

import app.util.AccessibilityHelper;
import app.util.RequestExecutor;
import app.util.StringUtils;

import app.request.ClearRouteEvent;
import app.request.CountHolder;
import app.request.FavoritesNotifyEvent;
import app.request.LocationTarget;
import app.request.PlaceOrStop;

import app.journey.PlaceListItem;

import app.fragments2.SearchPlaceFragment;

import app.data.ContactRepository;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_poi)
public class PlaceRow extends BaseRowView<PlaceListItem> {

    @ViewById(R.id.row_poi_title)
    TextView title;
    @ViewById(R.id.row_poi_subtitle)
    TextView subtitle;
    @ViewById(R.id.row_poi_desc)
    TextView description;
    @ViewById(R.id.row_poi_icon)
    ImageView icon;
    @ViewById(R.id.row_poi_favorite_btn)
    ImageView favoriteButton;
    @ViewById(R.id.row_poi_edit_btn)
    ImageView editButton;

    @Bean
    ApiClients apiFactory;
    @Bean
    ContactRepository placeStore;
    @Bean
    RequestExecutor requestManager;

    /**
     * Created in setupOutline(), so it stays null until the view lookup has run.
     */
    ApiService api;

    // Reverse-geocoding results, shared by all rows and keyed by position
    static Map<GeoPosition, GeoReverseResponse> geoReverseCache = new HashMap<>();

    public PlaceRow(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        // apiFactory must already be assigned when this runs; the concrete view sets it in its
        // constructor, before views are found.
        this.api = apiFactory.getMainClient().create(ApiService.class);
    }

    @Override
    public void bind(final PlaceListItem item) {
        super.bind(item);


        // Drops any reverse-geocoding request left from an earlier binding, so a recycled row
        // cannot receive another place's address.
        requestManager.cancelAll(this);

        final Place place = item.getPlace();

        String titleText = place.getName();
        String subtitleText = null;

        // HOME and WORK always show fixed titles. For other places, an alias such as "Gym" on a
        // place named "Main St 5" gives the title "Gym" and the subtitle "(Main St 5)".
        switch (place.getCategory()) {
            case HOME:
                titleText = getResources().getString(R.string.place_home);
                break;
            case WORK:
                titleText = getResources().getString(R.string.place_work);
                break;
            default:
                final String alias = place.getAlias();
                if (StringUtils.isNotBlank(alias)) {
                    subtitleText = String.format(Locale.US, "(%s)", titleText);
                    titleText = alias;
                }
        }

        title.setText(titleText);
        subtitle.setText(subtitleText);
        subtitle.setVisibility(TextUtils.isEmpty(subtitleText) ? GONE : VISIBLE);


        // A place with a position but no name shows "Loading" until loadAddress() fills it in from
        // the cache or the network.
        if (StringUtils.isBlank(place.getName()) && place.getGeoPosition() != null) {
            title.setText("Loading");
            loadAddress();
        } else {
            // When the description is blank, the name is copied into the shared Place as its
            // description. showTexts() then hides it again because it equals the title.
            if (StringUtils.isBlank(item.getPlace().getDescription())) {
                setPlaceName(place.getName());
            }
            showTexts(titleText, subtitleText,  item.getPlace().getDescription());
        }

        favoriteButton.setImageResource(placeStore.isFavorite(item.getPlace())
                ? R.drawable.icons_favourite_on : R.drawable.icons_favourite);
        favoriteButton.setVisibility(item.getTarget() ==
                SearchPlaceFragment.SearchTarget.SEARCH_PLACE ? GONE : VISIBLE);

        // Also refreshes accessibility descriptions and posts a FavoritesNotifyEvent on every
        // bind.
        refreshFavorite();


        // The search target decides what a tap does. Targets not listed here clear any click
        // listener left from an earlier binding.
        switch (item.getTarget()) {
            case TO_FROM_HOME:
            case FROM_FROM_HOME:
                setOnClickListener(view -> onHomeRowClick(item, view));
                break;
            case TO:
            case FROM:
                setOnClickListener(view -> onTripRowClick(place, item, view));
                break;
            case SEARCH_PLACE:
                setOnClickListener(view -> onSearchRowClick(view));
                break;
            default:
                setOnClickListener(null);
        }

        editButton.setVisibility(item.isEditable() ? VISIBLE : GONE);
    }

    /**
     * Saves the place as a favourite and posts a count of one. The location target is posted 500
     * ms later by PlaceRowRunnable, which reads the title text as it is at that moment.
     */
    private void onHomeRowClick(PlaceListItem item, View view) {
        placeStore.addFavorite(item.getPlace());
        bus.post(new CountHolder(1));
        postDelayed(new PlaceRowRunnable(this, item), 500);
    }

    /**
     * Route clearing is posted before the new target, so listeners receive them in that order.
     */
    private void onTripRowClick(Place place, PlaceListItem item, View view) {
        placeStore.addFavorite(place);
        bus.post(new ClearRouteEvent());
        bus.post(new LocationTarget(item.getPlace(), item.getTarget()));
    }

    private void onSearchRowClick(View view) {
        onFavoriteClick();
        bus.post(new ClearRouteEvent());
    }

    void updateDescriptions() {
        setContentDescription(getFormattedString(R.string.acc_poi_address) + " " + title.getText());
        favoriteButton.setContentDescription(getFormattedString(R.string.acc_add_to_favorites));
        AccessibilityHelper.INSTANCE.setCheckedRole(favoriteButton, placeStore.isFavorite(row.getPlace()));
    }

    /**
     * Cancelling here keeps pending callbacks from updating a row that has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        requestManager.cancelAll(this);

    }

    @Click(R.id.row_poi_favorite_btn)
    void onFavoriteClick() {

        // Default-category items toggle favourite status. Any other category is instead assigned
        // to the place, which does not toggle.
        if (row.getCategory() == Place.CATEGORY.DEFAULT) {
            if (placeStore.isFavorite(row.getPlace())) {
                placeStore.removeFavorite(row.getPlace());
            } else {
                placeStore.addFavorite(row.getPlace());
            }
        } else {
            placeStore.setCategory(row.getPlace(), row.getCategory());
        }
        refreshFavorite();
    }

    @Click(R.id.row_poi_edit_btn)
    void onEditClick() {
        bus.post(new PlaceOrStop(row.getPlace()));
    }

    private void setPlaceName(String name) {
        row.getPlace().setName(name);
        row.getPlace().setDescription(name);
    }

    private void refreshFavorite() {
        favoriteButton.setImageResource(placeStore.isFavorite(row.getPlace())
                ? R.drawable.icons_favourite_on : R.drawable.icons_favourite);

        updateDescriptions();
        bus.post(new FavoritesNotifyEvent());
    }

    /**
     * A cache hit fills the name at once without a network call. A miss starts a request owned by
     * this row, so the next cancelAll(this) drops it.
     */
    void loadAddress() {

        requestManager.cancelAll(this);
        final GeoPosition position = row.getPlace().getGeoPosition();

        if (geoReverseCache.containsKey(position)) {
            setPlaceName(geoReverseCache.get(position).getDisplayName());
            showTexts(row.getPlace().getName(), null, row.getPlace().getDescription());
            return;
        }

        Call<BaseResponse<GeoReverseResponse>> ar = api.geoReverse(
                new QDouble(position.getLat()),
                new QDouble(position.getLon()),
                16);

        requestManager.enqueueForOwner(this, ar, new RequestExecutor.ResponseCallback<GeoReverseResponse>() {
            @Override
            public void onOk(GeoReverseResponse body) {
                // Stores the result before updating the row, so later rows at the same position
                // skip the request.
                geoReverseCache.put(position,body);
                setPlaceName(body.getDisplayName());
                showTexts(row.getPlace().getName(), null, row.getPlace().getDescription());
            }

            @Override
            public void onApiError(int code, int type, String message) {showTexts("error", null, null); }

            @Override
            public void onException(Throwable t) { showTexts("error", null, null);  }

            @Override
            public void onFinnaly() {

            }
        });

    }

    @UiThread
    void showTexts(String titleText, String subtitleText, String descText) {
        title.setText(titleText);
        subtitle.setText(subtitleText);
        description.setText(descText);
        // The text is set first, so only visibility changes here. For example, title "Gym" with
        // description "Gym" hides the description, and an empty description hides it too.
        descText = titleText.equals(descText) ? null : descText;
        description.setVisibility(TextUtils.isEmpty(descText) ? GONE : VISIBLE);
        updateDescriptions();

    }
}
