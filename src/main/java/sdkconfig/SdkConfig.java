/*
 * Build constants for the SDK's debug build: debugging enabled, a package name, an empty suffix, a
 * 15-second timeout, API level 1, a version name and a base URL.
 */
package sdkconfig;

public final class SdkConfig {
    public static final boolean debuggable = true;
    public static final String packageName = "com.lanrifen.vck.sdk";
    public static final String buildType = "debug";
    public static final String suffix = "";
    public static final int timeoutSeconds = 15;
    public static final String versionName = "2.0.2";
    public static final int apiLevel = 1;
    public static final String baseUrl = "https://prerelease.carmaker.example";
}
