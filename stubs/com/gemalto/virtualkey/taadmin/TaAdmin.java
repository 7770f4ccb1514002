package com.gemalto.virtualkey.taadmin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.gto.tee.agentlibrary.proxy.ProgressState;

import java.security.SecureRandom;

/**
 * Stand-in for the TEE SDK's trusted-application admin (the TEE SDK and its secure hardware are
 * served by no registry). It keeps its state in private preferences: whether the TA is installed,
 * and random TEE, device and TA ids made on first use. It reports a device that is not rooted and
 * a TEE id that never changes.
 */
public class TaAdmin {

    static final String PREFS = "tee_standin";
    private static TaAdmin instance;
    private final SharedPreferences prefs;

    private TaAdmin(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TaAdmin getInstance(Context context) {
        if (instance == null) {
            instance = new TaAdmin(context);
        }
        return instance;
    }

    /** Byte 0: 2 once the TA is installed, else 0. Byte 1: 1, not rooted. */
    public byte[] getDeviceStatus() {
        return new byte[]{(byte) (prefs.getBoolean("installed", false) ? 2 : 0), 1};
    }

    public void installTA(Object options, IVirtualkeyAdminNotification listener) {
        listener.notifyProgress(new ProgressState(100));
        prefs.edit().putBoolean("installed", true).apply();
        listener.notifyEnd(0);
    }

    /** TA version bytes; 6 and 7 are major and minor. */
    public byte[] getVersion() {
        return new byte[]{0, 0, 0, 0, 0, 0, 2, 0};
    }

    public byte[] getTeeId() {
        return id("teeId");
    }

    public byte[] getDeviceID() {
        return id("deviceId");
    }

    public byte[] getTaId() {
        return id("taId");
    }

    public boolean isTeeIdChanged() {
        return false;
    }

    public boolean resetTee() {
        prefs.edit().clear().apply();
        return true;
    }

    private byte[] id(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            byte[] fresh = new byte[16];
            new SecureRandom().nextBytes(fresh);
            stored = Base64.encodeToString(fresh, Base64.NO_WRAP);
            prefs.edit().putString(key, stored).apply();
        }
        return Base64.decode(stored, Base64.NO_WRAP);
    }
}
