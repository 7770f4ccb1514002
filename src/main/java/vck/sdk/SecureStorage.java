/*
 * Keeps string values in the private SharedPreferences file VCK_SDK_SP, writing them through
 * AesCipher.encrypt and reading them through AesCipher.decrypt. getInstance builds a fresh object
 * on each call, all bound to the same file. The named setters and getters only fix the key passed
 * to saveEncrypted and getDecryptedValue.
 */
package vck.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SecureStorage {

    public SharedPreferences prefs;

    public SecureStorage(Context context) {
        String PREFS_NAME = "VCK_SDK_SP";
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
    }

    public static SecureStorage getInstance(Context context) {
        return new SecureStorage(context);
    }

    /**
     * Put encrypted string to the storage
     *
     * @param key   SharedPreference key
     * @param value value to encrypt and store
     */
    public void saveEncrypted(String key, Object value) {

        // value.toString() means a null value throws. apply() queues the disk write
        // asynchronously, while in-memory reads see the new value at once.
        String oldValue = AesCipher.create().encrypt(value.toString());
        prefs.edit().putString(key, oldValue).apply();
    }

    public String getDecryptedValue(String key) {
        String encryptedData = prefs.getString(key, "");
        // A missing or empty entry returns an empty string without decrypting. A stored value that
        // fails to decrypt comes back as stored, because AesCipher.decrypt returns its input on
        // error.
        if (TextUtils.isEmpty(encryptedData)) return "";
        return AesCipher.create().decrypt(encryptedData);
    }

    /**
     * Return value for the given key
     *
     * @param key SharedPreferences key
     * @return decrypted value or empty string (if data not found)
     */
    public String getValue(String key) {
        return getDecryptedValue(key);
    }

    public void putValue(String key, String value) {
        saveEncrypted(key, value);
    }

    public void setUserId(String userId) {
        saveEncrypted(USER_ID, userId);
    }

    public String getUserId() {
        return getDecryptedValue(USER_ID);
    }

    public void setVinNo(String vinNo) {
        saveEncrypted(VIN_NO, vinNo);
    }

    public void setHostUrl(String hostUrl) {
        saveEncrypted(HOST_URL, hostUrl);
    }

    public String getVinNo() {
        return getDecryptedValue(VIN_NO);
    }

    public String getHostUrl() {
        return getDecryptedValue(HOST_URL);
    }

    public static final String USER_ID = "user_id";
    public static final String VIN_NO = "vin_no";
    public static final String HOST_URL = "host_url";
    public static final String TOKEN_TIME = "token_time";
    public static final String LOGIN_TOKEN = "login_token";
}
