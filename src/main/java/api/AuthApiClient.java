/*
 * Singleton with a LoginApiService of its own, used only to trade the stored refresh token for a
 * new OauthToken. refreshToken builds a JSON body from the token that CookieUtils holds and the
 * role type given by the caller, then returns the service call unsubscribed.
 */
package api;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.bean.base.OauthToken;

import java.util.HashMap;

import io.reactivex.Observable;

import service.LoginApiService;

/**
 * 刷新 oauth token
 */
public class AuthApiClient {
    public static volatile AuthApiClient instance;

    public final LoginApiService service;

    public AuthApiClient() {
        service = ServiceGenerator.createService(LoginApiService.class, ApiConst.getBaseUrl());
    }

    public static AuthApiClient getInstance() {
        if (instance == null) {
            synchronized (AuthApiClient.class) {
                if (instance == null) {
                    instance = new AuthApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * @param type 0-管理员 1-驾驶员
     */
    public Observable<BaseResponse<OauthToken>> refreshToken(String type) {
        HashMap<String, Object> body = new HashMap<>();
        // Read when refreshToken is called, not when the Observable is subscribed, so a token
        // saved in between is not picked up by this request.
        body.put("refreshToken", CookieUtils.getRefreshToken());
        body.put("type", type);
        return service.refreshToken(body);
    }
}
