/*
 * Subclass of StopDetailFragment that wires it up. onCreate runs init_, which reads the dimension,
 * injects the stopId and geoPosition arguments and the services, then applies saved state.
 * onCreateView keeps the root view, and onViewCreated fires the notifier, so onViewChanged binds
 * the views and calls setupViews. Several refresh and focus methods re-post the superclass call to
 * the UI thread. The Builder writes the arguments read back in injectFragmentArguments_, and
 * onSaveInstanceState writes the keys read back in restoreSavedInstanceState_.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.BackgroundRequestExecutor;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final subclass of StopDetailFragment that binds views, services, the stop arguments and the
 * saved paging state.
 */
public final class StopDetailFragment_ extends StopDetailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the Builder and injectFragmentArguments_. Changing one side alone
     * loses the argument.
     */
    public static final String STOP_ID_ARG = "stopId";
    public static final String GEO_POSITION_ARG = "geoPosition";

    /**
     * This fragment's own notifier. It is installed only while onCreate runs, so the listener
     * registration in init_ lands here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class. putBean with the same class replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Null before onCreateView and after onDestroyView. internalFindViewById relies on that.
     */
    private View rootView_;

    public static StopDetailFragment_.FragmentBuilder_ builder() {
        return new StopDetailFragment_.FragmentBuilder_();
    }

    /**
     * Needs an attached activity, which onCreate has.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        // Saved state is restored after the arguments, so it wins. An argument stopId "A" with a
        // saved stopId "B" ends as "B".
        injectFragmentArguments_();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, which is put back afterwards so
        // other code does not register on this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the superclass already sees the injected fields and
        // restored state.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Used only when the superclass supplies no view. It is not attached to the container,
            // because the fragment manager adds it.
            rootView_ = inflater.inflate(R.layout.frg_stop_detail, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the bound views keeps no references into the destroyed view
        // hierarchy.
        rootView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        recyclerView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView, every lookup returns null.
        if (rootView_ == null) {
            return null;
        }
        // Unchecked cast: a caller asking for the wrong view type fails with a ClassCastException
        // at its own assignment.
        return (T) rootView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        recyclerView = (ParallaxRecyclerView) hasViews.internalFindViewById(R.id.frg_stop_detail_recycler_view);
        // The map is a child fragment, so it is found through the child fragment manager, not the
        // view tree.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        // Called last, so setupViews can rely on every view field set above.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only after the superclass's onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in restoreSavedInstanceState_.
        outState.putString("stopId", stopId);
        outState.putParcelable("geoPosition", geoPosition);
        outState.putStringArrayList("excludedLines", excludedLines);
        outState.putLong("timeWindowStart", timeWindowStart);
        outState.putInt("loadCount", loadCount);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On a first creation there is nothing to restore, and the argument values stay.
            return;
        }
        stopId = savedInstanceState.getString("stopId");
        geoPosition = savedInstanceState.getParcelable("geoPosition");
        ArrayList<String> lines = savedInstanceState.getStringArrayList("excludedLines");
        // A missing list keeps the field's current value instead of setting it to null.
        if (lines != null) {
            excludedLines = lines;
        }
        // Missing numeric keys come back as 0.
        timeWindowStart = savedInstanceState.getLong("timeWindowStart");
        loadCount = savedInstanceState.getInt("loadCount");
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ == null) {
            return;
        }
        // containsKey lets an absent argument keep the field's existing value, while a key stored
        // with null still sets null.
        if (args_.containsKey(STOP_ID_ARG)) {
            stopId = args_.getString(STOP_ID_ARG);
        }
        if (args_.containsKey(GEO_POSITION_ARG)) {
            geoPosition = args_.getParcelable(GEO_POSITION_ARG);
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: returns null when no bean was stored for that class.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void focusView() {
        // Focus is requested 200 ms later on the UI thread, letting the views settle first.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StopDetailFragment_.super.focusView();
            }
        }, 200L);
    }

    @Override
    protected void finishRefresh(final boolean isSuccessful) {
        // The superclass call is handed to the UI thread, so callers on background threads can use
        // these methods.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StopDetailFragment_.super.finishRefresh(isSuccessful);
            }
        }, 0L);
    }

    @Override
    protected void startRefreshing() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StopDetailFragment_.super.startRefreshing();
            }
        }, 0L);
    }

    @Override
    protected void updateRefreshState(final boolean isLoading) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StopDetailFragment_.super.updateRefreshState(isLoading);
            }
        }, 0L);
    }

    @Override
    public void refreshData() {
        // Refreshing is deferred by 200 ms, unlike the other re-posted calls, which run with no
        // delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StopDetailFragment_.super.refreshData();
            }
        }, 200L);
    }

    @Override
    protected void setLoadingMore(final boolean isLoadingMore) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StopDetailFragment_.super.setLoadingMore(isLoadingMore);
            }
        }, 0L);
    }

    /**
     * Each setter writes into the shared argument bundle and returns the builder for chaining.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<StopDetailFragment_.FragmentBuilder_, StopDetailFragment> {

        @Override
        public StopDetailFragment build() {
            // Always builds this subclass, so the wiring above runs for fragments made through the
            // builder.
            StopDetailFragment_ fragment_ = new StopDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public StopDetailFragment_.FragmentBuilder_ stopId(String stopId) {
            args.putString(STOP_ID_ARG, stopId);
            return this;
        }

        public StopDetailFragment_.FragmentBuilder_ geoPosition(GeoPosition geoPosition) {
            args.putParcelable(GEO_POSITION_ARG, geoPosition);
            return this;
        }
    }
}
