/*
 * A concrete HomeFragment that supplies its dependencies, binds its views and saves its state.
 * onCreate runs init_ to fill the injected fields before the base onCreate. onViewCreated then
 * notifies onViewChanged, which looks up each view in contentView and only then calls setupViews.
 * onDestroyView nulls those view fields, which makes HomeFragment.refresh return early afterwards.
 * Instances come from newBuilder, whose builder passes its arguments bundle to a new host.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import app.data.ConfigRepository;
import app.prefs.Preferences;

import app.util.BackgroundRequestExecutor;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.cards.HomeCardsUi;

public final class HomeFragmentBuilderHost extends HomeFragment implements BeanHolder, HasViews, OnViewChangedListener  {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A private notifier is swapped in so that registerOnViewChangedListener in init_ attaches
        // this fragment to its own notifier. The previous notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class's view if it returns one. Otherwise frg_home is inflated without
        // attaching it to the container.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(cz.dalvonia.app.R.layout.frg_home, container, false);
        }
        return contentView;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
        pushTokenPref = new Preferences(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);;
        refreshTopMargin = resources_.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        // Executor used for the init, push token and login or logout requests. Icon downloads
        // enqueue directly and bypass it.
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        adapter = HomeCardsUi.create(getActivity(), this);
        dataProvider = StoreManagerImpl.getInstance(getActivity());
        appConfig = InitDataImpl.getInstance(getActivity());
        settingsStore = ConfigRepository.getInstance(getActivity());
        // Runs last, so a saved isFirstInit overrides the field's initial true.
        restoreState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are dropped so that code running after destruction sees null views.
        contentView = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        recyclerView = null;
    }

    public static HomeFragmentBuilder_ newBuilder() {
        return new HomeFragmentBuilder_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("isFirstInit", isFirstInit);
    }

    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent.
            isFirstInit = bundle.getBoolean("isFirstInit");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks views up in contentView, so each is null if this runs before onCreateView.
        // mapFragment comes from the child fragment manager and is null when no frg_map fragment
        // exists.
        navbar = hasViews.internalFindViewById(cz.dalvonia.app.R.id.navbar);
        screenshotHolder = hasViews.internalFindViewById(cz.dalvonia.app.R.id.map_screenshot_holder);
        refreshLayout = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_base_refresh_layout);
        recyclerView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_home_recycler_view);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(cz.dalvonia.app.R.id.frg_map);

        // setupViews runs only after every view field above is bound.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> beanName) {
        // Returns null for a class that was never put, and the cast is unchecked.
        return ((T) beans_.get(beanName));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return ((T) contentView.findViewById(id));
    }

    @Override
    public <T> void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    @Override
    public void focusView() {
        // Defers the base focusView by 200 ms on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HomeFragmentBuilderHost.super.focusView();
            }
        }, 200);
    }

    @Override
    protected void updateRefreshState(final boolean b) {
        // Routes the base refresh-state update through the UI thread with no added delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HomeFragmentBuilderHost.super.updateRefreshState(b);
            }
        }, 0);
    }

    public static class HomeFragmentBuilder_
        extends FragmentBuilder<HomeFragmentBuilder_, HomeFragment>
    {

        @Override
        public HomeFragment build() {
            // The builder's args bundle becomes the fragment's arguments, and the host is returned
            // as a HomeFragment.
            HomeFragmentBuilderHost hostFragment_ = new HomeFragmentBuilderHost();
            hostFragment_.setArguments(args);
            return (hostFragment_);
        }
    }
}
