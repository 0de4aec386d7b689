/*
 * Shows the user's saved places and stops as one vertical list and keeps it in step with favourite
 * changes. setupViews wires the recycler view, its scroll feedback to the navbar and the title's
 * search action, then fills the list. loadFavourites rebuilds the whole item list from
 * favouritesManager, both at setup and whenever a FavouriteChangedEvent arrives. The title's
 * action posts a navigation request to the place search.
 */
package app.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.ArticleCarouselAdapter;
import app.fragments2.SearchPlaceFragment;
import app.journey.CategoryItem;
import app.journey.ListItem;
import app.journey.PlaceListItem;
import ui.ScrollListener;
import app.data.ContactRepository;
import app.request.FavouriteChangedEvent;
import app.request.NavigationRequest;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.views.LargeTitleView;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_favourites)
public class FavouritesFragment extends BaseFragment {

    @ViewById(R.id.frg_favourites_title)
    LargeTitleView titleView;
    @ViewById(R.id.frg_favourites_recycler_view)
    ParallaxRecyclerView recyclerView;

    @Bean
    ContactRepository favouritesManager;

    ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();

    @Override
    protected void setupViews() {
        super.setupViews();

        // A vertical, non-reversed linear layout lists the first item at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Each scroll delta is passed to the navbar so its appearance follows how far the content
        // has moved.
        recyclerView.addScrollListener(new ScrollListener() {
            @Override
            public void onScroll(int dy) {
                navbar.setContentScroll(dy);
            }
        });

        titleView.setActionListener(this::onSearchClick);

        // The first load runs only after the adapter is attached, so the items land in the visible
        // list.
        loadFavourites();
    }

    void loadFavourites() {
        List<ListItem> items = new ArrayList<>();

        Collection<Place> favouritesPlaces = favouritesManager.getFavoritePlaces(true);
        for (Place place : favouritesPlaces) {
            // Only places in the DEFAULT category become rows; favourite places of any other
            // category are left out of this list.
            if (place.getCategory() == Place.CATEGORY.DEFAULT) {
                items.add(new PlaceListItem(place, SearchPlaceFragment.SearchTarget.TO_FROM_HOME).setExpanded(true));
            }
        }

        // Stops are appended after the places, so saved places always appear above saved stops.
        Collection<Stop> favouritesStops = favouritesManager.getStops();
        for (Stop stop : favouritesStops) {
            items.add(new CategoryItem(stop, SearchPlaceFragment.SearchTarget.TO_FROM_HOME).setExpanded(true));
        }

        // The adapter receives a freshly built list each time, replacing the previous content
        // rather than merging with it.
        adapter.setItems(items);
    }

    private void onSearchClick(View v) {
        // lastPosition is forwarded unchanged with the search target, so the search opens from the
        // fragment's last known position.
        eventBus.post(
                NavigationRequest.positionRequest(lastPosition, SearchPlaceFragment.SearchTarget.SEARCH_PLACE));
    }

    /**
     * Any favourite change triggers a full rebuild from the repository instead of patching
     * individual rows.
     */
    @Subscribe
    public void onChangeFavorites(FavouriteChangedEvent event) {
        loadFavourites();
    }
}
