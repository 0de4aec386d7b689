/*
 * Reloads navigation for its callback's fragment and time mode when the delayed message scheduled
 * by NavigationCallback arrives.
 */
package app.fragments;

import android.os.Handler;
import android.os.Message;

class RetryHandler extends Handler {
    final NavigationCallback callback;

    RetryHandler(NavigationCallback navigationCallback) {
        this.callback = navigationCallback;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        callback.fragment.loadNavigation(callback.timeMode);
    }
}
