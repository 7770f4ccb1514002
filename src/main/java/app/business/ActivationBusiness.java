/*
 * Runs vehicle key activation, activation status queries, Bluetooth pairing-data downloads and
 * Bluetooth user matching as static methods over shared static state. Activation is a chain of
 * calls. activate wraps the caller's callback with analytics. downloadTempKey validates input,
 * stores that wrapper in activateCallback, then downloads and saves a temporary key. connect
 * registers Bluetooth write hooks and starts the vehicle connection; those hooks call
 * authenticateWithServer and verifyWithServer, which exchange server data with the vehicle and
 * finally store the full key. Failures in the authentication and verification steps go through
 * failWithCode or failWithMessage, which clear activating, report to activateCallback and drop the
 * vehicle connection.
 */
package app.business;

import android.bluetooth.BluetoothAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.gson.Gson;
import com.quariria.ares.AnalyticsOps;

import response.BleCtrlResponse;
import app.bleconnect.ActBusiness;
import app.bleconnect.BleConnectBusiness;
import app.bleconnect.BleMatchSignalBusiness;
import app.net.request.RequestParams;
import app.network.model.ArticleResponse;
import app.network.model.CarResponse;
import app.network.model.MovieResponse;
import app.network.model.PhotoResponse;
import app.network.model.UserResponse;
import app.vehicle.request.BleMatchRequest;
import app.vehicle.request.DataRequest;
import app.vehicle.request.DeviceInfoRequest;
import app.vehicle.request.VinDataRequest;
import app.vehicle.request.VinPayloadRequest;
import ble.proto.BleCtrlVehicle;
import ble.proto2.BleProtoManager;
import ble.proto2.PacketCallback;
import app.bleconnect.callback.BleConnectCallback;
import net.error.ApiError;
import vck.error.ActivationError;
import net.callback.ResponseCallback;
import sdk.callback.ActivateCallback;
import sdk.callback.BleMatchCallback;
import sdk.callback.FetchCallback;
import sdk.callback.StatusCallback;
import net.rentarex.RequestCenter;
import codec.Base64Decoder;
import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.NetworkUtils2;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;
import vck.sdk.TimeoutThread;
import vck.security.VckSecurityHelper;
import vehicle.ble.proto.BleFrame;
import ble.callback.WriteCallback;
import ble.exception.BleException;

/**
 * 激活业务
 */

public class ActivationBusiness {

    /**
     * Value of the decrypted state field that queryActivationStatus treats as activated; any other
     * value reports not activated.
     */
    public static final int STATE_ENABLED = 0x01;// 可用
    public static final int STATE_DISABLED = 0x00;// 不可用
    public static final String TAG = "ActBusiness";
    /**
     * Set true by connect and cleared by failWithCode, failWithMessage and a successful
     * verification reply; being static, one flag covers the whole process.
     */
    public static boolean activating = false;// 是否在激活中
    /**
     * Holds the callback given to downloadTempKey, and the later asynchronous steps report through
     * it, so starting a new activation replaces the listener of any earlier one.
     */
    public static ActivateCallback activateCallback;
    /**
     * Timeout thread of the most recent matchBleUser call; a new call cancels and drops the
     * previous one before starting its own.
     */
    public static TimeoutThread matchThread;

    public static void connectVehicle(String vin) {
        //蓝牙连接
        connect(vin);
    }

    /**
     * Reached from the write-auth hook that connect registers with ActBusiness.
     */
    public static void authenticate(String vin, String ven) {
        authenticateWithServer(vin, ven);
    }

    /**
     * Reached from the write-verify hook that connect registers with ActBusiness.
     */
    public static void verify(String vin, String ven) {
        verifyWithServer(vin, ven);
    }

    /**
     * Returns the value just stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setActivating(boolean activating) {
        ActivationBusiness.activating = activating;
        return activating;
    }

    public static ActivateCallback getActivateCallback() {
        return activateCallback;
    }

    /**
     * Local key check, also used by queryActivationStatus as its fallback whenever the server
     * query does not give a usable state.
     */
    public static void checkStatus(String vin, StatusCallback callback) {
        checkStatusLocal(vin, callback);
    }

    public static TimeoutThread getMatchThread() {
        return matchThread;
    }

