/*
 * Drives the Bluetooth LE connection to a vehicle identified by its VIN, and reports the outcome
 * through static listeners and analytics events. A connect request runs startConnect's token and
 * device checks, then either an online key-status check or connectLocal; each route ends in
 * connectVehicle, which installs a BleConnectListener and starts scan-and-connect. That listener's
 * callbacks move the shared static flags (vehicleConnected, isConnecting, connectedVin,
 * needConnectAgain, authData) through session setup, key-time checks, clock sync and disconnect.
 * reloadKey and requestRtcTime fetch encrypted server data, then activate a key or write the
 * vehicle clock, and feed back into the same flow. Failures go through notifyError or
 * notifyErrorDetail, which send them either to the activation flow or to the connection listener.
 */
package app.business;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.analytics.AnalyticsErrorCode;
import command.AnalyticsEvent;
import app.bleconnect.BleCommandBusiness;
import app.bleconnect.BleConnectBusiness;
import app.bleconnect.BleMatchSignalBusiness;
import app.bleconnect.BleReConBusiness;
import app.bleconnect.callback.BleConnectListener;
import codec.Base64Decoder;
import app.evreza.storage.BorrowKeyUtils;
import vck.error.ActivationError;
import net.callback.ResponseCallback;
import net.error.ApiError;
import app.net.request.RequestParams;
import app.network.model.ConfigResponse;
import app.network.model.ShopResponse;
import app.vehicle.request.SystemInfoRequest;
import app.vehicle.request.VinSetRequest;

import callbacks.IdListener;
import callbacks.ValueListener;
import callbacks.VehicleListener;

import com.lanrifen.vck.business.bean.RawVehicleStatus;
import com.lanrifen.vck.business.bean.VehicleCommand;
import com.lanrifen.vck.business.bean.VehicleStateBean;
import com.lanrifen.vck.business.bean.VehicleWarnBean;
import com.lanrifen.vck.business.blebusiness.receiver.BleSwitchReceiver;
import com.lanrifen.vck.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.quariria.ares.AnalyticsOps;

import net.rentarex.RequestCenter;

import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.NetworkUtils2;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;

import vck.security.VckSecurityHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @des 蓝牙连接
 **/
public class VehicleConnectBusiness {
    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String LOG_TAG="VehicleConctBusiness";
    /**
     * Action string for connection-state broadcasts; the EXTRA_ keys below name the extras such an
     * intent carries.
     */
    public static final String ACTION_CONNECTION_STATE_CHANGED = "com.lanrifen.vck.business.action.CONNECTION_STATE_CHANGED";

    public static final String EXTRA_CONNECTION_STATE = "com.lanrifen.vck.business.extra.EXTRA_CONNECTION_STATE";
    public static final String EXTRA_PREVIOUS_CONNECTION_STATE = "com.lanrifen.vck.business.extra.EXTRA_PREVIOUS_CONNECTION_STATE";
    public static final String EXTRA_CONNECTION_VIN = "com.lanrifen.vck.business.extra.EXTRA_CONNECTION_VIN";
    public static final String EXTRA_DISCONNECT_REASON_FLAG = "com.lanrifen.vck.business.extra.EXTRA_DISCONNECT_REASON_FLAG";


    /**
     * True from onSessionEstablished until a disconnect or an error clears it; connectVehicle and
     * sendCommand2 both check it before doing anything.
     */
    public static boolean vehicleConnected = false;
    /**
     * Set just before scanning in connectVehicle and cleared on session, error or disconnect, so a
     * second connectVehicle call during a scan returns at once.
     */
    public static boolean isConnecting = false;
    /**
     * Set true only after a passive disconnect of an established session; onDisconnect reads it to
     * decide whether to run startConnect again, and disconnect clears it first.
     */
    public static boolean needConnectAgain = false;
    /**
     * Single Bluetooth on/off receiver; null means not registered, which both initBleReceiver and
     * unregisterBleReceiver rely on.
     */
    public static BleSwitchReceiver bleSwitchReceiver = null;

    /**
     * Latest heartbeat payload; queryVehicleStatus parses it for live status, and the disconnect
     * handler parses it one last time before clearing it.
     */
    public static byte[] authData = null;
    /**
     * Status snapshot saved at disconnect, returned by queryVehicleStatus when no heartbeat data
     * is held.
     */
    public static VehicleStateBean vehicleStatus = null;
    /**
     * Caller's command listener; sendCommand2 refuses to send while it is null.
     */
    public static VehicleListener commandListener = null;
    /**
     * Wrapper built lazily by sendCommand2 that records analytics and forwards each result to
     * commandListener.
     */
    public static VehicleListener commandListener2 = null;
    public static ValueListener connectionListener = null;
    public static IdListener vehicleWarnListener = null;

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * VIN of the vehicle whose session is established; null while scanning or disconnected.
     */
    public static String connectedVin = null;

    /**
     * Parameter keys and values attached to analytics events; state "1" marks success and "0"
     * marks failure.
     */
    public static final String KEY_STATE = "state";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String STATE_FAILURE = "0";
    public static final String STATE_SUCCESS = "1";


    /**
     * A null or empty argument is always false, so a null connectedVin can never match; otherwise
     * this is an exact, case-sensitive string compare.
     */
    public static boolean isConnectedVin(String vin2) {
        if (TextUtils.isEmpty(vin2)){
            return false;
        }
        return vin2.equals(connectedVin);
    }

    /**
     * Both conditions must hold: a session exists, and it belongs to this VIN.
     */
    public static boolean isVehicleConnectedTo(String vin) {
        return isVehicleConnected() && isConnectedVin(vin);
    }

