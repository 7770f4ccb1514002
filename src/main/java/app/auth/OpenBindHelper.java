/*
 * Keeps one shared instance that remembers the last third-party platform, access token and code,
 * and turns them into OpenRequest objects. prepareRequest overwrites the stored fields and builds
 * a request from them. buildStoredRequest later rebuilds an equal request from those same fields,
 * and buildRequest builds one from its arguments alone without touching stored state.
 */
package app.auth;

import com.zaldevik.wit.iov.bean.account.OpenRequest;

/**
 * 三方绑定接口共享时暂存。
 */
public class OpenBindHelper {
    /**
     * 第三方平台。
     */
    public AuthPlatform PLATFORM;
    /**
     * Each constant pairs the type string written into the request with the app id sent beside it;
     * WX is the only constant.
     */
    public enum AuthPlatform {
        WX("wx-web", "YOUR_WECHAT_APP_ID");

        private final String type;
        private final String appid;

        AuthPlatform(String type, String appid) {
            this.type = type;
            this.appid = appid;
        }

        public String getAppid() {
            return appid;
        }

        public String getType() {
            return type;
        }
    }

    public static final String TAG = "OpenBindHelper";

    public String accessToken;
    public String code;
    public static final OpenBindHelper INSTANCE = new OpenBindHelper();

    public static OpenBindHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 用暂存的平台和参数重新构建请求。
     */
    public OpenRequest buildStoredRequest() {
        // Reads the fields set by prepareRequest; before any prepareRequest call PLATFORM is null,
        // so buildRequest throws NullPointerException at platform.getType().
        return buildRequest(PLATFORM, accessToken, code);
    }

    /**
     * 准备好第三方认证绑定所需的信息。
     *
     * @param platform    第三方。
     * @param accessToken 授权口令。
     * @param code        登录暗号或临时码。
     */
    public OpenRequest prepareRequest(AuthPlatform platform, String accessToken, String code) {
        // Overwrites whatever an earlier call stored, so buildStoredRequest reflects only the
        // latest prepareRequest call.
        PLATFORM = platform;

        this.accessToken = accessToken;
        this.code = code;

        OpenRequest request = new OpenRequest();
        request.setType(PLATFORM.getType());
        request.setAppid(PLATFORM.getAppid());
        request.setAccessToken(this.accessToken);
        request.setCode(this.code);
        return request;
    }

    /**
     * 准备好第三方认证绑定所需的信息。
     *
     * @param platform    第三方。
     * @param accessToken 授权口令。
     * @param code        登录暗号或临时码。
     */
    public final OpenRequest buildRequest(AuthPlatform platform, String accessToken, String code) {
        OpenRequest request = new OpenRequest();
        request.setType(platform.getType());
        request.setAppid(platform.getAppid());
        request.setAccessToken(accessToken);
        request.setCode(code);
        return request;
    }

}
