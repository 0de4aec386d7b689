/*
 * Wires a date-and-time search-parameters screen onto DateTimeSearchParamsFragment. It fills the
 * parent's fields from the fragment arguments and from singletons, inflates the layout, looks up
 * views by id and hooks their clicks to the parent's handlers. Control runs from onCreate to
 * init_, which registers the fragment and sets its dependencies, then to onCreateView for the
 * content view. Next, onViewCreated fires onViewChanged, which binds the views and finally calls
 * setupViews, and onDestroyView drops the view references again. The nested builder creates an
 * instance and can carry a SearchParams argument.
 */
package app.fragments2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weigan.loopview.LoopView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.SwitchRowView;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.views.NavBar;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.ApiClientsImpl;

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

public final class DateTimeSearchParamsFragment2 extends DateTimeSearchParamsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier: init_ registers this fragment on it, and onViewCreated fires it so
     * that onViewChanged runs only once the content view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. internalFindViewById searches only inside it, so any lookup
     * before onCreateView or after onDestroyView gives null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so that the
        // registerOnViewChangedListener call inside init_ lands on it. The previous notifier is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the dependencies and the SearchParams argument are
        // already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, the layout is inflated here without attaching it to
        // the container, leaving attachment to the fragment manager.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_datetime_search_params, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds views and calls setupViews. It must follow
        // onCreateView, because with contentView_ still null every lookup returns null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DateTimeSearchParamsFragmentBuilder newBuilder() {
        return new DateTimeSearchParamsFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Unchecked cast: the caller's target type must match the view's real class, or a
        // ClassCastException follows at the assignment.
        return (T) view.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null when the id is absent from the layout. The click listeners
        // below are attached only to the views that were found.
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (android.widget.ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        toggle = (SwitchRowView) hasViews.internalFindViewById(R.id.frg_datetime_search_params_toggle);
        dayWheel = (LoopView) hasViews.internalFindViewById(R.id.frg_datetime_search_params_wheel_day);
        hourWheel = (LoopView) hasViews.internalFindViewById(R.id.frg_datetime_search_params_wheel_hour);
        minuteWheel = (LoopView) hasViews.internalFindViewById(R.id.frg_datetime_search_params_wheel_minute);
        normalLayout = hasViews.internalFindViewById(R.id.frg_datetime_search_params_normal_layout);
        accessLayout = hasViews.internalFindViewById(R.id.frg_datetime_search_params_access_layout);
        timeButton = (TextView) hasViews.internalFindViewById(R.id.frg_datetime_search_params_time_btn);
        dayButton = (TextView) hasViews.internalFindViewById(R.id.frg_datetime_search_params_day_btn);
        View btn_just_now = hasViews.internalFindViewById(R.id.frg_datetime_search_params_just_now);
        View btn_search = hasViews.internalFindViewById(R.id.frg_datetime_search_params_done);
        if (btn_just_now != null) {
            btn_just_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateTimeSearchParamsFragment2.this.onJustNowClicked();
                }
            });
        }
        if (btn_search != null) {
            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateTimeSearchParamsFragment2.this.onSearchClicked();
                }
            });
        }
        if (timeButton != null) {
            timeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateTimeSearchParamsFragment2.this.showTimePicker();
                }
            });
        }
        if (dayButton != null) {
            dayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateTimeSearchParamsFragment2.this.showDatePicker();
                }
            });
        }
        // The map is a child fragment, so it comes from the child fragment manager rather than
        // from the view tree.
        mapFragment = (com.google.android.gms.maps.SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.frg_map);
        // Called last so that the parent's setup sees every bound field and attached listener.
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the old view hierarchy be collected while this fragment
        // instance lives on and may create its view again later.
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        toggle = null;
        dayWheel = null;
        hourWheel = null;
        minuteWheel = null;
        normalLayout = null;
        accessLayout = null;
        timeButton = null;
        dayButton = null;
    }

    @Override
    public void focusView() {
        // Runs the parent's focus handling on the UI thread 200 ms later instead of immediately.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DateTimeSearchParamsFragment2.super.focusView();
            }
        }, 200L);
    }

    @Override
    protected void updateRefreshState(final boolean refresh) {
        // Posts the parent's refresh update to the UI thread with no delay, so callers on other
        // threads can use it. The parameter is final because the runnable captures it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DateTimeSearchParamsFragment2.super.updateRefreshState(refresh);
            }
        }, 0L);
    }

    /**
     * Needs an attached activity, because getActivity() supplies the context for resources and for
     * all three singletons.
     */
    private void init_(Bundle savedInstanceState) {
        Context context__ = getActivity();
        Resources resources_ = context__.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Pixel size of the pull-to-refresh indicator's top margin, resolved once here.
        this.refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        readSearchParams();
        this.eventBus = SafeEventBusImpl.getInstance(context__);
        this.apiClientProvider = ApiClientsImpl.getInstance(context__);
        appSettings = BackgroundRequestExecutor.create(context__, this);
    }

    private void readSearchParams() {
        Bundle args = getArguments();
        if (args != null) {
            // Reads the value that the builder's setSearchParams stored under the same key.
            // Without that key, searchParams keeps its prior value.
            if (args.containsKey("searchParams")) {
                searchParams = (SearchParams) args.getParcelable("searchParams");
            }
        }
    }

    @Override
    public <T> void putBean(Class<T> classToUse, T object) {
        // Beans are stored per class, so putting again with the same class replaces the earlier
        // object.
        beans.put(classToUse, object);
    }

    @Override
    public <T> T getBean(Class<T> classToCast) {
        // Returns null when nothing was put for that class.
        return (T) beans.get(classToCast);
    }

    private final Map<Class<?>, Object> beans = new HashMap<>();

    public static class DateTimeSearchParamsFragmentBuilder extends FragmentBuilder<DateTimeSearchParamsFragmentBuilder, DateTimeSearchParamsFragment> {

        public DateTimeSearchParamsFragmentBuilder() {
        }

        @Override
        public DateTimeSearchParamsFragment build() {
            // The builder returns this wiring subclass, typed as the parent, with the arguments
            // collected so far.
            DateTimeSearchParamsFragment2 Fragment_ = new DateTimeSearchParamsFragment2();
            Fragment_.setArguments(args);
            return Fragment_;
        }

        public DateTimeSearchParamsFragmentBuilder setSearchParams(SearchParams searchParams) {
            // Uses the key that readSearchParams looks for when the fragment is created.
            args.putParcelable("searchParams", searchParams);
            return this;
        }
    }
}
