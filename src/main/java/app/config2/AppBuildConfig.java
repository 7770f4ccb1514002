/*
 * Holds fixed build constants for a release build with debugging switched off.
 */
package app.config2;

public final class AppBuildConfig {


    public static final boolean isDebug = false;
    public static final String packageName = "com.zaldevik.wit.iov.car";
    public static final String buildType = "release";

}
