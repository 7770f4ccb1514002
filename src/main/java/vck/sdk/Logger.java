package vck.sdk;

import android.util.Log;

/**
 * Static log facade of the SDK. Tags may be a String or a Class; messages may be text or a
 * Throwable, whose stack trace is logged.
 */
public final class Logger {

    private Logger() {
    }

    private static String tag(Object tag) {
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return String.valueOf(tag);
    }

    private static void print(int priority, Object tag, Object msg) {
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        Log.println(priority, tag(tag), text);
    }

    public static void d(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void debug(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void log(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(Object tag, Object msg) {
        print(Log.INFO, tag, msg);
    }

    public static void info(Object tag, Object msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(Object tag, Object msg) {
        print(Log.WARN, tag, msg);
    }

    public static void warn(Object tag, Object msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(Object tag, Object msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void error(Object tag, Object msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void wtf(Object tag, Object msg) {
        print(Log.ASSERT, tag, msg);
    }

    public static void exception(Object tag, Throwable e) {
        print(Log.ERROR, tag, e);
    }

    public static void logException(Object tag, Throwable e) {
        print(Log.ERROR, tag, e);
    }

    public static void printException(Object tag, Throwable e) {
        print(Log.ERROR, tag, e);
    }

    public static void apiError(Object tag, Object error) {
        print(Log.ERROR, tag, error);
    }
}