    /**
     * 认证
     */
    public static void authenticateWithServer(final String vin, String ven) {
        // Sends vin and ven to the server. On success the decrypted signature is handed to
        // ActBusiness.writeVerityData to be written to the vehicle.
        VinDataRequest request = new VinDataRequest(vin, ven);
        RequestCenter.requestAccount(request, new ResponseCallback<ArticleResponse>() {

            @Override
            public void onFailure(ApiError error) {
                // The server's own code and message are passed on unchanged to the activation
                // listener.
                Logger.info(TAG, "认证失败：" + error.getEmsg());
                failWithMessage(error.getEcode(), error.getEmsg());
                VehicleConnectBusiness.disconnect(vin);
            }

            @Override
            public void onSuccess(ArticleResponse response) {
                ArticleResponse.Article data = response.getData();
                // Missing data, an empty title or a decrypted payload without a name each end the
                // activation with code 3003 and drop the vehicle connection.
                if (data == null) {
                    Logger.info(TAG, "认证失败：data is null");
                    failWithCode(3003);
                    VehicleConnectBusiness.disconnect(vin);
                    return;
                }
                String article = data.getTitle();
                if (StringUtils2.isEmpty(article)) {
                    Logger.info(TAG, "认证失败：resdata is null");
                    failWithCode(3003);
                    VehicleConnectBusiness.disconnect(vin);
                    return;
                }
                // The title is an encrypted JSON string; after AES decryption its name field
                // carries the signature. A null parse result is caught by the signature check
                // below.
                String resdata = AesCipher.create().decrypt(article);
                ArticleResponse.Article.Author authBean = new Gson().fromJson(resdata, ArticleResponse.Article.Author.class);
                String signature = null == authBean ? null : authBean.getName();
                if (StringUtils2.isEmpty(signature)) {
                    Logger.info(TAG, "认证失败：signature is null");
                    failWithCode(3003);
                    VehicleConnectBusiness.disconnect(vin);
                    return;
                }
                Logger.info(TAG, "后台认证成功");
                // Only this path continues the handshake; every other branch above ends the
                // activation.
                ActBusiness.writeVerityData(vin, signature);
            }
        });
    }

    /**
     * 蓝牙连接
     */
    public static void connect(String vin) {
        Logger.info(TAG, "actConnect()");
        // Registers the hooks before connecting, because the connection handshake calls them.
        // Write-auth leads to server authentication, write-verify leads to server verification,
        // and a failed verify write ends the activation with code 1026.
        ActBusiness.setCallback(new BleConnectCallback() {
            @Override
            public void onWriteAuth(String vin, String ven) {
                Logger.info(TAG, "actWriteAuth() ");
                authenticate(vin, ven);
            }

            @Override
            public void onWriteVerify(String vin, String ven) {
                Logger.info(TAG, "actWriteVerify()");
                verify(vin, ven);
            }

            @Override
            public void onWriteVerifyFail(String vin) {
                Logger.info(TAG, "actWriteVerify Fail");
                failWithCode(1026);
                VehicleConnectBusiness.disconnect(vin);
            }

        });
        // Set before the connection starts so that isActivating reports true through the whole
        // handshake.
        activating = true;
        // 连接车辆
        VehicleConnectBusiness.connectVehicle(vin, false);
    }

