/*
 * Fixed metadata for one build: debug switch, application id, build type, version code and name,
 * flavor and target codes, build time, a hash string and schema version. All are static final
 * literals, so Java inlines them into callers, which must be recompiled when a value changes.
 */
package app.buildinfo;

/**
 * Build metadata for the current APK.
 */
public final class BuildInfo {

    // ── Debug flag ──────────────────────────────────────────────────────
    public static final boolean IS_DEBUG = false;

    // ── Version info ────────────────────────────────────────────────────
    public static final String APPLICATION_ID = "com.zaldevik.wit.iov";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20812;
    public static final String VERSION_NAME = "2.8.12";

    // ── Build metadata ──────────────────────────────────────────────────
    public static final int FLAVOR_CODE = 2;
    public static final int TARGET_CODE = 1;
    public static final String BUILD_TIME = "2026-11-13 15:30:23";
    public static final String BUILD_HASH = "89c910ac9c3fbc0c3d4bf0b06f1ab0f77ce8b9ec4d82e1be6cea5461d750a304";
    public static final int SCHEMA_VERSION = 1;
}
