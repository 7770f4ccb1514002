/*
 * Client for the DMS server's staff endpoints. It builds request bodies and returns the cold
 * Observables of a UserMenuService created for ApiConst.getDmsBaseUrl(). Login depends on
 * getPublicKey: the caller encrypts the password with the returned key and sends its token back in
 * dmsLogin. getUserMenus then fetches the menu entries for a given user id.
 */
package service;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.DMSAccountInfo;
import com.zaldevik.wit.iov.bean.account.UserMenuBean;
import com.zaldevik.wit.iov.bean.base.PublicKeyResponse;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 内部人员（DMS）登录、修改密码、菜单权限
 */
public class UserMenuApi {
    /**
     * Lazily created shared instance; being volatile, the double-checked lock below publishes it
     * fully built.
     */
    public static volatile UserMenuApi instance;

    public final UserMenuService service;

    public UserMenuApi() {
        // Bound to the DMS URL, not the main base URL used by LoginApiManager, and read only once
        // per instance.
        service = ServiceGenerator.createService(UserMenuService.class, ApiConst.getDmsBaseUrl());
    }

    public static UserMenuApi getInstance() {
        // Checked twice, once outside the lock and once inside it, so that threads racing on the
        // first call still build only one client.
        if (instance == null) {
            synchronized (UserMenuApi.class) {
                if (instance == null) {
                    instance = new UserMenuApi();
                }
            }
        }
        return instance;
    }

    /**
     * 公钥与本次登录凭证（DMS 直接返回，无 BaseResponse 包装）
     */
    public Observable<PublicKeyResponse> getPublicKey() {
        // The answer is the bare PublicKeyResponse, so callers read the key and token directly,
        // without unwrapping a code.
        return service.getPublicKey();
    }

    /**
     * @param password    公钥加密后的密码
     * @param passwordMd5 密码 MD5
     * @param token       getPublicKey 返回的凭证
     */
    public Observable<BaseResponse<DMSAccountInfo>> dmsLogin(String username, String password, String passwordMd5, String token, String registrationId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        body.put("passwordMd5", passwordMd5);
        body.put("token", token);
        body.put("registrationId", registrationId);
        // Every field, including a null registrationId, goes into the body as given.
        return service.dmsLogin(body);
    }

    public Observable<BaseResponse<Object>> dmsChangePassword(String password, String passwordMd5, String token) {
        HashMap<String, Object> body = new HashMap<>();
        // The user id comes from the stored account at call time, not from the caller, so it needs
        // a signed-in account.
        body.put("userId", AccountInfoUtils.getAccountUid());
        body.put("password", password);
        body.put("passwordMd5", passwordMd5);
        body.put("token", token);
        return service.dmsChangePassword(body);
    }

    public Observable<BaseListResponse<UserMenuBean>> getUserMenus(String userId) {
        // The user id travels as a query parameter rather than in a body.
        return service.getUserMenus(userId);
    }
}
