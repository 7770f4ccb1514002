/*
 * Retrofit declarations for the main server's auth endpoints under /prod-api/auth; each POST body
 * is a HashMap built by the caller. The Add-Oauth header marks the calls made before any user
 * token exists, and setPassword and changePassword are the only ones declared without it.
 */
package service;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.base.OauthToken;
import com.zaldevik.wit.iov.bean.base.PublicKeyResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 登录认证接口：未登录时的请求带 Add-Oauth，使用应用 Basic 认证
 */
public interface LoginApiService {

    @Headers("Add-Oauth: true")
    @GET("/prod-api/auth/publicKey")
    Observable<BaseResponse<PublicKeyResponse>> getPublicKey();

    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/login")
    Observable<BaseResponse<OauthToken>> login(@Body HashMap<String, Object> body);

    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/wechat/login")
    Observable<BaseResponse<OauthToken>> wechatLogin(@Body HashMap<String, Object> body);

    /**
     * sendLoginVerCode answers only with a Boolean; an OauthToken comes back only from
     * loginByVerCode.
     */
    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/sms/loginCode")
    Observable<BaseResponse<Boolean>> sendLoginVerCode(@Body HashMap<String, Object> body);

    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/sms/login")
    Observable<BaseResponse<OauthToken>> loginByVerCode(@Body HashMap<String, Object> body);

    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/password/forgetCode")
    Observable<BaseResponse<Boolean>> sendForgetPasswordCode(@Body HashMap<String, Object> body);

    /**
     * Unlike the other code endpoints, its data is a String, which callers pass on as the verCode
     * of resetPassword.
     */
    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/password/checkForgetCode")
    Observable<BaseResponse<String>> checkForgetPasswordCode(@Body HashMap<String, Object> body);

    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/password/reset")
    Observable<BaseResponse<Boolean>> resetPassword(@Body HashMap<String, Object> body);

    /**
     * Declared without Add-Oauth, as is changePassword; setting a password is for a user who is
     * already signed in.
     */
    @POST("/prod-api/auth/password/set")
    Observable<BaseResponse<Boolean>> setPassword(@Body HashMap<String, Object> body);

    @POST("/prod-api/auth/password/change")
    Observable<BaseResponse<Boolean>> changePassword(@Body HashMap<String, Object> body);

    /**
     * Refresh also carries Add-Oauth, so it goes out like the login calls rather than under a user
     * token.
     */
    @Headers("Add-Oauth: true")
    @POST("/prod-api/auth/refreshToken")
    Observable<BaseResponse<OauthToken>> refreshToken(@Body HashMap<String, Object> body);
}
