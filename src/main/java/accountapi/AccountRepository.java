/*
 * Account-profile gateway that forwards each call to the AccountApiService held by the
 * AccountApiManager singleton. Its own work is request shaping: a multipart part for the avatar
 * and small JSON maps for the verification-code calls. The service is looked up on each call
 * through api() rather than stored here. Every method returns the Retrofit Observable
 * unsubscribed, so callers pick threads and handle errors; sendVerCode and checkVerCode reach the
 * old-phone endpoints of the phone-change flow.
 */
package accountapi;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountRequest;
import com.zaldevik.wit.iov.bean.account.AvatarPathBean;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;

import java.io.File;
import java.util.HashMap;

import api.AccountApiManager;
import api.AccountApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料、紧急联系人、注销、原手机号验证、未读消息
 */
public class AccountRepository {
    /**
     * Created lazily by getInstance with double-checked locking; volatile lets other threads see
     * only a fully built instance.
     */
    public static volatile AccountRepository instance;

    public static AccountRepository getInstance() {
        if (instance == null) {
            synchronized (AccountRepository.class) {
                if (instance == null) {
                    instance = new AccountRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The first call here also creates AccountApiManager and its Retrofit service if neither
     * exists yet.
     */
    private AccountApiService api() {
        return AccountApiManager.getInstance().service;
    }

    public Observable<BaseResponse<AccountInfo>> getAccountInfo() {
        return api().getAccountInfo();
    }

    public Observable<BaseResponse<AccountInfo>> updateAccountInfo(AccountRequest request) {
        return api().updateAccountInfo(request);
    }

    public Observable<BaseResponse<AvatarPathBean>> uploadAvatar(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return api().uploadAvatar(MultipartBody.Part.createFormData("file", file.getName(), body));
    }

    public Observable<BaseResponse<Boolean>> cancelAccount() {
        return api().cancelAccount();
    }

    public Observable<BaseResponse<EmContactBean>> getEmContact() {
        return api().getEmergencyContact();
    }

    public Observable<BaseResponse<EmContactBean>> saveEmContact(EmContactBean contact) {
        return api().saveEmergencyContact(contact);
    }

    public Observable<BaseListResponse<NoticeNotReadBean>> getNoticeNotReadCount() {
        return api().getNotReadNum();
    }

    public Observable<BaseResponse<Boolean>> sendVerCode(String phone) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        return api().sendVerCode(body);
    }

    /**
     * The keys phone and code become the JSON field names that the checkOldCode endpoint receives.
     */
    public Observable<BaseResponse<Boolean>> checkVerCode(String phone, String code) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", code);
        return api().checkVerCode(body);
    }
}
