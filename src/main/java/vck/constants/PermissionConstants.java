package vck.constants;

import android.Manifest;

/**
 * Permissions the SDK needs, in the order of their error codes 1011 to 1014.
 */
public final class PermissionConstants {

    public static final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private PermissionConstants() {
    }
}
