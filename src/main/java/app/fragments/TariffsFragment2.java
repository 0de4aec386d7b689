/*
 * Wires the tariffs screen. onCreate fills the refresh margin and services while this fragment's
 * own notifier is current. onViewCreated later triggers onViewChanged, which binds the views,
 * gathers the filter buttons into one list, finds the map fragment and calls setupViews.
 * contentView_ holds the root those lookups search until onDestroyView nulls it along with the
 * bound view fields. showItem, focusView and updateRefreshState each hand the base call to the
 * main thread, and TariffsBuilder creates instances with its arguments bundle.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.gms.maps.SupportMapFragment;
import com.wang.avi.AVLoadingIndicatorView;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.BackgroundRequestExecutor;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.views.ArticleBodyView;
import cz.dalvonia.app.views.FilterButton;
import cz.dalvonia.app.views.NavBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TariffsFragment2
    extends TariffsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Class-keyed bean store behind getBean and putBean; a class that was never put maps to null.
     */
    private final Map<Class<?>, Object> biz = new HashMap<>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Fills fields before the base onCreate runs; getActivity() must be non-null at this point.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only this fragment's setup
        // registers with its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base returns null; it is not attached to the container
            // because the fragment manager adds it.
            contentView_ = inflater.inflate(R.layout.frg_tariffs, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound view fields lets the destroyed views be released, and onViewChanged
        // binds them again for a new view.
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        customerBtn = null;
        kioskBtn = null;
        tariffBtn = null;
        ticketsBtn = null;
        body = null;
        scrollView = null;
        rootScrollView = null;
        loadingIndicator = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = ((NavBar) hasViews.internalFindViewById(R.id.navbar));
        screenshotHolder = ((ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder));
        refreshLayout = ((SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
        customerBtn = ((FilterButton) hasViews.internalFindViewById(R.id.frg_tariffs_customer_btn));
        kioskBtn = ((FilterButton) hasViews.internalFindViewById(R.id.frg_tariffs_kiosk_btn));
        tariffBtn = ((FilterButton) hasViews.internalFindViewById(R.id.frg_tariffs_tariff_btn));
        ticketsBtn = ((FilterButton) hasViews.internalFindViewById(R.id.frg_tariffs_tickets_btn));
        body = ((ArticleBodyView) hasViews.internalFindViewById(R.id.frg_tariffs_body));
        scrollView = ((ScrollView) hasViews.internalFindViewById(R.id.frg_tariffs_scroll_view));
        rootScrollView = ((View) hasViews.internalFindViewById(R.id.frg_tariffs_root_scroll_view));
        loadingIndicator = ((AVLoadingIndicatorView) hasViews.internalFindViewById(R.id.frg_tariffs_loading_indicator));
        // Collects the filter buttons in the order customer, kiosk, tariff, tickets, skipping any
        // missing from the layout; with no kiosk button, for example, the list has three entries.
        List<FilterButton> buttons_ = new ArrayList<FilterButton>();
        if (customerBtn!= null) {
            buttons_.add(customerBtn);
        }
        if (kioskBtn!= null) {
            buttons_.add(kioskBtn);
        }
        if (tariffBtn!= null) {
            buttons_.add(tariffBtn);
        }
        if (ticketsBtn!= null) {
            buttons_.add(ticketsBtn);
        }
        // A fresh list is assigned on each view binding, so it holds only buttons from the current
        // layout.
        buttons = buttons_;
        // Looked up in the child fragment manager rather than by view id.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map));
        // Runs after buttons and mapFragment are set, so setupViews can use both.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls this fragment's onViewChanged once the base onViewCreated has
        // finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TariffsBuilder newBuilder() {
        return new TariffsFragment2 .TariffsBuilder();
    }

    @Override
    void showItem(final CmsChannelItem item) {
        // Posts the base showItem to the main thread with no delay, so an item can be handed over
        // from any thread; item is final so the runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TariffsFragment2 .super.showItem(item);
            }

        }, 0);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return (T) biz.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast to the caller's requested view type.
        return ((T)contentView_.findViewById(id));
    }

    @Override
    public void focusView() {
        // The base focusView runs 200 ms later on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TariffsFragment2 .super.focusView();
            }

        }, 200);
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        biz.put(beanClass, bean);
    }

    public static class TariffsBuilder
        extends FragmentBuilder<TariffsBuilder, TariffsFragment>
    {


        @Override
        public TariffsFragment build() {
            // Builds this subclass so the wiring above runs, while the caller sees it as a
            // TariffsFragment.
            TariffsFragment fragment_ = new TariffsFragment2 ();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void updateRefreshState(final boolean isLoading) {
        // Dispatches the base refresh update to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TariffsFragment2 .super.updateRefreshState(isLoading);
            }

        }, 0);
    }

}
