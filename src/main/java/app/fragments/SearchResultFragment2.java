/*
 * Search result fragment that fills the parent's fields before and after its view exists. In
 * onCreate, with this fragment's notifier made current, initialize reads resources, fetches shared
 * service instances and takes the search parameters from the arguments, then from saved state if
 * there is any. After onViewCreated notifies, onViewChanged binds each view by id and calls
 * setupViews. Several parent methods are overridden to rerun the parent's code on a background
 * thread or as a task posted to the UI thread, some after a fixed delay. The Builder and
 * onSaveInstanceState both use the "searchParams" key.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;

import app.data.ConfigRepository;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.BackgroundRequestExecutor;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.views.DateTimePicker;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.SearchParamsView;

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

public final class SearchResultFragment2
        extends SearchResultFragment
        implements HasViews, OnViewChangedListener, BeanHolder {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;
    private final Map<Class<?>, Object> beans = new HashMap();

    private void initialize(Bundle savedInstanceState) {
        // Runs from onCreate while the fragment is attached, so getActivity() supplies the
        // resources and the context for each service below.
        Resources resources = this.getActivity().getResources();
        // Registers with the notifier made current in onCreate, which is this fragment's own, so
        // the notification sent from onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.myPositionLabel = resources.getString(R.string.gen_my_position);
        this.refreshTopMargin = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        // Arguments are read first and saved state second, so after recreation the saved
        // parameters replace the ones given to the Builder.
        this.readSearchParams();
        this.eventBus = SafeEventBusImpl.getInstance(this.getActivity());
        this.apiClientProvider = ApiClientsImpl.getInstance(this.getActivity());
        this.appSettings = BackgroundRequestExecutor.create(this.getActivity(), this);
        this.searchStore = ConfigRepository.getInstance(this.getActivity());
        this.restoreSearchParams(savedInstanceState);
    }

    private void readSearchParams() {
        Bundle args = this.getArguments();
        if (args != null && args.containsKey("searchParams")) {
            this.searchParams = (SearchParams)args.getParcelable("searchParams");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Fields are set before super.onCreate so the parent's creation code already sees them.
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent supplies no view, the search result layout is inflated; attachToRoot is
        // false because the fragment manager adds the returned view to the container itself.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frg_search_result, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are cleared so the old hierarchy is not held, and onViewChanged binds
        // fresh views when the view is created again.
        this.rootView = null;
        this.navbar = null;
        this.screenshotHolder = null;
        this.refreshLayout = null;
        this.paramsView = null;
        this.recyclerView = null;
        this.coordinator = null;
        this.dateTimePicker = null;
        this.pickerUnderlay = null;
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Written under the arguments' key, so restoreSearchParams finds it in the next
        // initialize.
        out.putParcelable("searchParams", this.searchParams);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.navbar = (NavBar)hasViews.internalFindViewById(R.id.navbar);
        this.screenshotHolder = (ImageView)hasViews.internalFindViewById(R.id.map_screenshot_holder);
        this.refreshLayout = (SmoothRefreshLayout)hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        this.paramsView = (SearchParamsView)hasViews.internalFindViewById(R.id.frg_search_result_params);
        this.recyclerView = (RecyclerView)hasViews.internalFindViewById(R.id.frg_search_result_recycler_view);
        this.coordinator = (CoordinatorLayout)hasViews.internalFindViewById(R.id.frg_search_result_coord);
        this.dateTimePicker = (DateTimePicker)hasViews.internalFindViewById(R.id.frg_search_result_date_time_picker);
        this.pickerUnderlay = hasViews.internalFindViewById(R.id.frg_search_result_picker_underlay);
        // The map is a child fragment, so it is found through the child fragment manager rather
        // than through the view tree.
        this.mapFragment = (SupportMapFragment)this.getChildFragmentManager().findFragmentById(R.id.frg_map);
        // Runs last, after every field above is bound; a view missing from the layout stays null.
        this.setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static Builder newInstance() {
        return new Builder();
    }

    private void restoreSearchParams(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A first creation has no saved bundle, so the parameters from the arguments stay.
            return;
        }
        // With a bundle, its value replaces the argument's, even when the key is absent and
        // getParcelable gives null.
        this.searchParams = (SearchParams)savedInstanceState.getParcelable("searchParams");
    }

    @Override
    void loadNavigation(final SearchResultFragment.TimeMode timeMode) {
        // The parent's loading runs on an AndroidAnnotations background thread with an empty id,
        // no delay and an empty serial; any Throwable goes to the default uncaught exception
        // handler instead of being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SearchResultFragment2.super.loadNavigation(timeMode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    void reloadPresent() {
        // The parent's reload runs on the UI thread 500 ms after the call, whichever thread made
        // it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultFragment2.super.reloadPresent();
            }
        }, 500L);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T)this.beans.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.rootView == null ? null : (T)this.rootView.findViewById(id);
    }

    @Override
    public void focusView() {
        // Same pattern with a 200 ms delay before the parent's focusView runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultFragment2.super.focusView();
            }
        }, 200L);
    }

    @Override
    protected void finishRefresh(final boolean isSuccessful) {
        // A delay of 0 still posts the task to the UI thread, so background callers may use it;
        // the flag is final so the runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultFragment2.super.finishRefresh(isSuccessful);
            }
        }, 0L);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans.put(beanClass, bean);
    }

    @Override
    protected void startRefreshing() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultFragment2.super.startRefreshing();
            }
        }, 0L);
    }

    @Override
    protected void updateRefreshState(final boolean refreshing) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultFragment2.super.updateRefreshState(refreshing);
            }
        }, 0L);
    }

    public static class Builder
            extends FragmentBuilder<Builder, SearchResultFragment> {
        public Builder() {
        }

        @Override
        public SearchResultFragment build() {
            // Typed as SearchResultFragment but built as this class, so the binding and threading
            // above apply.
            SearchResultFragment2 fragment_ = new SearchResultFragment2();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public Builder setSearchParams(SearchParams searchParams) {
            // Stored under the key readSearchParams looks for.
            this.args.putParcelable("searchParams", searchParams);
            return this;
        }
    }
}
