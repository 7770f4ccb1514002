/*
 * Holds the raw values that AuthorityEnum constants are built from: three integer environment
 * keys, two URL schemes, and domain, port, H5 host and display-name strings for each environment.
 */
package com.zaldevik.wit.iov.base.backdoor;

public class AuthorityKeyCons {

    /**
     * DebugBackdoor.resolveLocalAuthority matches the keys 0, 1 and 2 against the configured
     * default index, and any other index falls back to PRODUCT.
     */
    public static final int AUTHORITY_KEY_DEV = 0;

    public static final int AUTHORITY_KEY_TEST = 1;

    public static final int AUTHORITY_KEY_PRODUCT = 2;

    public static final String SCHEME_HTTPS = "https";

    public static final String SCHEME_HTTP = "http";

    public static final String AUTHORITY_DEV_DOMAIN = "10.7.226.157";

    public static final String AUTHORITY_PRODUCT_DOMAIN = "api.example";

    public static final String AUTHORITY_TEST_DOMAIN = "10.7.226.157";

    public static final String AUTHORITY_DEV_PORT = "80";

    public static final String AUTHORITY_TEST_PORT = "80";

    public static final String AUTHORITY_PRODUCT_PORT = "8080";

    public static final String AUTHORITY_DEV_HOST_H5 = "web-h5-dev.example";

    public static final String AUTHORITY_TEST_HOST_H5 = "10.7.226.157:8082";

    public static final String AUTHORITY_PRODUCT_HOST_H5 = "8082";

    public static final String AUTHORITY_KEY_DEV_NAME = "开发环境";

    public static final String AUTHORITY_KEY_TEST_NAME = "测试环境";

    public static final String AUTHORITY_KEY_PRODUCT_NAME = "生产环境";
}