    /**
     * Asks the server for the key bound to this VIN and to this device's ids, activates it locally
     * and, on success, connects with isOfflineConnect false. Every failure path ends in
     * notifyError or notifyErrorDetail and does not connect.
     */
    public static void reloadKey(final String vin) {
        Logger.debug(LOG_TAG,"reLoadKey() -------");
        VckSecurityHelper sdkHelper = VckSecurityHelper.getInstance();
        SystemInfoRequest systemInfoRequest = new SystemInfoRequest(vin, sdkHelper.getDeviceId(), sdkHelper.getTaId(), sdkHelper.getTeeId());
        RequestCenter.requestBinding(systemInfoRequest, new ResponseCallback<ShopResponse>() {
            @Override
            public void onFailure(ApiError serviceException) {
                int errorCode = serviceException.getEcode();
                String strErrorTip = serviceException.getEmsg();
                Logger.debug(LOG_TAG,"reLoadKey() requestKeyReLoad() onFailure() errorCode:" + errorCode + ",errorMsg:" + strErrorTip);

                // The VIN is set on the analytics helper before each event so the event is
                // attributed to this vehicle.
                AnalyticsOps.setVin(vin);
                AnalyticsOps.event("001005001",new RequestParams()
                        .addParam(KEY_STATE,STATE_FAILURE).addParam(KEY_ERROR_CODE, String.valueOf(errorCode)));
                notifyErrorDetail(vin,errorCode, strErrorTip);
            }

            @Override
            public void onSuccess(ShopResponse shopResponse) {
                AnalyticsOps.setVin(vin);
                AnalyticsOps.event("001005001",new RequestParams().addParam(KEY_STATE,STATE_SUCCESS));
                ShopResponse.Shop resData = shopResponse.getData();
                // Missing data, an empty name, and JSON that parses to null all report the same
                // code, 3003, and stop.
                if (null == resData){
                    Logger.debug(LOG_TAG,"Failed to download the key again：data is null");
                    notifyError(vin, 3003);
                    return;
                }
                String resDataName = resData.getName();
                if (StringUtils2.isEmpty(resDataName)) {
                    Logger.debug(LOG_TAG,"Failed to download the key again：resdata is null");
                    notifyError(vin, 3003);
                    return;
                }
                // The payload is decrypted, parsed as JSON, and three fields are Base64-decoded.
                // The key type is passed to activateKey as received.
                String resDataStr = AesCipher.create().decrypt(resDataName);
                Gson gson = new Gson();
                ShopResponse.Shop.ShopInfo aresData = gson.fromJson(resDataStr, ShopResponse.Shop.ShopInfo.class);
                if (null == aresData) {
                    Logger.debug(LOG_TAG,"Failed to download the key again：resdata is null");
                    notifyError(vin, 3003);
                    return;
                }
                VckSecurityHelper mSdkhelper = VckSecurityHelper.getInstance();
                byte[] strPhone = Base64Decoder.decode(aresData.getKeyData());
                byte[] strCity = Base64Decoder.decode(aresData.getKeyCert());
                byte[] strPulsar = Base64Decoder.decode(aresData.getKeySign());
                String strAddress = aresData.getKeyType();
                // activateKey receives the three decoded byte arrays and the key type in this
                // order; only its isSuccess result is used.
                boolean isActivated = mSdkhelper.activateKey(vin, strPhone, strCity, strPulsar, strAddress).isSuccess();
                if (isActivated) {
                    // After activation the borrow-key usage record is set up for this VIN and user
                    // and match data is fetched. The connect that follows is online, so
                    // onSessionEstablished does not consume a usage for it.
                    String userId = SecureStorage.getInstance(InitBusiness.getContext()).getDecryptedValue("user_id");
                    BorrowKeyUtils.initBorrowKeyUsage(vin, userId);
                    ActivationBusiness.fetchBleMatchData(vin);
                    connectVehicle(vin, false);
                } else {
                    Logger.debug(LOG_TAG,"Failed to save key");
                    notifyError(vin, 9999);
                }
            }
        });
    }

