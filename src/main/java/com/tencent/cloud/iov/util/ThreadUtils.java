package com.tencent.cloud.iov.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class ThreadUtils {

    /**
     * Run a runnable on the foreground thread.
     *
     * @param task The runnable to be run on the UI thread.
     */
    public static void executeOnUiThread(Runnable task) {
        executeOnUiThread(task, 0 /* delayMs */);
    }

    /**
     * Run a runnable on the foreground thread after waiting for given msec.
     *
     * @param task The runnable to be run on the UI thread.
     * @param delayMs The delay (in milliseconds) until the Runnable will be executed.
     */
    public static void executeOnUiThread(Runnable task, long delayMs) {
        // Runs inline only on the main thread with no delay. Any delay, or a call from another
        // thread, goes through the main queue, so the task runs later and never inside the caller.
        if (isMainThread() && delayMs == 0) {
            task.run();
        } else {
            getMainThreadHandler().postDelayed(task, delayMs);
        }
    }

    /**
     * Run a runnable on an Io thread.
     *
     * @param task The runnable to be run on the Io thread.
     */
    public static void executeOnIoThread(Runnable task) {
        // Uses the shared AsyncTask pool, so tasks can run at the same time and in no fixed order.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    /**
     * Run the runnable in place if we are not on the main thread,
     * otherwise run it on an Io thread.
     *
     * @param task The runnable to be run on a non main thread.
     */
    public static void executeOnIoThreadIfNot(Runnable task) {
        // Off the main thread the task runs synchronously on the caller's thread and blocks it
        // until done.
        if (!isMainThread()) {
            task.run();
        } else {
            executeOnIoThread(task);
        }
    }

    /**
     * Volatile so that a thread skipping the lock sees a fully built handler.
     */
    private static volatile Handler sMainThreadHandler = null;

    /**
     * Get the main thread handler.
     *
     * @return The handler of the main thread.
     */
    private static Handler getMainThreadHandler() {
        // Double-checked locking creates the handler once, bound to the main looper whichever
        // thread asks first.
        if (sMainThreadHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sMainThreadHandler == null) {
                    sMainThreadHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainThreadHandler;
    }

    /**
     * Indicate whether the current thread is the main thread or not.
     *
     * @return true if the thread is the main thread, false otherwise.
     */
    public static boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * Indicate whether the current process is the main process or not.
     *
     * @param ctx Context.
     * @return true if the process is the main process, false otherwise.
     */
    public static boolean isMainProcess(Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcess = ctx.getPackageName();
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo =
                manager.getRunningAppProcesses();
        // When the process list is unavailable, fall back to the running services and match this
        // pid against the service's process name.
        if (runningAppProcessInfo == null) {
            List<ActivityManager.RunningServiceInfo> runningServiceInfo =
                    manager.getRunningServices(Integer.MAX_VALUE);
            if (runningServiceInfo == null) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo info : runningServiceInfo) {
                if (info.pid == pid && mainProcess.equals(info.process)) {
                    return true;
                }
            }
        } else {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfo) {
                if (appProcess.pid == pid && mainProcess.equals(appProcess.processName)) {
                    return true;
                }
            }
        }
        // A null list or no matching entry means this is not the main process.
        return false;
    }

    private ThreadUtils() {
    }
}