    /**
     * 查询车辆是否已激活
     * @param vin 车辆识别码（VIN/VCI）
     * @param callback 查询激活状态回调
     */
    public static void queryActivationStatus(final String vin, final StatusCallback callback) {
        // Without a callback nothing can be reported, so the call does nothing.
        if (null == callback) {
            return;
        }
        if (StringUtils2.isEmpty(vin)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"vin\""));
            return;
        }
        // An invalid token is reported as 1010 before any network or local lookup.
        if (!InitBusiness.isTokenValid()) {
            callback.onFailure(new ActivationError(1010));
            return;
        }
        // 网络不可用，查本地状态
        if (!NetworkUtils2.isNetworkAvailable(InitBusiness.getAppContext())) {
            checkStatusLocal(vin,callback);
        } else {
            // Online path. A server failure, missing data or an unparsable payload all fall back
            // to the local key check instead of reporting an error.
            VinPayloadRequest request = new VinPayloadRequest(vin);
            RequestCenter.requestDevice(request, new ResponseCallback<PhotoResponse>() {
                @Override
                public void onFailure(ApiError error) {
                    Logger.info(TAG, "查询激活状态失败：" + error.getEmsg());
                    checkStatus(vin, callback);
                }
                @Override
                public void onSuccess(PhotoResponse response) {
                    PhotoResponse.Photo data = response.getData();
                    if (data == null) {
                        Logger.info(TAG, "查询激活状态失败：data is null");
                        checkStatus(vin, callback);
                        return;
                    }
                    String profileUrl = data.getUrl();
                    // The url field holds an AES-encrypted JSON string, which is parsed into a
                    // PhotoSize object.
                    String resdata = AesCipher.create().decrypt(profileUrl);

                    PhotoResponse.Photo.PhotoSize resDataBean =  new Gson().fromJson(resdata, PhotoResponse.Photo.PhotoSize.class);
                    if (null == resDataBean) {
                        Logger.info(TAG, "查询激活状态失败：resdata is null");
                        checkStatus(vin, callback);
                        return;
                    }
                    // The height field carries the state. For example, 1 (STATE_ENABLED) gives
                    // true, while 0 or any other value gives false.
                    int state = resDataBean.getHeight();
                    Logger.info(TAG, "查询激活状态查询成功,state:" + state);
                    if (STATE_ENABLED == state) {
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                }
            });
        }
    }

    /**
     * 本地状态检查
     * @param vin 车辆vin
     * @param callback 回调
     */
    public static void checkStatusLocal(String vin,StatusCallback callback){
        // 判断是否已存下激活的车辆钥匙
        VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
        // Returns true only when a key for this vin is stored and isVehicleOwner2 returns exactly
        // 1. If either check fails the result is false, never an error.
        boolean isStored = securityHelper.keyExists(vin);
        Logger.info(TAG, "actStatusCheckLocal()  isStored:" + isStored);
        if (!isStored) {// 未存下钥匙
            callback.onResult(false);
            return;
        }

        int keyType = VckSecurityHelper.getInstance().isVehicleOwner2(vin);
        Logger.info(TAG, "actStatusCheckLocal()  keyType:" + keyType);

        if (1 != keyType) {
            callback.onResult(false);
            return;
        }
        callback.onResult(true);
    }

    /**
     * 激活失败
     *
     * @param errorCode 结果码
     */
    public static void failWithCode(int errorCode) {
        // Clears the activating flag before notifying, so the listener sees the activation as
        // finished. With no stored callback the failure is only logged.
        Logger.info(TAG, "actVehicleFail()" + " errorCode:" + errorCode);
        activating = false;
        if (null != activateCallback) {
            activateCallback.onFailure(new ActivationError(errorCode));
        }
    }

    /**
     * Same as failWithCode, but the error keeps the given message, such as the server's emsg.
     */
    public static void failWithMessage(int errorCode, String errorMsg) {
        Logger.info(TAG, "actVehicleFail()" + " errorCode:" + errorCode + ",errorMsg:" + errorMsg);
        activating = false;
        if (null != activateCallback) {
            activateCallback.onFailure(new ActivationError(errorCode, errorMsg));
        }
    }

    /**
     * 验证
     *
     * @param vin            车架号
     * @param ven            厂商编号
     */
    public static void verifyWithServer(final String vin, String ven) {

        // These ids from VckSecurityHelper are sent to the server together with vin and ven.
        VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
        String taId = securityHelper.getTaId();
        String device = securityHelper.getDeviceId();
        String teeId = securityHelper.getTeeId();

        app.vehicle.request.DataRequest request = new DataRequest(vin, ven, device, taId, teeId);

        RequestCenter.requestKey(request, new ResponseCallback<MovieResponse>() {
            @Override
            public void onFailure(ApiError error) {
                // 异常
                Logger.info(TAG, "验证失败：" + error.getEmsg());
                // A server failure is reported with the server's code and message, and the vehicle
                // connection is dropped.
                failWithMessage(error.getEcode(), error.getEmsg());
                VehicleConnectBusiness.disconnect(vin);
            }

            @Override
            public void onSuccess(MovieResponse response) {
                // 验证完成
                setActivating(false);
                // Missing data, an empty title or an unparsable decrypted payload each end the
                // activation with 3003 and a disconnect.
                MovieResponse.Movie data = response.getData();
                if (null == data) {
                    Logger.info(TAG, "验证失败：data is null");
                    failWithCode(3003);
                    VehicleConnectBusiness.disconnect(vin);
                    return;
                }
                String detail = data.getTitle();
                if (StringUtils2.isEmpty(detail)) {
                    Logger.info(TAG, "验证失败：resdata is null");
                    failWithCode(3003);
                    VehicleConnectBusiness.disconnect(vin);
                    return;
                }
                VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
                // The title decrypts to JSON holding the key material. Genre is passed where
                // downloadTempKey passes the vin, and country, language and summary are Base64
                // strings decoded to bytes before activateKey receives them.
                String resData = AesCipher.create().decrypt(detail);
                MovieResponse.Movie.MovieDetail resDataBean = new Gson().fromJson(resData, MovieResponse.Movie.MovieDetail.class);
                if (null == resDataBean) {
                    Logger.info(TAG, "验证失败：resdata is null");
                    failWithCode(3003);
                    VehicleConnectBusiness.disconnect(vin);
                    return;
                }
                // 保存钥匙
                if (!securityHelper.activateKey(
                        resDataBean.getGenre(),
                        Base64Decoder.decode(resDataBean.getCountry()),
                        Base64Decoder.decode(resDataBean.getLanguage()),
                        Base64Decoder.decode(resDataBean.getSummary()),
                        resDataBean.getDirector()).isSuccess()) {
                    Logger.info(TAG, "存储钥匙失败");
                    // A failed key store ends the activation with 9999 and drops the connection.
                    failWithCode(9999);
                    VehicleConnectBusiness.disconnect(vin);
                    return;
                }
                // Success is reported before the follow-up steps. Pairing data is then fetched in
                // the background, the activation connection is dropped, and startConnect opens a
                // new one.
                if (null != getActivateCallback()) {
                    Logger.info(TAG, "act is success");
                    getActivateCallback().onSuccess(vin);
                }
                // 请求蓝牙匹配数据
                fetchBleMatchData(vin);
                setActivating(false);
                // 断开旧连接
                VehicleConnectBusiness.disconnect(vin);
                // 开始连接
                VehicleConnectBusiness.startConnect(vin);

            }
        });
    }

    /**
     * 用户匹配
     * @param vin      车辆的车架号
     * @param callback 回调
     */
    public static void matchBleUser(final String vin, final BleMatchCallback callback) {
        // Checks run in this order: callback, token, platform support, BLE support, adapter, vin,
        // an existing connection to this vehicle, and an active advertisement. The first failing
        // check reports its code and nothing is sent.
        Logger.info(TAG, "bleUserMatch()");
        if (null == callback) {
            return;
        }
        if (!InitBusiness.isTokenValid()) {
            callback.onFailure(new ActivationError(1010));
            return;
        }
        if (!NetworkUtils2.isSupported()) { // 检测SDK LEVEL是否符合要求
            Logger.info(TAG, "SDK版本不支持");
            callback.onFailure(new ActivationError(6001));
            return;
        }
        if (!NetworkUtils2.hasBluetoothLe(InitBusiness.getAppContext())) { // 检测是否是低功耗蓝牙设备
            Logger.info(TAG, "不支持低功耗蓝牙");
            callback.onFailure(new ActivationError(6000, "不支持低功耗蓝牙"));
            return;
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == mBluetoothAdapter) { // 无蓝牙适配器
            Logger.info(TAG, "无蓝牙驱动");
            callback.onFailure(new ActivationError(6002));
            return;
        }
        if (StringUtils2.isEmpty(vin)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"vin\""));
            return;
        }
        if (!VehicleConnectBusiness.isVehicleConnectedTo(vin)) {
            callback.onFailure(new ActivationError(4006));
            return;
        }
        if (!BleMatchSignalBusiness.isAdvertising()) {
            callback.onFailure(new ActivationError(9999, "模拟广播发送失败，无法开启标定"));
            return;
        }
        // The request is a BleCtrlVehicle command with code 400, addressed with the vin as its
        // device address.
        final BleCtrlVehicle bleCtrlVehicle = new BleCtrlVehicle();
        bleCtrlVehicle.setDeviceAddress(vin);
        bleCtrlVehicle.setCmdCode(400);
        //  设置超时回调
        if (null != getMatchThread()) {
            // The earlier match's timer is cancelled and given up to 100 ms to end, then dropped,
            // so only this call's timer is tracked in matchThread.
            getMatchThread().cancel();
            try {
                getMatchThread().join(100);
            } catch (InterruptedException e) {
                Logger.logException(TAG, e);
            } finally {
                matchThread = null;
            }
        }
        // Shared by the timer, packet, write and error callbacks. Whichever wins compareAndSet
        // reports, and every later one returns quietly, so the caller gets at most one result.
        final AtomicBoolean finished = new AtomicBoolean(false);
        matchThread = new TimeoutThread() {

            @Override
            public void onTimeout() {
                // The timeout reports 7001 only if no reply or error has already finished this
                // match.
                if (finished.compareAndSet(false, true)) {
                    callback.onFailure(new ActivationError(7001));
                }
            }
        };
        matchThread.start();
        PacketCallback<BleCtrlResponse> packetCallback = new PacketCallback<BleCtrlResponse>() {
            @Override
            public void onPacket(BleCtrlResponse data, BleFrame frame) {

                Logger.info(TAG, "bleUserMatch onRecv --------" + ",data.getResult():" + data.getResult());
                // A result of -13 is success. A result of 90 keeps waiting for a later packet, so
                // the timer still runs. A result of 63, or any other value, fails with 7002.
                switch (data.getResult()) {
                    case -13:
                        if (!finished.compareAndSet(false, true)) break;
                        getMatchThread().cancel();
                        callback.onSuccess();
                        break;
                    case 63:
                        Logger.info(TAG, "bleUserMatch error");
                        if (!finished.compareAndSet(false, true)) break;
                        getMatchThread().cancel();
                        callback.onFailure(new ActivationError(7002));
                        break;
                    case 90:
                        Logger.info(TAG, "bleUserMatch is doing");
                        break;
                    default:
                        // An unexpected result is logged with a stack trace before being treated
                        // as a failure.
                        Logger.logException(TAG, new Exception());
                        if (!finished.compareAndSet(false, true)) break;
                        getMatchThread().cancel();
                        callback.onFailure(new ActivationError(7002));
                        break;
                }
            }

            @Override
            public void onError(BleException error) {
                Logger.error(TAG, "bleUserMatch onRecv onFail--------");
                // A transport error after the match has finished is ignored; otherwise the caller
                // gets 9999.
                if (!finished.compareAndSet(false, true)) return;
                callback.onFailure(new ActivationError(9999));
                getMatchThread().cancel();
            }
        };
        // Only a write failure reports here. A successful write just waits for the vehicle's reply
        // packet or the timeout.
        WriteCallback writeCallback = new WriteCallback() {
            @Override
            public void onWriteSuccess(String devName, int totalSize, int currentSize, byte[] justWrite) {
                Logger.info(TAG, "bleUserMatch onWriteSuccess --------");
            }

            @Override
            public void onWriteFailure(BleException e) {
                Logger.error(TAG, "bleUserMatch onWriteFailure --------");
                if (!finished.compareAndSet(false, true)) return;
                getMatchThread().cancel();
                callback.onFailure(new ActivationError(9999));
            }
        };
        // sendProtoFull takes both callbacks: writeCallback for the outgoing write and
        // packetCallback for the reply from the bound device.
        BleProtoManager
                .getInstance()
                .sendProtoFull(BleConnectBusiness.getBoundDevice(), bleCtrlVehicle, writeCallback, packetCallback);
    }

    /**
     * 激活车辆
     * @param vin      车辆的车架号
     * @param ven      车厂商识别码
     * @param callback 回调
     */
    public static void activate(String vin, String ven, final ActivateCallback callback) {
        // Wraps the caller's callback, so each outcome records an analytics event, including the
        // later outcomes routed through activateCallback. A failure records state 0 with its error
        // code; a success records state 1 and sets the vin passed to onSuccess as the analytics
        // vin.
        downloadTempKey(vin, ven, new ActivateCallback() {
            @Override
            public void onFailure(ActivationError error) {
                callback.onFailure(error);
                AnalyticsOps.event("001001001",
                        new RequestParams().addParam("state", "0")
                                .addParam("error_code", String.valueOf(error.getErrorCode())));
            }

            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
                AnalyticsOps.setVin(result);
                AnalyticsOps.event("001001001",
                        new RequestParams().addParam("state", "1"));
            }
        });
    }

    /***
     * 获取蓝牙配对辅助信息
     */
    public static void fetchBleMatchData(final String vin) {

        // Runs in the background with no caller notification. Failures are only logged; on success
        // the avatar field of the decrypted payload is stored in SecureStorage under the vin.
        Logger.info(TAG, "getBleMatchData()");
        // An empty vin means no request is sent.
        if (StringUtils2.isEmpty(vin)) {
            return;
        }
        RequestCenter.requestPairing(new BleMatchRequest(vin), new ResponseCallback<UserResponse>() {
            @Override
            public void onFailure(ApiError error) {
                Logger.info(TAG, "getBleMatchData()  onFailure  code = "
                        + error.getEcode() + "   , msg=" + error.getEmsg());
            }

            @Override
            public void onSuccess(UserResponse response) {

                UserResponse.User data = response.getData();
                if (null == data) {
                    Logger.info(TAG, "getBleMatchData : onSuccess null == data,return...");
                    return;
                }
                String profile = data.getNickname();
                // The nickname field holds an AES-encrypted JSON string whose avatar field is the
                // value that gets stored.
                String resData=AesCipher.create().decrypt(profile);
                UserResponse.User.UserProfile resDataBean =  new Gson().fromJson(resData, UserResponse.User.UserProfile.class);
                if(null == resDataBean) {
                    Logger.info(TAG, "getBleMatchData : onSuccess null == resDataBean,return...");
                    return;
                }
                String signalVal = resDataBean.getAvatar();
                if(StringUtils2.isEmpty(signalVal)) {
                    Logger.info(TAG, "getBleMatchData : onSuccess signalVal is null or empty return...");
                    return;
                }
                // 存储
                SecureStorage
                        .getInstance(InitBusiness.getAppContext())
                        .putValue(vin, signalVal);
                Logger.info(TAG, "getBleMatchData()  onSuccess");

            }
        });
    }

    /***
     * 获取蓝牙配对辅助信息
     */
    public static void fetchBleMatchDataAsync(final String vin, final FetchCallback callback) {

        // Same request and storage as fetchBleMatchData, plus a token check and a callback once
        // the value is stored or the server call fails.
        Logger.info(TAG, "getBleMatchData()");
        if (!InitBusiness.isTokenValid()) {
            if (null != callback) {
                callback.onFailure(new ActivationError(1010));
            }
            return;
        }
        if (StringUtils2.isEmpty(vin)) {
            return;
        }
        RequestCenter.requestPairing(new BleMatchRequest(vin), new ResponseCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                UserResponse.User data = response.getData();
                if (null == data) {
                    Logger.info(TAG, "getBleMatchData()--2  onSuccess() null == data,return...  ");
                    return;
                }
                String profile = data.getNickname();
                String resData=AesCipher.create().decrypt(profile);
                Logger.info(TAG, "getBleMatchData()--2  onSuccess()");
                UserResponse.User.UserProfile resDataBean =  new Gson().fromJson(resData, UserResponse.User.UserProfile.class);
                if(null == resDataBean) {
                    Logger.info(TAG, "getBleMatchData()--2  onSuccess() (null == resDataBean),return...");
                    return;
                }
                String signalVal = resDataBean.getAvatar();
                if(StringUtils2.isEmpty(signalVal)) {
                    Logger.info(TAG, "getBleMatchData()--2  onSuccess() signalVal is null or empty...");
                    return;
                }
                // 存储
                SecureStorage
                        .getInstance(InitBusiness.getAppContext())
                        .putValue(vin, signalVal);
                // The callback is notified only after the value has been written to SecureStorage.
                Logger.info(TAG, "getBleMatchData()--2  onSuccess");
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(ApiError error) {
                Logger.info(TAG, "getBleMatchData()--2  onFailure  code = "
                        + error.getEcode() + ",msg=" + error.getEmsg());
                if (null != callback) {
                    // The server's code and message are wrapped into an ActivationError for the
                    // caller.
                    callback.onFailure(new ActivationError(error.getEcode(), error.getEmsg()));
                }

            }
        });
    }


    /**
     * 是否正在激活
     * @return 结果
     */
    public static boolean isActivating() {
        return activating;
    }


    /**
     * 下载临时钥匙
     *
     * @param vin      车辆的车架号
     * @param ven      车厂商识别码
     * @param callback 回调
     */
    public static void downloadTempKey(String vin, String ven, final ActivateCallback callback) {

        // Checks run in this order: callback, token, platform, BLE support, adapter, vin, ven,
        // network. Each failure reports straight to the callback and leaves activateCallback
        // unchanged.
        Logger.info(TAG, "keyActivate() ");
        if (null == callback) {
            return;
        }
        if (!InitBusiness.isTokenValid()) {
            callback.onFailure(new ActivationError(1010));
            return;
        }
        // 检测SDK LEVEL是否符合要求
        if (!NetworkUtils2.isSupported()) {
            Logger.info(TAG, "SDK版本不支持");
            callback.onFailure(new ActivationError(6001));
            return;
        }
        // 检测是否是低功耗蓝牙设备
        if (!NetworkUtils2.hasBluetoothLe(InitBusiness.getAppContext())) {
            Logger.info(TAG, "不支持低功耗蓝牙");
            callback.onFailure(new ActivationError(6000, "不支持低功耗蓝牙"));
            return;
        }
        // 无蓝牙适配器
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == mBluetoothAdapter) {
            Logger.info(TAG, "无蓝牙驱动");
            callback.onFailure(new ActivationError(6002));
            return;
        }
        if (StringUtils2.isEmpty(vin)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"vin\""));
            return;
        }
        if (StringUtils2.isEmpty(ven)) {
            callback.onFailure(new ActivationError(3000, "invalid input \"ven\""));
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(InitBusiness.getAppContext())) {
            callback.onFailure(new ActivationError(4000));
            return;
        }
        // Stored only after every check passes, because the Bluetooth and server steps after
        // connectVehicle report through this field rather than the parameter.
        activateCallback = callback;

        //Create DeviceInfoRequest
        VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
        String taId = securityHelper.getTaId();
        String device = securityHelper.getDeviceId();
        String teeId = securityHelper.getTeeId();

        // The request carries the vin and ven together with this device's security ids.
        DeviceInfoRequest request = new DeviceInfoRequest(vin, ven, device, taId,teeId);

        RequestCenter.requestRecord(request, new ResponseCallback<CarResponse>() {
            @Override 
            public void onFailure(ApiError error) {
                String errMsg = error.getEmsg();
                int errCode = error.getEcode();
                Logger.info(TAG, "下载临时钥匙失败,错误码:" + errCode + ",错误消息:" + errMsg);
                // Failures before the key is saved go straight to the callback and leave the
                // activating flag untouched.
                callback.onFailure(new ActivationError(errCode, errMsg));
            }

            @Override
            public void onSuccess(CarResponse response) {

                CarResponse.Car data = response.getData();
                if (null == data) {
                    Logger.info(TAG, "下载临时钥匙失败：data is null");
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                String info = data.getName();
                if (StringUtils2.isEmpty(info)) {
                    Logger.info(TAG, "下载临时钥匙失败：resdata is null");
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                VckSecurityHelper securityHelper = VckSecurityHelper.getInstance();
                // The name field decrypts to JSON whose color, year and price fields are Base64
                // key material; activateKey receives them together with the vin. Only a successful
                // store starts the Bluetooth connection.
                String resData=AesCipher.create().decrypt(info);
                CarResponse.Car.CarInfo resDataBean =  new Gson().fromJson(resData, CarResponse.Car.CarInfo.class);
                if (null == resDataBean) {
                    Logger.info(TAG, "下载临时钥匙失败：resdata is null");
                    callback.onFailure(new ActivationError(3003));
                    return;
                }
                // 保存钥匙
                if (securityHelper.activateKey(
                        vin,
                        Base64Decoder.decode(resDataBean.getColor()),
                        Base64Decoder.decode(resDataBean.getYear()),
                        Base64Decoder.decode(resDataBean.getPrice()),
                        resDataBean.getModel()).isSuccess()) {
                    Logger.info(TAG, "保存临时钥匙成功");
                    // Continues the chain in connect; from here on, results arrive through
                    // activateCallback.
                    connectVehicle(vin);
                } else {
                    Logger.info(TAG, "保存临时钥匙失败");
                    callback.onFailure(new ActivationError(9999));
                }

            }
        });
    }

}
