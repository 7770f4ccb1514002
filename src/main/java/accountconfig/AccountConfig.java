/*
 * Build constants for the account module: a release build with debugging disabled.
 */
package accountconfig;

public final class AccountConfig {
    public static final boolean debuggable = false;
    public static final String packageName = "com.zaldevik.wit.iov.account";
    public static final String buildType = "release";
}
