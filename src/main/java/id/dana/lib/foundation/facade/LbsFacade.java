/*
 * Builds the location part of an RPC's envInfo from the newest cached fix among the enabled
 * providers. No new location is requested, so the values can be old. If the context is null,
 * permission is missing, there is no location service or there is no fix, the object comes back
 * with every field null.
 */
package id.dana.lib.foundation.facade;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import id.dana.lib.foundation.network.model.MobileEnvInfo;

/**
 * The device's last known location, as sent with RPCs. Empty when location access is not granted
 * or no location is known.
 */
public final class LbsFacade {

    private LbsFacade() {
    }

    public static MobileEnvInfo.MobileEnvLocationInfo generateMobileEnvLocationInfo(Context context) {
        MobileEnvInfo.MobileEnvLocationInfo locationInfo = new MobileEnvInfo.MobileEnvLocationInfo();
        Location location = lastKnownLocation(context);
        if (location != null) {
            // All four values become strings. lbsCheckInTime is the fix's time in milliseconds
            // since the epoch, as Location.getTime gives it.
            locationInfo.latitude = String.valueOf(location.getLatitude());
            locationInfo.longitude = String.valueOf(location.getLongitude());
            locationInfo.accuracy = String.valueOf(location.getAccuracy());
            locationInfo.lbsCheckInTime = String.valueOf(location.getTime());
        }
        return locationInfo;
    }

    private static Location lastKnownLocation(Context context) {
        // Either fine or coarse permission is enough. The method bails out only when the context
        // is null or both permissions are denied.
        if (context == null
                || (context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
                != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. The cached fix with the largest
            // time wins: for example, a gps fix at time 1000 beats a network fix at time 900.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
