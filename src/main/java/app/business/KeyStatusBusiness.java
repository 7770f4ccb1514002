/*
 * Manages a vehicle key stored on the device: deleting it locally, revoking it on the server,
 * checking its permission level and downloading its key material again. Each network method sends
 * a request through RequestCenter and handles the reply in an anonymous ResponseCallback. There,
 * an encrypted string field is AES-decrypted and parsed with Gson before any decision is made. The
 * asynchronous methods report through callbacks or VehicleConnectBusiness notifications instead of
 * return values; only deleteKey runs synchronously and returns a boolean. All paths share the
 * VckSecurityHelper singleton, which holds the key store and the device identifiers.
 */
package app.business;

import android.content.Context;

import app.net.request.RequestParams;
import app.network.model.LoginResponse;
import app.network.model.ScoreResponse;
import app.network.model.ShopResponse;
import app.bleconnect.BleConnectBusiness;
import app.vehicle.request.SystemInfoRequest;
import app.vehicle.request.VinPublicRequest;
import app.vehicle.request.VinSimpleRequest;
import com.lanrifen.vck.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.quariria.ares.AnalyticsOps;
import net.error.ApiError;
import vck.error.ActivationError;
import net.callback.ResponseCallback;
import callback.CancelKeyCallback;
import net.rentarex.RequestCenter;
import codec.Base64Decoder;
import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.StringUtils2;
import vck.security.VckSecurityHelper;

public class KeyStatusBusiness {
    public final static String TAG = "KeyStatusBusiness";
    /**
     * 钥匙关闭
     */
    public static final int STATUS_OFF = 0;
    /**
     * 钥匙开启
     */
    public static final int STATUS_ON = 1;

    /**
     * 删除钥匙
     */
    public static boolean deleteKey(Context context, String appId, String keyId) {
        // Returns true both when a key is deleted and when there is nothing to delete, so callers
        // cannot tell a skipped delete from a real one; false comes only from a failed
        // deleteKeyFor result or an exception.
        Logger.info(TAG, "try to delete one key");
        boolean res;
        String msg = "success!!!!!!";
        try {
            // When InitBusiness reports no valid token, the helper is initialised with the given
            // context before any of its checks below are used.
            if (!InitBusiness.isTokenValid()) {
                VckSecurityHelper.getInstance().init(context);
            }
            // The checks run in order and the first match wins: a rooted device, a clear bootstrap
            // state or no stored key for this appId/keyId pair each set res to true and leave the
            // key store untouched; msg only feeds the log line.
            if (VckSecurityHelper.getInstance().isRooted()) {
                msg = "this phone is rooted, pass";
                res = true;
            } else if (VckSecurityHelper.getInstance().isBootstrapClear()) {
                msg = "TA never be installed, pass";
                res = true;
            } else if (!VckSecurityHelper.getInstance().keyExistsFor(appId, keyId)) {
                msg = "there is no key data, pass";
                res = true;
            } else {
                //断开连接
                if (VehicleConnectBusiness.isConnectedVin(keyId)) {
                    VehicleConnectBusiness.disconnect(keyId);
                }
                res = VckSecurityHelper.getInstance().deleteKeyFor(appId, keyId).isSuccess();
            }
            Logger.info(TAG, "delete key result:" + res + "-----msg:" + msg);
        } catch (Exception e) {
            Logger.error(TAG, "Catch an exception when delete key:" + e.toString());
            res = false;
        }
        return res;
    }


