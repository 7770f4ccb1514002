/*
 * Wraps the AMap location SDK in a process-wide singleton that makes one-shot location requests
 * and passes each result to the waiting listeners. Callers go through startSingleLocation, which
 * may answer from a fix no older than three minutes; otherwise it checks permission and the system
 * location service, registers the listener and starts the shared client. The client callback maps
 * SDK error codes and fills in a missing city from the previous fix. notifyAllSuccess or
 * notifyAllFailure then snapshot and clear the listener list, reset the in-progress flag, stop the
 * client and post results to the UI thread. Reverse geocoding through SimpleSearchListener is
 * offered separately.
 */
package com.zaldevik.wit.iov.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.network.NetworkManager;
import com.tencent.cloud.uikit.utils.DialogUtils;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定位辅助类（基于高德定位SDK）
 */
public class LocationHelper {

    public static final int LOCATION_FAILURE_UNKNOWN = 1;
    public static final int LOCATION_FAILURE_NETWORK = 2;
    public static final int LOCATION_FAILURE_NO_PERM = 3;
    public static final int LOCATION_FAILURE_NO_SERVICE = 4;

    /**
     * Freshness window for cached fixes: 3 * 60 * 1000 = 180000 ms, used by getFreshCachedLocation
     * for both the in-memory and the SDK last-known fix.
     */
    private static final long lastLocationTimeED = 3 * 60 * 1000;

    /**
     * Returned by startLocation when no listener is registered; startSingleLocation does not treat
     * this value as a failure.
     */
    private static final int ERROR_NO_LISTENER = -999999;
    private static final int ERROR_IS_RUNNING = -888888;

    /**
     * Guards the listener list together with lastLocation, lastLocationTime and isRequestLocation,
     * so a notify call snapshots, clears and resets them as one step.
     */
    private static final Object LOCK = new Object();
    private static volatile AMapLocation lastLocation;
    /**
     * Local clock time at which lastLocation was stored, not the SDK fix time.
     */
    private static volatile long lastLocationTime;

    /**
     * True from startLocation until a result is delivered or stopLocation runs; a second start
     * while it is set stops the running request first.
     */
    private static volatile boolean isRequestLocation = false;

    public AMapLocationClient mLocationClient = null;
    private final AMapLocationListener mAMapLocationListener;

    /**
     * Listeners waiting for the current request; each is removed once a success or failure is
     * delivered.
     */
    private final CopyOnWriteArrayList<ILocationListener> mSingeLocationListenerList;

