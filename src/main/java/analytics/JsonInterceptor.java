package analytics;

/**
 * Rewrites an analytics record before it is stored, e.g. to encrypt it.
 */
public interface JsonInterceptor {
    String intercept(String json);
}
