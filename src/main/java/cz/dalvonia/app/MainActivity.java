/*
 * Hosts the app's fragment screens and sends every screen change, whether it comes from the event
 * bus or is built here, through onScreenOpen to showScreen, which hands it to the navigator on the
 * UI thread along with the last known location. After the views are bound, setup picks a start
 * screen from the first-launch flag and the stored login, then replays search, departures or
 * push-intent requests. While resumed, the activity is registered on the bus, a one-second timer
 * posts refresh events, and the location permission is checked. Most permission branches post a
 * LocationHolder with the cached location; a fresh fix is posted only when the fused client
 * returns one. Pause stops the timer and undoes the bus registration.
 */
package cz.dalvonia.app;

import app.request.AutoUpdateEvent;
import app.request.ClearRouteEvent;
import app.request.LabelHolder;
import app.request.LocationHolder;
import app.request.NavigationRequest;
import app.request.PlaceOrStop;
import request.ScreenshotTakenEvent;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragments.BaseFragment;
import app.fragments.PaymentWebViewFragment;
import app.fragments.PlaceStopFragment;
import app.fragments.TabsFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.views.ReportButton;

import app.dalvonia.core.ApiClients;
import app.dalvonia.core.InitData;
import app.dalvonia.core.SafeEventBus;
import app.dalvonia.core.SnackbarHelper;
import app.dalvonia.core.StoreManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import app.util.AppLog;
import app.util.MapPhoneHelper;
import app.util.MapUtils;
import app.util.CollectionUtils;
import app.util.NavigationNotifier;
import app.util.Navigator;
import app.util.RepeatingTimer;

import app.data.ContactRepository;
import app.prefs.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.google.android.gms.tasks.Task;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

/**
 * AndroidAnnotations inflates act_main and injects the annotated extras, beans, views and
 * preferences in its generated subclass, so these fields are filled only after that code runs.
 */
@EActivity(R.layout.act_main)
public class MainActivity extends FragmentActivity {
    /**
     * When set on a logged-in start, setupScreen opens the departures screen for this id.
     */
    @Extra
    String contentId;
    @Bean
    ApiClients tripDataBean;
    @Bean
    SafeEventBus eventBus;
    @Bean
    SnackbarHelper layoutHelper;
    @ViewById(R.id.act_main_root)
    View rootView;
    @ViewById(R.id.act_main_report_btn)
    ReportButton reportButton;

    @Bean
    InitData initData;
    @Bean
    ContactRepository itineraryStore;
    @Bean
    StoreManager userStore;
    @Bean
    Navigator navigator;
    @Bean
    MapPhoneHelper dialogHelper;
    @Pref
    Preferences preferences;

    /**
     * On a logged-in start, replays the stored itinerary search if an itinerary was saved.
     */
    @Extra
    boolean withSearch = false;
    /**
     * Read only when withSearch is false.
     */
    @Extra
    boolean cancelNavigation = false;

    PermissionListener permissionListener;
    /**
     * Kept across recreation. It starts true and turns false once a permission request has been
     * made, which lets checkLocationPermission skip asking when the user has refused without a
     * rationale.
     */
    @InstanceState
    boolean permissionAskedBefore = true;
    /**
     * Not saved in instance state, so each new instance may issue one Dexter request. After that,
     * checks only post the cached location.
     */
    boolean permissionRequestPending = true;

    /**
     * Created in onCreate; requestLocation depends on it existing.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Ticks every 1000 ms while the activity is between onResume and onPause.
     */
    RepeatingTimer timer;
    /**
     * Null until the first successful fix. It is passed to the navigator and in every
     * LocationHolder, so receivers can get null.
     */
    private Location lastLocation;

    LocationCallback locationCallback = new LocationCallback() {
    };

    /**
     * Rechecks the permission itself because getLastLocation throws SecurityException without it.
     * The result arrives later in onLocationResult, through a listener scoped to this activity.
     */
    private void requestLocation() {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        boolean permissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {
            try {
                mFusedLocationClient.getLastLocation().addOnCompleteListener(this, this::onLocationResult);
            } catch (SecurityException se) {
                Log.e("Exception: %s", se.getMessage());
            }
        }
    }

    /**
     * Posts only when the task succeeded with a non-null location. Otherwise nothing is posted and
     * lastLocation keeps its earlier value.
     */
    private void onLocationResult(Task locationResult) {
        if (locationResult.isSuccessful()) {
            if (locationResult.getResult() != null) {
                lastLocation = (Location) locationResult.getResult();
                eventBus.post(new LocationHolder(lastLocation));
            }
        }
    }

    /**
     * The drawing cache is copied before it is disabled, because disabling it releases the cached
     * bitmap. The file goes into the app cache dir as "<millis>-screenshot.jpg" at JPEG quality
     * 100.
     */
    private String captureScreenshot() {
        try {
            rootView.setDrawingCacheEnabled(true);
            Bitmap screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(
                    getCacheDir(),
                    System.currentTimeMillis() + "-screenshot.jpg");
            FileOutputStream fos = new FileOutputStream(imageFile);
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Posted only after the file is fully written; any failure returns an empty path
            // instead.
            eventBus.post(new ScreenshotTakenEvent());
            return imageFile.getAbsolutePath();
        } catch (Throwable e) {
            Log.e("MainActivity", "", e);
            return "";
        }
    }

