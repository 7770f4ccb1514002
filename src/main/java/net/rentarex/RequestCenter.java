/*
 * Sends JSON POST requests to a vehicle backend, with one static method per request type; each
 * serialises its request with toString and names the response class paired with the callback. All
 * of them go through post2, which picks the URL and reads the logged-in account's token, company
 * and signature from secure storage and the account database. post2 adds these as headers and a
 * cookie, then enqueues the call on HttpClient. Only requestVirtualKeyLogin passes its own URL,
 * and only requestWithSession passes a session id; the rest send null for both and reach the
 * shared business endpoint.
 */
package net.rentarex;

import android.content.Context;
import android.text.TextUtils;

import app.business.InitBusiness;
import app.db.dao.AccountInfoDbAdapter;
import app.db.entity.AccountInfoDbEntity;
import app.evreza.storage.TableDataHandler;
import app.network.model.ArticleResponse;
import app.network.model.BannerResponse;
import app.network.model.CarResponse;
import app.network.model.CategoryResponse;
import app.network.model.CommentResponse;
import app.network.model.ConfigResponse;
import app.network.model.CountResponse;
import app.network.model.CouponResponse;
import app.network.model.DetailResponse;
import app.network.model.JsonResponseCallback;
import app.network.model.ListResponse;
import app.network.model.LoginResponse;
import app.network.model.MovieResponse;
import app.network.model.NoticeResponse;
import app.network.model.PhotoResponse;
import app.network.model.ProductResponse;
import app.network.model.ScoreResponse;
import app.network.model.ShopResponse;
import app.network.model.UserResponse;
import app.network.model.VersionInfo;
import app.network.model.VirtualCodeResponse;

import app.vehicle.request.BleMatchRequest;
import app.vehicle.request.CaptchaRequest;
import app.vehicle.request.DataRequest;
import app.vehicle.request.DeviceInfoRequest;
import app.vehicle.request.KeyAuthRequest;
import app.vehicle.request.KeyShareQueryRequest;
import app.vehicle.request.KeyShareRequest;
import app.vehicle.request.PersonalProfileGetRequest;
import app.vehicle.request.PersonalProfileSetUpRequest;
import app.vehicle.request.RepDevRequest;
import app.vehicle.request.SystemInfoRequest;
import app.vehicle.request.TokenRequest;
import app.vehicle.request.VinDataRequest;
import app.vehicle.request.VinKeyId;
import app.vehicle.request.VinOperationRequest;
import app.vehicle.request.VinParamRequest;
import app.vehicle.request.VinPayloadRequest;
import app.vehicle.request.VinPublicRequest;
import app.vehicle.request.VinSetRequest;
import app.vehicle.request.VinSimpleRequest;

import com.quariria.ares.AnalyticsOps;

import net.callback.CallbackAdapter;
import net.callback.ResponseCallback;
import net.http.HttpClient;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import vck.sdk.Logger;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;

public class RequestCenter {
    public static final String TAG = "RequestCenter";
    // 预发布环境
    private static final String URL_POST_RELEASE_BEFORE = "https://prerelease.vehicle-api.example/v3/vendor/business_operation";

    /**
     * Key under which SecureStorage holds the user id that post2 reads and decrypts.
     */
    private static final String TOKEN_KEY = "user_id";

    /**
     * Marker searched for in the JSON body, so post2 can log a short excerpt starting at it.
     */
    private static final String KEY_OPERATION = "operation";

    /**
     * Cookie name that carries the session id when post2 receives a non-empty one.
     */
    private static final String KEY_ACCESS_SESSION_ID = "IOV_ACCESS_SESSIONID";

    public static void requestVirtualKeyLogin(VinKeyId request, ResponseCallback callback) {

        // Uses the configured host plus the login path, falling back to the pre-release host when
        // none is set. The full URL is then passed, so post2 skips its own URL choice.
        String url = InitBusiness.getUrl();
        String urlTotal;
        if (StringUtils2.isEmpty(url)) {
            urlTotal = "https://prerelease.vehicle-api.example/v2/account/sense_login/virtual_key_code";
        } else {
            urlTotal = url + "/v2/account/sense_login/virtual_key_code";
        }
        post2(urlTotal, request.toString(), null, callback, VirtualCodeResponse.class);
    }


    public static void requestSenseLogin(CaptchaRequest request, ResponseCallback callback) {
        // A null URL and session id make post2 use the shared business endpoint and leave the
        // session cookie out. DetailResponse goes to post2 as the class paired with the callback.
        post2(null, request.toString(), null, callback, DetailResponse.class);
    }


