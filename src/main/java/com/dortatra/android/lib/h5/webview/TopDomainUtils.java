package com.dortatra.android.lib.h5.webview;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The top domain of a URL's host: "h5.shop.example.com" gives "example.com". An IP address or a
 * single-label host is returned as it is; a URL without a host as it was given.
 */
public class TopDomainUtils {

    public static String getTopDomain(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        if (host.matches("[0-9.]+") || host.indexOf(':') >= 0) {
            return host;
        }
        String[] labels = host.split("\\.");
        if (labels.length <= 2) {
            return host;
        }
        return labels[labels.length - 2] + "." + labels[labels.length - 1];
    }
}
