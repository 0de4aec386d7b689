/*
 * Concrete time-ticket detail screen that wires up the fields the base classes declare. onCreate
 * swaps in the fragment's own OnViewChangedNotifier, fills the service fields from singletons and
 * reads params from the arguments. onCreateView supplies the frg_time_ticket_detail layout, and
 * onViewCreated fires the notifier so onViewChanged binds each view, hooks the row click and finds
 * the child map fragment before calling setupViews. checkUI and refreshTicketAsync are moved onto
 * the background executor, while updateRefreshState and focusView are moved onto the UI thread.
 * onDestroyView drops the view references, and builder() stores TicketParams under the "params"
 * key that readParams reads back.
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

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.RefundButton;
import cz.dalvonia.app.views.SecurityStripeView;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.BackgroundRequestExecutor;
import app.util.MapPhoneHelperAsync;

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

public final class TimeTicketDetailFragment extends TicketDetailBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Holds this fragment's view-changed listener from onCreate and fires it once the view exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored by class through putBean and read by getBean; each class has one entry, and a
     * later put replaces the earlier one.
     */
    private final Map<Class<?>, Object> beanMap = new HashMap<>();
    /**
     * Root of the inflated layout. internalFindViewById searches only inside it and returns null
     * while it is null.
     */
    private View rootView_;

    /**
     * Must run inside onCreate while viewChangedNotifier_ is the current notifier, so the
     * registration below attaches this fragment to it. params is read here, before any view code
     * can use it.
     */
    private void initFields(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        readParams();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        odpService = MapPhoneHelperAsync.getInstance(getActivity());
        userService = InitDataImpl.getInstance(getActivity());
        accountService = StoreManagerImpl.getInstance(getActivity());
    }

    /**
     * Leaves params untouched when there are no arguments or no "params" key.
     */
    private void readParams() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("params")) {
                params = args_.getParcelable("params");
            }
        }
    }

    /**
     * The notifier swap wraps only initFields and super.onCreate. The previous notifier is
     * restored afterwards, so listeners registered elsewhere go to their own notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Uses the superclass view if there is one, and inflates frg_time_ticket_detail only when that
     * returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if ((rootView_) == null) {
            rootView_ = (View) inflater.inflate(R.layout.frg_time_ticket_detail, container, false);
        }
        return rootView_;
    }

    /**
     * Releases every view reference so the fragment does not hold the destroyed hierarchy. The
     * base class null checks on symbolBck and ticketNavbar depend on these fields being cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        symbolBck = null;
        ticketNavbar = null;
        isicRow = null;
        endTime = null;
        endDate = null;
        zoneDesc = null;
        vehicle = null;
        qrImage = null;
        zoneLogo = null;
        zoneLogoFallback = null;
        indicators = null;
        ticketsContainer = null;
        scrollContainer = null;
        refundButton = null;
        secureStripe = null;
        zoneContainer = null;
        toContainer = null;
    }

    /**
     * Binds all views by id and calls setupViews last, since setupViews styles ticketNavbar and
     * writes the countdown into it. An id missing from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        symbolBck = (ImageView) hasViews.internalFindViewById(R.id.symbol_bck);
        ticketNavbar = (NavBar) hasViews.internalFindViewById(R.id.frg_ticket_detail_navbar);
        isicRow = hasViews.internalFindViewById(R.id.frg_time_ticket_detail_isic_row);
        endTime = (TextView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_end_time);
        endDate = (TextView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_end_date);
        zoneDesc = (TextView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_zone_desc);
        vehicle = (TextView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_vehicle);
        qrImage = (ImageView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_qr);
        zoneLogo = (ImageView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_zone_logo);
        zoneLogoFallback = (TextView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_zone_logo_fallback);
        indicators = (ViewGroup) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_tickets_indicators);
        ticketsContainer = (ViewGroup) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_tickets_container);
        scrollContainer = (NestedScrollView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_scroll_container);
        refundButton = (RefundButton) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_refund_btn);
        secureStripe = (SecurityStripeView) hasViews.internalFindViewById(R.id.frg_time_ticket_detail_secure_stripe);
        zoneContainer = hasViews.internalFindViewById(R.id.frg_time_ticket_detail_zone_container);
        toContainer = hasViews.internalFindViewById(R.id.frg_time_ticket_detail_to_container);
        if (isicRow != null) {
            isicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TimeTicketDetailFragment.this.onRefundClicked();
                }
            });
        }
        // The map is a child fragment declared in the layout, so it is found through the child
        // fragment manager instead of by view id.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        setupViews();
    }

    /**
     * Fires the notifier only after the superclass has handled the new view, which triggers
     * onViewChanged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs the superclass sync on the background executor. Anything thrown there is passed to the
     * default uncaught exception handler instead of being lost on the worker thread.
     */
    @Override
    void refreshTicketAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    TimeTicketDetailFragment.super.refreshTicketAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Unchecked cast; returns null when no bean was stored for the class.
     */
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beanMap.get(clazz));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return ((T) rootView_.findViewById(id));
    }

    /**
     * Runs the superclass focusView on the UI thread after a 200 ms delay.
     */
    @Override
    public void focusView() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimeTicketDetailFragment.super.focusView();
            }
        }, 200L);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beanMap.put(clazz, bean);
    }

    /**
     * Posts to the UI thread with no delay, so callers on background threads can change the
     * refresh indicator.
     */
    @Override
    protected void updateRefreshState(final boolean refreshing) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimeTicketDetailFragment.super.updateRefreshState(refreshing);
            }
        }, 0L);
    }

    /**
     * Uses the same background dispatch as refreshTicketAsync, so tickCounter is incremented on a
     * worker thread.
     */
    @Override
    void checkUI() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    TimeTicketDetailFragment.super.checkUI();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects arguments in a Bundle and creates a TimeTicketDetailFragment that carries them;
     * build() is typed to return the base fragment class.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<TimeTicketDetailFragment.FragmentBuilder_, TicketDetailBaseFragment> {


        @Override
        public TicketDetailBaseFragment build() {
            TimeTicketDetailFragment fragment_ = new TimeTicketDetailFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores params under "params", the key readParams looks for.
         */
        public TimeTicketDetailFragment.FragmentBuilder_ params(AbsTicketDetailFragment.TicketParams params) {
            args.putParcelable("params", params);
            return this;
        }

    }

}
