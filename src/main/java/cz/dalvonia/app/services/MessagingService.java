/*
 * Receives Firebase messages and new registration tokens. A message with a notification payload is
 * shown as a system notification that opens MainActivity_ with the message's extras; a message
 * without one posts nothing. A new token is stored and marked unsent, then, when an access token
 * is stored, sent to the API through callExecutor, with the flag set only on success. restClient,
 * callExecutor and prefs are filled by FirebaseMessagingService_ before onCreate.
 */
package cz.dalvonia.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.PushToken;

import app.prefs.Preferences;

import app.dalvonia.core.ApiClients;

import app.util.RequestExecutor;

import java.util.Objects;

import retrofit2.Call;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EService
public class MessagingService extends FirebaseMessagingService {

    @Bean
    ApiClients restClient;

    @Bean
    RequestExecutor callExecutor;

    @Pref
    Preferences prefs;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // Same test as checking that getNotification() is not null.
        if(!Objects.equals(null, remoteMessage.getNotification())) {
            // Notification channels exist only from API 26; creating one with an existing id again
            // does not make a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("dalvonia_channnel_id", "Example notifications", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
            }

            Intent intent = new Intent(this, MainActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Copies the message's data extras so the opened activity can read them.
            intent.putExtras(remoteMessage.toIntent().getExtras());

            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, which
            // matters because every message uses request code 0; FLAG_ONE_SHOT lets it fire once.
            final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, withImmutableFlag(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));

            // This channel id has to match the one created above for the notification to appear on
            // API 26 and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "dalvonia_channnel_id");
            notificationBuilder
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(remoteMessage.getNotification().getBody()))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon_notify)
                    .setTicker(remoteMessage.getNotification().getTitle())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody());

            // The fixed id 1 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved and marked unsent first, so the flag stays false unless the send
        // below succeeds.
        prefs.pushToken().put(token);
        prefs.pushTokenSent().put(false);
        // Without a stored access token nothing is sent and pushTokenSent stays false.
        if(prefs.accessToken().exists()) {
            Call<BaseResponse<VoidResponse>> pushTokenCall = restClient.getMainClient().create(ApiService.class).sendPushToken(new PushToken(token));
            callExecutor.enqueue(pushTokenCall, new RequestExecutor.ResponseCallback<VoidResponse>() {
                @Override
                public void onOk(VoidResponse result) {
                    prefs.pushTokenSent().put(true);
                }

                // API errors and exceptions are ignored, leaving pushTokenSent false.
                @Override
                public void onApiError(int errorCode, int httpStatusCode, String message) {

                }

                @Override
                public void onException(Throwable e) {

                }

                @Override
                public void onFinnaly() {

                }
            });
        }
    }

    /**
     * Adds FLAG_IMMUTABLE to the given flags, which Android 12 and later require every
     * PendingIntent to declare as mutable or immutable.
     */
    private static int withImmutableFlag(int flags) {
        return flags | PendingIntent.FLAG_IMMUTABLE;
    }
}
