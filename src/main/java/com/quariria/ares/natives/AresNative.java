/*
 * Static JNI bridge to the native library "ares", which is loaded when the class is first
 * initialized. Each method passes strings or bytes straight to native code and returns the result
 * directly or through a listener.
 */
package com.quariria.ares.natives;

public class AresNative {

    static {
        System.loadLibrary("ares");
    }

    public static native void native_init(String workPath, OnSyncCompleteListener listener);

    public static native byte[] native_encrypt(byte[] plaintext);

    public static native String native_generateSignature(String timestamp, String nonce, String url);

    public static native String native_generate_cipher(byte[] cipher);

    public static native void native_set_proxy(String host, String port);

    public static native void native_set_value(String key, String value);

    public static native void native_add_record(String key, int action, String value);

    public static native void native_reload_configuration();

    /**
     * Returns nothing; the response string arrives only through the listener.
     */
    public static native void native_execute(String method, String path, String data, OnResponseListener listener);

    public static native String native_sdk_version();

    public static native String native_autoconfig_server();
}
