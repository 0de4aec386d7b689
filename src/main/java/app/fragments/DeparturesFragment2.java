/*
 * Connects the departures screen to DeparturesFragment. onCreate obtains shared services and
 * restores the saved stop, position and transfer modes, and onCreateView keeps the root view.
 * onViewCreated then fires the notifier, whose callback onViewChanged looks up child views,
 * attaches click handlers, finds the map fragment and runs setupViews. onSaveInstanceState writes
 * the state under three keys, and restoreState reads it back under the same keys. Several refresh
 * hooks are rerouted through UiThreadExecutor so the base code runs on the UI thread, and
 * refreshData also waits 200 ms.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.BackgroundRequestExecutor;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class DeparturesFragment2 extends DeparturesFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this fragment. onCreate makes it current while init_ registers the
     * listener, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Beans stored by class for BeanHolder; each class maps to at most one bean, and a later put
     * replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static DeparturesFragmentBuilder builder() {
        return new DeparturesFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping this notifier in lets registerOnViewChangedListener inside init_ attach this
        // fragment to viewChangedNotifier_, and the previous notifier is put back after
        // super.onCreate. init_ runs first so services and restored state are already set when the
        // base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is used if the base returns one. Otherwise frg_tab_departures is inflated
        // without attaching it, leaving attachment to the fragment manager.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_tab_departures, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView makes internalFindViewById return null until the next onCreateView,
        // and the cleared fields stop pointing at the destroyed views.
        super.onDestroyView();
        rootView = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        arrivalsList = null;
        gotoButton = null;
        myPosButton = null;
        mapContainer = null;
        topContainer = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreState.
        outState.putParcelable("currentStop", stop);
        outState.putParcelable("geoPosition", location);
        outState.putParcelableArrayList("modes", transferModes);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the layout, so the listeners below
        // are attached only to views that exist.
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        arrivalsList = (ParallaxRecyclerView) hasViews.internalFindViewById(R.id.frg_arrivals_recycler_view);
        gotoButton = hasViews.internalFindViewById(R.id.frg_tab_departures_goto_fake);
        myPosButton = hasViews.internalFindViewById(R.id.frg_tab_departures_my_pos);
        mapContainer = hasViews.internalFindViewById(R.id.frg_tab_departures_map_container);
        topContainer = hasViews.internalFindViewById(R.id.frg_tab_departures_top_container);
        View departuresBtnSearch = hasViews.internalFindViewById(R.id.frg_tab_departures_search_btn);
        if (gotoButton != null) {
            gotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeparturesFragment2.this.onLocateClick();
                }
            });
        }
        if (myPosButton != null) {
            myPosButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeparturesFragment2.this.onMyPositionClick();
                }
            });
        }
        if (departuresBtnSearch != null) {
            departuresBtnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeparturesFragment2.this.onSearchStopClick();
                }
            });
        }
        // setupViews runs last so it sees every field assigned above, including the map fragment
        // found through the child fragment manager.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void refreshData() {
        // The base refresh runs on the UI thread 200 ms after the call. The three overrides below
        // pass a 0 ms delay and only move the base call onto the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DeparturesFragment2.super.refreshData();
            }
        }, 200L);
    }

    @Override
    protected void finishRefresh(final boolean isSuccessful) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DeparturesFragment2.super.finishRefresh(isSuccessful);
            }
        }, 0L);
    }

    @Override
    protected void setLoadingMore(final boolean is) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DeparturesFragment2.super.setLoadingMore(is);
            }
        }, 0L);
    }

    @Override
    protected void startRefreshing() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DeparturesFragment2.super.startRefreshing();
            }
        }, 0L);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast of the stored bean; returns null when nothing was put for that class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * getActivity() must be non-null here because its resources are read on the first line.
     * restoreState runs last, after the services are in place.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle bundle) {
        // A null bundle means a fresh start, so stop, location and transferModes keep their
        // current values.
        if (bundle == null) {
            return;
        }
        stop = bundle.getParcelable("currentStop");
        location = bundle.getParcelable("geoPosition");
        transferModes = bundle.getParcelableArrayList("modes");
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView stores the root, or after onDestroyView clears it.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    public static class DeparturesFragmentBuilder extends FragmentBuilder<DeparturesFragmentBuilder, DeparturesFragment> {

        @Override
        public DeparturesFragment build() {
            // Builds the DeparturesFragment2 subclass and returns it under the DeparturesFragment
            // type, with the arguments the builder collected.
            DeparturesFragment2 fragment = new DeparturesFragment2();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
