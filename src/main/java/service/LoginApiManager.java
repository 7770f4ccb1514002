/*
 * Wraps the account endpoints of the main server. Each method packs its arguments into a HashMap
 * body under the server's field names and passes it to the Retrofit LoginApiService built for
 * ApiConst.getBaseUrl(). The returned Observables are cold, so no request goes out until the
 * caller subscribes. Encrypted passwords depend on first subscribing to getPublicKey and
 * encrypting with its key.
 */
package service;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.base.OauthToken;
import com.zaldevik.wit.iov.bean.base.PublicKeyResponse;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 账号密码登录、微信登录、登录验证码、修改密码
 */
public class LoginApiManager {
    /**
     * Lazily created shared instance; being volatile, the double-checked lock in getInstance never
     * hands out a half-built object.
     */
    public static volatile LoginApiManager instance;

    public final LoginApiService service;

    public LoginApiManager() {
        // The base URL is read only here, so a later change to it does not reach an instance that
        // already exists.
        service = ServiceGenerator.createService(LoginApiService.class, ApiConst.getBaseUrl());
    }

    public static LoginApiManager getInstance() {
        // The first check skips the lock once the instance is built. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (LoginApiManager.class) {
                if (instance == null) {
                    instance = new LoginApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 密码加密用的 RSA 公钥
     */
    public Observable<BaseResponse<PublicKeyResponse>> getPublicKey() {
        return service.getPublicKey();
    }

    /**
     * @param password 公钥加密后的密码
     * @param type     0-管理员 1-驾驶员
     */
    public Observable<BaseResponse<OauthToken>> login(String username, String password, String type, String registrationId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        body.put("type", type);
        body.put("registrationId", registrationId);
        // Keys must match the server's field names; a null registrationId is still put into the
        // map.
        return service.login(body);
    }

    public Observable<BaseResponse<OauthToken>> wechatLogin(String code, String registrationId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("code", code);
        body.put("registrationId", registrationId);
        return service.wechatLogin(body);
    }

    /**
     * 向已注册手机号发送验证码（忘记密码）
     */
    public Observable<BaseResponse<Boolean>> sendLoginCode(String phone) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        // Sends the phone to the forget-password code endpoint of LoginApiService, the same step
        // that starts resetPassword.
        return service.sendForgetPasswordCode(body);
    }

    /**
     * @param oldPassword 公钥加密后的旧密码
     * @param newPassword 公钥加密后的新密码
     */
    public Observable<BaseResponse<Boolean>> changePassword(String oldPassword, String newPassword, String type) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("oldPassword", oldPassword);
        body.put("newPassword", newPassword);
        body.put("type", type);
        // type is passed through as given, as a string, the same way login sends it.
        return service.changePassword(body);
    }

    /**
     * 首次验证码登录后设置密码（已登录）
     */
    public Observable<BaseResponse<Boolean>> setPassword(String password) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("password", password);
        // This endpoint is declared without the Add-Oauth header, unlike the login calls.
        return service.setPassword(body);
    }

    /**
     * 忘记密码：凭校验验证码返回的凭证重置密码
     */
    public Observable<BaseResponse<Boolean>> resetPassword(String phone, String password, String verCode) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("password", password);
        body.put("verCode", verCode);
        return service.resetPassword(body);
    }
}
