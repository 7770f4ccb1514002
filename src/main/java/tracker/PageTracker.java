package tracker;

import com.tencent.cloud.iov.util.log.LogUtils;

/**
 * The app's page and event tracking: each page view and event is written to the log under the
 * tracking tag.
 */
public class PageTracker {

    private static final String TAG = "PageTracker";
    private static final String SPLASH_PAGE = "splash";

    private static boolean sInitialized;

    public static void init() {
        sInitialized = true;
    }

    public static void reportSplash() {
        trackPage(SPLASH_PAGE);
    }

    public static void trackPage(String page) {
        report("page", page);
    }

    public static void trackEvent(String event) {
        report("event", event);
    }

    public static void track(String name) {
        report("track", name);
    }

    private static void report(String kind, String name) {
        if (sInitialized) {
            LogUtils.d(TAG + " " + kind + ": " + name);
        }
    }
}
