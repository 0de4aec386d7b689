/*
 * Connects TicketDetailFragment to the AndroidAnnotations runtime. onCreate injects services and
 * reads the "params" argument, and onCreateView inflates frg_ticket_detail when the parent returns
 * no view. onViewCreated then triggers onViewChanged, which looks up every view by id, hooks up
 * the ISIC row click, finds the map fragment and calls setupViews. checkUI and refreshTicketAsync
 * are moved to a background executor, while focusView and finishRefresh are posted to the UI
 * thread. onDestroyView drops every view reference, and Builder creates instances with params
 * stored in their arguments.
 */
package app.fragments2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.RefundButton;
import cz.dalvonia.app.views.SecurityStripeView;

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

import app.util.BackgroundRequestExecutor;
import app.util.MapPhoneHelperAsync;

/**
 * Implements HasViews so the notifier can hand this fragment back to onViewChanged as the source
 * for view lookups.
 */
public final class TicketDetailFragment2 extends TicketDetailFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; internalFindViewById returns null while it
     * is null.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are stored by class; putBean with a class that is already present replaces the earlier
     * bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Registers this fragment on the notifier that onCreate has just installed, reads the refresh
     * margin and the arguments, then fetches the activity-scoped services. The fragment must be
     * attached, since every step goes through getActivity().
     */
    private void initFields(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        readArguments();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        odpService = MapPhoneHelperAsync.getInstance(getActivity());
        userService = InitDataImpl.getInstance(getActivity());
        accountService = StoreManagerImpl.getInstance(getActivity());
    }

    /**
     * params keeps its previous value when there are no arguments or no "params" key.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("params")) {
                params = ((AbsTicketDetailFragment.TicketParams) args_.getParcelable("params"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier makes the registration in initFields go to it. The
        // previous notifier is restored after super.onCreate, and the fields are injected before
        // the parent's onCreate runs so that it can use them.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; otherwise the layout is inflated without
        // attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_ticket_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after the parent's teardown, so no view outlives the destroyed
        // hierarchy through this fragment.
        super.onDestroyView();
        rootView = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        symbolBck = null;
        ticketNavbar = null;
        isicRow = null;
        recyclerView = null;
        startTimeView = null;
        endTimeView = null;
        endDateView = null;
        qrView = null;
        stopsContainer = null;
        indicatorsContainer = null;
        ticketsContainer = null;
        mapContainer = null;
        mapGhost = null;
        scrollContainer = null;
        refundButton = null;
        secureStripe = null;
        fromContainer = null;
        toContainer = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = ((NavBar) hasViews.internalFindViewById(R.id.navbar));
        screenshotHolder = ((ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder));
        refreshLayout = ((SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
        symbolBck = ((ImageView) hasViews.internalFindViewById(R.id.symbol_bck));
        ticketNavbar = ((NavBar) hasViews.internalFindViewById(R.id.frg_ticket_detail_navbar));
        isicRow = hasViews.internalFindViewById(R.id.frg_ticket_detail_isic_row);
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.frg_ticket_detail_recycler_view));
        startTimeView = ((TextView) hasViews.internalFindViewById(R.id.frg_ticket_detail_start_time));
        endTimeView = ((TextView) hasViews.internalFindViewById(R.id.frg_ticket_detail_end_time));
        endDateView = ((TextView) hasViews.internalFindViewById(R.id.frg_ticket_detail_end_date));
        qrView = ((ImageView) hasViews.internalFindViewById(R.id.frg_ticket_detail_qr));
        stopsContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.frg_ticket_detail_stops_container));
        indicatorsContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.frg_ticket_detail_tickets_indicators));
        ticketsContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.frg_ticket_detail_tickets_container));
        mapContainer = hasViews.internalFindViewById(R.id.frg_ticket_detail_map_container);
        mapGhost = hasViews.internalFindViewById(R.id.frg_ticket_detail_map_ghost);
        scrollContainer = ((NestedScrollView) hasViews.internalFindViewById(R.id.frg_ticket_detail_scroll_container));
        refundButton = ((RefundButton) hasViews.internalFindViewById(R.id.frg_ticket_detail_refund_btn));
        secureStripe = ((SecurityStripeView) hasViews.internalFindViewById(R.id.frg_ticket_detail_secure_stripe));
        fromContainer = hasViews.internalFindViewById(R.id.frg_ticket_detail_from_container);
        toContainer = hasViews.internalFindViewById(R.id.frg_ticket_detail_to_container);
        {
            // The click listener is attached only when the row exists. A click calls onHelpClick.
            View view = isicRow;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TicketDetailFragment2.this.onHelpClick();
                    }
                }

                );
            }
        }
        // The map fragment comes from the child fragment manager. setupViews runs last, so every
        // field above is already assigned.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map));
        setupViews();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set rootView, so the lookups in onViewChanged can find
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    void checkUI() {
        // Runs the parent's checkUI on a background thread with zero delay. Any throwable is
        // passed to the default uncaught exception handler, not swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    TicketDetailFragment2.super.checkUI();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }

        );
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never passed to putBean. The cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only the subtree under rootView.
        View view = rootView;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void focusView() {
        // Posts the parent's focusView to the UI thread with a 200 ms delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TicketDetailFragment2.super.focusView();
            }
        }, 200L);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void finishRefresh(final boolean isSuccessful) {
        // Posted with no delay. The isSuccessful value is captured when the call is made.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TicketDetailFragment2.super.finishRefresh(isSuccessful);
            }
        }, 0);
    }

    @Override
    void refreshTicketAsync() {
        // Same background dispatch and error forwarding as checkUI, applied to the parent's
        // refreshTicketAsync.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    TicketDetailFragment2.super.refreshTicketAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }

        );
    }

    public static class Builder
            extends FragmentBuilder<Builder, TicketDetailFragment> {


        @Override
        public TicketDetailFragment build() {
            // Always creates a TicketDetailFragment2, returned as its parent type, with the
            // builder's accumulated arguments.
            TicketDetailFragment2 fragment_ = new TicketDetailFragment2();
            fragment_.setArguments(args);
            return fragment_;
        }

        public Builder setParams(AbsTicketDetailFragment.TicketParams params) {
            // Stores the params under "params", the key that readArguments reads back in onCreate.
            args.putParcelable("params", params);
            return this;
        }
    }

}
