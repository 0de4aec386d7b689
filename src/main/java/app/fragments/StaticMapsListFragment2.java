/*
 * Wires the static-maps list screen. onCreate fills the refresh margin and services while this
 * fragment's own notifier is current. onViewCreated then triggers onViewChanged, which binds the
 * nav bar, screenshot holder, refresh layout, recycler view and map fragment before calling
 * setupViews. contentView_ is the root that view lookups search until onDestroyView clears it.
 * focusView and updateRefreshState are forwarded to the main thread, and StaticMapsListBuilder
 * creates instances with its argument bundle.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;

import app.dalvonia.core.StoreManagerImpl;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.BackgroundRequestExecutor;

import cz.dalvonia.app.views.NavBar;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StaticMapsListFragment2
    extends StaticMapsListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Beans stored by putBean, keyed by class; a lookup for a class that was never registered
     * gives null.
     */
    private final Map<Class<?>, Object> biz = new HashMap<>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Runs before the base onCreate and needs an attached activity, since getActivity() supplies
     * the resources and every service.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        // Registers with whichever notifier onCreate installed, which is this fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        dataProvider = StoreManagerImpl.getInstance(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only during init_ and the base onCreate; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base class returns no view; the container serves as a layout
            // parent and the view is not attached to it.
            contentView_ = inflater.inflate(R.layout.frg_static_maps_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the old hierarchy is not kept alive after the view is destroyed; later
        // lookups return null.
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        recyclerView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = ((NavBar) hasViews.internalFindViewById(R.id.navbar));
        screenshotHolder = ((ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder));
        refreshLayout = ((SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
        recyclerView = ((ParallaxRecyclerView) hasViews.internalFindViewById(R.id.frg_static_maps_list_recycler_view));
        // Looked up in the child fragment manager rather than in the view tree.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map));
        // Called last, so setupViews sees every bound field.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base onViewCreated runs before the binding and setupViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StaticMapsListBuilder newBuilder() {
        return new StaticMapsListFragment2 .StaticMapsListBuilder();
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
        // The cast is unchecked, so the caller's expected type must match the view.
        return ((T)contentView_.findViewById(id));
    }

    @Override
    public void focusView() {
        // Defers the base focusView by 200 ms on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                StaticMapsListFragment2 .super.focusView();
            }

        }, 200);
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        biz.put(beanClass, bean);
    }

    public static class StaticMapsListBuilder
        extends FragmentBuilder<StaticMapsListBuilder, StaticMapsListFragment>
    {


        @Override
        public StaticMapsListFragment build() {
            StaticMapsListFragment fragment_ = new StaticMapsListFragment2 ();
            // The builder's bundle becomes the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    protected void updateRefreshState(final boolean isLoading) {
        // Posts the base call to the main thread with no delay, so it may be called from a
        // background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                StaticMapsListFragment2 .super.updateRefreshState(isLoading);
            }

        }, 0);
    }

}
