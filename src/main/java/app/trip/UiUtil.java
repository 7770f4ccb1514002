/*
 * Sends Runnables to the main thread through one shared Handler bound to the main Looper, created
 * when the class loads. post and postDelayed return the Handler's queueing result. The remove
 * methods cancel work queued on that same Handler.
 */
package app.trip;

import android.os.Handler;
import android.os.Looper;

public class UiUtil {
    //UI主线程Handler
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static int sequence = 0;

    public static final String TAG = "UIUtil";


    /**
     * 主线程Handler
     *
     */
    public static Handler getMainHandler() {
        // Every caller gets this same instance, so its queue is shared app-wide.
        return mainHandler;
    }

    public static boolean post(Runnable runnable) {
        return getMainHandler().post(runnable);
    }

    /**
     * delayMillis counts from now on the uptime clock. The Handler's result is false if queueing
     * fails.
     */
    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeAllCallbacks() {
        // A null token removes every pending callback and message on the shared Handler, including
        // other callers' tasks.
        getMainHandler().removeCallbacksAndMessages(null);
    }

    public static void removeCallbacks(Runnable runnable) {
        // A null runnable is ignored instead of being passed to the Handler.
        if (null != runnable) {
            getMainHandler().removeCallbacks(runnable);
        }
    }
}
