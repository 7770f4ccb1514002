/*
 * Retrofit declaration of the logged-in driver's account endpoints, all under /prod-api/app/driver
 * except logout under /prod-api/auth. Bodies given as a HashMap or a bean are serialized by the
 * converter that ServiceGenerator installs, and each call comes back as an RxJava Observable. The
 * phone-change endpoints pair up: oldCode and checkOldCode for the current number, newCode and
 * checkNewCode for the new one, and bind then takes the credential that checkNewCode returns.
 */
package api;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.account.AccountRequest;
import com.zaldevik.wit.iov.bean.account.AvatarPathBean;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.message.MessageDetailBean;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;

import java.util.HashMap;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 账户接口（已登录，Bearer token）
 */
public interface AccountApiService {

    /**
     * The same path reads the profile by GET and updates it by POST, and both return the full
     * AccountInfo.
     */
    @GET("/prod-api/app/driver/user/info")
    Observable<BaseResponse<AccountInfo>> getAccountInfo();

    @POST("/prod-api/app/driver/user/info")
    Observable<BaseResponse<AccountInfo>> updateAccountInfo(@Body AccountRequest request);

    @Multipart
    @POST("/prod-api/app/driver/user/avatar")
    Observable<BaseResponse<AvatarPathBean>> uploadAvatar(@Part MultipartBody.Part file);

    @GET("/prod-api/app/driver/user/menus")
    Observable<BaseListResponse<AccountMenuBean>> getAccountMenus();

    @POST("/prod-api/app/driver/user/feedback")
    Observable<BaseResponse> submitFeedback(@Body HashMap<String, Object> body);

    @POST("/prod-api/app/driver/user/cancel")
    Observable<BaseResponse<Boolean>> cancelAccount();

    @POST("/prod-api/auth/logout")
    Observable<BaseResponse<Object>> logout();

    /**
     * GET and POST share this path; the save call answers with the contact as stored.
     */
    @GET("/prod-api/app/driver/user/emergencyContact")
    Observable<BaseResponse<EmContactBean>> getEmergencyContact();

    @POST("/prod-api/app/driver/user/emergencyContact")
    Observable<BaseResponse<EmContactBean>> saveEmergencyContact(@Body EmContactBean contact);

    /**
     * 向原手机号发送验证码（更换手机号第一步）
     */
    @POST("/prod-api/app/driver/user/phone/oldCode")
    Observable<BaseResponse<Boolean>> sendVerCode(@Body HashMap<String, Object> body);

    @POST("/prod-api/app/driver/user/phone/checkOldCode")
    Observable<BaseResponse<Boolean>> checkVerCode(@Body HashMap<String, Object> body);

    /**
     * 向新手机号发送验证码，已注册的号码返回失败
     */
    @POST("/prod-api/app/driver/user/phone/newCode")
    Observable<BaseResponse<Boolean>> sendRegisterCode(@Body HashMap<String, Object> body);

    /**
     * The String in data is the credential that bindPhone later sends under the key code.
     */
    @POST("/prod-api/app/driver/user/phone/checkNewCode")
    Observable<BaseResponse<String>> checkBindPhoneCode(@Body HashMap<String, Object> body);

    @POST("/prod-api/app/driver/user/phone/bind")
    Observable<BaseResponse<Boolean>> bindPhone(@Body HashMap<String, Object> body);

    @GET("/prod-api/app/driver/notice/notReadNum")
    Observable<BaseListResponse<NoticeNotReadBean>> getNotReadNum();

    @GET("/prod-api/app/driver/notice/list")
    Observable<BaseIovListResponse<MessageDetailBean>> getMessageList(@QueryMap HashMap<String, Object> params);
}
