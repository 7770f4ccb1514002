package com.zaldevik.wit.iov.car.etc.bridge;

/**
 * ETC H5 页面可调用的 JS 接口对象。The app calls none of its methods itself; the object is only
 * registered on the page's {@link com.tencent.cloud.uikit.dsbridge.DWebView}.
 */
public class EtcJsApi {
}
