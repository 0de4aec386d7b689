/*
 * Connects the tabs screen to TabsFragment. onCreate creates preferences, obtains shared services
 * and restores the selected tab. onViewCreated then fires the notifier, so onViewChanged looks up
 * the bottom navigation view and map fragment and runs setupViews. The selected tab index is saved
 * under tabIdx. Ticket loading and the delayed reload run on a background executor, while badge
 * updates, refresh hooks and delayed tab selection go to the UI thread, some after a fixed delay.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.NavBar;

import app.prefs.Preferences;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.BackgroundRequestExecutor;
import app.util.ContextNavigator;
import app.util.MapPhoneHelperAsync;
import app.util.VirtualCardServiceImpl;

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

public final class TabsFragment2 extends TabsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Private notifier made current during onCreate so that init_ registers this fragment on it
     * and onViewCreated can fire it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static TabsFragment2.TabsFragmentBuilder builder() {
        return new TabsFragment2.TabsFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this notifier is current and before super.onCreate, so services and
        // selectedTab are set before the base onCreate. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating frg_tabs, unattached, when the base returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_tabs, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView makes internalFindViewById return null until the view is recreated.
        super.onDestroyView();
        rootView = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        bottomNavigationView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreState reads this back under the same key.
        outState.putInt("tabIdx", selectedTab);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        bottomNavigationView = (BottomNavigationView) hasViews.internalFindViewById(R.id.frg_tabs_bottom_navigation_view);

        // setupViews runs last so it sees the bottom navigation view and map fragment assigned
        // above.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    void updateTicketsBadge() {
        // The badge update runs on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TabsFragment2.super.updateTicketsBadge();
            }
        }, 0L);
    }

    @Override
    void loadTickets() {
        // Base ticket loading runs on the background executor with no delay. A Throwable is handed
        // to the default uncaught-exception handler rather than rethrown to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    TabsFragment2.super.loadTickets();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                            Thread.currentThread(), e
                    );
                }

            }
        }
        );
    }

    @Override
    void reloadTicketsDelayed() {
        // The base reload runs on a background thread after a 1000 ms delay. Errors go to the
        // default uncaught-exception handler, as in loadTickets.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1000L, "") {
            @Override
            public void execute() {
                try {
                    TabsFragment2.super.reloadTicketsDelayed();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                            Thread.currentThread(), e
                    );
                }

            }
        }
        );
    }

    @Override
    public void refreshData() {
        // The base refresh runs on the UI thread 200 ms after the call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TabsFragment2.super.refreshData();
            }
        }, 200L);
    }

    @Override
    protected void finishRefresh(final boolean isSuccessful) {
        // finishRefresh and setLoadingMore both rerun the base method on the UI thread with no
        // delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TabsFragment2.super.finishRefresh(isSuccessful);
            }
        }, 0L);
    }

    @Override
    protected void setLoadingMore(final boolean is) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TabsFragment2.super.setLoadingMore(is);
            }
        }, 0L);
    }

    @Override
    void selectTabDelayed(final int idx) {
        // Base tab selection runs on the UI thread 100 ms after the call, so idx is captured as
        // final for the runnable.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TabsFragment2.super.selectTabDelayed(idx);
            }
        }, 100L);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null when no bean was put for the class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * getActivity() must be non-null because its resources are read first. The preferences object
     * is built directly, and the other services come from shared lookups or create calls bound to
     * this fragment. restoreState runs last.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
        virtualOdisPref = new Preferences(this.getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        screenFactory = ContextNavigator.create(getActivity(), this);
        ticketRepository = MapPhoneHelperAsync.getInstance(getActivity());
        appBean = StoreManagerImpl.getInstance(getActivity());
        cardService = VirtualCardServiceImpl.getInstance(getActivity());
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle bundle) {
        // On a fresh start selectedTab keeps its current value. Bundle.getInt gives 0 if tabIdx is
        // missing from a non-null bundle.
        if (bundle == null) {
            return;
        }
        selectedTab = bundle.getInt("tabIdx");
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    public static class TabsFragmentBuilder extends FragmentBuilder<TabsFragment2.TabsFragmentBuilder, TabsFragment> {

        @Override
        public TabsFragment build() {
            // Returns a TabsFragment2 typed as TabsFragment, with the builder's arguments.
            TabsFragment2 fragment = new TabsFragment2();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