    public static void requestAccount(VinDataRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, ArticleResponse.class);
    }

    public static void requestDevice(VinPayloadRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, PhotoResponse.class);
    }


    public static void requestKey(DataRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, MovieResponse.class);
    }

    public static void requestRecord(DeviceInfoRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, CarResponse.class);
    }


    public static void requestFile(VinPublicRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, LoginResponse.class);
    }

    public static void requestStatus(VinParamRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, ProductResponse.class);
    }

    public static void requestConfig(KeyAuthRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, ListResponse.class);
    }

    public static void requestBinding(SystemInfoRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, ShopResponse.class);
    }

    public static void requestOwner(KeyShareQueryRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, CouponResponse.class);
    }

    public static void requestWithSession(KeyShareRequest request, String sessionId, ResponseCallback callback) {
        // The only request that forwards a session id, which post2 appends to the cookie as
        // IOV_ACCESS_SESSIONID.
        post2(null, request.toString(), sessionId, callback, BannerResponse.class);
    }


    public static void requestPhone(VinSimpleRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, ScoreResponse.class);
    }

    public static void requestUpdate(VinSetRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, ConfigResponse.class);
    }

    public static void requestVersion(RepDevRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, CountResponse.class);
    }

    public static void requestLog(VinOperationRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, CategoryResponse.class);
    }

    public static void requestNotice(TokenRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, VersionInfo.class);
    }

    public static void requestPolicy(PersonalProfileSetUpRequest request, ResponseCallback callback) {
        post2(null, request.toString(), null, callback, NoticeResponse.class);
    }

    public static void requestPairing(BleMatchRequest bleMatchRequest, ResponseCallback callback) {
        post2(null, bleMatchRequest.toString(), null, callback, UserResponse.class);

    }

    public static void requestUnbinding(PersonalProfileGetRequest personalProfileGetRequest, ResponseCallback callback) {
        post2(null, personalProfileGetRequest.toString(), null, callback, CommentResponse.class);

    }


    // 统一入参发送
    public static <T> void post2(String url, String param, String sessionId, ResponseCallback callback, Class<T> cls) {
        // A passed URL is used as given. Otherwise the configured host gets the business-operation
        // path appended, and an empty host falls back to the pre-release endpoint.
        if (StringUtils2.isEmpty(url)) {
            String host = InitBusiness.getUrl();
            if (StringUtils2.isEmpty(host)) url = URL_POST_RELEASE_BEFORE;
            else url = host + "/v3/vendor/business_operation";
        }
        Logger.debug(TAG, "url==[" + url + "]");

        // Logs at most 18 characters, starting at the first operation marker. For example, a
        // 40-character body with the marker at index 30 logs characters 30 to 39, so the rest of
        // the body stays out of the log.
        if (param.contains(KEY_OPERATION)) {
            int start = param.indexOf(KEY_OPERATION);
            Logger.debug(TAG, "request params:" + param.substring(start, Math.min(start + 18, param.length())));
        }

        Context context = InitBusiness.getAppContext();
        SecureStorage storage = SecureStorage.getInstance(context);
        // With no stored user id, the account lookup is skipped and token, company and signature
        // stay null.
        String user_id = storage.getDecryptedValue(TOKEN_KEY);
        String token = null;
        String company = null;
        String userSig = null;
        if (!StringUtils2.isEmpty(user_id)) {
            // The user id is encrypted before the query, and the row found is decrypted before its
            // fields are read. A null at either step leaves all three values null.
            String enUserId = TableDataHandler.AccountInfoHandler.encryptUserId(user_id);
            AccountInfoDbEntity accountInfoDbEntity = AccountInfoDbAdapter.getInstance().queryByUserId2(enUserId);
            if (accountInfoDbEntity != null) {
                accountInfoDbEntity = TableDataHandler.AccountInfoHandler.decryptAccountInfo(accountInfoDbEntity);
                if (accountInfoDbEntity != null) {
                    token = accountInfoDbEntity.getLoginToken();
                    company = accountInfoDbEntity.getCompanyId();
                    userSig = accountInfoDbEntity.getUserSignature();
                }
            }
        }

        // The body is the param string itself, sent with the JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), param);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).post(requestBody);
        // Authorization is added only when a token was found, so requests made before login carry
        // none.
        if (!StringUtils2.isEmpty(token)) {
            requestBuilder.addHeader("Authorization", token);
        }
        requestBuilder.addHeader("content-type", "application/json");
        requestBuilder.addHeader("Service-Type", "vck.service");
        requestBuilder.addHeader("User-Agent", "vck.product.1.0");
        // An empty or missing company id is sent as 0000.
        requestBuilder.addHeader("CompanyId", TextUtils.isEmpty(company) ? "0000" : company);
        // The message id header is taken from AnalyticsOps.newMessageId on every call.
        requestBuilder.addHeader("_msg_id", AnalyticsOps.newMessageId());

        // The cookie always names userid and usersig and appends the session entry only when a
        // session id is given, for example userid=u; usersig=s; IOV_ACCESS_SESSIONID=x.
        StringBuffer sb = new StringBuffer();
        sb.append("userid=");
        sb.append(user_id);
        sb.append("; usersig=");
        sb.append(userSig);
        if (!StringUtils2.isEmpty(sessionId)) {
            sb.append("; ");
            sb.append(KEY_ACCESS_SESSION_ID);
            sb.append("=");
            sb.append(sessionId);
        }
        requestBuilder.addHeader("Cookie", sb.toString());

        // The built request is handed to HttpClient.enqueue, with callback and cls wrapped in
        // CallbackAdapter and then JsonResponseCallback. post2 itself returns nothing, so results
        // arrive only through callback.
        HttpClient.enqueue(requestBuilder.build(), new JsonResponseCallback<>(new CallbackAdapter<>(callback, cls)));
    }
}
