/*
 * Sets up the article list screen on top of ArticleListFragment. onCreate obtains collaborators
 * and the category and channel ids, onCreateView supplies the root view, and onViewCreated fires
 * the notifier so that onViewChanged binds views and calls setupViews. rootView is the state the
 * view lookups share: it is null before onCreateView and after onDestroyView, and lookups return
 * null then. The nested builder creates instances with their arguments.
 */
package app.fragments;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public final class ArticleListFragment2 extends ArticleListFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    private android.view.View rootView;

    public static ArticleListFragmentBuilder builder() {
        return new ArticleListFragmentBuilder();
    }

    /**
     * Beans keyed by class: getBean returns null for a class never stored, and putBean for a class
     * already present replaces its bean.
     */
    private final java.util.Map<Class<?>, Object> beans = new java.util.HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans.get(beanClass);
    }

    /**
     * Assigns every field before the base onCreate runs. It calls getActivity().getResources(), so
     * the fragment must already be attached.
     */
    private void initFields(android.os.Bundle savedInstanceState) {
        android.content.res.Resources resources_ = getActivity().getResources();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.refreshTopMargin = resources_.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        // Arguments are read before restoreState, so a saved value wins: a fragment built with
        // category "news" and saved with category "sport" is restored with "sport".
        this.readArguments();
        this.eventBus = app.dalvonia.core.SafeEventBusImpl.getInstance(getActivity());
        this.apiClientProvider = app.dalvonia.core.ApiClientsImpl.getInstance(getActivity());
        this.appSettings = app.util.BackgroundRequestExecutor.create(getActivity(), this);
        this.filterRepository = app.dalvonia.core.InitDataImpl.getInstance(getActivity());
        restoreState(savedInstanceState);
    }

    // Copies category and channel from the fragment arguments when present
    private void readArguments() {
        android.os.Bundle arguments_ = getArguments();
        if (arguments_!= null) {
            if (arguments_.containsKey("category")) {
                this.categoryId = arguments_.getString("category");
            }
            if (arguments_.containsKey("channel")) {
                this.channelId = arguments_.getString("channel");
            }
        }
    }

    /**
     * Returns early on a first creation. Otherwise both ids are overwritten even when a key is
     * missing, because Bundle.getString returns null for an absent key.
     */
    private void restoreState(android.os.Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        this.categoryId = savedInstanceState.getString("category");
        this.channelId = savedInstanceState.getString("channel");
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so the registerOnViewChangedListener
        // call in initFields attaches to it. The previous notifier is put back once super.onCreate
        // has run.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The base class gets the first chance to build the view. Only when it returns null is the
        // article list layout inflated, with attachToRoot false because the fragment manager adds
        // the view to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(cz.dalvonia.app.R.layout.frg_article_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing view references after the base teardown stops the fragment from holding the
        // destroyed hierarchy, and makes lookups return null until the next onCreateView.
        this.rootView = null;
        this.navbar = null;
        this.screenshotHolder = null;
        this.refreshLayout = null;
        this.recyclerView = null;
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category", categoryId);
        outState.putString("channel", channelId);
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
        recyclerView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_article_list_recycler_view);
        mapFragment = (com.google.android.gms.maps.SupportMapFragment) getChildFragmentManager().findFragmentById(cz.dalvonia.app.R.id.frg_map);
        // Runs after every view field and mapFragment is assigned. Any of them is null if the
        // layout lacks that id.
        setupViews();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    // Runs the base implementation on the UI thread after a short delay
    @Override
    public void focusView() {
        // The base focusView runs 200 milliseconds later on the UI thread, not during this call,
        // so focus has not moved yet when this method returns.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ArticleListFragment2.super.focusView();
            }
        }, 200L);
    }

    // Runs the base implementation on the UI thread
    @Override
    protected void updateRefreshState(final boolean refreshing) {
        // refreshing is final so the runnable can capture it. The base call always goes through
        // the UI thread executor, even with no delay.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ArticleListFragment2.super.updateRefreshState(refreshing);
            }
        }, 0L);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    /**
     * Collects arguments in the inherited args bundle. For example,
     * builder().setCategory("news").build() yields a fragment whose readArguments sets categoryId
     * to "news".
     */
    public static class ArticleListFragmentBuilder extends FragmentBuilder<ArticleListFragmentBuilder, ArticleListFragment> {

        @Override
        public ArticleListFragment build() {
            ArticleListFragment2 fragment_ = new ArticleListFragment2();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ArticleListFragmentBuilder setCategory(String category) {
            args.putString("category", category);
            return this;
        }

        public ArticleListFragmentBuilder setChannel(String channel) {
            args.putString("channel", channel);
            return this;
        }
    }
}
