package vck.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class VckPermissionChecker {

    public static final String ALL_GRANTED = "permission_suc";

    private final Context context;

    public VckPermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * "permission_suc" when all are granted, else the first one that is not.
     */
    public String checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return ALL_GRANTED;
    }
}