    /**
     * 注销钥匙
     */
    public static void cancelKey(final String vin, CancelKeyCallback cancelKeyCallback) {
        final CancelKeyCallback callback = cancelKeyCallback;
        // With no callback there is nowhere to report, so the method returns before validating or
        // sending anything.
        if (null == callback) {
            return;
        }
        // Bad input and an invalid token fail at once through the callback, with ActivationError
        // 3000 or 1010, and no request is sent.
        if (StringUtils2.isEmpty(vin)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"vin\""));
            return;
        }
        //token失效
        if (!InitBusiness.isTokenValid()) {
            callback.onFailure(new ActivationError(1010));
            return;
        }
        // The request is asynchronous: cancelKey returns immediately and the outcome arrives on
        // exactly one of the two callback methods below.
        RequestCenter.requestFile(new VinPublicRequest(vin), new ResponseCallback<LoginResponse>() {

            @Override
            public void onFailure(ApiError responseData) {
                int code = responseData.getEcode();
                Logger.debug(TAG, "注销钥匙失败,错误码:" + code + ",错误消息:" + responseData.getEmsg());
                AnalyticsOps.setVin(vin);
                // Each revocation attempt is recorded under the same analytics event: state 0 plus
                // the server error code here, state 1 on any successful reply, even one whose
                // payload later proves unusable.
                AnalyticsOps.event("001002001", new RequestParams().addParam("state", "0").addParam("error_code", String.valueOf(code)));
                callback.onFailure(new ActivationError(responseData.getEcode(), responseData.getEmsg()));
            }

            @Override
            public void onSuccess(LoginResponse responseData) {
                LoginResponse.LoginData loginData = responseData.getData();
                AnalyticsOps.setVin(vin);
                AnalyticsOps.event("001002001", new RequestParams().addParam("state", "1"));
                // A missing data block, a session that parses to null and an expiresIn other than
                // STATUS_ON all report the same failure, 3003.
                if (loginData == null) {
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                // The userId field carries AES-encrypted JSON; decrypting it and parsing it as a
                // Session yields the expiresIn value that decides the outcome.
                String dataEncrypt = loginData.getUserId();
                String res = AesCipher.create().decrypt(dataEncrypt);
                LoginResponse.LoginData.Session session = new Gson().fromJson(res, LoginResponse.LoginData.Session.class);
                if (session == null) {
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                // Only expiresIn equal to STATUS_ON (1) counts as revoked; the local key for the
                // VIN is then deleted and the connection closed before onSuccess is called.
                if (session.getExpiresIn() == STATUS_ON) {
                    //注销成功
                    VckSecurityHelper.getInstance().deleteKey(vin);
                    //断开连接
                    VehicleConnectBusiness.disconnect(vin);
                    callback.onSuccess();
                    Logger.debug(TAG, "KeyCancelResponse:");
                } else {
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
            }
        });
    }


    /**
     * 检查钥匙状态
     */
    public static void checkKeyStatus(final String vin) {
        // Nothing is returned; every outcome, including transport errors, goes to
        // VehicleConnectBusiness, either as an error notification for this VIN or as an online
        // connection.
        RequestCenter.requestPhone(new VinSimpleRequest(vin), new ResponseCallback<ScoreResponse>() {
            @Override
            public void onFailure(ApiError responseData) {
                VehicleConnectBusiness.notifyErrorDetail(vin, responseData.getEcode(), responseData.getEmsg());
            }

            @Override
            public void onSuccess(ScoreResponse responseData) {
                ScoreResponse.ScoreData scoreData = responseData.getData();
                // A null data block, an empty title and a title that decrypts to a null Score each
                // notify error 3003 and stop.
                if (scoreData == null) {
                    Logger.debug(TAG, "Failed to check key status：data is null");
                    VehicleConnectBusiness.notifyError(vin, 3003);
                    return;
                }
                // The title field holds AES-encrypted JSON for a Score, whose rank drives the
                // switch below.
                String resDataEncrypt = scoreData.getTitle();
                if (StringUtils2.isEmpty(resDataEncrypt)) {
                    Logger.debug(TAG, "Failed to check key status：resdata is null");
                    VehicleConnectBusiness.notifyError(vin, 3003);
                    return;
                }
                String resDataDecrypt = AesCipher.create().decrypt(resDataEncrypt);
                ScoreResponse.ScoreData.Score score = new Gson().fromJson(resDataDecrypt, ScoreResponse.ScoreData.Score.class);
                if (score == null) {
                    Logger.debug(TAG, "Failed to check key status：score is null");
                    VehicleConnectBusiness.notifyError(vin, 3003);
                    return;
                }
                Logger.debug(TAG, "key type onLine:" + resDataDecrypt);
                // Only rank 2 leads to connectOnline. Ranks 0, 1 and 3 to 6 each map to their own
                // error code, and any rank outside 0 to 6 is handled like rank 0 (2017). For
                // example, rank 4 notifies 2012.
                switch (score.getRank()) {
                    case 0://无权限
                        VehicleConnectBusiness.notifyError(vin, 2017);
                        break;
                    case 1:
                        VehicleConnectBusiness.notifyError(vin, 2015);
                        break;
                    case 2://在线权限
                        VehicleConnectBusiness.connectOnline(vin);
                        break;
                    case 3:
                        VehicleConnectBusiness.notifyError(vin, 2013);
                        break;
                    case 4:
                        VehicleConnectBusiness.notifyError(vin, 2012);
                        break;
                    case 5:
                        VehicleConnectBusiness.notifyError(vin, 2016);
                        break;
                    case 6:
                        VehicleConnectBusiness.notifyError(vin, 2011);
                        break;
                    default:
                        VehicleConnectBusiness.notifyError(vin, 2017);
                        break;
                }
            }
        });
    }

    /**
     * 重新加载密钥
     *
     * @param vinCode        VIN
     * @param needWriteAuth  为true时，密钥保存成功后写车身认证；失败时通知错误、断开连接并删除本地钥匙
     */
    public static void reLoadKeyForTimeOut2(final BleDevice bleDevice, final String vinCode, final boolean needWriteAuth) {
        Logger.debug(TAG, "reLoadKeyForTimeOut()  needWriteAuth:" + needWriteAuth);
        VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
        // The request identifies this device by the helper's device, TA and TEE ids together with
        // the VIN; the reply carries the key material that activateKey stores.
        SystemInfoRequest request = new SystemInfoRequest(vinCode, securityHelper.getDeviceId(), securityHelper.getTaId(),
                securityHelper.getTeeId());
        RequestCenter.requestBinding(request, new ResponseCallback<ShopResponse>() {
            @Override
            public void onFailure(ApiError responseData) {
                int code = responseData.getEcode();
                Logger.debug(TAG, "reLoadKeyForTimeOut() requestKeyReLoad() onFailure()...,errorCode:" + code + ",errorMsg:" + responseData.getEmsg());
                AnalyticsOps.setVin(vinCode);
                AnalyticsOps.event("001005001", new RequestParams().addParam("state", "0").addParam("error_code", String.valueOf(code)));
                // Every failure path (request error, null data, empty name, null ShopInfo, failed
                // activateKey) runs the same teardown, and only when needWriteAuth is true: notify
                // 2012, disConnect2(true), then delete the local key. Otherwise a failure is only
                // logged.
                if (needWriteAuth) {
                    VehicleConnectBusiness.notifyError(vinCode, 2012);
                    BleConnectBusiness.disConnect2(true);
                    //删除本地钥匙
                    VckSecurityHelper.getInstance().deleteKey(vinCode);
                }
            }

            @Override
            public void onSuccess(ShopResponse responseData) {
                Logger.debug(TAG, "reLoadKeyForTimeOut() requestKeyReLoad() onSuccess()...");
                AnalyticsOps.setVin(vinCode);
                AnalyticsOps.event("001005001", new RequestParams().addParam("state", "1"));
                ShopResponse.Shop data = responseData.getData();
                if (null == data) {
                    Logger.debug(TAG, "reLoadKeyForTimeOut() requestKeyReLoad() onSuccess() null == data,return...");
                    if (needWriteAuth) {
                        VehicleConnectBusiness.notifyError(vinCode, 2012);
                        BleConnectBusiness.disConnect2(true);
                        //删除本地钥匙
                        VckSecurityHelper.getInstance().deleteKey(vinCode);
                    }
                    return;
                }
                //解密data
                String resDataEncrypt = data.getName();
                if (StringUtils2.isEmpty(resDataEncrypt)) {
                    Logger.debug(TAG, "reLoadKeyForTimeOut() requestKeyReLoad() onSuccess() resDataEncrypt is null or empty,return...");
                    if (needWriteAuth) {
                        VehicleConnectBusiness.notifyError(vinCode, 2012);
                        BleConnectBusiness.disConnect2(true);
                        //删除本地钥匙
                        VckSecurityHelper.getInstance().deleteKey(vinCode);
                    }
                    return;
                }
                //存储
                String resDataDecrypt = AesCipher.create().decrypt(resDataEncrypt);
                ShopResponse.Shop.ShopInfo shopInfo = new Gson().fromJson(resDataDecrypt, ShopResponse.Shop.ShopInfo.class);
                if (null == shopInfo) {
                    Logger.debug(TAG, "reLoadKeyForTimeOut() requestKeyReLoad() onSuccess() null == shopInfo,return...");
                    if (needWriteAuth) {
                        VehicleConnectBusiness.notifyError(vinCode, 2012);
                        BleConnectBusiness.disConnect2(true);
                        //删除本地钥匙
                        VckSecurityHelper.getInstance().deleteKey(vinCode);
                    }
                    return;
                }
                // keyData, keyCert and keySign arrive Base64-encoded and are decoded to bytes
                // before activateKey, while keyType is passed unchanged; isSuccess chooses between
                // writing auth and teardown.
                boolean keySavedSuccess = VckSecurityHelper.getInstance().activateKey(vinCode, Base64Decoder.decode(shopInfo.getKeyData()), Base64Decoder.decode(shopInfo.getKeyCert()), Base64Decoder.decode(shopInfo.getKeySign()), shopInfo.getKeyType()).isSuccess();
                Logger.debug(TAG, "reLoadKeyForTimeOut() requestKeyReLoad() onSuccess() keySavedSuccess:" + keySavedSuccess + ",needWriteAuth:" + needWriteAuth);
                // With needWriteAuth false, a successful save ends here without any notification
                // or BLE step.
                if (keySavedSuccess) {
                    if (needWriteAuth) {
                        BleConnectBusiness.writeAuth2(bleDevice, vinCode);
                    }
                } else {
                    if (needWriteAuth) {
                        VehicleConnectBusiness.notifyError(vinCode, 2012);
                        BleConnectBusiness.disConnect2(true);
                        //删除本地钥匙
                        VckSecurityHelper.getInstance().deleteKey(vinCode);
                    }
                }
            }
        });
    }
}
