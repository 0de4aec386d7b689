/*
 * Concrete report screen that wires its dependencies, arguments and views by hand and moves some
 * parent calls onto the UI thread. onCreate runs init_ with this instance's OnViewChangedNotifier
 * installed. init_ fills the preferences, brand color, refresh margin and service instances, and
 * reads the screenshot path and subject from the arguments. onViewCreated then fires the notifier,
 * which binds the frg_report views, hooks the send button and calls setupViews. The builder writes
 * the argument keys that readArguments_ reads. The overrides at the end post the parent's methods
 * to the UI thread, some with a delay.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.views.LargeTitleView;
import cz.dalvonia.app.views.NavBar;

import app.util.BackgroundRequestExecutor;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import app.prefs.Preferences;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportFragment2 extends ReportFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing the notifier before init_ makes the registration there land on this fragment;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(cz.dalvonia.app.R.layout.frg_report, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every view field that onViewChanged assigns, the inherited ones included, so
        // nothing keeps the destroyed view tree.
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        descriptionInput = null;
        screenshotView = null;
        sendButton = null;
        titleView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        // Needs an attached activity, which onCreate provides; the resources and every instance
        // below are fetched through it.
        Resources __res = getActivity().getResources();
        appPrefs = new Preferences(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The same dimension BaseFragment declares for refreshTopMargin, read directly from the
        // resources.
        refreshTopMargin = __res.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        brandColor = ContextCompat.getColor(getActivity(), cz.dalvonia.app.R.color.brandColor);
        readArguments_();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        locationTracker = InitDataImpl.getInstance(getActivity());
        userManager = StoreManagerImpl.getInstance(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is missing or the view is gone. A null
        // refreshLayout, for instance, turns BaseFragment's refresh methods into no-ops.
        navbar = (NavBar) hasViews.internalFindViewById(cz.dalvonia.app.R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_base_refresh_layout);
        descriptionInput = (EditText) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_report_input);
        screenshotView = (ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_report_img);
        sendButton = (Button) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_contact_us_send_btn);
        titleView = (LargeTitleView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_report_title);
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendReport();
                }
            });
        }
        // The map child fragment is found by id in the child manager; if the layout has no map, it
        // stays null.
        mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(cz.dalvonia.app.R.id.frg_map);
        // Called last, once every field above is set, because it reads refreshLayout and queues
        // focusView.
        setupViews();
    }

    public static ReportFragmentBuilder builder() {
        return new ReportFragmentBuilder();
    }

    private void readArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Absent keys leave the fields at their defaults; the keys match the builder's
            // setters.
            if (args.containsKey("imageFilePath")) {
                screenshotPath = args.getString("imageFilePath");
            }
            if (args.containsKey("screenLabelId")) {
                subject = args.getString("screenLabelId");
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class ReportFragmentBuilder extends FragmentBuilder<ReportFragmentBuilder, ReportFragment> {

        @Override
        public ReportFragment build() {
            ReportFragment2 fragment_ = new ReportFragment2();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored under imageFilePath, the key readArguments_ copies into screenshotPath;
         * screenLabelId likewise ends up in subject.
         */
        public ReportFragmentBuilder screenshotPath(String screenshotPath) {
            args.putString("imageFilePath", screenshotPath);
            return this;
        }

        public ReportFragmentBuilder screenLabelId(String screenLabelId) {
            args.putString("screenLabelId", screenLabelId);
            return this;
        }

    }

    @Override
    void loadScreenshot(String path) {
        // UiThreadExecutor posts the task to the main thread with no delay, so the parent method
        // runs after the current call returns, even when called from that thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ReportFragment2.super.loadScreenshot(path);
            }
        }, 0);
    }

    @Override
    protected void updateRefreshState(boolean isLoading) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ReportFragment2.super.updateRefreshState(isLoading);
            }
        }, 0);
    }

    @Override
    void closeReportScreen() {
        // Same posting, but the parent's close runs one second after the call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ReportFragment2.super.closeReportScreen();
            }
        }, 1000);
    }

    @Override
    public void focusView() {
        // The 200 ms delay matches the @UiThread delay BaseFragment declares on focusView.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ReportFragment2.super.focusView();
            }
        }, 200l);
    }
}
