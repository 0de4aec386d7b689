// Stand-in for Firebase Cloud Messaging (not served, and it needs the device's Play services): a push
// message as the messaging service receives it. Its extras are the message's data; the extras
// NOTIFICATION_TITLE and NOTIFICATION_BODY, when present, make its notification part.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

public final class RemoteMessage {
    public static final String NOTIFICATION_TITLE = "notification.title";
    public static final String NOTIFICATION_BODY = "notification.body";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        if (!extras.containsKey(NOTIFICATION_TITLE) && !extras.containsKey(NOTIFICATION_BODY)) return null;
        return new Notification(extras.getString(NOTIFICATION_TITLE), extras.getString(NOTIFICATION_BODY));
    }

    /** An intent whose extras are the message's data. */
    public Intent toIntent() {
        Bundle data = new Bundle(extras);
        data.remove(NOTIFICATION_TITLE);
        data.remove(NOTIFICATION_BODY);
        return new Intent().putExtras(data);
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
