/*
 * Every service base URL comes from one place: the system-property override when it is non-empty,
 * otherwise the AuthorityEnum chosen by DebugBackdoor.
 */
package com.zaldevik.wit.iov.base.constant;

import android.text.TextUtils;

import com.zaldevik.wit.iov.base.backdoor.AuthorityEnum;
import com.zaldevik.wit.iov.base.backdoor.DebugBackdoor;

/**
 * 服务地址，按 DebugBackdoor 选择的服务器环境拼接。
 * 系统属性 {@value #SERVER_PROPERTY}（如 http://127.0.0.1:8089）设置时，所有地址都指向该服务器。
 */
public class ApiConst {

    public static final String SERVER_PROPERTY = "wit.server.url";

    /**
     * 业务服务器：scheme://domain:port
     */
    public static String getHost() {
        String server = System.getProperty(SERVER_PROPERTY);
        // An absent or empty property counts as unset.
        if (!TextUtils.isEmpty(server)) {
            return server;
        }
        AuthorityEnum authority = DebugBackdoor.getAuthorityOrDefault();
        return authority.getScheme() + "://" + authority.getDomain() + ":" + authority.getPort();
    }

    /**
     * Alias of getHost; getWlpBaseUrl, getDmsBaseUrl, getDmsOauthUrl and getTrackBaseUrl also
     * return getHost, and getH5Url2 returns getH5Url.
     */
    public static String getBaseUrl() {
        return getHost();
    }

    /**
     * H5 页面服务器。h5Uri 为纯数字时是业务域名上的端口，否则是 host[:port]
     */
    public static String getH5Url() {
        // With the override set, H5 pages are served by the same server as the business API.
        if (!TextUtils.isEmpty(System.getProperty(SERVER_PROPERTY))) {
            return getHost();
        }
        AuthorityEnum authority = DebugBackdoor.getAuthorityOrDefault();
        String h5Uri = authority.getH5Uri();
        return authority.getScheme() + "://"
                + (TextUtils.isDigitsOnly(h5Uri) ? authority.getDomain() + ":" + h5Uri : h5Uri);
    }

    public static String getH5Url2() {
        return getH5Url();
    }

    public static String getWlpBaseUrl() {
        return getHost();
    }

    public static String getDmsBaseUrl() {
        return getHost();
    }

    public static String getDmsOauthUrl() {
        return getHost();
    }

    public static String getTrackBaseUrl() {
        return getHost();
    }
}
