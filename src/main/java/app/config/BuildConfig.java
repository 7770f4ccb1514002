package app.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dortatec.vehiclekeyboard";
    public static final String BUILD_TYPE = "release";
}
