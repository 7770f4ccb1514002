/*
 * Three calls for shared vehicle keys: revoke one key, share a key, and list the shared keys. Each
 * returns silently on a null callback, fails with 1010 when InitBusiness.isTokenValid() is false,
 * and fails with 3000 for missing input. It then sends a request through RequestCenter and
 * decrypts an AES string field of the response before parsing it with Gson. A missing data section
 * or an unparseable result yields 3003. Server failures are forwarded as ActivationError carrying
 * the server code and message. Analytics events are tagged with the vin.
 */
package app.business;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrifen.vck.business.bean.ShareKeyParams;
import com.lanrifen.vck.business.bean.TextValueBean;
import com.quariria.ares.AnalyticsOps;

import app.network.model.BannerResponse;
import app.network.model.CategoryResponse;
import app.network.model.CouponResponse;
import app.net.request.RequestParams;
import app.vehicle.request.KeyShareQueryRequest;
import app.vehicle.request.KeyShareRequest;
import app.vehicle.request.VinOperationRequest;
import net.callback.ResponseCallback;
import net.error.ApiError;
import net.rentarex.RequestCenter;
import vck.callback.KeyListCallback;
import vck.callback.KeyRevokeCallback;
import vck.callback.KeyShareCallback;
import vck.error.ActivationError;
import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.StringUtils2;

import java.lang.reflect.Type;
import java.util.List;

public class KeyShareBusiness {
    public final static String tag = "KeyShareBusiness";

