package privacy;

import android.app.Application;

/**
 * Setup of the SDKs that may only start once the user has agreed to the privacy policy.
 */
public class PrivacyInit {

    public static void init(Application application) {
    }
}
