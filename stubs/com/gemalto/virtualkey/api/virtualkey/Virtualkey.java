package com.gemalto.virtualkey.api.virtualkey;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the TEE SDK's virtual-key store (the TEE SDK and its secure hardware are served by
 * no registry). Keys live in private preferences, by the name the caller builds. Answers are an
 * 8-character status ("00000000" for success) followed by a Base64 payload. Nothing is encrypted
 * or signed: a command or resource to protect comes back framed as [0x01, length, data, 0, 0],
 * the form the SDK unwraps, and a vehicle message to verify comes back as it is.
 */
public class Virtualkey {

    public static final String OK = "00000000";
    public static final String NO_KEY = "00002000";
    public static final String BAD_INPUT = "00001000";

    private static Virtualkey instance;
    private final SharedPreferences prefs;

    private Virtualkey(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tee_standin_keys", Context.MODE_PRIVATE);
    }

    public static synchronized Virtualkey getInstance(Context context) {
        if (instance == null) {
            instance = new Virtualkey(context);
        }
        return instance;
    }

    /** 1 stores a key (blob, certificate as meta, signature); 2 deletes it. */
    public String ManageVCK(byte op, byte[] name, byte[] blob, byte[] cert, byte[] sign) {
        String key = new String(name, StandardCharsets.UTF_8);
        if (op == 1) {
            if (blob == null || blob.length == 0) {
                return BAD_INPUT;
            }
            prefs.edit().putString(key + ".blob", encode(blob))
                    .putString(key + ".meta", encode(cert == null ? new byte[0] : cert)).apply();
            return OK;
        }
        if (op == 2) {
            prefs.edit().remove(key + ".blob").remove(key + ".meta").apply();
            return OK;
        }
        return BAD_INPUT;
    }

    /** 11 blob, 12 meta, 13 and 15 protect data, 14 verify, 17 touch, 18 verify a vehicle message. */
    public String Operation(byte op, byte[] name, byte[] data) {
        String key = new String(name, StandardCharsets.UTF_8);
        String blob = prefs.getString(key + ".blob", null);
        if (blob == null) {
            return NO_KEY;
        }
        switch (op) {
            case 11:
                return OK + blob;
            case 12:
                return OK + prefs.getString(key + ".meta", "");
            case 13:
            case 15:
                return data == null ? BAD_INPUT : OK + encode(frame(data));
            case 14:
            case 17:
                return OK;
            case 18:
                return data == null ? BAD_INPUT : OK + encode(data);
            default:
                return BAD_INPUT;
        }
    }

    private static byte[] frame(byte[] data) {
        byte[] out = new byte[data.length + 4];
        out[0] = 0x01;
        out[1] = (byte) data.length;
        System.arraycopy(data, 0, out, 2, data.length);
        return out;
    }

    private static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
