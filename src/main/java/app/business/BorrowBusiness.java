/*
 * Downloads keys shared with a borrower and lists the keys of a vehicle. downloadKey exchanges a
 * key id and auth code for encrypted key material and saves it with VckSecurityHelper. queryKeys
 * returns the vehicle's key list. Both check the callback, token and inputs first, then send a
 * RequestCenter request whose reply title is AES-decrypted and parsed with Gson. A successful
 * download also sets up the borrower's offline usage counts and asks ActivationBusiness for
 * Bluetooth pairing data.
 */
package app.business;

import android.text.TextUtils;

import com.lanrifen.vck.business.bean.TextValueBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quariria.ares.AnalyticsOps;

import app.evreza.storage.BorrowKeyUtils;
import app.net.request.RequestParams;
import app.network.model.ListResponse;
import app.network.model.ProductResponse;
import app.vehicle.request.KeyAuthRequest;
import app.vehicle.request.VinParamRequest;
import net.error.ApiError;
import vck.error.ActivationError;
import net.callback.ResponseCallback;
import sdk.callback.DownloadKeyCallback;
import vck.callback.KeyListCallback;
import net.rentarex.RequestCenter;
import codec.Base64Decoder;
import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;
import vck.security.VckSecurityHelper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 共享用车钥匙下载
 */

public class BorrowBusiness {

    public static final String TAG = "BorrowBusiness";

    /**
     * 钥匙下载
     *
     * @param authCode 授权码
     * @param keyId    钥匙个体码
     * @param callback 回调
     */
    public static void downloadKey(final String keyId, String authCode, final DownloadKeyCallback callback) {

        // Checks run in this order: callback, token, keyId, authCode. Each failure reports to the
        // callback before any request is sent.
        Logger.info(TAG, "downLoadKey()");
        if (null == callback) {
            return;
        }
        if (!InitBusiness.isTokenValid()) {
            callback.onFailure(new ActivationError(1010));
            return;
        }
        if (StringUtils2.isEmpty(keyId)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"keyId\""));
            return;
        }
        if (StringUtils2.isEmpty(authCode)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"authCode\""));
            return;
        }
        // The device's security ids are sent with the key id and auth code.
        VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
        String deviceodeId = securityHelper.getDeviceId();
        String taId = securityHelper.getTaId();
        String teeId = securityHelper.getTeeId();
        KeyAuthRequest request = new KeyAuthRequest(keyId, authCode, deviceodeId, taId, teeId);
        RequestCenter.requestConfig(request, new ResponseCallback<ListResponse>() {
            @Override
            public void onFailure(ApiError error) {
                int errorCode = error.getEcode();
                String errorMsg = error.getEmsg();
                Logger.info(TAG, "downLoadKey() onFailure()" + " errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                // Both outcomes record event 001005001 after setVin is given an empty value.
                // Success is recorded as soon as the server replies, before its payload is
                // checked.
                AnalyticsOps.setVin("");
                AnalyticsOps.event("001005001",
                        new RequestParams().addParam("state", "0")
                                .addParam("error_code", String.valueOf(errorCode)));
                callback.onFailure(new ActivationError(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(ListResponse response) {

                AnalyticsOps.setVin("");
                AnalyticsOps.event("001005001",
                        new RequestParams().addParam("state", "1"));
                ListResponse.ListData data = response.getData();
                // Missing data, an empty title or an unparsable decrypted payload are each
                // reported as 3003.
                if (null == data) {
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                String info = data.getTitle();
                if (StringUtils2.isEmpty(info)) {
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
                String resData=AesCipher.create().decrypt(info);
                ListResponse.ListData.Info resDataBean = new Gson().fromJson(resData, ListResponse.ListData.Info.class);
                if (null == resDataBean) {
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                // The decrypted title is the key id used as borrowerId. It is passed to
                // activateKey with the three Base64-decoded fields, then reused for usage setup
                // and pairing data.
                String borrowerId = resDataBean.getTitle();
                if (securityHelper.activateKey(borrowerId, 
                		Base64Decoder.decode(resDataBean.getDate()), 
                		Base64Decoder.decode(resDataBean.getSubtitle()),
                		Base64Decoder.decode(resDataBean.getCover()), resDataBean.getAuthor()).isSuccess()) {
                    Logger.info(TAG, "保存借车人钥匙成功");
                    // The caller is notified before the follow-up steps, which report nothing
                    // back.
                    callback.onSuccess();
                    String userId = SecureStorage.getInstance(InitBusiness.getAppContext()).getDecryptedValue("user_id");
                    // Offline usage counts are set up only when a user_id is stored and the key id
                    // is non-empty.
                    if (!StringUtils2.isEmpty(userId) && !TextUtils.isEmpty(borrowerId)) {
                        Logger.info(TAG, "初始化借车人的离线使用次数");
                        BorrowKeyUtils.initBorrowKeyUsage(borrowerId, userId);
                    }
                    if (!StringUtils2.isEmpty(resDataBean.getTitle())) {
                        Logger.info(TAG, "downLoadKey() will execute getBleMatchData()...");
                        ActivationBusiness.fetchBleMatchData(resDataBean.getTitle());
                    }
                } else {
                    // A failed key store reports 9999.
                    callback.onFailure(new ActivationError(9999));
                }
            }
        });
    }

    /**
     * 查询钥匙列表
     *
     * @param vin      车辆识别码（VIN/VCI）
     * @param callback 结果回调
     */
    public static void queryKeys(String vin, final KeyListCallback callback) {

        // Checks run in this order: callback, token, vin. A failure reports its code without a
        // request.
        if (null == callback) {
            return;
        }
        if (!InitBusiness.isTokenValid()) {
            callback.onFailure(new ActivationError(1010));
            return;
        }
        if (StringUtils2.isEmpty(vin)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"vin\""));
            return;
        }
        RequestCenter.requestStatus(new VinParamRequest(vin), new ResponseCallback<ProductResponse>() {
            @Override
            public void onFailure(ApiError error) {
                callback.onFailure(new ActivationError(error.getEcode(), error.getEmsg()));
            }

            @Override
            public void onSuccess(ProductResponse response) {

                //解密
                ProductResponse.ProductData data = response.getData();
                if (null == data) {
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                String info = data.getTitle();

                // The title decrypts to a JSON array of text/value entries.
                String resData1 = AesCipher.create().decrypt(info);

                Logger.info(TAG, "keyQuerry keys sunccess");
                // TypeToken keeps the List<TextValueBean> element type that erasure would lose, so
                // Gson builds TextValueBean objects rather than generic maps.
                Type type =new TypeToken<List<TextValueBean>>(){}.getType();
                Gson gson=new Gson();
                List<TextValueBean> msgBeans=gson.fromJson(resData1,type);
                callback.onSuccess(msgBeans);
            }
        });
    }



}
