/*
 * Sets up the virtual card loading tab on top of VirtualCardLoadingFragment. onCreate obtains
 * collaborators, onCreateView supplies the root view, and onViewCreated fires the notifier so that
 * onViewChanged binds the navbar, screenshot holder, refresh layout and map fragment before
 * setupViews. rootView backs every lookup and is null outside the view's lifetime. The fragment
 * takes no arguments of its own and keeps no saved state.
 */
package app.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public final class TabVirtualLoadingFragment extends VirtualCardLoadingFragment implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    private android.view.View rootView;

    public static TabVirtualLoadingFragmentBuilder builder() {
        return new TabVirtualLoadingFragmentBuilder();
    }

    /**
     * Class-keyed beans: an unknown class reads as null, and storing a class twice keeps only the
     * later bean.
     */
    private final java.util.Map<Class<?>, Object> beans = new java.util.HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans.get(beanClass);
    }

    /**
     * savedInstanceState is accepted but not read, so nothing is restored across recreation.
     * getActivity must be non-null here because its resources are read first.
     */
    private void initFields(android.os.Bundle savedInstanceState) {
        android.content.res.Resources resources_ = getActivity().getResources();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.refreshTopMargin = resources_.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        this.eventBus = app.dalvonia.core.SafeEventBusImpl.getInstance(getActivity());
        this.apiClientProvider = app.dalvonia.core.ApiClientsImpl.getInstance(getActivity());
        this.appSettings = app.util.BackgroundRequestExecutor.create(getActivity(), this);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The listener registration in initFields lands on this private notifier only while it is
        // installed as current. The old notifier is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Falls back to inflating the loading layout only when the base returns no view. The view
        // is not attached here, since the fragment manager does that.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(cz.dalvonia.app.R.layout.frg_tab_virtual_odis_loading, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown so the old hierarchy is not kept alive. Later lookups
        // return null.
        this.rootView = null;
        this.navbar = null;
        this.screenshotHolder = null;
        this.refreshLayout = null;
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (rootView==null?null:(T) rootView.findViewById(id));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        navbar = hasViews.internalFindViewById(cz.dalvonia.app.R.id.navbar);
        screenshotHolder = hasViews.internalFindViewById(cz.dalvonia.app.R.id.map_screenshot_holder);
        refreshLayout = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_base_refresh_layout);
        mapFragment = (com.google.android.gms.maps.SupportMapFragment) getChildFragmentManager().findFragmentById(cz.dalvonia.app.R.id.frg_map);
        // Called last, so the bound views and mapFragment are already set. A view whose id is
        // absent from the layout stays null.
        setupViews();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that rootView exists. Binding any earlier would find nothing.
        viewChangedNotifier.notifyViewChanged(this);
    }

    // Runs the base implementation on the UI thread after a short delay
    @Override
    public void focusView() {
        // Posted to the UI thread with a 200 millisecond delay, so the base focusView runs after
        // this method returns.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TabVirtualLoadingFragment.super.focusView();
            }
        }, 200L);
    }

    // Runs the base implementation on the UI thread
    @Override
    protected void updateRefreshState(final boolean refreshing) {
        // Captures the final flag and hands the base call to the UI thread executor rather than
        // calling it directly.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TabVirtualLoadingFragment.super.updateRefreshState(refreshing);
            }
        }, 0L);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    /**
     * Has no setters of its own. build sets whatever is in args on a new TabVirtualLoadingFragment
     * and returns it as VirtualCardLoadingFragment.
     */
    public static class TabVirtualLoadingFragmentBuilder extends FragmentBuilder<TabVirtualLoadingFragmentBuilder, VirtualCardLoadingFragment> {

        @Override
        public VirtualCardLoadingFragment build() {
            TabVirtualLoadingFragment fragment_ = new TabVirtualLoadingFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
