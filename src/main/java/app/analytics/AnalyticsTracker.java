/*
 * Records analytics events by turning page, click and execute calls into tracking records and
 * handing them, as JSON, to the AresNative layer. The constructor must run first: it initialises
 * SdkInitializer and DeviceInfo, builds the native init parameters and calls native_init. The send
 * and track methods build a PageEvent, ClickEvent or ExecuteEvent and pass it to addRecord.
 * addRecord stamps the record with values from the static commonParams map, the network type and
 * the current time, optionally runs it through the JsonInterceptor, then wraps it and adds it
 * natively. Several setters only store a value in commonParams, which all instances share, so
 * later records pick it up.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quariria.ares.natives.AresNative;
import com.quariria.ares.natives.OnSyncCompleteListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.sdk.SdkEnvironment;
import app.sdk.SdkConfig;
import app.sdk.SdkDelegate;
import app.sdk.SerializableBean;

import model.ClickEvent;
import model.ExecuteEvent;
import model.NativeInitParams;
import model.PageEvent;
import model.RecordWrapper;
import model.TrackingRecord;

import core.SdkInitializer;
import log.Logger;
import settings.AnalyticsSettings;
import util.DeviceInfo;
import util.ObjectNameUtil;
import interceptor.JsonInterceptor;
import debug.DebugMode;

public class AnalyticsTracker implements SdkDelegate {

    public final String TAG = AnalyticsTracker.class.getSimpleName();

    public static final String CITY_KEY = "AnalyticsCity";
    public static final String TELEPHONE_KEY = "AnalyticsTelephone";
    public static final String USER_ID_KEY = "AnalyticsUserId";
    public static final String LAT_KEY = "AnalyticsLat";
    public static final String LNG_KEY = "AnalyticsLng";
    public static final String VIN_KEY = "AnalyticsVin";
    public static final String VCK_VERSION_KEY = "AnalyticsVckVersion";
    public static final String APP_ID_KEY = "AnalyticsAppId";

    /**
     * Static, so shared by every instance: the setters write into it and addRecord reads it, so a
     * value stays on each later record until it is replaced.
     */
    public static final Map<String, String> commonParams = new HashMap<>();

    public Context context;
    public SdkConfig config;

    public JsonInterceptor interceptor;
    /**
     * serializeNulls keeps null fields in the output, so a record whose commonParams value was
     * never set still carries that key with null.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public AnalyticsSettings settings;

    public OnSyncCompleteListener syncListener = new OnSyncCompleteListener() {
        @Override
        public void onSyncComplete(String operationId) {

        }
    };

    /**
     * Initialises SdkInitializer and DeviceInfo before the try block, because the native
     * parameters below read DeviceInfo.getInfo(). Any exception in the native setup is only
     * logged, so the object is still constructed even if native_init never ran and DebugMode was
     * not set.
     */
    public AnalyticsTracker(Context context, SdkConfig config, String userId) {

        this.context = context;
        this.config = config;

        SdkInitializer.init(context, config);
        DeviceInfo.init(context, config.getAppId());

        try {
            // The whole DeviceInfo is serialized into deviceInfo, and its fields are also copied
            // one by one below, so the native side receives them both ways.
            String buildInfo = gson.toJson(DeviceInfo.getInfo());
            String dbPath = getDbPath();
            // Files directory path ending in a separator, sent as filesDir.
            String lastValue = context.getFilesDir() + File.separator;

            NativeInitParams nativeInitParams = new NativeInitParams();
            nativeInitParams.sdkVersion = SdkInitializer.getSdkVersion();
            nativeInitParams.deviceInfo = buildInfo;
            nativeInitParams.dbPath = dbPath;
            nativeInitParams.filesDir = lastValue;
            nativeInitParams.environment = this.config.getEnvironment().getCode();
            nativeInitParams.appId = DeviceInfo.getInfo().appId;
            nativeInitParams.appVersion = DeviceInfo.getInfo().appVersion;
            nativeInitParams.packageName = DeviceInfo.getInfo().packageName;
            nativeInitParams.deviceId = DeviceInfo.getInfo().deviceId;
            nativeInitParams.brand = DeviceInfo.getInfo().brand;
            nativeInitParams.model = DeviceInfo.getInfo().model;
            nativeInitParams.osVersion = DeviceInfo.getInfo().osVersion;
            nativeInitParams.platform = DeviceInfo.getInfo().platform;
            nativeInitParams.screenResolution = DeviceInfo.getInfo().screenResolution;
            nativeInitParams.language = DeviceInfo.getInfo().language;
            nativeInitParams.timeZone = DeviceInfo.getInfo().timeZone;
            nativeInitParams.osType = DeviceInfo.getInfo().osType;
            nativeInitParams.userId = userId;

            // All parameters reach native_init as a single JSON string.
            String nativeValue = gson.toJson(nativeInitParams);

            AresNative.native_init(nativeValue, syncListener);

            // Debug mode is on for every environment other than PRODUCTION.
            DebugMode.setEnabled(this.config.getEnvironment() != SdkEnvironment.PRODUCTION);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }
    /**
     * Records an execute event (type 4) through trackEvent2, then logs it. The null check only
     * affects the log line, since trackEvent2 already turns a null map into a null event_param.
     */
    @Override
    public void sendRequestWithParams(String resId, Map<String, String> params, String type) {
        trackEvent2(resId, params, type);

        if (params == null) {
            params = new HashMap<>();
        }

        Logger.log("AnalyticsTagEvent",
                String.format("GenerateExecute[%s], Params[%s], Des[%s]",
                        resId, params.toString(),
                        "manual"));
    }

    /**
     * Records a click event (type 2) with no page id or page params, using type as the record's
     * msg_id, then logs it the same way.
     */
    @Override
    public void sendEventWithParams(String resId, Map<String, String> params, String type) {

        trackEventWithPage(resId, params, null, null, type);

        if (params == null) {
            params = new HashMap<>();
        }

        Logger.log("AnalyticsTagEvent",
                String.format("GenerateClick[%s], Params[%s], Des[%s]",
                        resId, params.toString(),
                        "manual"));

    }

    @Override
    public void launchActivityPage(Activity activity, String resId) {
    }

    @Override
    public void launchNativeFragmentPage(android.app.Fragment fragment, String resId) {
    }

    @Override
    public void launchFragmentPage(Fragment fragment, String resId) {
    }

    @Override
    public void launchActivityWithParams(Activity activity, String resId, Object object) {
    }

    @Override
    public void launchNativeFragmentWithParams(android.app.Fragment fragment, String requestType, Object object) {
    }

    @Override
    public void launchFragmentWithParams(Fragment fragment, String requestType, Object object) {
    }

    @Override
    public void attachActivityData(Activity activity, Object object) {
        // Derives a name from the object with ObjectNameUtil and passes it to
        // launchActivityWithParams, whose body here is empty, so nothing is recorded.
        launchActivityWithParams(activity, ObjectNameUtil.getName(object), object);
    }

    @Override
    public void attachNativeFragmentData(android.app.Fragment fragment, Object object) {
        // Same delegation as attachActivityData, for framework fragments.
        launchNativeFragmentWithParams(fragment, ObjectNameUtil.getName(object), object);
    }

    @Override
    public void attachFragmentData(Fragment fragment, Object object) {
        // Same delegation as attachActivityData, for androidx fragments.
        launchFragmentWithParams(fragment, ObjectNameUtil.getName(object), object);
    }

    @Override
    public void setUserTokenValue(String telephone) {
        // Stored under TELEPHONE_KEY; addRecord copies it into the telephone field of every later
        // record.
        commonParams.put(TELEPHONE_KEY, telephone);
    }

    @Override
    public void setChannelValue(String uid) {
        // Stored under VCK_VERSION_KEY and copied into vck_version of later records.
        commonParams.put(VCK_VERSION_KEY, uid);
    }

    @Override
    public void setLanguageValue(String vin) {
        // Stored under VIN_KEY and copied into vin of later records.
        commonParams.put(VIN_KEY, vin);
    }

    @Override
    public void setAppKeyValue(String latitude) {
        // Stored under LAT_KEY and copied into latitude of later records.
        commonParams.put(LAT_KEY, latitude);
    }

    @Override
    public void setRegionValue(String longitude) {
        // Stored under LNG_KEY and copied into longitude of later records.
        commonParams.put(LNG_KEY, longitude);
    }

    @Override
    public void release() {
        // Only calls native_reload_configuration; commonParams and the interceptor keep their
        // values.
        AresNative.native_reload_configuration();
    }

    @Override
    public void setRequestCallback(JsonInterceptor interceptor) {
        // When non-null, addRecord passes each record's JSON through it and stores whatever string
        // it returns; null restores plain Gson output.
        this.interceptor = interceptor;
    }

    @Override
    public void trackPageView(String pageUrl) {
        commonParams.put(CITY_KEY, pageUrl);
    }

    @Override
    public void trackEvent(String pageId, Map<String, String> pageParams, String method) {
        // Records a page event (type 1) through trackPage; the log line always reports 0 ms.
        trackPage(pageId, pageParams, method);

        if (pageParams == null) {
            pageParams = new HashMap<>();
        }

        Logger.log("AnalyticsTagPage",
                String.format("GeneratePage[%s], Params[%s], Time[%dms] Des[manual]",
                        pageId, pageParams.toString(), 0L));
    }

    @Override
    public void removeRequest(String reqId) {

        // Stored under USER_ID_KEY, which addRecord copies into user_id.
        commonParams.put(USER_ID_KEY, reqId);
    }

    @Override
    public void openPage(String pageId) {

        // Stored under APP_ID_KEY, which addRecord copies into pvext.
        commonParams.put(APP_ID_KEY, pageId);
    }

    @Override
    public void bindViewTag(View view, String resId) {
    }

    @Override
    public void attachView(final ViewGroup container) {
    }

    @Override
    public void detachView(final ViewGroup container) {
    }

    /**
     * Returns the analytics database path, creating its directory if needed.
     *
     * @return Absolute db path.
     */
    public final String getDbPath() {

        // mkdirs also creates missing parent directories; a failure is only logged, so the path is
        // returned either way.
        final String appCachePath = context.getFilesDir().getAbsolutePath() + "/examplecorp/analytics/";
        final File dbDir = new File(appCachePath);
        if (!dbDir.exists()) {
            if (!dbDir.mkdirs()) {
                Log.e(TAG, "Create analytics database path in cached failed.");
            }
        }
        return appCachePath + "analytics.db";
    }

    /**
     * Builds a PageEvent whose params become a JSON object string, e.g. a map {a=1} gives
     * page_param {"a":"1"}. A null or empty pageId is logged and dropped instead of recorded.
     */
    public void trackPage(String pageId, Map<String, String> pageParams, String method) {
        try {
            TrackingRecord pageMsg = new PageEvent();
            pageMsg.page_id = pageId;
            pageMsg.page_param = (pageParams == null) ? null : new JSONObject(pageParams).toString();

            if (!TextUtils.isEmpty(pageId)) {
                addRecord(pageMsg, method);
            } else {
                Logger.log("AnalyticsTagPage", "pageId is empty");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the subclass's type string and the matching native type: ClickEvent 2, PageEvent 1,
     * ExecuteEvent 4. It then fills the shared fields and submits the record.
     */
    public void addRecord(SerializableBean msg, String method) {
        int type;
        // Read once so that net_type and the native networkType value match.
        String network = DeviceInfo.getNetworkType(context);
        if (msg instanceof ClickEvent) { // 事件
            ((ClickEvent) msg).type = "2";
            type = 2;
        } else if (msg instanceof PageEvent) { // 页面
            ((PageEvent) msg).type = "1";
            type = 1;
        } else if (msg instanceof ExecuteEvent) {
            ((ExecuteEvent) msg).type = "4";
            type = 4;
        } else {
            // Any other bean type returns without recording anything.
            return;
        }

        // The cast holds for the three accepted classes, since the track methods assign each of
        // them to a TrackingRecord variable.
        TrackingRecord tracking_record = (TrackingRecord) msg;
        // msg_id carries the caller's method string, the same value passed to native_add_record.
        tracking_record.msg_id = method;
        tracking_record.latitude = commonParams.get(LAT_KEY);
        tracking_record.longitude = commonParams.get(LNG_KEY);
        tracking_record.user_id = commonParams.get(USER_ID_KEY);
        tracking_record.telephone = commonParams.get(TELEPHONE_KEY);
        tracking_record.vin = commonParams.get(VIN_KEY);
        tracking_record.vck_version = commonParams.get(VCK_VERSION_KEY);
        tracking_record.net_type = network;
        // Epoch milliseconds taken when addRecord runs.
        tracking_record.event_time = System.currentTimeMillis();
        tracking_record.pvext = commonParams.get(APP_ID_KEY);

        try {
            String result;

            // The interceptor sees the full record JSON after every field above is filled, and its
            // return value replaces that JSON.
            if(interceptor!=null){
                result = interceptor.intercept(gson.toJson(msg));
            }else{
                result = gson.toJson(msg);
            }
            // Updates the native networkType before the record is added.
            AresNative.native_set_value("networkType", network);
            // The possibly intercepted JSON is placed in a RecordWrapper with the method,
            // serialized again, and sent with the numeric type.
            AresNative.native_add_record(gson.toJson(new RecordWrapper(method, result)), type, method);
        } catch (Exception e) {
            // On failure the record is not added; the exception is only logged.
            Log.e(TAG, e.toString());
        }

    }

    /**
     * The execute-event counterpart of trackPage. An empty eventCode is logged under the page tag
     * and dropped.
     */
    public void trackEvent2(String eventCode, Map<String, String> eventParams, String method) {
        try {
            TrackingRecord eventRecord = new ExecuteEvent();
            eventRecord.event_id = eventCode;
            eventRecord.event_param = (eventParams == null) ? null : new JSONObject(eventParams).toString();
            if (!TextUtils.isEmpty(eventCode)) {
                addRecord(eventRecord, method);
            } else {
                Logger.log("AnalyticsTagPage", "eventId is empty");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ClickEvent that carries both event and page fields. Only eventId decides whether it
     * is recorded, so pageId may be null, as it is when called from sendEventWithParams.
     */
    public void trackEventWithPage(final String eventId, final Map<String, String> eventParams, final String pageId, final Map<String, String> pageParams, final String method) {
        try {
            // 点击
            TrackingRecord clickMsg = new ClickEvent();
            clickMsg.event_id = eventId;
            clickMsg.event_param = (eventParams == null) ? null : new JSONObject(eventParams).toString();
            clickMsg.page_id = pageId;
            clickMsg.page_param = (pageParams == null) ? null : new JSONObject(pageParams).toString();
            if (!TextUtils.isEmpty(eventId)) {
                addRecord(clickMsg, method);
            } else {
                Logger.log("AnalyticsTagPage", "eventId is empty");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
