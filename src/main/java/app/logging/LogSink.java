package app.logging;

/**
 * Receives log messages.
 */
public interface LogSink {
    /**
     * Called once per message; the interface sets no threading or format rules.
     */
    void log(String message);
}
