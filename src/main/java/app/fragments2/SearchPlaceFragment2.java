/*
 * Hosts the place-search screen by extending SearchPlaceFragment: it reads launch arguments,
 * assigns collaborators and view references into the parent's fields, and reroutes several parent
 * methods onto the UI thread or a background executor. During onCreate it installs its own
 * view-change notifier, so its registration lands there and onViewCreated can later push found
 * views into onViewChanged. onViewChanged fills every view field, attaches click listeners and
 * calls setupViews only after all references are set. onDestroyView clears those references. The
 * nested builder writes arguments under the same keys that readArguments reads, and hasRestored
 * survives recreation through the saved-state bundle.
 */
package app.fragments2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.SearchStopPlaceResponse;
import cz.dalvonia.app.api.responses.StopsResponse;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.views.NavBar;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.BackgroundRequestExecutor;
import app.cards.PlaceCardsFactory;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchPlaceFragment2 extends SearchPlaceFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier made current only during onCreate; the listener registration in init_ targets it,
     * and onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Per-instance bean store keyed by class; putting the same class again replaces the earlier
     * bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Root view from onCreateView; null before creation and after onDestroyView, which makes
     * internalFindViewById return null then.
     */
    private View contentView_;
    /**
     * Runs before super.onCreate, so the parent already has its resources, collaborators,
     * arguments and restored flag when its own onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        // The listener goes to whichever notifier is current, which onCreate has just swapped to
        // viewChangedNotifier_; calling this outside that window would attach it elsewhere.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        readArguments();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        searchAdapter = PlaceCardsFactory.create(getActivity(), this);
        restoreState(savedInstanceState);
    }

    /**
     * Each field is set only when its key is present, so an absent key or a null bundle leaves the
     * parent's default value; the keys match the builder's setters.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("startPosition")) {
                startPosition = (GeoPosition) args.getParcelable("startPosition");
            }
            if (args.containsKey("onlyStops")) {
                // The "onlyStops" argument drives ignoreCurrentPosition.
                ignoreCurrentPosition = (boolean) args.getBoolean("onlyStops");
            }
            if (args.containsKey("pickType")) {
                target = (SearchPlaceFragment.SearchTarget) args.getSerializable("pickType");
            }
            if (args.containsKey("pickCategory")) {
                category = (Place.CATEGORY) args.getSerializable("pickCategory");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier for the duration of init_, and hand the previous one
        // back afterwards so other components keep their own.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Uses the parent's view if it makes one; otherwise inflates frg_search_place without
        // attaching it, since the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_search_place, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed view hierarchy is not kept alive while the
        // fragment instance lives on, for example on the back stack.
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        rootLayout = null;
        mapContainer = null;
        mapFragmentContainer = null;
        mapOverlay = null;
        recyclerView = null;
        searchInput = null;
        resultContainer = null;
        mapButton = null;
        titleView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores hasRestored under "isExpandLockActive", the key restoreState reads on recreation.
        outState.putBoolean("isExpandLockActive", hasRestored);
    }

    /**
     * Invoked through viewChangedNotifier_ from onViewCreated, once contentView_ exists; each
     * lookup yields null if the id is missing from the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        rootLayout = (CoordinatorLayout) hasViews.internalFindViewById(R.id.frg_search_place_root);
        mapContainer = (ViewGroup) hasViews.internalFindViewById(R.id.frg_search_place_map_container);
        mapFragmentContainer = (ViewGroup) hasViews.internalFindViewById(R.id.frg_search_place_map_frg_container);
        mapOverlay = hasViews.internalFindViewById(R.id.frg_search_place_map_overlay);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.frg_search_place_recycler_view);
        searchInput = (EditText) hasViews.internalFindViewById(R.id.frg_search_place_input);
        resultContainer = hasViews.internalFindViewById(R.id.frg_search_place_result_container);
        mapButton = hasViews.internalFindViewById(R.id.frg_search_place_map_btn);
        titleView = (TextView) hasViews.internalFindViewById(R.id.frg_search_place_screen_title);
        View view_location = hasViews.internalFindViewById(R.id.frg_search_place_my_pos);
        View view_back = hasViews.internalFindViewById(R.id.frg_search_place_nav_back_btn);
        View view_locate = hasViews.internalFindViewById(R.id.frg_search_place_locate_btn);
        // Each listener is attached only if its view was found, because the lookups can return
        // null.
        if (mapButton!= null) {
            mapButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackClicked();
                }
            });
        }
        // Both the my-position and locate views route to onLocateClicked, and the back button and
        // map button both route to onBackClicked.
        if (view_location!= null) {
            view_location.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onLocateClicked();
                }
            });
        }
        if (view_back!= null) {
            view_back.setOnClickListener(view -> onBackClicked());
        }
        if (view_locate!= null) {
            view_locate.setOnClickListener(view -> onLocateClicked());
        }
        // The map is looked up among child fragments by id; it is null if the layout does not
        // contain it.
        mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.frg_map);
        // Called last so setupViews sees every view field and mapFragment already assigned.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged(this), which must follow super so the view is fully created.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchPlaceFragmentBuilder newBuilder() {
        return new SearchPlaceFragmentBuilder();
    }

    private void restoreState(Bundle state) {
        // A null bundle means a first launch, so hasRestored keeps its default.
        if (state == null) return;
        hasRestored = state.getBoolean("isExpandLockActive");
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked, so a
        // mismatched bean fails only where the result is used.
        return (T) beans_.get(beanClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null? null: (T) contentView_.findViewById(id));
    }

    @Override
    void showStops(final StopsResponse response) {
        // Posts the parent's rendering to the UI thread with no delay, so callers on background
        // threads can hand over responses.
        UiThreadExecutor.runTask("", new Runnable(){

            @Override
            public void run() {
                SearchPlaceFragment2.super.showStops(response);
            }
        }
        , 0L);
    }

    @Override
    void showSearchResults(final SearchStopPlaceResponse response) {
        UiThreadExecutor.runTask("", new Runnable(){

            @Override
            public void run() {
                SearchPlaceFragment2.super.showSearchResults(response);
            }
        }
        , 0L);
    }

    @Override
    void scheduleSearch(final String query) {
        // Runs the parent's search off the main thread; any Throwable is passed to the process's
        // default uncaught-exception handler rather than lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SearchPlaceFragment2.super.scheduleSearch(query);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void focusView() {
        // Waits 200 ms before the parent focuses the view, on the UI thread.
        UiThreadExecutor.runTask("", new Runnable(){

            @Override
            public void run() {
                SearchPlaceFragment2.super.focusView();
            }
        }
        , 200L);
    }

    @Override
    protected void finishRefresh(final boolean isSuccessful) {
        UiThreadExecutor.runTask("", new Runnable(){

            @Override
            public void run() {
                SearchPlaceFragment2.super.finishRefresh(isSuccessful);
            }
        }
        , 0L);
    }

    @Override
    protected void startRefreshing() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchPlaceFragment2.super.startRefreshing();
            }
        }
        , 0L);
    }

    @Override
    protected void updateRefreshState(final boolean active) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchPlaceFragment2.super.updateRefreshState(active);
            }
        }
        , 0L);
    }

    /**
     * Fluent builder; each setter writes one argument, and build attaches the collected bundle to
     * a new SearchPlaceFragment2.
     */
    public static class SearchPlaceFragmentBuilder extends FragmentBuilder<SearchPlaceFragmentBuilder, SearchPlaceFragment> {

        @Override
        public SearchPlaceFragment build() {
            // Builds this subclass rather than the parent, so the argument reading, view wiring
            // and thread routing above apply.
            SearchPlaceFragment2 fragment_ = new SearchPlaceFragment2();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SearchPlaceFragmentBuilder onlyStops(boolean onlyStops) {
            args.putBoolean("onlyStops", onlyStops);
            return this;
        }

        public SearchPlaceFragmentBuilder pickCategory(Place.CATEGORY pickCategory) {
            args.putSerializable("pickCategory", pickCategory);
            return this;
        }

        public SearchPlaceFragmentBuilder pickType(SearchPlaceFragment.SearchTarget pickType) {
            args.putSerializable("pickType", pickType);
            return this;
        }

        public SearchPlaceFragmentBuilder startPosition(GeoPosition startPosition) {
            args.putParcelable("startPosition", startPosition);
            return this;
        }
    }

}
