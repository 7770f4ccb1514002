/*
 * Singleton wrapper over a Retrofit AccountApiService built against ApiConst's base URL, covering
 * profile, menus, feedback, phone rebinding, logout, emergency contact and notices. Most methods
 * return the service call as is; the phone calls first build a JSON body with phoneBody and add a
 * code where needed. Rebinding runs in order: send a code to the new phone, check it with
 * checkBindPhoneCode to get a credential string, then pass that credential to bindPhone. The
 * service is built once in the constructor and AccountRepository reads it through the public
 * field.
 */
package api;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.message.MessageDetailBean;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 账户信息、菜单、反馈、换绑手机号、退出登录、消息
 */
public class AccountApiManager {
    public static volatile AccountApiManager instance;

    /**
     * Built once per instance; AccountRepository calls it directly instead of going through these
     * wrappers.
     */
    public final AccountApiService service;

    /**
     * Public, so building a manager directly gives it a separate service of its own instead of the
     * one getInstance shares.
     */
    public AccountApiManager() {
        service = ServiceGenerator.createService(AccountApiService.class, ApiConst.getBaseUrl());
    }

    public static AccountApiManager getInstance() {
        if (instance == null) {
            synchronized (AccountApiManager.class) {
                if (instance == null) {
                    instance = new AccountApiManager();
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<AccountInfo>> getAccountInfo() {
        return service.getAccountInfo();
    }

    public Observable<BaseListResponse<AccountMenuBean>> getAccountMenus() {
        return service.getAccountMenus();
    }

    /**
     * Calls the same endpoint as getAccountMenus, so both return the same data.
     */
    public Observable<BaseListResponse<AccountMenuBean>> getAccountMenu() {
        return service.getAccountMenus();
    }

    public Observable<BaseResponse> submitFeedback(HashMap<String, Object> body) {
        return service.submitFeedback(body);
    }

    public Observable<BaseResponse<Boolean>> sendRegisterCode(String phone) {
        return service.sendRegisterCode(phoneBody(phone));
    }

    public Observable<BaseResponse<String>> checkBindPhoneCode(String phone, String code) {
        HashMap<String, Object> body = phoneBody(phone);
        body.put("code", code);
        return service.checkBindPhoneCode(body);
    }

    /**
     * Uses the same newCode endpoint as sendRegisterCode, so a number that is already registered
     * is refused here as well.
     */
    public Observable<BaseResponse<Boolean>> sendBindPhoneCode(String phone) {
        return service.sendRegisterCode(phoneBody(phone));
    }

    /**
     * @param code checkBindPhoneCode 返回的凭证
     */
    public Observable<BaseResponse<Boolean>> bindPhone(String phone, String code) {
        HashMap<String, Object> body = phoneBody(phone);
        body.put("code", code);
        return service.bindPhone(body);
    }

    public Observable<BaseResponse<Object>> logout() {
        return service.logout();
    }

    public Observable<BaseResponse<EmContactBean>> getEmergencyContact() {
        return service.getEmergencyContact();
    }

    public Observable<BaseListResponse<NoticeNotReadBean>> getNotReadNum() {
        return service.getNotReadNum();
    }

    public Observable<BaseIovListResponse<MessageDetailBean>> getMessageList(HashMap<String, Object> params) {
        return service.getMessageList(params);
    }

    /**
     * Returns a fresh mutable map on each call, so callers can add fields such as code without
     * touching another request's body.
     */
    static HashMap<String, Object> phoneBody(String phone) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        return body;
    }
}
