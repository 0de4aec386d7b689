/*
 * Broadcast receiver that cancels the ongoing navigation through NavigationNotifier whenever it is
 * triggered. It does not read the intent's contents.
 */
package cz.dalvonia.app.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.NavigationNotifier;

public class CancelNavigationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NavigationNotifier.cancelNavigation(context);
    }
}
