package com.jalraren.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ContextUtils {

    private ContextUtils() {
        // This utility class should not be instantiated
    }

    /**
     * Any exception from the check is reported as not granted instead of being thrown.
     */
    private static boolean isPermissionGranted(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check if the location permission is granted first.
     *
     * @param context The activity context to check.
     * @return true if the permission is granted.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        // Only coarse location is checked, so fine location granted on its own does not count
        // here.
        return ContextUtils.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Check again if the app should provide rationale to users to tell them why they should enable
     * it.
     *
     * @param context The activity context used to check.
     * @return true if we should explain to the users about the importance of granting this
     * permission.
     */
    public static boolean isLocationShouldShowRequestPermissionRationale(Activity context) {
        return ContextUtils.isShouldShowRequestPermissionRationale(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * An exception here returns false, so no rationale is shown.
     */
    private static boolean isShouldShowRequestPermissionRationale(Activity context, String permission) {
        try {
            return ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check if the camera permission is granted first.
     *
     * @param context The activity context to check.
     * @return true if the permission is granted.
     */
    public static boolean isCameraPermissionGranted(Context context) {
        // This has the same exception-to-false behaviour as the location check.
        return ContextUtils.isPermissionGranted(context, Manifest.permission.CAMERA);
    }
}
