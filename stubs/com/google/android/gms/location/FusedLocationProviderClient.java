// Stand-in for Google Play services location (it needs the device's Play services, absent here): the last location is read from the
// setting dalvonia.location ("latitude,longitude", a system property; README names it); with no
// setting the device has no fix and the result is null. Without a location permission it throws
// SecurityException, as the device does.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    public static final String SETTING = "dalvonia.location";
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("no location permission");
        }
        String setting = System.getProperty(SETTING, "").trim();
        if (setting.isEmpty()) return Task.forResult(null);
        String[] parts = setting.split(",");
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setTime(System.currentTimeMillis());
            return Task.forResult(location);
        } catch (RuntimeException e) {
            return Task.forException(new IllegalArgumentException(SETTING + " is not \"latitude,longitude\": " + setting, e));
        }
    }
}
