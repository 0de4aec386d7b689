// Stand-in for Google Play services location (it needs the device's Play services, absent here): receives location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {
}
