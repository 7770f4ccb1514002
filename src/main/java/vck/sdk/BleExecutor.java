package vck.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's run state: the app context, the main-thread handler its delayed BLE work is posted
 * to, and the phone's last known position.
 */
public final class BleExecutor {

    private static final BleExecutor INSTANCE = new BleExecutor();

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BleExecutor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Drops the work still waiting to run. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public double getLatitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    private Location lastLocation() {
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
