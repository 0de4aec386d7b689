/*
 * Schedules, shows and tears down the notifications that follow a trip or an itinerary being
 * navigated. For an itinerary, scheduleTransferAlarm arms two broadcasts for a step: one a minute
 * before the step starts and one at its start. They use fixed request codes, so each new step
 * replaces the last. showTransferNotification and showWrongPositionNotification post ongoing
 * notifications under two fixed ids. Trip alarms are keyed per trip by its id, used as the
 * request-code hash, the action and the data. cancelNavigation and cancelTripAlarm rebuild the
 * same PendingIntents to cancel them, so codes, intents and flags must stay in step with the
 * scheduling methods.
 */
package app.util;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;

import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.broadcast_receivers.CancelNavigationBroadcastReceiver;
import cz.dalvonia.app.broadcast_receivers.NavigationCheckBase;
import cz.dalvonia.app.broadcast_receivers.NavigationCheckBroadcastReceiver_;
import cz.dalvonia.app.broadcast_receivers.NavigationStepBase;
import cz.dalvonia.app.broadcast_receivers.NavigationStepBroadcastReceiver_;
import cz.dalvonia.app.broadcast_receivers.TripNotifBase;
import cz.dalvonia.app.broadcast_receivers.TripNotifBroadcastReceiver_;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.Trip;