    /**
     * Returns false and shows a dialog when neither the GPS nor the network provider is enabled.
     * The dialog appears on the top activity, but the settings screen is opened from the given
     * activity, so its onActivityResult receives requestCode.
     */
    public boolean checkLocService(Activity activity, int requestCode) {
        if (!isLocServiceEnable(activity)) {
            DialogUtils.showDialog(
                    ActivityStackManager.getInstance().getTopActivity(),
                    "通知",
                    "系统定位服务已关闭，请打开定位服务。",
                    "设置",
                    "取消",
                    (dialogInterface, i) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, requestCode);
                        dialogInterface.dismiss();
                    },
                    (dialogInterface, i) -> dialogInterface.dismiss()
            );
            return false;
        }
        return true;
    }

    public void startSingleLocation(Activity activity, DefaultLocationListener initLocationListener) {
        LogUtils.d("LocationHelper startSingleLocation start");
        // Stopping and clearing first means a new request through this overload drops any
        // listeners still waiting on an earlier request; they get no callback.
        stopLocation();
        clearAllListener();
        startSingleLocation(activity, initLocationListener, false);
    }

    private LocationHelper() {
        super();

        // SDK callback for every started request; error code 0 is success and any other code ends
        // the request for all listeners through notifyAllFailure.
        mAMapLocationListener = tencentLocation -> {
            if (tencentLocation == null) {
                LogUtils.d("Location AMapLocationListener:no amapLocation");
                notifyAllFailure(LOCATION_FAILURE_UNKNOWN, "location is null");
                return;
            }
            LogUtils.d("LocationHelper 原始的：lat : " + tencentLocation.getLatitude() + ",lng : "
                    + tencentLocation.getLongitude() + ", address:"
                    + tencentLocation.getAddress() + ", city:"
                    + tencentLocation.getCity() + ", cityCode:"
                    + tencentLocation.getCityCode() + ", adCode:"
                    + tencentLocation.getAdCode()
            );
            if (tencentLocation.getErrorCode() == 0) {
                handleLocationData(tencentLocation);
            } else {
                LogUtils.e("LocationHelper is error:" + tencentLocation.getErrorCode() + "," + tencentLocation.getErrorInfo());
                // 定位失败
                switch (tencentLocation.getErrorCode()){
                    // Codes 1 and 10 are passed through unchanged, so listeners can receive raw
                    // SDK codes besides the LOCATION_FAILURE_* constants; raw 1 equals
                    // LOCATION_FAILURE_UNKNOWN.
                    case 1:
                        notifyAllFailure(tencentLocation.getErrorCode(), tencentLocation.getErrorInfo());
                        break;
                    // Codes 4 and 13 are reported as LOCATION_FAILURE_NETWORK; every other nonzero
                    // code becomes LOCATION_FAILURE_UNKNOWN.
                    case 4:
                        notifyAllFailure(LOCATION_FAILURE_NETWORK, tencentLocation.getErrorInfo());
                        break;
                    case 10:
                        notifyAllFailure(tencentLocation.getErrorCode(), tencentLocation.getErrorInfo());
                        break;
                    case 13:
                        notifyAllFailure(LOCATION_FAILURE_NETWORK, tencentLocation.getErrorInfo());
                        break;
                    default:
                        notifyAllFailure(LOCATION_FAILURE_UNKNOWN, tencentLocation.getErrorInfo());
                }
            }

        };
        mSingeLocationListenerList = new CopyOnWriteArrayList<>();

        // When UtilServices has no context yet, the client stays null here and is created later by
        // startLocation or getSdkLastKnownLocation.
        ensureLocationClient();
    }

    /**
     * Returns true without checking when the fragment or its context is null; otherwise it behaves
     * like the Activity overload, opening settings through the fragment.
     */
    public boolean checkLocService(Fragment fragment, int requestCode) {
        if (fragment != null && fragment.getContext() != null) {
            if (!isLocServiceEnable(fragment.getContext())) {
                DialogUtils.showDialog(
                        ActivityStackManager.getInstance().getTopActivity(),
                        "通知",
                        "系统定位服务已关闭，请打开定位服务。",
                        "设置",
                        "取消",
                        (dialogInterface, i) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            fragment.startActivityForResult(intent, requestCode);
                            dialogInterface.dismiss();
                        },
                        (dialogInterface, i) -> dialogInterface.dismiss()
                );
                return false;
            }
        }
        return true;
    }

    public void startSingleLocation(Activity activity, DefaultLocationListener locationListener, boolean userLast) {
        if (locationListener == null || activity == null) {
            return;
        }
        LogUtils.d("LocationHelper startSingleLocation userLast：" + userLast);

        // With userLast set, a fresh cached fix is delivered directly, without the permission,
        // service or network checks and without the isUpdateLocation filter.
        if (userLast) {
            AMapLocation location = getFreshCachedLocation();
            if (location != null) {
                LogUtils.d("LocationHelper use cached location");
                onLocationSuccessful(locationListener, location);
                return;
            }
        }

        // The permission and service failures go only to this listener; the listener list and any
        // running request are left untouched.
        if (!checkLocationPermission(activity)) {
            // 没有定位权限
            onLocationFailure(locationListener, LOCATION_FAILURE_NO_PERM, "当前没有定位权限，请重新授权");
            return;
        }

        if (!checkLocService(activity, 1)) {
            // 系统的定位服务没有打开
            onLocationFailure(locationListener, LOCATION_FAILURE_NO_SERVICE, "no location service");
            return;
        }

        // A missing network only logs; the request still starts, and SDK network failures arrive
        // later as LOCATION_FAILURE_NETWORK.
        if (!NetworkManager.getInstance().isAvailable()) {
            LogUtils.d("LocationHelper network not available, still try GPS location");
        }

        addSingeLocationListener(locationListener);
        final int result = startLocation();
        // A nonzero result other than ERROR_NO_LISTENER means the client could not be created, so
        // the listener just added is removed and failed at once.
        if (result != ERROR_NO_LISTENER && result != 0) {
            clearAllListener();
            isRequestLocation = false;
            onLocationFailure(locationListener, LOCATION_FAILURE_UNKNOWN, "location client unavailable");
        }
    }

    private void addSingeLocationListener(ILocationListener listener) {
        synchronized (LOCK) {
            // Duplicates are ignored, so a listener passed twice before a result arrives is called
            // once.
            if (listener != null && mSingeLocationListenerList != null && !mSingeLocationListenerList.contains(listener)) {
                mSingeLocationListenerList.add(listener);
            }
        }
    }

    private boolean checkLocationPermission(Context context) {
        return PermissionUtils.getInstance().hasLocationPermissions(context);
    }

    private void ensureLocationClient() {
        if (mLocationClient != null) {
            return;
        }
        Context appCtx = UtilServices.getContext();
        if (appCtx == null) {
            LogUtils.e("LocationHelper ensureLocationClient: context is null");
            return;
        }
        // Uses the application context so the client does not hold on to the passed activity.
        appCtx = appCtx.getApplicationContext();
        // The privacy flags are set before the client is constructed; if construction throws, the
        // client stays null and callers see a null client.
        AMapLocationClient.updatePrivacyShow(appCtx, true, true);
        AMapLocationClient.updatePrivacyAgree(appCtx, true);
        try {
            mLocationClient = new AMapLocationClient(appCtx);
            mLocationClient.setLocationOption(getAMapLocationClientOption());
        } catch (Exception e) {
            LogUtils.e("LocationHelper ensureLocationClient: " + e);
            mLocationClient = null;
        }
    }

    @NonNull
    private static AMapLocationClientOption getAMapLocationClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per start: the SDK delivers a single result and each notify call stops the
        // client afterwards.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        option.setNeedAddress(true);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        // SDK network lookups time out after 20000 ms (20 s).
        option.setHttpTimeOut(20000);
        option.setMockEnable(false);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * Checks the in-memory fix first against the time it was stored, then the SDK's last-known fix
     * against its own fix time. Example: now = 1000000, lastLocationTime = 850000 gives 150000 <=
     * 180000, so lastLocation is returned; at 700000 the gap is 300000 and the SDK fix is tried
     * instead.
     */
    private AMapLocation getFreshCachedLocation() {
        long now = DateTimeUtils.getCurDateTimeMillis();
        if (hasValidLatLng(lastLocation) && now - lastLocationTime <= lastLocationTimeED) {
            return lastLocation;
        }
        AMapLocation last = getSdkLastKnownLocation();
        if (!hasValidLatLng(last)) {
            return null;
        }
        long locTime = last.getTime();
        // abs() also accepts a fix time up to three minutes ahead of the local clock; a fix time
        // of 0 or less is rejected.
        if (locTime > 0 && Math.abs(now - locTime) <= lastLocationTimeED) {
            return last;
        }
        return null;
    }

    public static LocationHelper getInstance() {
        // The nested holder class is initialized only on first access, so the constructor and its
        // client setup run once, when getInstance is first called.
        return LocationHelper.SingleInstance.TENCENT_LOCATION_HELPER;
    }

    private AMapLocation getSdkLastKnownLocation() {
        // May create the client as a side effect if it was missing or destroyed by onDestroy.
        ensureLocationClient();
        AMapLocationClient client = mLocationClient;
        if (client == null) {
            return null;
        }
        try {
            AMapLocation loc = client.getLastKnownLocation();
            return hasValidLatLng(loc) ? loc : null;
        } catch (Exception e) {
            LogUtils.e("LocationHelper getLastKnownLocation: " + e);
            return null;
        }
    }

    private void handleLocationData(AMapLocation tencentLocation) {
        // 定位结果缺少城市信息时，沿用上次定位的城市
        if (tencentLocation != null && TextUtils.isEmpty(tencentLocation.getCity()) && lastLocation != null) {
            if (!TextUtils.isEmpty(lastLocation.getCity())) {
                tencentLocation.setCity(lastLocation.getCity());
                tencentLocation.setCityCode(lastLocation.getCityCode());
            }
        }
        notifyAllSuccess(tencentLocation);
    }

    private static boolean hasValidLatLng(AMapLocation location) {
        // A fix counts as valid when either coordinate is nonzero; only (0, 0) and null are
        // rejected.
        return location != null && (location.getLatitude() != 0 || location.getLongitude() != 0);
    }

    /**
     * Everything except missing permission and disabled system service counts as retryable,
     * including raw SDK codes passed through by the callback.
     */
    public static boolean isRetryableFailure(int errCode) {
        return errCode != LOCATION_FAILURE_NO_PERM && errCode != LOCATION_FAILURE_NO_SERVICE;
    }

    /**
     * 定位失败，重置标志位并停止定位相关请求
     */
    private void notifyAllFailure(int errCode, String message) {
        ArrayList<ILocationListener> listeners;
        synchronized (LOCK) {
            // The copy lets callbacks run outside the lock, and clearing here means each listener
            // is notified at most once per request.
            listeners = new ArrayList<>(mSingeLocationListenerList);
            mSingeLocationListenerList.clear();
            isRequestLocation = false;
        }
        // Unregisters the SDK callback as well, so startLocation must set the listener again on
        // every start.
        stopLocationClient();
        for (ILocationListener listener : listeners) {
            // Listeners with isUpdateLocation false are dropped from the list but get no callback.
            if (listener.isUpdateLocation()) {
                onLocationFailure(listener, errCode, message);
            }
        }
    }

    /**
     * 定位成功，重置标志位并停止定位相关请求
     */
    private void notifyAllSuccess(AMapLocation tencentLocation) {
        if (tencentLocation == null) {
            notifyAllFailure(LOCATION_FAILURE_UNKNOWN, "location is null");
            return;
        }
        ArrayList<ILocationListener> listeners;
        synchronized (LOCK) {
            // The cache is updated even if no listener is waiting, so later userLast requests can
            // reuse it.
            lastLocation = tencentLocation;
            lastLocationTime = DateTimeUtils.getCurDateTimeMillis();
            listeners = new ArrayList<>(mSingeLocationListenerList);
            mSingeLocationListenerList.clear();
            isRequestLocation = false;
        }
        stopLocationClient();

        // Listeners get getLastPosition rather than the raw fix; for a (0, 0) fix this falls back
        // to the SDK last-known fix, which may be null.
        AMapLocation location = getLastPosition();
        for (ILocationListener listener : listeners) {
            if (listener.isUpdateLocation()) {
                onLocationSuccessful(listener, location);
            }
        }
    }

    private void onLocationFailure(final ILocationListener locationListener, final int errCode, final String message) {
        if (locationListener == null) {
            return;
        }
        // Callbacks are always posted to the UI thread, whatever thread the SDK callback or the
        // caller used.
        ThreadUtils.runOnUiThread(() -> {
            locationListener.onLocationFailure(errCode, message);
        });
    }

    private void onLocationSuccessful(final ILocationListener locationListener, final AMapLocation tencentLocation) {
        if (locationListener == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            locationListener.onLocationSuccessful(tencentLocation);
        });
    }

    /**
     * Failures from the SDK are only logged, so stopping always completes the caller's cleanup.
     */
    private void stopLocationClient() {
        if (mLocationClient == null) {
            return;
        }
        try {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
        } catch (Exception e) {
            LogUtils.e("LocationHelper stopLocationClient: " + e);
        }
    }

    public void clearAllListener() {
        synchronized (LOCK) {
            mSingeLocationListenerList.clear();
        }
    }

    /**
     * Prefers the fix stored by notifyAllSuccess whatever its age; returns null if neither it nor
     * the SDK last-known fix has nonzero coordinates.
     */
    public AMapLocation getLastPosition() {
        if (hasValidLatLng(lastLocation)) {
            return lastLocation;
        }
        return getSdkLastKnownLocation();
    }

    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; the method returns true if GPS or network location is on.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    /**
     * The result arrives later on the given listener through onRegeocodeSearched. Unlike
     * hasValidLatLng, a zero latitude or a zero longitude alone is rejected here.
     */
    public void locationSearch(Context context, double latitude, double longitude, SimpleSearchListener onGeocodeSearchListener) {
        if (context == null) {
            onGeocodeSearchListener.onSearchedFailure("上下文无效");
            return;
        }
        if (latitude == 0D || longitude == 0D) {
            onGeocodeSearchListener.onSearchedFailure("经纬度无效");
            return;
        }

        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            // 200m范围内探索
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200F, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            LogUtils.d("地址无效");
            if (onGeocodeSearchListener != null) {
                onGeocodeSearchListener.onSearchedFailure("地址解析失败");
            }
        }
    }

    /**
     * Also fails no waiting listener; the client is destroyed and set to null, and the next start
     * or last-known lookup creates a new one.
     */
    public void onDestroy() {
        stopLocation();
        clearAllListener();
        if (mLocationClient != null) {
            try {
                mLocationClient.onDestroy();
            } catch (Exception e) {
                LogUtils.e("LocationHelper onDestroy: " + e);
            }
            mLocationClient = null;
        }
    }

    public int startLocation() {
        LogUtils.d("LocationHelper startLocation 1");
        // Requires at least one listener, so callers must register one before calling this method
        // directly.
        if (mSingeLocationListenerList.isEmpty()) {
            return ERROR_NO_LISTENER;
        }
        ensureLocationClient();
        if (mLocationClient == null) {
            isRequestLocation = false;
            return LOCATION_FAILURE_UNKNOWN;
        }
        if (isRequestLocation) {
            stopLocation();
        }
        isRequestLocation = true;
        // Stops the client and sets the option again before each start, so every request runs with
        // a newly built one-shot option.
        mLocationClient.stopLocation();
        mLocationClient.setLocationOption(getAMapLocationClientOption());
        mLocationClient.setLocationListener(mAMapLocationListener);
        LogUtils.d("LocationHelper startLocation 2");
        mLocationClient.startLocation();
        LogUtils.d("LocationHelper startLocation 3");
        // 0 means the request started; the result comes through mAMapLocationListener.
        return 0;
    }

    public void stopLocation() {
        LogUtils.d("LocationHelper stopLocation mLocationClient：" + mLocationClient);
        stopLocationClient();
        isRequestLocation = false;
    }

    public interface ILocationListener {

        void onLocationFailure(int errCode, String message);

        void onLocationSuccessful(final AMapLocation tencentLocation);

        /**
         * Only DefaultLocationListener shows a meaning: it returns true until its
         * onLocationSuccessful runs.
         */
        boolean isFirstListener();

        /**
         * Read by notifyAllSuccess and notifyAllFailure to decide whether this listener is called.
         */
        boolean isUpdateLocation();
    }

    public static class SimpleSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    onSearchedSuccess(regeocodeResult);
                } else {
                    onSearchedFailure("没有结果");
                }
            } else if (resultCode == 27) {
                onSearchedFailure("网络错误");
            } else {
                onSearchedFailure("查询失败");
            }
        }

        public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
        }

        public void onSearchedFailure(String err) {
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        }
    }

    /**
     * Subclasses that override onLocationSuccessful must call super for isFirstListener to turn
     * false after the first success.
     */
    public abstract static class DefaultLocationListener implements ILocationListener {
        private boolean isFirst = true;

        /**
         * Defaults to true; setting it false stops broadcast results for this listener but not the
         * direct cached or precondition-failure callbacks from startSingleLocation.
         */
        private boolean mIsUpdateLocation = true;

        @Override
        public void onLocationSuccessful(final AMapLocation tencentLocation) {
            isFirst = false;
        }

        @Override
        public boolean isFirstListener() {
            return isFirst;
        }

        public void setUpdateLocation(boolean mIsUpdateLocation) {
            this.mIsUpdateLocation = mIsUpdateLocation;
        }

        @Override
        public boolean isUpdateLocation() {
            return mIsUpdateLocation;
        }

        @Override
        public void onLocationFailure(int errCode, String message) {
        }
    }

    public static class SingleInstance {
        final static LocationHelper TENCENT_LOCATION_HELPER = new LocationHelper();
    }
}