    /**
     * Acts only on extras whose type is "cms_content" and opens the home section for their recID.
     * The delay is 500 ms when called from setupScreen and 100 ms from onNewIntent.
     */
    boolean handleIntent(Intent intent, boolean delayScreenShow) {
        boolean dataProcessed = false;
        final Bundle extras = intent.getExtras();
        if (extras != null && "cms_content".equals(extras.getString("type"))) {
            final String data = extras.getString("recID");
            Log.d("MainActivity", "data:" + data);

            // Created on the calling thread's looper, which is the main thread for both callers,
            // so the post runs there after the delay.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    eventBus.post(NavigationRequest.homeSectionRequest(data));
                }
            }.sendEmptyMessageDelayed(0, delayScreenShow ? 500 : 100);
            dataProcessed = true;
        }

        // Clears the extras and stores the intent, so a later getIntent() on this instance no
        // longer carries the push data.
        if (intent.getExtras() != null)
            intent.replaceExtras((Bundle) null);
        setIntent(intent);
        return dataProcessed;
    }

    /**
     * Runs one second after the call, on the UI thread; does nothing if the root view is absent.
     */
    @UiThread(delay = 1000)
    void resetBackground() {
        View root = findViewById(R.id.act_main_root);
        if (root != null) {
            root.setBackgroundColor(Color.WHITE);
        }
    }

    @AfterViews
    void setupScreen() {
        layoutHelper.setView(findViewById(android.R.id.content));
        // Must load before getItinerary and getSearchParams are read below.
        itineraryStore.load();
        User user = userStore.getCurrentUser();
        Log.i("MainActivity", "push token " + preferences.pushToken().getOr(""));
        // Treated as logged out when there is no access token, no user or no user ID.
        final boolean logout = (!(preferences.accessToken().exists() && user != null && user.getUserID() != null));

        // The first launch wins even with a valid login. The flag is cleared at once, so this
        // branch runs only once.
        if (preferences.firstLaunch().getOr(true)) {
            preferences.firstLaunch().put(false);
            onScreenOpen(NavigationRequest.forcePopToRoot());
        } else if (logout) {
            onScreenOpen(NavigationRequest.forcePopToRoot());
        } else {
            // user is non-null here because logout is false.
            FirebaseCrashlytics.getInstance().setUserId("" + user.getUserID());
            FirebaseCrashlytics.getInstance().setCustomKey("token", preferences.accessToken().exists());
            onScreenOpen(NavigationRequest.resetHome());
            if (withSearch) {
                Itinerary itinerary = itineraryStore.getItinerary();
                SearchParams params = itineraryStore.getSearchParams();
                if (itinerary != null) {
                    onScreenOpen(NavigationRequest.searchRequest(itinerary, params));
                }
            } else if (cancelNavigation) {
                NavigationNotifier.cancelNavigation(this);
            }

            if (contentId != null) {
                onScreenOpen(NavigationRequest.departuresRequest(contentId, null, 0L));
            }
            // Push intents are only replayed for a logged-in start.
            handleIntent(getIntent(), true);
        }
        // When the denial snackbar closes, the permission is checked again. Since
        // permissionRequestPending is then false, that check posts the cached location unless
        // access was granted through settings.
        permissionListener = SnackbarOnDeniedPermissionListener.Builder.with(rootView,
                R.string.frg_home_permission_msg)
                .withOpenSettingsButton(R.string.gen_settings)
                .withDuration(3000)
                .withCallback(
                        new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int index) {
                                checkLocationPermission();
                            }

                            @Override
                            public void onShown(Snackbar snackbar) {

                            }
                        })
                .build();

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) reportButton.getLayoutParams();
        reportButton.setLayoutParams(params);

        resetBackground();
    }

    /**
     * There are three outcomes. If a request was already made, no rationale is due and access is
     * still denied, the cached location is posted. If access is granted, a fresh fix is requested
     * when GPS or network is on, and otherwise the cached one is posted. If access is denied, the
     * cached location is posted either way, and the first such call also asks through Dexter.
     */
    public void checkLocationPermission() {
        if (!permissionAskedBefore && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION) && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            eventBus.post(new LocationHolder(lastLocation));
        } else if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (MapUtils.isGpsOrNetworkEnabled(this)) {
                requestLocation();
            } else {
                eventBus.post(new LocationHolder(lastLocation));
            }
        } else {
            if (permissionRequestPending) {
                permissionRequestPending = false;
                eventBus.post(new LocationHolder(lastLocation));
                Dexter.withActivity(this)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(permissionListener)
                        .check();
                // Set after the request is issued, so later checks can reach the first branch once
                // the user refuses with no rationale.
                permissionAskedBefore = false;
            } else {
                eventBus.post(new LocationHolder(lastLocation));
            }

        }
    }

    public void setReportButtonVisible(boolean isVisible) {
        if (isVisible) {
            reportButton.show();
        } else {
            reportButton.hide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 221 with RESULT_OK opens the code screen, with argument 0.
        if (requestCode == 221 && resultCode == RESULT_OK) {
            onScreenOpen(NavigationRequest.codeRequest(0));
        }
    }

    @Override
    public void onBackPressed() {
        AppLog.info("Navigator", "onBackPressed");

        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        final int size = fragments.size();

        // topmost screen in the stack, null when there is none
        Fragment topFragment = null;
        // Scans from the end because the last BaseFragment (or the payment page, the one screen that
        // is not a BaseFragment) in the manager's list is taken as the top one. Other entries are skipped.
        for (int i = size - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment || fragments.get(i) instanceof PaymentWebViewFragment) {
                topFragment = fragments.get(i);
                break;
            }
        }
        AppLog.infoFormatted("Navigator",  "onBackPressed topFragment %s", topFragment);

        // A tabs screen first gets the chance to consume back itself; only if it declines does the
        // default handling run.
        if (topFragment instanceof TabsFragment) {
            final View view = topFragment.getView();
            if (view != null) {
                AppLog.infoFormatted("Navigator",  "set %s active for talk back", topFragment.getClass().getSimpleName());
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            final boolean wasBackConsumed = ((TabsFragment)topFragment).handleBackPressed();
            if (!wasBackConsumed) {
                super.onBackPressed();
            }
        } else if (size > 1) {
            // The top is taken out of the list so that findLast finds the BaseFragment beneath it,
            // which regains accessibility importance before the back stack pops.
            fragments.remove(topFragment);
            Fragment oldTopFragment = CollectionUtils.findLast(fragments, e -> e instanceof BaseFragment);

            if (oldTopFragment != null && oldTopFragment.getView() != null) {
                AppLog.infoFormatted("Navigator",  "set %s active for talk back", oldTopFragment.getClass().getSimpleName());
                oldTopFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                AppLog.log(AppLog.LogLevel.ERROR,  "Navigator", "missing old top for active " + oldTopFragment);
            }
            getSupportFragmentManager().popBackStack();
        } else {
            // With at most one fragment, back falls to the default activity behaviour.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any init response held by the InitData bean at each creation.
        initData.setInitResponse(null);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The timer is built here but started only in onResume.
        timer = new RepeatingTimer(1000, this::postRefresh);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the shorter 100 ms delay because the screens already exist.
        handleIntent(intent, false);
    }

    /**
     * Opens a dialog for the stop and place carried by the event.
     */
    @Subscribe
    public void onOpenChangePlaceAliasDialog(PlaceOrStop placeOrStop) {
        PlaceStopFragment dialog = (PlaceStopFragment) PlaceStopFragment.builder().stop(placeOrStop.getStop()).place(placeOrStop.getPlace()).build();
        dialog.show(getSupportFragmentManager(), "test");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the timer and unregistering here means no refresh events are posted and no bus
        // events reach this activity while paused.
        timer.stop();
        eventBus.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first result is checked and the request code is ignored; a grant fetches a
        // fresh fix.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering, starting the timer and checking the permission on every resume means a
        // return from system settings re-reads the permission.
        eventBus.register(this);
        timer.start();
        checkLocationPermission();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads persist the current init settings through the itinerary store.
        itineraryStore.saveSettings(initData.getSettings());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistentState) {
        super.onSaveInstanceState(bundle, persistentState);
        itineraryStore.saveSettings(initData.getSettings());
    }

    private void postRefresh() {
        // Called on each one-second timer tick.
        eventBus.post(new AutoUpdateEvent());
    }


    /**
     * A pull to refresh on a screen asks for a new device location, which is posted on the bus.
     */
    public void refreshData() {
        checkLocationPermission();
    }

    /**
     * The departures tab lists the stops near the device, so its location is asked for again.
     */
    public void onDeparturesTabSelected() {
        checkLocationPermission();
    }

    /**
     * The departures map takes the touches of the whole screen, so the report button leaves it.
     */
    public void hideNavigation() {
        setReportButtonVisible(false);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    @UiThread
    void showScreen(NavigationRequest event) {
        // Because showScreen runs on the UI thread, requests posted from any thread navigate on
        // the main thread, and the location at that moment goes with them.
        navigator.navigate(getSupportFragmentManager(), event, lastLocation);
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Subscribe
    public void onBackFromNavbar(ClearRouteEvent event) {
        // A ClearRouteEvent is handled exactly like a back press.
        onBackPressed();
    }

    @Subscribe
    public void onScreenOpen(NavigationRequest request) {
        showScreen(request);
    }


    @Subscribe
    public void report(LabelHolder event) {
        // The screenshot is taken before the pair screen opens, so it shows the screen the user is
        // reporting; its path is empty if capture failed.
        onScreenOpen(NavigationRequest.pairRequest(captureScreenshot(), event.getLabel()));

    }
}
