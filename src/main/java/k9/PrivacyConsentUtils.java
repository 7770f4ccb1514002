package k9;

import android.content.Context;

/**
 * Records the user's answer to the privacy policy, with the time it was given.
 */
public class PrivacyConsentUtils {

    private static final String PREFS = "privacy_consent";
    private static final String KEY_CONSENT = "consent";
    private static final String KEY_CONSENT_TIME = "consent_time";

    public static void saveConsent(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_CONSENT, agreed)
                .putLong(KEY_CONSENT_TIME, System.currentTimeMillis())
                .apply();
    }
}
