/*
 * Service that sets the three dependency fields of MessagingService by hand before the parent
 * onCreate runs, so they are ready before any message or token callback uses them.
 */
package cz.dalvonia.app.services;

import app.dalvonia.core.ApiClientsImpl;

import app.prefs.Preferences;

import app.util.BackgroundRequestExecutor;

public final class FirebaseMessagingService_ extends MessagingService {

    @Override
    public void onCreate() {
        initDependencies();
        super.onCreate();
    }

    private void initDependencies() {
        prefs = new Preferences(this);
        restClient = ApiClientsImpl.getInstance(this);
        callExecutor = BackgroundRequestExecutor.create(this, null);
    }
}
