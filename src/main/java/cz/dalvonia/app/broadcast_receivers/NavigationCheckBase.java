/*
 * Broadcast receiver that checks whether the user is still near the start stop of one transfer
 * step of the stored itinerary, and shows a wrong-position notification when the distance exceeds
 * 400. onReceive reads the step index from the intent and looks up the itinerary from the injected
 * repository. It then asks the fused location provider for the last known location. The distance
 * check runs later, in the completion callback, after onReceive has returned. The itineraryManager
 * field must be filled before onReceive runs; the generated subclass does this.
 */
package cz.dalvonia.app.broadcast_receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.TransferStep;

import com.google.android.gms.location.LocationServices;

import app.data.ContactRepository;

import app.util.MapUtils;
import app.util.AppLog;
import app.util.NavigationNotifier;

import com.google.android.gms.tasks.Task;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;

//check broadcast receiver - checks proximity of user against the start stop of the current transfer step (according to his itinerary) and shows a notification when he is too far
@EReceiver
public class NavigationCheckBase extends BroadcastReceiver {

    /**
     * Intent extra key for the transfer step index; a missing extra falls back to index 0.
     */
    public static String EXTRA_IDX_KEY = "EXTRA_IDX";

    /**
     * Must be assigned before onReceive, which calls getItinerary on it; the generated subclass
     * sets it from ConfigRepository.
     */
    @Bean
    ContactRepository itineraryManager;

    private void requestLocation(final Context context, final TransferStep step) {
        // Without fine location permission the method returns without requesting anything, so no
        // off-route check happens.
        boolean permissionGranted = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (permissionGranted) {
            try {
                // The lookup is asynchronous, so step and context are captured for the listener
                // that runs the check.
                LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(result -> {
                    checkOffRoute(step, context,result);
                });
            } catch (SecurityException e) {
                Log.e("Exception: %s", e.getMessage());

            }
        }
    }

    /**
     * Does nothing when the task failed or no last location is known, so no notification appears
     * then. Example: a distance of 401 shows the notification, while exactly 400 does not.
     */
    private static void checkOffRoute(final TransferStep step, final Context context, Task<Location> result){
        if (result.isSuccessful() && result.getResult() != null) {
            Location location = result.getResult();
            AppLog.logFormatted(AppLog.LogLevel.DEBUG, "NavigationNotif", " position %f %f", location.getLatitude(), location.getLongitude());
            double distance = MapUtils.distanceBetween(step.getFrom().getGeoPosition().location(), location);
            if (distance > 400){
                NavigationNotifier.showWrongPositionNotification(context);
            }
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        int transferIdx = intent.getIntExtra(EXTRA_IDX_KEY, 0);
        AppLog.logFormatted(AppLog.LogLevel.INFO, "NavigationNotif", "idx:%d", transferIdx);

        Itinerary itinerary = itineraryManager.getItinerary();
        if (itinerary != null) {

            // A null step skips the location request entirely.
            final TransferStep step = itinerary.getTransferStep(transferIdx);
            if (step != null) {
                requestLocation(context,step);
            }

        }
    }
}
