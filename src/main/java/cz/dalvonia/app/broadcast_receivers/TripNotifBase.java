/*
 * Broadcast receiver for a planned departure. It unpacks trip details from a bundle nested in the
 * intent, stores null as the notification for that trip in the repository, and then shows the
 * departure notification. itineraryManager must be assigned before onReceive, as the generated
 * subclass does.
 */
package cz.dalvonia.app.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.dalvonia.app.models.TransferMode;

import app.data.ContactRepository;

import app.util.NavigationNotifier;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;

//notifikace o plánovaném odjezdu
@EReceiver
public class TripNotifBase extends BroadcastReceiver {




    /**
     * These keys are looked up inside the nested bundle stored under EXTRA_DATA_KEY, not among the
     * top-level intent extras.
     */
    public static String EXTRA_MODE_KEY = "EXTRA_MODE";
    public static String EXTRA_TRIP_ID_KEY = "EXTRA_TRIP_ID";
    public static String EXTRA_DEST_KEY = "EXTRA_DEST";
    public static String EXTRA_ARRIVAL_KEY = "EXTRA_ARRIVAL";
    public static String EXTRA_SHORT_NAME_KEY = "EXTRA_SHORT_NAME";

    public static String EXTRA_DATA_KEY = "EXTRA_DATA";

    @Bean
    ContactRepository itineraryManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // getBundleExtra returns null when the extra is absent, and the get calls below would then
        // throw.
        Bundle extra = intent.getBundleExtra(EXTRA_DATA_KEY);

        TransferMode mode = extra.getParcelable(EXTRA_MODE_KEY);
        String tripId = extra.getString(EXTRA_TRIP_ID_KEY);
        String dest = extra.getString(EXTRA_DEST_KEY);
        String shortName = extra.getString(EXTRA_SHORT_NAME_KEY);
        // A missing arrival value defaults to 0.
        long arrival = extra.getLong(EXTRA_ARRIVAL_KEY, 0);

        // Stores null for this trip id before the notification is shown.
        itineraryManager.setNotification(tripId, null);

        NavigationNotifier.showDepartureNotification(context, tripId, dest, mode, shortName, arrival);

    }
}
