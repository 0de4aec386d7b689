/*
 * One shared instance answers both checks, looking up the system service on every call; a missing
 * service counts as unavailable. isNetworkAvailable needs an active network that is fully
 * connected, so a network that is still connecting returns false.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.location.LocationManagerCompat;

/**
 * Checks of the device's connection and location services.
 */
public final class NetworkUtils {

    public static final NetworkUtils instance = new NetworkUtils();

    private NetworkUtils() {
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
