/*
 * Intent extra key names shared by screens that open a web page or file: the URL, titles, toolbar,
 * zoom, background, media capture, close button, file path, auth code and vehicle authorization
 * extras.
 */
package com.tencent.cloud.iov.common.constant;

public interface CommonConst {

    interface Intent {
        String KEY_URL = "url";
        String KEY_BACK_TITLE = "back_title";
        String TITLE = "title";
        String SHOW_TOOLBAR_URL = "url_show_toolbar";
        String ENABLE_ZOOM = "enable_zoom";
        String HIDE_BACKGROUND_URL = "url_hide_background";
        String ENABLE_MEDIA_CAPTURE = "enable_media_capture";
        String SHOW_CLOSE_URL = "show_close_url";
        String FILE_PATH = "file_path";
        String SHOW_TITLE = "show_title";
        String KEY_AUTH_CODE = "auth_code";
        /**
         * 车辆授权信息
         */
        String VEHICLE_AUTH_INFO = "vehicle_auth_info";
    }
}