    /**
     * Sends one command over an established BLE session, with results going to the caller only
     * through commandListener via the commandListener2 wrapper. A null command, an empty VIN or an
     * unset commandListener just logs and returns, with no callback.
     */
    public static void sendCommand2(VehicleCommand pVckCommandBean) {
        if (null == pVckCommandBean) {
            Logger.e(LOG_TAG,"sendCommand() (null == vckCommandBean),return...");
            return;
        }
        if (StringUtils2.isEmpty(pVckCommandBean.getVin())){
            Logger.e(LOG_TAG, "vckCommandBean.getVin() is null");
            return;
        }
        if (null == commandListener) {
            Logger.e(LOG_TAG,"sendCommand() (null == vckCommandListener),return...");
            return;
        }
        // The wrapper is built once and kept. It calls getCommandListener() on each callback, so a
        // listener set later through setCommandListener still receives results.
        if (null == commandListener2){
            commandListener2 = new VehicleListener() {
                @Override
                public void onVehicleIdsLoaded(VehicleCommand pVckCommandBean, ArrayList<Integer> idList) {
                    // The success event carries the key id for this VIN and a null error code, and
                    // is recorded before the loaded ids are forwarded.
                    AnalyticsOps.event(AnalyticsEvent.getEventId(pVckCommandBean.getCommandType()),
                            new RequestParams().addParam(KEY_STATE, STATE_SUCCESS)
                                    .addParam("key_id",VckSecurityHelper.getInstance().getKeyId2(pVckCommandBean.getVin()))
                                    .addParam(KEY_ERROR_CODE,null)) ;
                    if (null != getCommandListener()){
                        getCommandListener().onVehicleIdsLoaded(pVckCommandBean, idList);
                    }
                }

                @Override
                public void uploadPhoto(VehicleCommand pVckCommandBean, ActivationError error) {
                    AnalyticsOps.event(AnalyticsEvent.getEventId(pVckCommandBean.getCommandType()),
                            new RequestParams().addParam(KEY_STATE, STATE_FAILURE)
                                    .addParam("key_id",VckSecurityHelper.getInstance().getKeyId2(pVckCommandBean.getVin()))
                                    .addParam(KEY_ERROR_CODE,error.getErrorCode())) ;

                    if (null != getCommandListener()){
                        getCommandListener().uploadPhoto(pVckCommandBean, error);
                    }
                }
                @Override
                public void downloadPhoto(VehicleCommand pVckCommandBean, ActivationError error) {
                    AnalyticsOps.event(AnalyticsEvent.getEventId(pVckCommandBean.getCommandType()),
                            new RequestParams().addParam(KEY_STATE, STATE_FAILURE)
                                    .addParam("key_id",VckSecurityHelper.getInstance().getKeyId2(pVckCommandBean.getVin()))
                                    .addParam(KEY_ERROR_CODE,error.getErrorCode())) ;

                    if (null != getCommandListener()){
                        getCommandListener().downloadPhoto(pVckCommandBean, error);
                    }
                }

                @Override
                public void onVehicleBound(VehicleCommand pVckCommandBean) {
                    if (null != getCommandListener()){
                        getCommandListener().onVehicleBound(pVckCommandBean);
                    }
                }

                @Override
                public void onVehicleUnbound(VehicleCommand pVckCommandBean) {
                    if (null != getCommandListener()){
                        getCommandListener().onVehicleUnbound(pVckCommandBean);
                    }
                }
            };
        }

        // Checks run in order: token, SDK support, BLE feature, adapter, live session. The first
        // that fails reports its code through uploadPhoto, and nothing is sent.
        if (!InitBusiness.isTokenValid()) {
            commandListener2.uploadPhoto(pVckCommandBean,new ActivationError(1010));
            return;
        }
        if (!NetworkUtils2.isSupported()) {
            Logger.e(LOG_TAG,"SDK版本不支持");
            commandListener2.uploadPhoto(pVckCommandBean, new ActivationError(6001));
            return;
        }

        if (!NetworkUtils2.hasBluetoothLe(InitBusiness.getContext())) {
            Logger.e(LOG_TAG,"不支持低功耗蓝牙");
            commandListener2.uploadPhoto(pVckCommandBean, new ActivationError(6000, "不支持低功耗蓝牙"));
            return;
        }
        BluetoothAdapter mBleAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == mBleAdapter) {
            Logger.e(LOG_TAG,"无蓝牙驱动");
            commandListener2.uploadPhoto(pVckCommandBean, new ActivationError(6002));
            return;
        }
        if (!isVehicleConnected()) {
            Logger.e(LOG_TAG,"sendCommand() isVehicleConnected:" + isVehicleConnected());
            commandListener2.uploadPhoto(pVckCommandBean, new ActivationError(4006));
            return;
        }
        // Only reached with a live session; BleCommandBusiness reports results through the
        // wrapper.
        BleCommandBusiness.sendCommand(pVckCommandBean, commandListener2);
    }

    /**
     * Starts background reconnection. When the device is found, the full startConnect path runs
     * again for the same VIN, including its token and hardware checks.
     */
    public static void registerReconnectListener(final String vin) {
        Logger.e(LOG_TAG, "setReConnListener() ");
        BleReConBusiness mBleReConBusiness = BleReConBusiness.getInstance();
        mBleReConBusiness.startReConnect2(new BleReConBusiness.ReConnectCallback() {
            @Override
            public void onDeviceFound() {
                Logger.e(LOG_TAG, "findDevice()...");
                startConnect(vin);
            }
        });
    }

    /**
     * Called when the vehicle reports an unsynced clock; fetches a time value from the server and
     * writes it to the vehicle. Every failure reports an error and calls disConnect2(true), so the
     * session does not continue without the write.
     */
    public static void requestRtcTime(final String vin) {
        Logger.debug(LOG_TAG,"rtcTimeError() --------");
        VinSetRequest vinSetRequest = new VinSetRequest(vin);
        RequestCenter.requestUpdate(vinSetRequest, new ResponseCallback<ConfigResponse>() {
            @Override
            public void onFailure(ApiError serviceException) {
                Logger.debug(LOG_TAG,"Failed to download rtc time：" + serviceException.getEmsg());
                notifyErrorDetail(vin,serviceException.getEcode(), serviceException.getEmsg());
                BleConnectBusiness.disConnect2(true);
            }

            @Override
            public void onSuccess(ConfigResponse configResponse) {
                Logger.debug(LOG_TAG,"requestRTCTime : onSuccess()");
                ConfigResponse.Config resData = configResponse.getData();
                if (null == resData){
                    Logger.debug(LOG_TAG,"Failed to download rtc time：data is null");
                    notifyError(vin, 3003);
                    BleConnectBusiness.disConnect2(true);
                    return;
                }
                String resDataName = resData.getName();
                if (StringUtils2.isEmpty(resDataName)) {
                    Logger.debug(LOG_TAG,"Failed to download rtc time：res data is null");
                    notifyError(vin, 3003);
                    BleConnectBusiness.disConnect2(true);
                    return;
                }
                // Uses the same decrypt-then-parse scheme as reloadKey, but takes the time from
                // the parsed item's value field and passes it to writeRtc as a string.
                String aresData = AesCipher.create().decrypt(resDataName);
                Gson gson = new Gson();
                ConfigResponse.Config.ConfigItem configItem = gson.fromJson(aresData, ConfigResponse.Config.ConfigItem.class);
                String strRtcTime = configItem.getValue();
                Logger.debug(LOG_TAG,"requestRTCTime : onSuccess() rtcTime:" + strRtcTime);
                if (StringUtils2.isEmpty(strRtcTime)) {
                    Logger.debug(LOG_TAG, "requestRTCTime:onSuccess rtcTime is null or empty...");
                    notifyError(vin, 3003);
                    BleConnectBusiness.disConnect2(true);
                    return;
                }
                BleConnectBusiness.writeRtc(strRtcTime, vin);
            }
        });
    }

    /**
     * Must be called before sendCommand2, which returns silently without it.
     */
    public static void setCommandListener(VehicleListener mVckCommandListener) {
        commandListener = mVckCommandListener;
    }
    
    /**
     * This listener receives pairing values, key removal and errors for connects made outside
     * activation.
     */
    public static void setConnectionListener(ValueListener connectionListener) {
        VehicleConnectBusiness.connectionListener = connectionListener;
    }

    /**
     * This listener receives warning item lists on passive disconnects, and refresh requests from
     * the offline reminder branch of checkOwnerKeyTime.
     */
    public static void setVehicleWarnListener(IdListener vehicleWarnListener) {
        VehicleConnectBusiness.vehicleWarnListener = vehicleWarnListener;
    }

    /**
     * Setting the field back to null lets initBleReceiver register a fresh receiver on the next
     * connect.
     */
    public static void unregisterBleReceiver() {
        if (null != bleSwitchReceiver) {
            Context context = InitBusiness.getContext();
            context.unregisterReceiver(bleSwitchReceiver);
            bleSwitchReceiver = null;
        }
    }

    /**
     * Core connect routine shared by the local, online and reload paths. It returns at once when
     * already connected or mid-scan, and reports 4001 when BleConnectBusiness.isConnected() is
     * false after bleInit2. Otherwise it marks connecting, registers the Bluetooth switch
     * receiver, installs the listener below and starts scanAndConnect. isOfflineConnect only
     * matters once the session is established.
     */
    public static void connectVehicle(final String vin, final boolean isOfflineConnect) {
        Logger.e(LOG_TAG,"vehicleBleConnect() isOfflineConnect:" + isOfflineConnect + ",isVehicleConnected:" + isVehicleConnected() + ",isConnecting:" + isConnecting);
        if (isVehicleConnected()) {
            return;
        }
        if (isConnecting) {
            Logger.e(LOG_TAG, "isConnecting:" + VehicleConnectBusiness.isConnecting);
            return;
        }
        BleConnectBusiness.bleInit2(InitBusiness.getContext());
        if (!BleConnectBusiness.isConnected()) {
            Logger.e(LOG_TAG, "vehicleBleConnect() ble not open...");
            notifyError(vin, 4001);
            return;
        }

        // Set before any asynchronous work starts, so a re-entrant call hits the isConnecting
        // guard above.
        isConnecting = true;
        initBleReceiver();

        BleConnectListener mBleConnectListener = new BleConnectListener() {
            @Override
            public void onPairPin(String key, String value) {
                if (null != getConnectionListener()){
                    getConnectionListener().saveValue(key,value);
                }
            }

            @Override
            public void onHeartbeat(byte[] bytes) {
                // Each heartbeat replaces authData, the only source queryVehicleStatus uses for
                // live status.
                setAuthData(bytes);
            }

            @Override
            public void onRtcNotSynced(String vin2Str) {
                // Uses the VIN from the callback, not the one passed to connectVehicle.
                requestRtcTime(vin2Str);
            }

            @Override
            public void onSessionEstablished(String vin2) {
                Logger.debug(LOG_TAG,"vehicleConnectSuc()  ActBusiness.isBinding():" + ActivationBusiness.isActivating() +",isOfflineConnect:" + isOfflineConnect);
                // Flags are updated before any notification, so listeners see a connected state
                // tied to this vehicle's VIN.
                setVehicleConnected(true);
                setConnecting(false);
                setConnectedVin(vin2);

                AnalyticsOps.setVin(vin2);
                AnalyticsOps.event("001008001",
                        new RequestParams().addParam(KEY_STATE, STATE_SUCCESS)
                                .addParam(KEY_ERROR_CODE,AnalyticsErrorCode.NO_ERROR));

                // During activation the session goes straight to writeRandom2; the state
                // notification, key removal and usage counting are all skipped.
                if (ActivationBusiness.isActivating()) {
                    BleMatchSignalBusiness.writeRandom2(vin2);
                } else {
                    if (null != getConnectionListener()){
                        getConnectionListener().removeKey(vin2);
                    }
                    VehicleConnectNotifier.notifyConnectionState(InitBusiness.getContext(), vin2, 2, -1);
                    VckSecurityHelper mSdkHelper = VckSecurityHelper.getInstance();
                    int keyType = mSdkHelper.isVehicleOwner2(vin2);
                    Logger.debug(LOG_TAG,"vehicleConnectSuc() keyType:" + keyType);
                    // Only offline connects with key type 2 and a known user id call
                    // consumeBorrowKeyUsage; connectLocal already checked that the remaining count
                    // was above zero.
                    if (isOfflineConnect && 2 == keyType) {
                        Context context = InitBusiness.getContext();
                        SecureStorage storage = SecureStorage.getInstance(context);
                        String userId = storage.getDecryptedValue("user_id");
                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(vin2)) {
                            Logger.debug(LOG_TAG,"借车人钥匙使用次数减一");
                            BorrowKeyUtils.consumeBorrowKeyUsage(vin2, userId);
                        }
                    }
                    BleMatchSignalBusiness.writeRandom2(vin2);
                }
            }

            @Override
            public void onDisconnect() {
                Logger.e(LOG_TAG, "蓝牙打开，isNeedConnectAgain：" + VehicleConnectBusiness.isNeedConnectAgain());
                // Restarts the whole connect flow only while needConnectAgain is set, which
                // happens after a passive disconnect of an established session.
                if (isNeedConnectAgain()) {
                    startConnect(vin);
                }
            }

            @Override
            public void onError(int errorCode) {
                Logger.debug(LOG_TAG,"vehicleConnectFail(),errorCode:" + errorCode);
                // Clears all session flags so a later connectVehicle is not blocked by
                // isConnecting or vehicleConnected; the error is reported against the VIN passed
                // to connectVehicle.
                setVehicleConnected(false);
                setConnecting(false);
                setConnectedVin(null);
                notifyError(vin, errorCode);
            }

            @Override
            public void onVehicleDisconnected(boolean isActiveDisConnected, int connectStatus) {
                // Runs on each link loss: it clears the connecting flag and VIN, broadcasts, stops
                // advertising, saves a final status snapshot, then decides on reconnection.
                // vehicleConnected is cleared only at the end because that decision reads it.
                Logger.e(LOG_TAG,"vehicleDisConnected() isActiveDisConnected:" + isActiveDisConnected + ",status:" + connectStatus);
                setConnecting(false);
                setConnectedVin(null);
                if (null != getConnectionListener()){
                    getConnectionListener().clearValue(vin);
                }

                // The last argument is 1 for an active disconnect and 0 otherwise.
                VehicleConnectNotifier.sendConnectionBroadcast(InitBusiness.getContext(), vin, 0, 2, (isActiveDisConnected ? 1 : 0));

                AnalyticsOps.setVin(vin);
                AnalyticsOps.event("001008002",
                        new RequestParams().addParam(KEY_STATE, STATE_SUCCESS)
                                .addParam(KEY_ERROR_CODE,AnalyticsErrorCode.NO_ERROR));

                BleMatchSignalBusiness.stopAdvertise();

                // Parsed before authData is cleared below; if parsing yields null, the previous
                // snapshot is kept.
                RawVehicleStatus mVehicleStatus = MsgParseUtils.parseCarState(getAuthData(), vin, VckSecurityHelper.getInstance());
                if (null != mVehicleStatus) {
                    setVehicleStatus(toVehicleStatus(mVehicleStatus));
                }
                setAuthData(null);
                // An active disconnect never reconnects. A passive one sets needConnectAgain only
                // if a session had been established, and starts background reconnection only when
                // connectStatus is non-zero.
                if (isActiveDisConnected) {
                    setNeedConnectAgain(false);
                } else {
                    if (!isActiveDisConnected && isVehicleConnected()) {
                        setNeedConnectAgain(true);
                        if (connectStatus != 0) {
                            // Warnings need a registered listener and the per-vehicle warning
                            // setting, and only type 3 warnings are reported.
                            if (null != vehicleWarnListener && PersonalBusiness.isVehicleWarnOpen2(vin)) {
                                Logger.e(LOG_TAG,"VehicleWarn is open");
                                VehicleWarnBean vehicleWarnBean = MsgParseUtils.buildVehicleWarn(mVehicleStatus);
                                if (3 == vehicleWarnBean.getType()) {
                                    Logger.e(LOG_TAG,"need show warn");
                                    // one bit per exception item, item n sets bit n-1
                                    int warnbit = 0;
                                    // Example: exception items [1, 3] set bits 0 and 2, giving
                                    // warnbit 5; items of 0 or less add nothing.
                                    for(int i=0;i<vehicleWarnBean.getExceptionItem().size();i++){
                                        if(vehicleWarnBean.getExceptionItem().get(i) > 0 ) {
                                            int index = vehicleWarnBean.getExceptionItem().get(i) -1 ;
                                            warnbit |= (1 << index);
                                        }
                                    }
                                    AnalyticsOps.event("001010001",
                                            new RequestParams().addParam("warning", warnbit));

                                    vehicleWarnListener.onIdsReceived(vehicleWarnBean.getExceptionItem());
                                }
                            }
                            initReconnect(vin);
                        }
                    }
                }
                // Done last so the reconnect check above could still see the live flag.
                setVehicleConnected(false);
            }

            @Override
            public void onRtcReady(BleDevice bleDevice, String deviceVin, long megBeaRtcVal) {
                Logger.debug(LOG_TAG,"onReturnRtcTime() rtcTime:" + megBeaRtcVal);
                // Passes the vehicle's clock value on, to be compared with the stored key end time
                // before authentication.
                handleRtcTime(bleDevice, deviceVin, megBeaRtcVal);
            }
        };
        // Installed before scanAndConnect so callbacks from this scan reach this listener.
        BleConnectBusiness.setConnectListener(mBleConnectListener);
        // Cleared so isVehicleConnectedTo stays false until onSessionEstablished sets the VIN.
        connectedVin = null;
        BleConnectBusiness.scanAndConnect(vin);
    }

    /**
     * Offline path that relies only on the stored key. No stored key reports 4000, and key type 3
     * reports 2015 and stops. Key type 2 also needs a user id and a positive usage count; any
     * other type connects directly with isOfflineConnect true.
     */
    public static void connectLocal(String vin) {
        VckSecurityHelper helper = VckSecurityHelper.getInstance();
        boolean isStored = helper.keyExists(vin);
        Logger.e(LOG_TAG, "vehicleConnectLocal() isStored:" + isStored);
        if (!isStored){
            notifyError(vin, 4000);
            return;
        }
        int keyType = helper.isVehicleOwner2(vin);
        Logger.e(LOG_TAG, "key type local :" + keyType);
        if (3 == keyType) {
            notifyError(vin, 2015);
        }else {
            if (2 == keyType) {
                String userId = SecureStorage.getInstance(InitBusiness.getContext()).getDecryptedValue("user_id");
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(vin)) {
                    notifyError(vin, 4000);
                    return;
                }
                int canUseTime = BorrowKeyUtils.getBorrowKeyUsage(vin, userId);
                Logger.debug(LOG_TAG,"checkKeyAvailable() canUseTime:" + canUseTime);
                // A count of 0 or below blocks the connect; a key whose usages were all consumed
                // reports 4000 here.
                if (canUseTime <= 0) {
                    notifyError(vin, 4000);
                    return;
                }
            }
            connectVehicle(vin, true);
        }
    }

    /**
     * Online path: a missing key or key type 3 triggers reloadKey, which connects after
     * activation, and any other stored key connects immediately. keyType stays -1 when nothing is
     * stored and is then only logged.
     */
    public static void connectOnline(String vin) {
        VckSecurityHelper helper = VckSecurityHelper.getInstance();
        boolean isStored = helper.keyExists(vin);
        int keyType = -1;
        if (isStored) {
            keyType = helper.isVehicleOwner2(vin);
        }
        Logger.e(LOG_TAG,"vehicleConnectOnLine() ,keyType:" + keyType + ",isStored:" + isStored);
        if (!isStored || 3 == keyType) {
            reloadKey(vin);
        } else {
            connectVehicle(vin, false);
        }
    }

    public static ValueListener getConnectionListener() {
        return connectionListener;
    }

    public static boolean isVehicleConnected() {
        return vehicleConnected;
    }

    public static VehicleListener getCommandListener() {
        return commandListener;
    }

    /**
     * Each setter in this group returns the value it stored.
     */
    public static boolean setVehicleConnected(boolean vehicleConnected) {
        VehicleConnectBusiness.vehicleConnected = vehicleConnected;
        return vehicleConnected;
    }

    public static boolean setConnecting(boolean connecting) {
        isConnecting = connecting;
        return isConnecting;
    }

    public static String setConnectedVin(String vin) {
        connectedVin = vin;
        return connectedVin;
    }

    public static byte[] getAuthData() {
        return authData;
    }

    public static byte[] setAuthData(byte[] authData) {
        VehicleConnectBusiness.authData = authData;
        return authData;
    }

    public static VehicleStateBean setVehicleStatus(VehicleStateBean vehicleStatus) {
        VehicleConnectBusiness.vehicleStatus = vehicleStatus;
        return vehicleStatus;
    }

    public static VehicleStateBean toVehicleStatus(RawVehicleStatus vehicleStatus2){
       // Thin alias of convertToVehicleStatus.
       return convertToVehicleStatus(vehicleStatus2);
    }

    public static boolean isNeedConnectAgain() {
        return needConnectAgain;
    }

    public static boolean setNeedConnectAgain(boolean needConnectAgain) {
        VehicleConnectBusiness.needConnectAgain = needConnectAgain;
        return needConnectAgain;
    }

    public static void initReconnect(String vin) {
        // Reached from the passive-disconnect branch when connectStatus is non-zero.
        registerReconnectListener(vin);
    }

    public static void handleRtcTime(BleDevice bleDevice, String vin, long rtcTime) {
        // Single step into checkKeyTime2, using the clock value reported by the vehicle.
        checkKeyTime2(bleDevice, vin, rtcTime);
    }

    /**
     * The session proceeds to writeAuth2 unless the vehicle clock is strictly later than the key
     * end time, so equal times still pass. The start time is logged as an empty string and is
     * never checked.
     */
    public static void checkBorrowKeyTime(BleDevice bleDevice, String vin, long vckKeyEndTime, long bleDeviceRtcTime) {
        String strVckKeyEndTime = formatTimestamp(vckKeyEndTime);
        String strVckKeyStartTime = "";
        String strBleDeviceRtcTime = formatTimestamp(bleDeviceRtcTime);
        Logger.debug(LOG_TAG, "checkBorrowKey() strVckKeyStartTime:" + strVckKeyStartTime + ",strVckKeyEndTime:" + strVckKeyEndTime + ",strBleDeviceRtcTime:" + strBleDeviceRtcTime);
        if (bleDeviceRtcTime > vckKeyEndTime) {
            BleConnectBusiness.disConnect2(true);
            notifyError(vin, 2012);
            return;
        } else {
            Logger.debug(LOG_TAG, "checkBorrowKey() 'BleConnectBusiness.writeAuth(bleDevice, vin)'... ");
            BleConnectBusiness.writeAuth2(bleDevice, vin);
        }
    }

    /**
     * Reads the stored key end time and type for the VIN. Type 1 goes to checkOwnerKeyTime, and
     * every other type, including unexpected values, goes to checkBorrowKeyTime. Both compare
     * against the vehicle's clock, not the phone's.
     */
    public static void checkKeyTime2(BleDevice bleDevice, String vin, long mBleDeviceRtcTime) {
        VckSecurityHelper helper = VckSecurityHelper.getInstance();
        long vckKeyEndTime = helper.getKeyEndTime(vin);
        int keyType = helper.isVehicleOwner2(vin);
        Logger.debug(LOG_TAG,"checkKeyTime() keyType:" + keyType + ",endTime:" + vckKeyEndTime + ",endTime:" + vckKeyEndTime + ",bleDeviceRtcTime:" + mBleDeviceRtcTime);
        if (1 == keyType) {
            checkOwnerKeyTime(bleDevice, vin, vckKeyEndTime, mBleDeviceRtcTime);
        } else {
            checkBorrowKeyTime(bleDevice, vin, vckKeyEndTime, mBleDeviceRtcTime);
        }
    }

    /**
     * Past the end time with network, the key is reloaded through KeyStatusBusiness with the flag
     * true. Without network, the link is dropped, 2012 is reported and the stored key is deleted.
     * Otherwise writeAuth2 runs, and a reminder check follows when no activation is in progress.
     */
    public static void checkOwnerKeyTime(BleDevice bleDevice, String vin, long vckKeyEndTime, long bleDeviceRtcTime) {
        Logger.debug(LOG_TAG,"checkOwnerKey() vckKeyEndTime:" + vckKeyEndTime + ",bleDeviceRtcTime:" + bleDeviceRtcTime);
        String strVckKeyEndTime = formatTimestamp(vckKeyEndTime);
        String strBleDeviceRtcTime = formatTimestamp(bleDeviceRtcTime);
        Logger.debug(LOG_TAG,"checkOwnerKey()  strVckKeyStartTime:strVckKeyEndTime:" + strVckKeyEndTime + ",strBleDeviceRtcTime:" + strBleDeviceRtcTime);
        if (bleDeviceRtcTime > vckKeyEndTime) {
            boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(InitBusiness.getContext());
            Logger.debug(LOG_TAG,"checkOwnerKey() '(bleDeviceRtcTime > vckKeyEndTime)' ,isNetworkAvailable:" + isNetworkAvailable);
            if (isNetworkAvailable) {
                KeyStatusBusiness.reLoadKeyForTimeOut2(bleDevice, vin, true);
            } else {
                BleConnectBusiness.disConnect2(true);
                notifyError(vin, 2012);
                VckSecurityHelper.getInstance().deleteKey(vin);
            }
            return;
        }
        Logger.debug(LOG_TAG,"checkOwnerKey() will execute writeAuth()...");
        BleConnectBusiness.writeAuth2(bleDevice, vin);

        if (ActivationBusiness.isActivating()) {
            Logger.debug(LOG_TAG,"checkOwnerKey() (ActBusiness.isBinding()),return...");
            return;
        }

        Logger.debug(LOG_TAG,"checkOwnerKey() will calculation remindTimePoint1...");
        // reminder starts 31.5 days before the key end time
        long remindTimePoint1 = vckKeyEndTime - 2721600000L;
        Logger.debug(LOG_TAG,"checkOwnerKey() bleDeviceRtcTime >= remindTimePoint1:" + (bleDeviceRtcTime >= remindTimePoint1));
        if (bleDeviceRtcTime >= remindTimePoint1) {
            boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(InitBusiness.getContext());
            Logger.debug(LOG_TAG,"checkOwnerKey() isNetworkAvailable:" + isNetworkAvailable);
            if (isNetworkAvailable) {
                KeyStatusBusiness.reLoadKeyForTimeOut2(bleDevice, vin, false);
            }else{
                // Copied to a local so the null check and the call use the same reference.
                IdListener listener = vehicleWarnListener;
                if (null != listener) {
                    listener.onRefresh();
                }
            }
        }
    }

    /**
     * Entry point for a user-started or reconnect-triggered connect. It checks token, SDK support,
     * BLE feature, adapter presence and a non-empty VIN in that order, reporting the first
     * failure's code. It then stores the VIN, notifies state 1, and goes through
     * KeyStatusBusiness.checkKeyStatus when a network is available, or through connectLocal
     * otherwise.
     */
    public static void startConnect(String vin) {
        if (!InitBusiness.isTokenValid()) {
            notifyError(vin, 1010);
            return;
        }
        if (!NetworkUtils2.isSupported()) {
            Logger.debug(LOG_TAG,"SDK版本不支持");
            notifyError(vin, 6001);
            return;
        }
        if (!NetworkUtils2.hasBluetoothLe(InitBusiness.getContext())) {
            Logger.debug(LOG_TAG,"不支持低功耗蓝牙");
            notifyError(vin, 6000);
            return;
        }
        BluetoothAdapter mBleAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == mBleAdapter) {
            Logger.debug(LOG_TAG,"无蓝牙驱动");
            notifyError(vin, 6002);
            return;
        }
        // The VIN is checked after the hardware checks, so an empty VIN on a device without BLE
        // reports 6000, not 3000.
        if (StringUtils2.isEmpty(vin)) {
            notifyError(vin, 3000);
            return;
        }

        SecureStorage.getInstance(InitBusiness.getContext()).setVinNo(vin);
        VehicleConnectNotifier.notifyConnectionState(InitBusiness.getContext(), vin, 1, -1);
        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(InitBusiness.getContext());
        if (isNetworkAvailable) {
            KeyStatusBusiness.checkKeyStatus(vin);
        } else {
            connectLocal(vin);
        }
    }

    // reports a connection failure to the activation flow or to the connection listener
    public static void notifyError(String vin, int errorCode) {
        // Every call records a failure event first; with no activation running and no listener
        // set, the error reaches only analytics.
        AnalyticsOps.setVin(vin);
        AnalyticsOps.event("001008001",new RequestParams().addParam(KEY_STATE,STATE_FAILURE).addParam(KEY_ERROR_CODE, String.valueOf(errorCode)));
        if (ActivationBusiness.isActivating()) {
            ActivationBusiness.failWithCode(errorCode);
        } else {
            if (null != connectionListener){
                connectionListener.requestValue(vin, new ActivationError(errorCode));
            }
        }
    }

    /**
     * Same routing as notifyError, but the server's message is passed along with the code.
     */
    public static void notifyErrorDetail(String vin,int errorCode, String errorMsg) {
        AnalyticsOps.setVin(vin);
        AnalyticsOps.event("001008001",new RequestParams().addParam(KEY_STATE,STATE_FAILURE).addParam(KEY_ERROR_CODE, String.valueOf(errorCode)));
        if (ActivationBusiness.isActivating()) {
            ActivationBusiness.failWithMessage(errorCode, errorMsg);
        } else {
            if (null != connectionListener){
                connectionListener.requestValue(vin, new ActivationError(errorCode, errorMsg));
            }
        }
    }

    /**
     * Field-by-field copy into the public bean, so the argument must not be null. pm is turned
     * into its string form by concatenation.
     */
    public static VehicleStateBean convertToVehicleStatus(RawVehicleStatus vehicleStatus2) {
        return new VehicleStateBean()
                .setTotalMileage(vehicleStatus2.getTotalMileage())
                .setBcmType(vehicleStatus2.getBcmType())
                .setBrakeFluid(vehicleStatus2.getBrakeFluid())
                .setCarLamp(vehicleStatus2.getCarLamp())
                .setDrivingDoor(vehicleStatus2.getDrivingDoor())
                .setDrivingDoorLock(vehicleStatus2.getDrivingDoorLock())
                .setExtensionMileage(vehicleStatus2.getExtensionMileage())
                .setFlTirePressure(vehicleStatus2.getFlTirePressure())
                .setFlTireTemperature(vehicleStatus2.getFlTireTemperature())
                .setFrTirePressure(vehicleStatus2.getFrTirePressure())
                .setFrTireTemperature(vehicleStatus2.getFrTireTemperature())
                .setLeftRearDoor(vehicleStatus2.getLeftRearDoor())
                .setLowOil(vehicleStatus2.getLowOil())
                .setOilConsumption(vehicleStatus2.getOilConsumption())
                .setPassengerDoor(vehicleStatus2.getPassengerDoor())
                .setPassengerDoorLock(vehicleStatus2.getPassengerDoorLock())
                .setPm(vehicleStatus2.getPm()+"")
                .setPowerSupplyTypeStr(vehicleStatus2.getPowerSupplyTypeStr())
                .setResidualOil(vehicleStatus2.getResidualOil())
                .setRightRearDoor(vehicleStatus2.getRightRearDoor())
                .setRlTirePressure(vehicleStatus2.getRlTirePressure())
                .setRlTireTemperature(vehicleStatus2.getRlTireTemperature())
                .setRrTirePressure(vehicleStatus2.getRrTirePressure())
                .setRrTireTemperature(vehicleStatus2.getRrTireTemperature())
                .setSkylight(vehicleStatus2.getSkylight())
                .setTrunk(vehicleStatus2.getTrunk())
                .setVoltage(vehicleStatus2.getVoltage())
                .setChargingGun(vehicleStatus2.isChargingGunState());
    }


    /**
     * Clears needConnectAgain first so the disconnect callbacks do not start a reconnect. Flags,
     * receiver and link are torn down only when a session exists, but background reconnection is
     * stopped on every call.
     */
    public static void disconnect(String vin) {
        Logger.debug(LOG_TAG,"disconnectVehicle()");
        needConnectAgain = false;
        if (vehicleConnected) {
            vehicleConnected = false;
            connectedVin = null;
            unregisterBleReceiver();
            BleConnectBusiness.disConnect2(true);
            VehicleConnectNotifier.notifyConnectionState(InitBusiness.getContext(),vin, 3, 2);
        }
        BleReConBusiness reConBusiness = BleReConBusiness.getInstance();
        reConBusiness.stopReConnect2();
    }

    /**
     * Formats in the default time zone with hyphens in the time part; a time of 09:05:07.042
     * prints as "09-05-07 042" after the date. Used only in log messages.
     */
    public static String formatTimestamp(long timestamp) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss SSS");
        Date date = new Date();
        date.setTime(timestamp);
        return format.format(date);
    }

    /**
     * Returns null when the token is invalid, and a freshly parsed status while heartbeat data
     * exists. Otherwise it returns the snapshot saved at the last disconnect, which may itself be
     * null.
     */
    public static VehicleStateBean queryVehicleStatus(String vin) {
        if (!InitBusiness.isTokenValid()) {
            return null;
        }
        // Read once into a local so the null check and the parse use the same array.
        byte[] data = authData;
        if (null == data) {
            return vehicleStatus;
        }
        RawVehicleStatus mVehicleStatus = MsgParseUtils.parseCarState(data, vin, VckSecurityHelper.getInstance());
        if (null != mVehicleStatus) {
            return convertToVehicleStatus(mVehicleStatus);
        }
        return vehicleStatus;
    }

    /**
     * Registers a high-priority receiver for Bluetooth adapter state changes; later calls do
     * nothing until unregisterBleReceiver clears the field.
     */
    public static void initBleReceiver() {
        if (null == bleSwitchReceiver) {
            bleSwitchReceiver = new BleSwitchReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            InitBusiness.getContext().registerReceiver(bleSwitchReceiver, intentFilter);
            Logger.debug(LOG_TAG,"initBleReceiver");
        }
    }

}
