/*
 * Verification-code login and forgot-password codes for the driver, through a LoginApiService of
 * its own built against ApiConst's base URL. loginByVerCode sends the phone, the code from
 * sendLoginVerCode and the push registration id, and returns an OauthToken. On the forgot-password
 * path the code is sent through LoginApiManager, then checkForgetPasswordCode trades phone and
 * code for a credential string. Each method returns the Observable unsubscribed.
 */
package app.auth;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.base.OauthToken;

import java.util.HashMap;

import io.reactivex.Observable;

import service.LoginApiManager;
import service.LoginApiService;

/**
 * 验证码登录、忘记密码验证码
 */
public class AccountAuthApi {
    public static volatile AccountAuthApi instance;

    public final LoginApiService service;

    public AccountAuthApi() {
        service = ServiceGenerator.createService(LoginApiService.class, ApiConst.getBaseUrl());
    }

    public static AccountAuthApi getInstance() {
        if (instance == null) {
            synchronized (AccountAuthApi.class) {
                if (instance == null) {
                    instance = new AccountAuthApi();
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<Boolean>> sendLoginVerCode(String phone) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        return service.sendLoginVerCode(body);
    }

    /**
     * @param loginType 0-短信登录 1-微信绑定手机号登录（带 openId）
     */
    public Observable<BaseResponse<OauthToken>> loginByVerCode(String phone, String code, String registrationId, int loginType, String openId) {
        // All five keys are sent every time; for an SMS login openId is whatever the caller
        // passes, null included.
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", code);
        body.put("registrationId", registrationId);
        body.put("loginType", loginType);
        body.put("openId", openId);
        return service.loginByVerCode(body);
    }

    public Observable<BaseResponse<Boolean>> sendForgetPasswordCode(String phone) {
        // Delegates to LoginApiManager's sendLoginCode rather than this class's service, so
        // forgot-password codes go out through the same call as login codes.
        return LoginApiManager.getInstance().sendLoginCode(phone);
    }

    /**
     * 校验通过时返回重置密码用的凭证
     */
    public Observable<BaseResponse<String>> checkForgetPasswordCode(String phone, String code) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", code);
        return service.checkForgetPasswordCode(body);
    }
}
