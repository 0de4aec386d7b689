/*
 * Shared base for the app's screens. It holds the injected event bus, the API client and an
 * optional refresh layout, and it tracks the last device position. It sends pull-to-refresh and
 * load-more gestures to onRefreshData and onLoadMore, which subclasses override. It listens on the
 * event bus only between onResume and onPause. On a ReportEvent the top screen snapshots its map
 * into screenshotHolder when it can and then posts its title as a LabelHolder; a
 * ScreenshotTakenEvent clears that image again. setupViews runs once the views are bound and
 * builds the API service and the refresh wiring.
 */
package app.fragments;

import app.request.LabelHolder;
import app.request.LocationHolder;
import app.request.ReportEvent;
import request.ScreenshotTakenEvent;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.MainActivity;
import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.views.NavBar;

import app.dalvonia.core.ApiClients;
import app.dalvonia.core.SafeEventBus;

import app.util.AppLog;
import app.util.CollectionUtils;
import app.util.RequestExecutor;

import com.google.android.gms.maps.GoogleMap;

import widgets.RefreshFooterView;
import widgets.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class BaseFragment extends Fragment {
    @Bean
    protected SafeEventBus eventBus;
    @Bean
    protected ApiClients apiClientProvider;
    @Bean
    protected RequestExecutor appSettings;
    @ViewById
    protected NavBar navbar;
    @ViewById(R.id.map_screenshot_holder)
    protected ImageView screenshotHolder;
    @ViewById(R.id.frg_base_refresh_layout)
    protected SmoothRefreshLayout refreshLayout;
    @FragmentById(childFragment = true, value = R.id.frg_map)
    protected SupportMapFragment mapFragment;
    @DimensionPixelSizeRes(R.dimen.pull_to_refresh_indicator_top_margin)
    protected int refreshTopMargin;
    protected GoogleMap googleMap;
    /**
     * Starts as a default GeoPosition, not null. It is replaced on resume from the activity's last
     * location and on each LocationHolder event received while resumed.
     */
    protected GeoPosition lastPosition = new GeoPosition();
    protected ApiService apiService;
    protected RefreshHeaderView headerView;
    protected RefreshFooterView footerView;

    protected String getScreenTitle() {
        return null;
    }

    /**
     * AndroidAnnotations runs this on the UI thread 200 ms after the call. It gives accessibility
     * focus to getContentView and does nothing while the content view is the default null.
     */
    @UiThread(delay = 200l)
    public void focusView() {
        View view = getContentView();
        if (view != null) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public View getContentView() {
        return null;
    }

    /**
     * Null both when the host is another activity and when the fragment is detached, since a null
     * activity fails the instanceof test.
     */
    protected final MainActivity getMainActivity() {
        if (getActivity() instanceof MainActivity) {
            return (MainActivity) getActivity();
        }
        return null;
    }

    @Subscribe
    public void onNewDeviceLocation(LocationHolder locationHolder) {
        Location location = locationHolder.getLocation();
        this.lastPosition = new GeoPosition(location);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so bus events posted while this screen is paused
        // are not delivered to it.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
        if (getMainActivity() != null) {
            Location location = getMainActivity().getLastLocation();
            if (location != null) {
                this.lastPosition = new GeoPosition(location.getLatitude(), location.getLongitude());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Consume clicks on the fragment's root view
        view.setOnClickListener(BaseFragment::onBackClicked);

        // Marks only the root view as unimportant for accessibility. Its children stay reachable,
        // so focus lands on the content rather than on the click-catching root.
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @UiThread
    protected void finishRefresh(boolean isSuccessful) {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete(isSuccessful);
        }
    }

    /**
     * Loads the screen's data again, as a pull to refresh does.
     */
    @UiThread(delay = 200)
    public void refreshData() {
        onRefreshData();
    }

    @UiThread
    protected void setLoadingMore(boolean isLoadingMore) {
        if (refreshLayout != null) {
            // True starts the footer only when it is not already loading more, so repeated calls
            // do not restart it. False always ends it with a successful refreshComplete.
            if (isLoadingMore && !refreshLayout.isLoadingMore()) {
                refreshLayout.autoLoadMore();
            } else if (!isLoadingMore) {
                refreshLayout.refreshComplete(true);
            }
        }
    }

    @AfterViews
    protected void setupViews() {
        apiService = apiClientProvider.getMainClient().create(ApiService.class);
        headerView = new RefreshHeaderView<>(getContext());
        headerView.setPadding(0, refreshTopMargin, 0, 100);
        footerView = new RefreshFooterView<>(getContext());
        footerView.setPadding(0, 0, 0, refreshTopMargin);

        if (refreshLayout != null) {
            refreshLayout.setHeaderView(headerView);
            refreshLayout.setFooterView(footerView);
            refreshLayout.setEnablePinContentView(true);
            refreshLayout.setEnableAutoRefresh(false);
            refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.OnRefreshListener() {
                @Override
                public void onRefreshing(boolean isRefresh) {
                    // True comes from the header's pull and triggers a refresh; false comes from
                    // the footer and triggers a load-more.
                    if (isRefresh) {
                        onRefreshData();
                    } else {
                        onLoadMore();
                    }
                }
            });
        }

        focusView();
    }

    protected void onLoadMore() {

    }

    protected void onRefreshData() {
        // Relies on the fragment being hosted by MainActivity, since getMainActivity returns null
        // otherwise.
        getMainActivity().refreshData();
    }

    @Subscribe
    public void releaseScreenshotHolder(ScreenshotTakenEvent e) {
        if (screenshotHolder != null) {
            screenshotHolder.setImageBitmap(null);
        }
    }

    public void captureScreenshot() {
        if (googleMap != null && screenshotHolder != null) {
            screenshotHolder.setY(mapFragment.getView().getY());

            googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    // Checked again because the snapshot arrives later and subclasses null
                    // screenshotHolder in onDestroyView. The title goes out only after the bitmap
                    // is set, so a LabelHolder listener finds the image already in place.
                    if (screenshotHolder != null) {
                        screenshotHolder.setImageBitmap(bitmap);
                        eventBus.post(new LabelHolder(getScreenTitle()));
                    }
                }
            });

        } else {
            eventBus.post(new LabelHolder(getScreenTitle()));
        }
    }

    /** Only the top screen answers: the activity's last screen, or the shown tab's screen in it. */
    @Subscribe
    public void report(ReportEvent e) {
        // Only fragments added directly to the activity are searched. Example, taking the last
        // BaseFragment in that list: with screens A then B, B answers, and so does a child screen
        // whose parent is B, while A and its children stay silent.
        Fragment top = CollectionUtils.findLast(requireActivity().getSupportFragmentManager().getFragments(), BaseFragment.class::isInstance);
        if (top == this || top == getParentFragment()) {
            captureScreenshot();
        }
    }

    @UiThread
    protected void startRefreshing() {
        updateRefreshState(true);
    }

    @UiThread
    protected void updateRefreshState(boolean isLoading) {
        if (refreshLayout != null) {
            // Acts only when the wanted state differs from the current one, so a repeated call
            // with the same value changes nothing.
            if (isLoading && !refreshLayout.isRefreshing()) {
                refreshLayout.autoRefresh();
            } else if (!isLoading && refreshLayout.isRefreshing()) {
                refreshLayout.refreshComplete(true);
            }
        }
    }

    /**
     * Only logs. Having a listener at all is what makes the root view take the clicks.
     */
    private static void onBackClicked(View view) {
        AppLog.log(AppLog.LogLevel.INFO, "BaseFragment", "on click bck");
    }
}