    /**
     * 撤销共享车钥匙
     * <p>
     * 当前接口需在初始化成功后，才可以使用
     * @param keyId 车钥匙ID
     * @param vin 车架号
     * @param keyRevokeCallback 车钥匙撤销回调
     */
    public static void keyRevoke2(final String keyId, final String vin,
        final KeyRevokeCallback keyRevokeCallback) {
        // No callback means no result can be delivered, so nothing is sent.
        if (null == keyRevokeCallback) {
            return;
        }

        // The token check runs before input validation here, so an uninitialized SDK reports 1010
        // even for empty arguments.
        if (!InitBusiness.isTokenValid()) {
            keyRevokeCallback.onFailure(new ActivationError(1010));
            return;
        }

        if (StringUtils2.isEmpty(keyId)) {
            keyRevokeCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"keyId\""));
            return;
        }

        if (StringUtils2.isEmpty(vin)) {
            keyRevokeCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"vin\""));
            return;
        }
        // http 网络请求
        KeyShareQueryRequest request = new KeyShareQueryRequest(keyId, vin);
        // The response's code field carries the encrypted JSON of the revoke result.
        RequestCenter.requestOwner(request, new ResponseCallback<CouponResponse>() {
            @Override
            public void onSuccess(CouponResponse response) {
                Logger.debug(tag, "keyRevoke() requestKeyRevoke.onSuccess()");

                // State 1 is recorded as soon as the request succeeds, before the payload is
                // checked, so a later 3003 outcome still logs success.
                AnalyticsOps.setVin(vin);
                AnalyticsOps.event("001006001",
                    new RequestParams().addParam("state",
                        "1"));

                CouponResponse.Coupon result = response.getData();
                if (null == result) {
                    keyRevokeCallback.onFailure(new ActivationError(3003));
                    return;
                }

                // 解密
                String resultString = result.getCode();
                // Gson returns null for an empty decrypted string, so an empty or undecodable
                // payload falls into the 3003 branch below.
                resultString = AesCipher.create().decrypt(resultString);
                CouponResponse.Coupon.CouponRule resultBean =
                    new Gson().fromJson(resultString, CouponResponse.Coupon.CouponRule.class);
                if (null == resultBean) {
                    keyRevokeCallback.onFailure(new ActivationError(3003));
                    return;
                } else {
                    // 判断是否有效
                    if (resultBean.isValid()) {
                        keyRevokeCallback.onSuccess();
                    } else {
                        keyRevokeCallback.onFailure(new ActivationError(3003));
                    }
                }
            }

            @Override
            public void onFailure(ApiError error) {
                int errorCode = error.getEcode();
                String errMsg = error.getEmsg();
                Logger.debug(tag, "keyRevoke() requestKeyRevoke.onFailure() errorCode:"
                    + errorCode + ",errorMsg:" + errMsg);

                AnalyticsOps.setVin(vin);
                // This failure event records state 0 without an error_code parameter.
                AnalyticsOps.event("001006001", new RequestParams()
                    .addParam("state", "0"));

                ActivationError activationError = new ActivationError(errorCode, errMsg);
                keyRevokeCallback.onFailure(activationError);
            }
        });
    }

    /**
     * 数字钥匙分享
     * <p>
     * 当前接口需在初始化成功后，才可以使用
     * @param shareKeyParams 分享参数，其中分享原因、分享到期时间、分享备注是可选项，可传null
     * @param sessionId 访问权限码
     * @param shareKeyCallback 钥匙分享回调
     */
    public static void shareKey(final ShareKeyParams shareKeyParams, String sessionId,
        final KeyShareCallback shareKeyCallback) {
        if (null == shareKeyCallback) {
            return;
        }

        if (!InitBusiness.isTokenValid()) {
            // As in keyRevoke2, the token check comes before any parameter check.
            shareKeyCallback.onFailure(new ActivationError(1010));
            return;
        }

        if (null == shareKeyParams) {
            shareKeyCallback.onFailure(new ActivationError(3000));
            return;
        }

        String vin = shareKeyParams.getVin();
        if (StringUtils2.isEmpty(vin)) {
            shareKeyCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"vin\""));
            return;
        }

        String recMobileNo = shareKeyParams.getRecMobileNo();
        if (StringUtils2.isEmpty(recMobileNo)) {
            shareKeyCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"recMobileNo\""));
            return;
        }

        // An endDate of 0 is treated as unset and rejected; no other range check is applied to it.
        if (0L == shareKeyParams.getEndDate()) {
            shareKeyCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"endDate\""));
            return;
        }

        if (StringUtils2.isEmpty(sessionId)) {
            shareKeyCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"accessSessionId\""));
            return;
        }

        if (StringUtils2.isEmpty(shareKeyParams.getRemark())) {
            // Empty optional fields are normalized to null on the caller's own params object
            // before the request is built.
            shareKeyParams.setRemark(null);
        }

        if (StringUtils2.isEmpty(shareKeyParams.getShareReason())) {
            shareKeyParams.setShareReason(null);
        }

        // http 网络请求
        KeyShareRequest request = new KeyShareRequest(vin, recMobileNo, "00",
            shareKeyParams.getEndDate(), shareKeyParams.getRemark(), shareKeyParams.getShareReason());
        // The session id is sent with this request through requestWithSession; it was checked
        // non-empty above.
        RequestCenter.requestWithSession(request, sessionId, new ResponseCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                Logger.debug(tag, "share key response success");

                // perm 埋点 start
                AnalyticsOps.setVin(vin);
                // Success is recorded before the payload is decrypted, so a later 3003 still logs
                // state 1.
                AnalyticsOps.event("001004001",
                    new RequestParams().addParam("state",
                        "1"));
                // perm 埋点 end

                BannerResponse.BannerData result = response.getData();
                if (null == result) {
                    shareKeyCallback.onFailure(new ActivationError(3003));
                    return;
                }

                // 解密
                String resultString = result.getTitle();
                // The result is carried encrypted in the response's title field.
                resultString = AesCipher.create().decrypt(resultString);
                BannerResponse.BannerData.BannerDetail resultBean =
                    new Gson().fromJson(resultString, BannerResponse.BannerData.BannerDetail.class);
                if (null == resultBean) {
                    shareKeyCallback.onFailure(new ActivationError(3003));
                } else {
                    // The decrypted string is parsed twice: BannerDetail serves only as the
                    // non-null check, and the TextValueBean parse is what the caller receives.
                    TextValueBean bean = new Gson().fromJson(resultString, TextValueBean.class);

                    shareKeyCallback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(ApiError error) {
                Logger.debug(tag, "share key error:" + error.toString());

                int errorCode = error.getEcode();
                String errorMsg = error.getEmsg();
                // perm 埋点 start
                AnalyticsOps.setVin(vin);
                // Unlike the revoke failure event, this one also records the server's error code.
                AnalyticsOps.event("001004001",
                    new RequestParams().addParam("state",
                        "0").addParam("error_code",
                        String.valueOf(errorCode)));
                // perm 埋点 end
                ActivationError activationError = new ActivationError(errorCode, errorMsg);
                shareKeyCallback.onFailure(activationError);
            }
        });
    }

    /**
     * 已分享车钥匙查询
     * <p>
     * 当前接口需在初始化成功后，才可以使用
     * @param vin 车架号
     * @param keyListCallback 车钥匙查询回调
     */
    public static void queryShareKeys(final String vin,
        final KeyListCallback keyListCallback) {
        if (null == keyListCallback) {
            return;
        }

        // vin is checked before the token here, so an empty vin reports 3000 even when the SDK is
        // not initialized.
        if (StringUtils2.isEmpty(vin)) {
            keyListCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"vin\""));
            return;
        }

        if (!InitBusiness.isTokenValid()) {
            keyListCallback.onFailure(new ActivationError(1010));
            return;
        }

        // http 网络请求
        VinOperationRequest request = new VinOperationRequest(vin);
        // The encrypted list arrives in the response's name field.
        RequestCenter.requestLog(request, new ResponseCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                CategoryResponse.CategoryData result = response.getData();
                if (null == result) {
                    keyListCallback.onFailure(new ActivationError(3003));
                    return;
                }
                // 解密
                String resultString = result.getName();
                resultString = AesCipher.create().decrypt(resultString);

                Logger.debug(tag, "share keys success");
                // A TypeToken is needed because a plain List class would lose the TextValueBean
                // element type at runtime.
                Type resultType = new TypeToken<List<TextValueBean>>() {}.getType();
                List<TextValueBean> sharedCarKeys = new Gson().fromJson(resultString, resultType);
                // The analytics event with key_count is sent only when parsing produced a list;
                // for an empty decrypted string Gson yields null.
                if (null != sharedCarKeys && sharedCarKeys.size() >= 0) {
                    int size = sharedCarKeys.size();
                    Logger.debug(tag, "share keys success,keys.size():" + size);

                    // perm 埋点 start
                    AnalyticsOps.setVin(vin);
                    AnalyticsOps.event("001009001", new RequestParams()
                        .addParam("key_count", String.valueOf(size)));
                    // perm 埋点 end
                }
                // The callback receives the parsed list as is, which may be null.
                keyListCallback.onSuccess(sharedCarKeys);
            }

            @Override
            public void onFailure(ApiError error) {
                // Failures here send no analytics event; the server code and message go straight
                // to the callback.
                int errorCode = error.getEcode();
                String errorMsg = error.getEmsg();
                Logger.debug(tag, "shareKeyQury().requestShareKeyList().onFailure() errorCode:" + errorCode
                    + ",errorMsg:" + errorMsg);
                ActivationError activationError =
                    new ActivationError(errorCode, errorMsg);
                keyListCallback.onFailure(activationError);
            }
        });
    }
}
