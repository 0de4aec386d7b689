/*
 * The concrete fragment, created through its Builder. It reads the itinerary, search params and
 * transition name from its arguments, wires services and adapters, restores saved state, and then
 * finds views and calls setupViews once the view exists. UI calls from the base class are reposted
 * to the main thread, some after a delay. Ticket purchase and sync run on a background executor.
 * onDestroyView drops every view reference so none outlives its layout.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.ItineraryReservationCardsFactory;
import app.cards.ItineraryTicketCardsFactory;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.BackgroundRequestExecutor;
import app.util.MapPhoneHelperAsync;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.PaymentMethodsRowView;
import cz.dalvonia.app.adapters.row_views.ResultSummaryRowView;
import cz.dalvonia.app.adapters.row_views.TimeParamsRowView;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.PaymentDeadlineView;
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

/**
 * Final subclass of ItineraryDetailFragment that binds views, services, the itinerary arguments
 * and saved state, and runs the UI-thread and background methods on their threads.
 */
public final class ItineraryDetailFragment2 extends ItineraryDetailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the Builder setters and injectFragmentArguments_.
     */
    public static final String ITINERARY_ARG = "itinerary";
    public static final String SEARCH_PARAMS_ARG = "searchParams";
    public static final String TRANSITION_NAME_ARG = "transitionName";

    /**
     * Collects the listeners registered during init_, here this fragment, and is notified from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing map for getBean and putBean, one value per class key.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Set in onCreateView and cleared in onDestroyView; internalFindViewById reads it.
     */
    private View rootView_;

    public static ItineraryDetailFragment2.Builder newBuilder() {
        return new ItineraryDetailFragment2.Builder();
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        // Registers with the notifier that onCreate installed, so the view-changed callback
        // reaches this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        // Arguments are read before services are made, and saved state is restored last. A saved
        // itinerary therefore replaces the argument one: argument A with saved B after rotation
        // leaves B.
        injectFragmentArguments_();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        ticketsAdapter = ItineraryTicketCardsFactory.create(getActivity(), this);
        restrictionsAdapter = ItineraryReservationCardsFactory.create(getActivity(), this);
        storeManager = StoreManagerImpl.getInstance(getActivity());
        initData = InitDataImpl.getInstance(getActivity());
        mapPhoneHelper = MapPhoneHelperAsync.getInstance(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs the fragment's own notifier around init_ and super.onCreate, so registrations
        // land in it. The previous notifier is put back afterwards. init_ runs first so its fields
        // are ready before the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class gives no view, inflates the itinerary layout without attaching it to
        // the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.frg_itineary_detail, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so each view field is cleared to release the
        // destroyed layout.
        rootView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        paramsView = null;
        stepsContainer = null;
        ticketsContainer = null;
        restrictionsContainer = null;
        summaryView = null;
        ticketsProgressBar = null;
        mainScrollView = null;
        advancedInfoContainer = null;
        timeParamsView = null;
        payButton = null;
        paymentMethodsView = null;
        deadlineView = null;
        mapContainer = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            // Null before onCreateView and after onDestroyView, so lookups made then return null
            // instead of failing.
            return null;
        }
        // Unchecked cast: a wrong T throws ClassCastException at the caller.
        return (T) rootView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        paramsView = (SearchParamsView) hasViews.internalFindViewById(R.id.frg_itineary_params);
        stepsContainer = (RecyclerView) hasViews.internalFindViewById(R.id.frg_itineary_steps_container);
        ticketsContainer = (RecyclerView) hasViews.internalFindViewById(R.id.frg_itineary_tickets_container);
        restrictionsContainer = (RecyclerView) hasViews.internalFindViewById(R.id.frg_itineary_restrictions_container);
        summaryView = (ResultSummaryRowView) hasViews.internalFindViewById(R.id.frg_itineary_summary_view);
        ticketsProgressBar = (ProgressBar) hasViews.internalFindViewById(R.id.frg_itineary_detail_tickets_progress_bar);
        mainScrollView = (NestedScrollView) hasViews.internalFindViewById(R.id.frg_itineary_detail_main_container);
        advancedInfoContainer = (ViewGroup) hasViews.internalFindViewById(R.id.frg_itineary_detail_advanced_info);
        timeParamsView = (TimeParamsRowView) hasViews.internalFindViewById(R.id.frg_itineary_detail_time_params);
        payButton = (Button) hasViews.internalFindViewById(R.id.frg_itineary_detail_pay_btn);
        paymentMethodsView = (PaymentMethodsRowView) hasViews.internalFindViewById(R.id.frg_itineary_detail_payments_methods);
        deadlineView = (PaymentDeadlineView) hasViews.internalFindViewById(R.id.frg_itineary_detail_deadline);
        mapContainer = hasViews.internalFindViewById(R.id.frg_itineary_detail_map_container);
        // The map is a child fragment, so it is found through the child fragment manager rather
        // than the view tree.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        // The listener is set only when the layout has a pay button; a click goes to onPayClick.
        if (payButton != null) {
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItineraryDetailFragment2.this.onPayClick();
                }
            });
        }
        // Runs last so setupViews sees every view field filled.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment after the base class has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back by restoreSavedInstanceState_; renaming one on only one side
        // loses that value.
        outState.putParcelable("itinerary", itinerary);
        outState.putBoolean("oneClickSelected", oneClickSelected);
        outState.putBoolean("oneClickEnabled", oneClickEnabled);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation there is no state, so fields keep their argument or default values.
        if (savedInstanceState == null) {
            return;
        }
        itinerary = savedInstanceState.getParcelable("itinerary");
        // getBoolean yields false when a key is absent.
        oneClickSelected = savedInstanceState.getBoolean("oneClickSelected");
        oneClickEnabled = savedInstanceState.getBoolean("oneClickEnabled");
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, every argument field keeps its default.
        if (args_ == null) {
            return;
        }
        // The containsKey guards keep existing values for keys never set, but a key stored with
        // null still sets its field to null.
        if (args_.containsKey(ITINERARY_ARG)) {
            itinerary = args_.getParcelable(ITINERARY_ARG);
        }
        if (args_.containsKey(SEARCH_PARAMS_ARG)) {
            searchParams = args_.getParcelable(SEARCH_PARAMS_ARG);
        }
        if (args_.containsKey(TRANSITION_NAME_ARG)) {
            transitionName = args_.getString(TRANSITION_NAME_ARG);
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; a key never put gives null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void focusView() {
        // Posted to the main thread to run after 200 ms, not at once.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryDetailFragment2.super.focusView();
            }
        }, 200L);
    }

    @Override
    protected void finishRefresh(final boolean isSuccessful) {
        // Each UI method here is posted to the main thread, so background callers can use it. The
        // base implementation runs later, not before this returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryDetailFragment2.super.finishRefresh(isSuccessful);
            }
        }, 0L);
    }

    @Override
    protected void startRefreshing() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryDetailFragment2.super.startRefreshing();
            }
        }, 0L);
    }

    @Override
    protected void updateRefreshState(final boolean isLoading) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryDetailFragment2.super.updateRefreshState(isLoading);
            }
        }, 0L);
    }

    @Override
    public void refreshData() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Delayed 200 ms, like focusView.
                ItineraryDetailFragment2.super.refreshData();
            }
        }, 200L);
    }

    @Override
    protected void setLoadingMore(final boolean isLoadingMore) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryDetailFragment2.super.setLoadingMore(isLoadingMore);
            }
        }, 0L);
    }

    @Override
    void focusBackButton() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The longest delay here, 1.5 s, before the back button is focused.
                ItineraryDetailFragment2.super.focusBackButton();
            }
        }, 1500L);
    }

    @Override
    void postRefreshEvents() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryDetailFragment2.super.postRefreshEvents();
            }
        }, 0L);
    }

    @Override
    void updatePaymentMethods() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryDetailFragment2.super.updatePaymentMethods();
            }
        }, 0L);
    }

    @Override
    void showError(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The message parameter is final, so the posted task shows the value given at call
                // time.
                ItineraryDetailFragment2.super.showError(message);
            }
        }, 0L);
    }

    @Override
    void buyTickets() {
        // Runs the base purchase on a background thread, so this returns at once. Any throwable
        // goes to the default uncaught-exception handler instead of staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ItineraryDetailFragment2.super.buyTickets();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void syncTicketsInBackground() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Same background pattern and error routing as buyTickets.
                    ItineraryDetailFragment2.super.syncTicketsInBackground();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects arguments in a Bundle; build returns the subclass, typed as
     * ItineraryDetailFragment.
     */
    public static class Builder extends FragmentBuilder<ItineraryDetailFragment2.Builder, ItineraryDetailFragment> {

        @Override
        public ItineraryDetailFragment build() {
            ItineraryDetailFragment2 fragment_ = new ItineraryDetailFragment2();
            // The collected bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ItineraryDetailFragment2.Builder itinerary(Itinerary itinerary) {
            // Stored as a Parcelable under ITINERARY_ARG, the key that injectFragmentArguments_
            // reads.
            args.putParcelable(ITINERARY_ARG, itinerary);
            return this;
        }

        public ItineraryDetailFragment2.Builder searchParams(SearchParams searchParams) {
            args.putParcelable(SEARCH_PARAMS_ARG, searchParams);
            return this;
        }

        public ItineraryDetailFragment2.Builder transitionName(String transitionName) {
            // Stored as a string, read back into transitionName.
            args.putString(TRANSITION_NAME_ARG, transitionName);
            return this;
        }
    }
}
