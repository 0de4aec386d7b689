/*
 * A map-detail screen built on BaseMapFragment. It wires its dependencies, binds its views and
 * reads from its arguments the path of the file it shows. The builder's setPath stores the path
 * under the key path, and readPathArgument copies it into filePath inside init_, before the base
 * onCreate runs. After the view is created, onViewChanged binds navbar, the screenshot holder, the
 * refresh layout, imageView and the map fragment, then calls setupViews. onDestroyView clears
 * those view fields again.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;

import app.util.BackgroundRequestExecutor;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StaticMapDetailFragment
    extends BaseMapFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's own notifier makes the listener registration in init_ attach
        // here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating frg_static_map_detail when the base class supplies no view.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frg_static_map_detail, container, false);
        }
        return contentView;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);;
        refreshTopMargin = resources_.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        // Runs before super.onCreate, so filePath is already set when the base class creates
        // itself.
        readPathArgument();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        imageView = null;
    }

    public static StaticMapDetailFragmentBuilder_ newBuilder() {
        return new StaticMapDetailFragmentBuilder_();
    }

    private void readPathArgument() {
        Bundle args = getArguments();
        // With no arguments, or no path key, filePath keeps whatever value it already had.
        if (args!= null) {
            if (args.containsKey("path")) {
                filePath = args.getString("path");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = hasViews.internalFindViewById(cz.dalvonia.app.R.id.navbar);
        screenshotHolder = hasViews.internalFindViewById(cz.dalvonia.app.R.id.map_screenshot_holder);
        refreshLayout = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_base_refresh_layout);
        imageView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_static_map_detail_image);
        // Null when the layout holds no frg_map fragment.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        // Called only after the views above are bound, so setupViews can use them.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> beanName) {
        return ((T) beans_.get(beanName));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView is null.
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
                StaticMapDetailFragment.super.focusView();
            }
        }, 200);
    }

    @Override
    protected void updateRefreshState(final boolean b) {
        // Runs the base refresh-state update through the UI thread with no added delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                StaticMapDetailFragment.super.updateRefreshState(b);
            }
        }, 0);
    }

    /**
     * The builder is typed on BaseMapFragment, so build hands back the base type.
     */
    public static class StaticMapDetailFragmentBuilder_
        extends FragmentBuilder<StaticMapDetailFragmentBuilder_, BaseMapFragment>
    {


        @Override
        public BaseMapFragment build() {
            StaticMapDetailFragment fragment_ = new StaticMapDetailFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Writes the path under the key that readPathArgument reads, and returns the builder for
         * chaining.
         */
        public StaticMapDetailFragmentBuilder_ setPath(String path) {
            args.putString("path", path);
            return this;
        }
    }

}
