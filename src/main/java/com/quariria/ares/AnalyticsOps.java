package com.quariria.ares;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import analytics.JsonInterceptor;
import app.net.request.RequestParams;

/**
 * Event recorder of the key SDK. Events are kept, with the global arguments set here, as JSON
 * records passed through the interceptor; the native uploader (libares) is not part of this build,
 * so records stay on the device.
 */
public final class AnalyticsOps {

    private static final int MAX_RECORDS = 200;
    private static final List<String> RECORDS = new ArrayList<>();
    private static final JSONObject GLOBALS = new JSONObject();
    private static JsonInterceptor interceptor;
    private static String vin;

    private AnalyticsOps() {
    }

    /** Starts recording for a device id at a log level (0 debug, 2 release). */
    public static synchronized void init(Context context, String deviceId, int level) {
        put("deviceId", deviceId);
        put("level", String.valueOf(level));
    }

    /** Mobile number. */
    public static void setMobileNo(String mobileNo) {
        put("mobileNo", mobileNo);
    }

    /** User id. */
    public static void setUserId(String userId) {
        put("userId", userId);
    }

    /** SDK version. */
    public static void setSdkVersion(String version) {
        put("sdkVersion", version);
    }

    /** Longitude. */
    public static void setLongitude(String longitude) {
        put("longitude", longitude);
    }

    /** Latitude. */
    public static void setLatitude(String latitude) {
        put("latitude", latitude);
    }

    /** Interceptor applied to every record. */
    public static synchronized void setInterceptor(JsonInterceptor jsonInterceptor) {
        interceptor = jsonInterceptor;
    }

    /** Vehicle the next events are about. */
    public static synchronized void setVin(String vehicleVin) {
        vin = vehicleVin;
    }

    /** A fresh message id for a request. */
    public static String newMessageId() {
        return UUID.randomUUID().toString();
    }

    /** Records an event with its parameters. */
    public static synchronized void event(String eventId, RequestParams params) {
        try {
            JSONObject record = new JSONObject(GLOBALS.toString());
            record.put("eventId", eventId);
            record.put("vin", vin);
            record.put("time", System.currentTimeMillis());
            if (params != null && params.getParams() != null) {
                for (Map.Entry<String, String> e : params.getParams().entrySet()) {
                    record.put(e.getKey(), e.getValue());
                }
            }
            String text = record.toString();
            RECORDS.add(interceptor == null ? text : interceptor.intercept(text));
            if (RECORDS.size() > MAX_RECORDS) {
                RECORDS.remove(0);
            }
        } catch (JSONException ignored) {
            // a record that cannot be built is dropped
        }
    }

    private static synchronized void put(String key, String value) {
        try {
            GLOBALS.put(key, value);
        } catch (JSONException ignored) {
            // keys are constants
        }
    }
}
