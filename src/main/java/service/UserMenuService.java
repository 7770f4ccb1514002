/*
 * Retrofit declarations for the DMS staff API under /dms.web/business/rest/api/app. The public-key
 * and login calls carry Add-Oauth; the password change and menu calls do not.
 */
package service;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.account.DMSAccountInfo;
import com.zaldevik.wit.iov.bean.account.UserMenuBean;
import com.zaldevik.wit.iov.bean.base.PublicKeyResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 内部人员（DMS）账号接口
 */
public interface UserMenuService {

    /**
     * The response type is not wrapped in BaseResponse, unlike every other call here.
     */
    @Headers("Add-Oauth: true")
    @GET("/dms.web/business/rest/api/app/publicKey")
    Observable<PublicKeyResponse> getPublicKey();

    /**
     * The JSON content type is set explicitly on both POST calls.
     */
    @Headers({"Add-Oauth: true", "Content-Type: application/json;charset=UTF-8"})
    @POST("/dms.web/business/rest/api/app/login")
    Observable<BaseResponse<DMSAccountInfo>> dmsLogin(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/app/changePassword")
    Observable<BaseResponse<Object>> dmsChangePassword(@Body HashMap<String, Object> body);

    /**
     * A GET with userId as a query parameter, returning a list envelope.
     */
    @GET("/dms.web/business/rest/api/app/userMenus")
    Observable<BaseListResponse<UserMenuBean>> getUserMenus(@Query("userId") String userId);
}
