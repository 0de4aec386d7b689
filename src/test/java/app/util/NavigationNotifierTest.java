/*
 * Checks NavigationNotifier's trip alarm and navigation notifications on Robolectric's shadow
 * alarm and notification managers. Trips and stop times are built from short JSON, and
 * scheduleTwelve records the alert in ConfigRepository before asking NavigationNotifier to
 * schedule it. The tests then fire the scheduled intent through TripNotifBroadcastReceiver_,
 * cancel the alarm, or clear notifications through CancelNavigationBroadcastReceiver. They also
 * run NavigationCheckBroadcastReceiver_ on an itinerary fetched from StubServer, with the device's
 * position set through a system property.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.data.ConfigRepository;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.dalvonia.app.broadcast_receivers.CancelNavigationBroadcastReceiver;
import cz.dalvonia.app.broadcast_receivers.NavigationCheckBase;
import cz.dalvonia.app.broadcast_receivers.NavigationCheckBroadcastReceiver_;
import cz.dalvonia.app.broadcast_receivers.TripNotifBroadcastReceiver_;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.models.Trip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.StubServer;

/**
 * J25's alerts: the trip alarm that TripDetailFragment schedules, the receiver that it fires and
 * the departure notification on channel "dalvonia"; cancelling the alarm and the navigation.
 * (Waiting: NavigationNotifier opens MainActivity_, which enters the build with the screen layer.)
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationNotifierTest {
    /**
     * With FAIL_ON_UNKNOWN_PROPERTIES off, JSON fields that the model classes lack are skipped
     * instead of failing the read.
     */
    private static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Arrival is one hour from now in epoch seconds; alarm times below multiply by 1000 for
     * milliseconds, so the five-minute lead is 300 000 ms before arrival * 1000.
     */
    private final long arrival = System.currentTimeMillis() / 1000 + 3600;

    private Trip trip() throws Exception {
        return JSON.readValue("{\"tripId\":\"T-12-1\",\"shortName\":\"12\",\"mode\":\"BUS\",\"headsign\":\"Stadion\"}", Trip.class);
    }

    private StopTime stopTime(String stop, long at) throws Exception {
        // realtimeArrival is in seconds, the same unit as arrival.
        return JSON.readValue("{\"realtimeArrival\":" + at + ",\"stop\":{\"name\":\"" + stop + "\"}}", StopTime.class);
    }

    private ShadowAlarmManager alarms() {
        return Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private void scheduleTwelve() throws Exception {
        // The stored notification time for T-12-1 is the same instant the alarm is later expected
        // at: arrival in milliseconds minus 300 000.
        ConfigRepository.getInstance(context).setNotification("T-12-1", arrival * 1000 - 5 * 60 * 1000);
        // Boarding at Náměstí at arrival and alighting at Stadion 600 seconds later; the trip's
        // short name and headsign are what the message later shows.
        NavigationNotifier.scheduleTripNotifications(context, trip(), stopTime("Náměstí", arrival), stopTime("Stadion", arrival + 600), 5);
    }

    @Test
    public void theTripAlarmFiresTheReceiverThatPostsTheDeparture() throws Exception {
        scheduleTwelve();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);
        // Five minutes before the arrival at the chosen stop.
        assertEquals(arrival * 1000 - 5 * 60 * 1000, alarm.getTriggerAtMs());

        // Hands the PendingIntent's saved intent straight to the receiver, as the alarm would on
        // firing.
        new TripNotifBroadcastReceiver_().onReceive(context, Shadows.shadowOf(alarm.operation).getSavedIntent());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // After the receiver runs, the channel is registered with the manager.
        assertNotNull(manager.getNotificationChannel("dalvonia"));
        Notification shown = Shadows.shadowOf(manager).getNotification(933475463);
        assertNotNull(shown);
        // The destination and the line each stand in their own place of the message.
        String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("12 to Stadion"));
        // The alert is used up: the trip is no longer marked.
        assertFalse(ConfigRepository.getInstance(context).isNotified("T-12-1"));
    }

    @Test
    public void turningTheAlertOffCancelsTheAlarm() throws Exception {
        scheduleTwelve();
        NavigationNotifier.cancelTripAlarm(context, "T-12-1");
        // Cancelling by trip id removes the one alarm scheduleTwelve set, leaving none scheduled.
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void cancelNavigationClearsTheNavigationNotifications() {
        NavigationNotifier.showWrongPositionNotification(context);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertNotNull(Shadows.shadowOf(manager).getNotification(933475464));
        // A null intent is enough here; afterwards the manager holds no notification, including
        // the one posted just above.
        new CancelNavigationBroadcastReceiver().onReceive(context, null);
        assertEquals(0, Shadows.shadowOf(manager).size());
    }

    /**
     * The stand-in's first journey from S1 to S5 stored as the navigated itinerary, the device at
     * the given place, and the check for its first step run.
     */
    private boolean offRouteWarningAt(String location) throws Exception {
        // The server runs only for the fetch and is stopped in finally before the receiver runs,
        // so the check works from the saved itinerary.
        StubServer server = StubServer.start();
        try {
            // Asks for journeys from S1 to S5; only the first itinerary in the answer is kept.
            String url = server.url("/api/navi/itinerary/find?fromPlace=S1&toPlace=S5&dateTime=2030-01-07T08:00:00");
            JsonNode data = JSON.readTree(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
            JsonNode itinerary = data.path("data").path("itineraries").get(0);
            // commit writes synchronously, so the itinerary is in the preferences before the
            // receiver reads them.
            context.getSharedPreferences("ContactRepository", Context.MODE_PRIVATE).edit().putString("itinerary", itinerary.toString()).commit();
        } finally {
            StubServer.stop();
        }
        // The fine location permission is granted before the check runs.
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The position goes in through a system property and is cleared in finally, so it does not
        // carry over to the next call.
        System.setProperty("dalvonia.location", location);
        try {
            new NavigationCheckBroadcastReceiver_().onReceive(context, new Intent().putExtra(NavigationCheckBase.EXTRA_IDX_KEY, 0));
            // Idling the main looper for a second lets work the receiver posted there run before
            // the notification is read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            System.clearProperty("dalvonia.location");
        }
        // 933475464 is the id that showWrongPositionNotification posts under, as the test above
        // shows, so a non-null result means the off-route warning was shown.
        return Shadows.shadowOf(context.getSystemService(NotificationManager.class)).getNotification(933475464) != null;
    }

    @Test
    public void theOffRouteCheckWarnsOnlyBeyond400Metres() throws Exception {
        // S1 is at 50.0000, 15.0000; 0.0027 degrees of latitude is about 300 m, 0.0054 about 600 m.
        assertFalse(offRouteWarningAt("50.0027,15.0000"));
        // About 300 m from S1 gives no warning and about 600 m gives one, which places the
        // threshold between them.
        assertTrue(offRouteWarningAt("50.0054,15.0000"));
    }
}
