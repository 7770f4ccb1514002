/*
 * Static logging facade that forwards every call to a single replaceable LogPrinter and drops
 * messages while none is set.
 */
package app.util;

public class Logger {

    public static LogPrinter delegate = null;

    public static void verbose(String tag, String msg, Object... args) {
        // The field is read once into a local, so the null check and the call use the same printer
        // even if setDelegate runs in between.
        LogPrinter delegate = Logger.delegate;
        if (delegate != null) {
            delegate.verbose(tag, msg, args);
        }

    }

    public static void info(String tag, String msg, Object... args) {
        LogPrinter delegate = Logger.delegate;
        if (delegate != null) {
            delegate.info(tag, msg, args);
        }

    }

    public static void warn(String tag, String msg, Object... args) {
        LogPrinter delegate = Logger.delegate;
        if (delegate != null) {
            delegate.warn(tag, msg, args);
        }

    }

    public static void debug(String tag, String msg, Object... args) {
        LogPrinter delegate = Logger.delegate;
        if (delegate != null) {
            delegate.debug(tag, msg, args);
        }

    }

    public static void error(String tag, Throwable throwable, String msg, Object... args) {
        LogPrinter delegate = Logger.delegate;
        if (delegate != null) {
            delegate.error(tag, throwable, msg, args);
        }

    }

    /**
     * Passing null silences all logging, and a later call restores it.
     */
    public static void setDelegate(LogPrinter delegate) {
        Logger.delegate = delegate;
    }

    /**
     * Receives the tag, message and format arguments untouched, so formatting is up to the
     * implementation.
     */
    public interface LogPrinter {

        void verbose(String tag, String msg, Object... args);

        void info(String tag, String msg, Object... args);

        void warn(String tag, String msg, Object... args);

        void debug(String tag, String msg, Object... args);

        void error(String tag, Throwable throwable, String msg, Object... args);
    }
}