import app.data.ConfigRepository;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NavigationNotifier {

    /**
     * Hours and minutes on a 24-hour clock in the device's default time zone, used for step start
     * times in notification titles: a step starting at 14:05 gives "14:05".
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Used only in debug log lines here: day and month, then the time to the second, with no year.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM HH:mm:ss", Locale.US);
    /**
     * Same pattern as timeFormat; it formats the departure time that showDepartureNotification
     * receives as epoch milliseconds.
     */
    private static final SimpleDateFormat localTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);


    //cancel itinerary notifications and alarms
    public static void cancelNavigation(Context context) {
        AppLog.log(AppLog.LogLevel.DEBUG, "NavigationNotif", "cancel navigation");
        // Clears the stored navigation first, then removes both alarm kinds and both
        // notifications, using the same codes and ids that the scheduling and show methods use.
        ConfigRepository.getInstance(context).clearNavigation();
        cancelAlarms(context);
        cancelNotifications(context);
    }

    private static void cancelAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Extras are not compared when PendingIntents are matched, so the same request code and
        // receiver stand for the step alarm set by scheduleTransferAlarm, whatever step index it
        // carried.
        alarmManager.cancel(PendingIntent.getBroadcast(context, 654875463,
                new Intent(context, NavigationStepBroadcastReceiver_.class),
                immutableFlags(PendingIntent.FLAG_ONE_SHOT)));

        // Code 654875464 matches the check alarm that scheduleTransferAlarm sets at the step's
        // start time.
        alarmManager.cancel(PendingIntent.getBroadcast(context, 654875464,
                new Intent(context, NavigationCheckBroadcastReceiver_.class),
                immutableFlags(PendingIntent.FLAG_ONE_SHOT)));
    }

    private static void cancelNotifications(Context context) {
        NotificationManagerCompat notifier = NotificationManagerCompat.from(context);
        // Id 933475463 is shared by the transfer and departure notifications, so this also removes
        // a departure notification then on screen; 933475464 is the wrong-position warning.
        notifier.cancel(933475463);
        notifier.cancel(933475464);
    }

    //cancel trip notification alarm
    public static void cancelTripAlarm(Context context, String tripId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, TripNotifBroadcastReceiver_.class);
        // The same request code, action and data as scheduleTripAlarm, so the cancel meets its alarm.
        intent.setAction(tripId);
        intent.setData(Uri.parse("custom://" + tripId));

        if (alarmManager != null) {
            // The request code tripId.hashCode() matches the one scheduleTripAlarm uses. Two trips
            // whose ids share a hash still differ in action and data, so only this trip's alarm is
            // cancelled. tripId must be non-null.
            alarmManager.cancel(PendingIntent.getBroadcast(context, tripId.hashCode(), intent,
                    immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)));

            AppLog.logFormatted(AppLog.LogLevel.DEBUG, "NavigationNotif", "cancel schedule trip alarm requestID:%d", tripId.hashCode());
        }
    }


    private static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                // The lookup makes repeat calls no-ops, so callers can run this before every
                // notification. High importance lets the system show this channel's notifications
                // as heads-up.
                if (notificationManager.getNotificationChannel("dalvonia") == null) {
                    NotificationChannel channel = new NotificationChannel("dalvonia","Transit Planner", NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription("Transit Planner itinerary notification");
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
    }

    private static PendingIntent createMainPendingIntent(Context context, String tripId) {
        Intent intent = MainActivity_.createIntentBuilder(context)
                 .contentId(tripId)
                .get();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The request code is the current time cut to an int, so calls made in different
        // milliseconds get separate PendingIntents. With one shared code, FLAG_UPDATE_CURRENT
        // would rewrite an earlier notification's intent with this trip id, since extras don't
        // count in matching.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private static String modeName(Context context, TransferMode transferMode) {
        // transferMode.getValue() must be non-null, as a switch on a null String throws. Listed
        // values map to localized names, e.g. "TRAM" to the tram string; any other value is
        // returned unchanged as the label.
        switch (transferMode.getValue()) {
            case "BICYCLE_RENT":
                return context.getString(R.string.notif_mode_bike);
            case "BUS":
                return context.getString(R.string.notif_mode_bus);
            case "TRAM":
                return context.getString(R.string.notif_mode_tram);
            case "TRAIN":
                return context.getString(R.string.notif_mode_train);
            case "TROLL":
                return context.getString(R.string.notif_mode_troll);
            default:
                return transferMode.getValue();
        }
    }

    public static void showTransferNotification(Context context, Itinerary itinerary, int idx) {

        String msg = "";
        TransferStep trStep = itinerary.getTransferStep(idx);
        TransferStep nextTrStep = itinerary.getTransferStep(idx + 1);

        // Nothing is posted when there is no step at idx; a null next step is treated as the
        // itinerary's last step.
        if (trStep != null) {
            if (nextTrStep != null) {
                // The message depends on the pair of steps. Walk then anything uses notif_msg1
                // (walk distance, walk target, next mode and route); a ride then a walk uses
                // notif_msg3; two rides in a row fall to "?". Distances are truncated by intValue,
                // so 349.8 becomes 349.
                if (trStep.getMode().equals(TransferMode.WALK)) {
                    msg = context.getString(R.string.notif_msg1,
                            trStep.getSummary().getDistance().intValue(), trStep.getTo().getName(),
                            modeName(context, nextTrStep.getMode())
                            , nextTrStep.getSummary().getRouteName());
                } else if (nextTrStep.getMode().equals(TransferMode.WALK)) {
                    msg = context.getString(R.string.notif_msg3, trStep.getTo().getName(),
                            nextTrStep.getSummary().getDistance().intValue(), nextTrStep.getTo().getName());
                } else {
                    msg = "?";
                }
            } else {
                // With no next step the last leg is described alone: notif_msg4 gives a walk's
                // distance, notif_msg5 gives a ride's stop and route.
                if (trStep.getMode().equals(TransferMode.WALK)) {
                    msg = context.getString(R.string.notif_msg4, trStep.getSummary().getDistance().intValue());
                } else {
                    msg = context.getString(R.string.notif_msg5, trStep.getTo().getName(), trStep.getSummary().getRouteName());
                }
            }

            // The large icon follows the current step's mode.
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                    trStep.getMode().getBigIcon());

            Intent intent = MainActivity_.createIntentBuilder(context).withSearch(true).get();

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Request code 0 with flags 0 matches the same PendingIntent on every call, so an
            // existing one is reused unchanged instead of updated.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                    immutableFlags(0));

            //cancel intent
            PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, CancelNavigationBroadcastReceiver.class),
                    immutableFlags(0));

            // True for the final step: with three steps, idx 2 gives 3 == 3, and the action then
            // reads finish instead of cancel.
            boolean lastTransfer = itinerary.getTransferSteps().size() == (idx + 1);

            createNotificationChannel(context);
            // Ongoing keeps the notification from being swiped away, which leaves the action's
            // broadcast to CancelNavigationBroadcastReceiver as the way to end navigation from the
            // notification.
            NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, "dalvonia")
                    .setSmallIcon(R.drawable.icon_notify)
                    .setColor(ResourcesCompat.getColor(context.getResources(), R.color.colorAccent, null))
                    .setContentTitle(context.getString(R.string.notif_title, timeFormat.format(trStep.getStartTime())))
                    .setContentText(msg)
                    .setLargeIcon(largeIcon)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(msg))
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setOngoing(true)
                    .addAction(R.drawable.icons_navbar_close, context.getResources().getString(lastTransfer ?
                            R.string.gen_finish :
                            R.string.gen_cancel), cancelIntent);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // A fixed id means each step's notification replaces the previous one instead of
            // adding another.
            notificationManager.notify(933475463, notifBuilder.build());

        }

    }

    public static void showDepartureNotification(Context context, String tripId, String dest, TransferMode transferMode,
                                                 String shortName, long departureTime) {
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                transferMode.getBigIcon());
        // The mode name is capitalized because it opens the message; the departure time is epoch
        // milliseconds shown as HH:mm.
        String msg = context.getString(R.string.notification_departure, StringUtils.capitalize(modeName(context, transferMode)), dest,
                shortName, localTimeFormat.format(departureTime));

        // Unlike the navigation notifications, this one clears on tap and can be swiped away. It
        // does not create the channel itself; scheduleTripNotifications is the path here that
        // creates it before scheduling.
        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, "dalvonia")
                .setSmallIcon(R.drawable.icon_notify)
                .setColor(ResourcesCompat.getColor(context.getResources(), R.color.colorAccent, null))
                .setContentText(msg)
                .setLargeIcon(largeIcon)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg))
                .setContentIntent(createMainPendingIntent(context, tripId))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Shares id 933475463 with the transfer notification, so it replaces one that is on
        // screen.
        notificationManager.notify(933475463, notifBuilder.build());
    }

    public static void showWrongPositionNotification(Context context) {

        Intent intent = MainActivity_.createIntentBuilder(context).withSearch(true).get();

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Same code, intent and flags as the transfer notification's content and cancel intents,
        // so both notifications map to the same two PendingIntents.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                immutableFlags(0));

        //cancel intent
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, CancelNavigationBroadcastReceiver.class),
                immutableFlags(0));

        createNotificationChannel(context);
        // Warning colour and a separate id, 933475464, so the warning shows beside the current
        // step's notification instead of replacing it; its only action finishes navigation.
        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, "dalvonia")
                .setSmallIcon(R.drawable.icon_notify)
                .setColor(ResourcesCompat.getColor(context.getResources(), R.color.notifWarn, null))
                .setContentTitle(context.getString(R.string.notif_warn))
                .setContentText(context.getString(R.string.notif_wrong_pos))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(true)
                .addAction(R.drawable.icons_navbar_close, context.getResources().getString(R.string.gen_finish), cancelIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        notificationManager.notify(933475464, notifBuilder.build());
    }

    public static void scheduleTripNotifications(Context context, Trip trip,
                                                 StopTime stopTime, StopTime endStopTime,
                                                 int offsetTime) {
        // The channel is made before scheduling so that a later departure notification, which does
        // not create it, has one on API 26+; the int minute offset widens to long.
        createNotificationChannel(context);
        scheduleTripAlarm(context, trip, stopTime, endStopTime, offsetTime);
    }

    public static void scheduleTransferAlarm(Context context, Itinerary itinerary, int idx) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent stepAlarmIntent = new Intent(context, NavigationStepBroadcastReceiver_.class);
        // The step index travels as an extra, and both broadcasts for a step carry the same idx.
        stepAlarmIntent.putExtra(NavigationStepBase.EXTRA_IDX_KEY, idx);


        Intent navigationCheckIntent = new Intent(context, NavigationCheckBroadcastReceiver_.class);
        navigationCheckIntent.putExtra(NavigationCheckBase.EXTRA_IDX_KEY, idx);

        TransferStep step = itinerary.getTransferStep(idx);

        // Without an alarm manager or a step at idx, nothing is scheduled.
        if (alarmManager != null && step != null) {

            long delta = 60000; //create 60s before
            // The window is measured before any adjustment below: a step starting 10 minutes from
            // now gives schedule = start − 60 s and a window of 540000 ms, so the exact-alarm
            // branch is taken.
            long schedule = step.getStartTime() - delta;
            long timeToBroadcastWindow = (schedule - System.currentTimeMillis());

            // When the step broadcast time is already past, it is moved to one second from now so
            // it still fires; a negative window also takes the Handler branch below.
            if (timeToBroadcastWindow < 0) {
                schedule = System.currentTimeMillis() + 1000;
            }

            // Windows under two minutes use in-process Handlers instead of alarms. A start 90 s
            // away gives a 30000 ms window, the step broadcast after about 30 s and the check at
            // the start, 90 s in. new Handler() binds to the calling thread's Looper, so this must
            // run on a thread that has one.
            if (timeToBroadcastWindow < 120000) {
                //use handler for close broadcast

                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "NavigationNotif", "schedule alarm handler %s ", dateTimeFormat.format(schedule));
                // The step Handler's message is queued while this log call's arguments are
                // evaluated, and its boolean result is what gets logged, so removing this line
                // also drops the step broadcast.
                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "NavigationNotif", "broadcast add to queue %b",
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                AppLog.log(AppLog.LogLevel.DEBUG, "NavigationNotif", "send handler broadcast");
                                // Sends the same intent, with its idx extra, that the alarm branch
                                // would deliver.
                                context.sendBroadcast(stepAlarmIntent);
                            }
                        }.sendEmptyMessageDelayed(idx, schedule - System.currentTimeMillis())
                );

                (new Handler() {
                    // Delays are recomputed from the clock. A step already started gives a
                    // negative delay, which Handler treats as zero, so the check is sent at once.
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        context.sendBroadcast(navigationCheckIntent);
                    }
                }).sendEmptyMessageDelayed(idx, step.getStartTime() - System.currentTimeMillis());

            } else {

                // Fixed request codes mean a new schedule replaces the previous step's alarm instead
                // of stacking; FLAG_UPDATE_CURRENT gives it the new step's extras.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 654875463, stepAlarmIntent, immutableFlags(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
                // RTC_WAKEUP uses wall-clock time and wakes the device; setExact keeps the step
                // broadcast from being deferred to a batched time.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, schedule, pendingIntent);

                PendingIntent checkPendingIntent = PendingIntent.getBroadcast(context, 654875464, navigationCheckIntent, immutableFlags(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
                // The check fires at the step's own start, a minute after the step broadcast.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, step.getStartTime(), checkPendingIntent);

                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "NavigationNotif", "schedule alarm broadcast window %s", dateTimeFormat.format(schedule));
            }
        }

    }

    public static void scheduleTripAlarm(Context context, Trip trip,
                                         StopTime stopTime, StopTime endStopTime,
                                         long timeOffset) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // Without a stop time nothing is scheduled. When one is given, endStopTime and the
            // trip id must also be non-null, since both are dereferenced below.
            if (stopTime != null) {

                // Realtime arrival is in seconds and is scaled to epoch milliseconds. timeOffset
                // is in minutes, so an offset of 5 schedules the alarm 300000 ms before arrival.
                long arrivalTime = stopTime.getRealtimeArrival() * 1000L;
                long scheduleTime = arrivalTime - timeOffset * 60l * 1000l;

                Intent intent = new Intent(context, TripNotifBroadcastReceiver_.class);
                // The details the notification needs travel in one nested Bundle under
                // EXTRA_DATA_KEY.
                Bundle bundle = new Bundle();
                bundle.putLong(TripNotifBase.EXTRA_ARRIVAL_KEY, arrivalTime);
                bundle.putString(TripNotifBase.EXTRA_DEST_KEY, endStopTime.getStop().getName());
                bundle.putParcelable(TripNotifBase.EXTRA_MODE_KEY, trip.getMode());
                bundle.putString(TripNotifBase.EXTRA_TRIP_ID_KEY, trip.getTripId());
                bundle.putString(TripNotifBase.EXTRA_SHORT_NAME_KEY, trip.getShortName());

                // The trip's own action and data make each trip's intent distinct, so alarms for
                // different trips do not overwrite one another and cancelTripAlarm can meet it.
                intent.setAction(trip.getTripId());
                intent.setData(Uri.parse("custom://" + trip.getTripId()));
                intent.putExtra(TripNotifBase.EXTRA_DATA_KEY, bundle);

                // The request code is the trip id's hash. FLAG_UPDATE_CURRENT makes a repeat
                // schedule of the same trip refresh the extras, and an alarm set for an equal
                // PendingIntent replaces the earlier one.
                PendingIntent alarmIntent = PendingIntent.getBroadcast(context, trip.getTripId().hashCode(),
                        intent, immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));

                PendingIntent mainPendingIntent = createMainPendingIntent(context, trip.getTripId());

                // An alarm-clock alarm fires at its exact time even in idle modes. The system
                // shows it as an upcoming alarm whose tap opens mainPendingIntent, and a time
                // already past fires at once.
                AlarmManagerCompat.setAlarmClock(alarmManager, scheduleTime, mainPendingIntent, alarmIntent);


                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "NavigationNotif",
                        "schedule trip alarm %s arrival %s requestId:%d",
                        dateTimeFormat.format(scheduleTime),
                        dateTimeFormat.format(arrivalTime),
                        trip.getTripId().hashCode());
            }

        }
    }


    /**
     * Every PendingIntent in this class goes through here, so scheduling and cancelling build
     * matching flags. Immutability keeps receivers from filling in the intents, and apps targeting
     * Android 12 must state mutability.
     */
    private static int immutableFlags(int original){
        //adds FLAG_IMMUTABLE to the given flags
        return original | PendingIntent.FLAG_IMMUTABLE;
    }
}
