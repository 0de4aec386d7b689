/*
 * Broadcast receiver for one navigation step. It shows the notification for that step, schedules
 * the alarm for the following step and logs the last known location. The step index comes from the
 * intent and the itinerary from the injected repository. When no itinerary is stored, nothing
 * happens.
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

import com.google.android.gms.location.LocationServices;

import app.data.ContactRepository;

import app.util.AppLog;
import app.util.NavigationNotifier;

import com.google.android.gms.tasks.Task;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;

//navigation step broadcast receiver - shows navigation ongoing notification, schedules alarm for next transfer, gets location
@EReceiver
public class NavigationStepBase extends BroadcastReceiver {

    /**
     * Intent extra key for the step index; a missing extra is treated as index 0.
     */
    public static String EXTRA_IDX_KEY = "EXTRA_IDX";

    /**
     * Must be assigned before onReceive runs; the generated subclass fills it from
     * ConfigRepository.
     */
    @Bean
    ContactRepository itineraryManager;

    /**
     * The location is used only for logging. Without fine location permission nothing is
     * requested.
     */
    private void requestLocation(final Context context) {
        boolean permissionGranted = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (permissionGranted) {
            try {
                LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(NavigationStepBase::logLocation);
            } catch (SecurityException e) {
                Log.e("Exception: %s", e.getMessage());
            }
        }
    }

    /**
     * Skips logging when the task failed or no last location is known.
     */
    private static void logLocation(Task<Location> result){
        if (result.isSuccessful() && result.getResult() != null) {
            Location location = result.getResult();
            AppLog.logFormatted(AppLog.LogLevel.DEBUG, "NavigationNotif", " position %f %f", location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        int transferIdx = intent.getIntExtra(EXTRA_IDX_KEY, 0);
        AppLog.logFormatted(AppLog.LogLevel.INFO, "NavigationNotif", "idx:%d", transferIdx);

        Itinerary itinerary = itineraryManager.getItinerary();
        if (itinerary != null) {

            NavigationNotifier.showTransferNotification(context, itinerary, transferIdx);
            // Index plus one targets the next step. Example: receiving idx 2 shows step 2's
            // notification and schedules the alarm for step 3.
            NavigationNotifier.scheduleTransferAlarm(context, itinerary, transferIdx + 1);
            requestLocation(context);


        }
    }
}
