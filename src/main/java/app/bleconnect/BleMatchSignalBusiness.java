/*
 * Coordinates the phone-side BLE match signal: writeRandom2 picks four random digits, sends them
 * to the bound device, and after the device answers schedules startAdvertise2 to broadcast those
 * digits as manufacturer data. The advertise callbacks and the activation and personalisation
 * flows share static state: randomCode, the manufacturerData array, the advertising flag and a
 * retry counter that drives up to three delayed restarts through a main-looper handler.
 * Separately, syncVirtualCode fetches a code from the server for a VIN and hands it to
 * writeBleMatchData. writeBleMatchData builds a calibration record from stored signal data, owner
 * status and the account phone number.
 */
package app.bleconnect;

import android.annotation.SuppressLint;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.security.SecureRandom;

import app.business.ActivationBusiness;
import app.business.CalibrationBusiness;
import app.business.InitBusiness;
import app.business.PersonalBusiness;
import app.business.VehicleConnectBusiness;
import app.db.dao.AccountInfoDbAdapter;
import app.db.entity.AccountInfoDbEntity;
import app.evreza.storage.TableDataHandler;
import app.network.model.VirtualCodeResponse;
import app.vehicle.request.VinKeyId;

import ble.proto.BleCalibration;
import ble.proto.BleMatchSignalRandom;
import ble.proto2.BleProtoManager;
import ble.proto2.PacketCallback;

import net.error.ApiError;

import net.callback.ResponseCallback;

import net.rentarex.RequestCenter;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.sdk.NetworkUtils2;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;

import vck.security.VckSecurityHelper;

import vehicle.ble.proto.BleFrame;

import com.lanrifen.vck.fastble.BleManager;

import ble.callback.WriteCallback;
import ble.exception.BleException;

public class BleMatchSignalBusiness {
    public static final String LOG_TAG = "BleMatchSignalBusiness";

    /**
     * Source of the four random digits that writeRandom2 puts into the advertisement.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    // 随机码
    public static String randomCode;

    public static final int MAX_RETRY_COUNT = 3;
    /**
     * Counts advertise start failures since the last reset; only a reply in writeRandom2's
     * onPacket sets it back to 0.
     */
    public static int retryCount = 0;

    public static final int RESTART_WHAT = 1;
    /**
     * Runs on the main looper, so restarts scheduled from BLE callbacks call startAdvertise2 on
     * the main thread; stopAdvertise clears every pending message here.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RESTART_WHAT) {
                restartAdvertise();
            }
            super.handleMessage(msg);
        }
    };

    public static final String DEFAULT_SIGNAL_DATA = "4C4C5ACE50C8C8C8C81D";


    public static String getRandomCode() {
        return randomCode;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int retryCount) {
        BleMatchSignalBusiness.retryCount = retryCount;
        return BleMatchSignalBusiness.retryCount;
    }

    public static int incrementRetryCount() {
        // Post-increment returns the value before the increment, so callers that need the new
        // count read getRetryCount afterwards.
        return BleMatchSignalBusiness.retryCount++;
    }

    public static Handler getHandler() {
        return handler;
    }


    /**
     * Set true only in onStartSuccess and false only in stopAdvertise; writeRandom2 checks it to
     * decide whether to send fresh digits or forward the existing code.
     */
    public static boolean advertising = false;

    public static void restartAdvertise() {
        startAdvertise2();
    }

    public static void writeMatchData(String vinCode, String randomCode) {
        writeBleMatchData(vinCode, randomCode);
    }

    public static BluetoothLeAdvertiser advertiser;
    public static AdvertiseCallback advertiseCallback;
    /**
     * Five bytes, allocated once by writeRandom2 and overwritten in place on later calls;
     * buildAdvertiseData reads whatever it holds at that moment.
     */
    public static byte[] manufacturerData;

    @SuppressLint("NewApi")
    public static AdvertiseData buildAdvertiseData() {
        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        // The payload is the array as it stands when this runs, so writeRandom2 must have filled
        // it for the advertisement to carry the current digits.
        dataBuilder.addManufacturerData(69, manufacturerData);

        AdvertiseData advertiseData = dataBuilder.build();
        return advertiseData;
    }

    @SuppressLint("NewApi")
    public static AdvertiseSettings buildAdvertiseSettings(boolean connectable, int timeoutMillis) {
        AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
        settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        settingsBuilder.setConnectable(connectable);
        settingsBuilder.setTimeout(timeoutMillis);
        settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

        AdvertiseSettings advertiseSettings = settingsBuilder.build();
        return advertiseSettings;
    }

    public static boolean isAdvertising() {
        return advertising;
    }

    /**
     * 开启广播
     */
    @SuppressLint("NewApi")
    public static void startAdvertise2() {
        Logger.debug(LOG_TAG, "startAdvertise()");
        // The adapter name is set on every start, before the advertiser is looked up.
        BleManager.getInstance().getBluetoothAdapter().setName("ACME_BLE");

        // The advertiser is cached after the first successful lookup and is only fetched again
        // while it is still null.
        if (null == advertiser) {
            advertiser = BleManager.getInstance().getBluetoothAdapter().getBluetoothLeAdvertiser();
        }

        // Without an LE advertiser nothing is broadcast; an error is reported only if an
        // activation is in progress, otherwise the call just returns.
        if (null == advertiser) {
            Logger.debug(LOG_TAG, "startAdvertise() (null == mBTAdvertiser)... ");

            if (ActivationBusiness.isActivating()) {
                ActBusiness.notifyError(randomCode);
            }
            return;
        }

        // Non-connectable and without a timeout, so it runs until stopAdvertise is called.
        AdvertiseSettings settings = buildAdvertiseSettings(false, 0);
        AdvertiseData advertiseData = buildAdvertiseData();

        // Created once and reused, so stopAdvertise can pass the same object to stopAdvertising
        // and end the broadcast started with it.
        if (null == advertiseCallback) {
            advertiseCallback = new AdvertiseCallback() {

                @Override
                public void onStartFailure(int errorCode) {
                    Logger.debug(LOG_TAG, "startAdvertise().onStartFailure(): errorCode:" + errorCode);
                    // Count starts at 0; failures one to three give counts 1 to 3, each within
                    // MAX_RETRY_COUNT, so a restart follows 200 ms later; the fourth failure gives
                    // 4 and reports an error during activation instead.
                    incrementRetryCount();

                    if (getRetryCount() <= MAX_RETRY_COUNT) {
                        getHandler().sendEmptyMessageDelayed(RESTART_WHAT, 200L);
                    } else {
                        if (ActivationBusiness.isActivating()) {
                            ActBusiness.notifyError(getRandomCode());
                        }
                    }
                }

                @Override
                @SuppressLint("NewApi")
                public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                    Logger.debug(LOG_TAG, "startAdvertise().onStartSuccess()");
                    // The flag is set before the check below, so the stopAdvertise call that
                    // follows really stops the broadcast.
                    setAdvertising(true);
                    // If the vehicle is not connected for the current random code the broadcast is
                    // stopped at once; otherwise an ongoing activation gets its activation data
                    // written.
                    if (!VehicleConnectBusiness.isVehicleConnectedTo(getRandomCode())) stopAdvertise();
                    else if (ActivationBusiness.isActivating()) {
                        ActBusiness.writeActivationData(getRandomCode());
                    }
                }
            };
        }

        Logger.debug(LOG_TAG, "advertiseSettings:" + settings + ",advertiseData:" + advertiseData);
        advertiser.startAdvertising(settings, advertiseData, advertiseCallback);
    }

    public static boolean setAdvertising(boolean status) {
        advertising = status;
        return advertising;
    }

    /**
     * 停止广播
     */
    @SuppressLint("NewApi")
    public static void stopAdvertise() {
        // Pending restarts are removed first so a queued RESTART_WHAT cannot start advertising
        // again after the stop.
        handler.removeCallbacksAndMessages(null);
        if (advertising) {
            Logger.debug(LOG_TAG, "BleMatchSignalBusiness ----stopAdvertise");
            if (null != advertiser) advertiser.stopAdvertising(advertiseCallback);
            advertising = false;
        }
    }

    /**
     * 从后台获取virtualcode后写入，没有获取到则写入默认值
     */
    public static void syncVirtualCode(String vinCode) {
        // Every failure path below falls back to BleCalibration.defaultCode, so a match-data write
        // happens in all cases; only the token differs.
        String keyId = VckSecurityHelper.getInstance().getKeyId2(vinCode);

        if (null == keyId || keyId.length() <= 0) {
            Logger.error(LOG_TAG, "get keyId err");
            writeBleMatchData(vinCode, BleCalibration.defaultCode);
            return;
        }
        VinKeyId vinKeyId = new VinKeyId(vinCode, keyId);
        // Asynchronous: the write happens later in one of these callbacks, not before this method
        // returns.
        RequestCenter.requestVirtualKeyLogin(vinKeyId, new ResponseCallback<VirtualCodeResponse>() {

            @Override
            public void onFailure(ApiError error) {
                Logger.debug(LOG_TAG, "getVirtualCode : onFailure writeMatchData2Ble token default value \"0000\" ");
                Logger.apiError(LOG_TAG, error);
                writeMatchData(vinCode, BleCalibration.defaultCode);
            }

            @Override
            public void onSuccess(VirtualCodeResponse respData) {
                VirtualCodeResponse.VirtualCodeData virtualCodeData = respData.getData();
                if (null == virtualCodeData) {
                    Logger.debug(LOG_TAG, "getVirtualCode : onSuccess null == data,writeMatchData2Ble token default value \"0000\" ");
                    writeMatchData(vinCode, BleCalibration.defaultCode);
                } else {
                    String code = virtualCodeData.getCode();
                    writeMatchData(vinCode, code);
                }
            }
        });
    }

    /**
     * 注意：本方法只更改写的数据，广播随机码不变
     */
    public static void writeBleMatchData(String vinCode, String token) {
        // Stored signal data is kept per VIN as a hex string; if nothing is stored, the default
        // hex string is used.
        String signalData = SecureStorage.getInstance(InitBusiness.getAppContext()).getValue(vinCode);
        Logger.debug(LOG_TAG, "BleMatchSignalBusiness : ----------writeBleMatchData token = " + token);
        if (StringUtils2.isEmpty(signalData)) {
            Logger.debug(LOG_TAG, "BleMatchSignalBusiness signalData is empty, set default value");
            signalData = DEFAULT_SIGNAL_DATA;
        }

        // Flag is 2 only when isVehicleOwner2 returns 2; any other result, including error values,
        // maps to 1.
        int isOwnCar = VckSecurityHelper.getInstance().isVehicleOwner2(vinCode) == 2 ? 2 : 1;
        String userId = SecureStorage.getInstance(InitBusiness.getAppContext()).getDecryptedValue("user_id");
        // Stays null unless the user id, the account row and its decryption all succeed, so the
        // calibration may carry a null device name.
        String phoneNumber = null;
        if (!TextUtils.isEmpty(userId)) {
            String encryptedUserId = TableDataHandler.AccountInfoHandler.encryptUserId(userId);
            AccountInfoDbEntity accountInfoDbEntity = AccountInfoDbAdapter.getInstance().queryByUserId2(encryptedUserId);
            if (null != accountInfoDbEntity) {
                AccountInfoDbEntity decryptedAccountInfoEntity = TableDataHandler.AccountInfoHandler.decryptAccountInfo(accountInfoDbEntity);
                if (null != decryptedAccountInfoEntity) {
                    phoneNumber = decryptedAccountInfoEntity.getPhoneNumber();
                }
            }

        }

        BleCalibration bleCalibration = new BleCalibration();
        bleCalibration.setDeviceAddress(vinCode);
        bleCalibration.setDeviceName(phoneNumber);
        bleCalibration.setFlagHigh((byte) isOwnCar);
        bleCalibration.setFlagLow((byte) 0);
        bleCalibration.setKeyId(Build.BRAND);
        bleCalibration.setVinCode(Build.MODEL);
        // The signal hex string is converted to bytes here, so a stored value must be valid hex.
        bleCalibration.setHardwareInfo(ByteUtils.hexToBytes(signalData));
        bleCalibration.setPassword(token);
        CalibrationBusiness.calibration2(bleCalibration);

        // The match data is fetched again only when a network is available; offline, just the
        // calibration write is done.
        if (NetworkUtils2.isNetworkAvailable(InitBusiness.getAppContext())) ActivationBusiness.fetchBleMatchData(vinCode);
    }

    /**
     * 写随机码广播
     */
    public static void writeRandom2(String randomData) {
        Logger.debug(LOG_TAG, "writeRandom()  adverStatus:" + advertising);
        // Stored before the advertising check, so callbacks read the new string even when no new
        // digits are sent.
        randomCode = randomData;


        // While already advertising, no new digits are made; the code is passed to activation or
        // personalisation and the method returns.
        if (advertising) {
            if (ActivationBusiness.isActivating()) {
                ActBusiness.writeActivationData(randomCode);
            } else {
                PersonalBusiness.sendPersonalized2(randomData);
            }
            return;
        }

        Logger.debug(LOG_TAG, "running   writeRandom()");

        if (null == manufacturerData) {
            manufacturerData = new byte[5];
        }

        // nextInt(9) gives 0..8, so each digit is 1..9 and never 0.
        int firstCode = RANDOM.nextInt(9) + 1;

        int secondCode = RANDOM.nextInt(9) + 1;

        int thirdCode = RANDOM.nextInt(9) + 1;

        int fourthCode = RANDOM.nextInt(9) + 1;

        // Marker byte followed by the digits; for example, digits 3, 7, 1 and 9 give {1, 3, 7, 1,
        // 9}.
        manufacturerData[0] = (byte) 1;
        manufacturerData[1] = (byte) firstCode;
        manufacturerData[2] = (byte) secondCode;
        manufacturerData[3] = (byte) thirdCode;
        manufacturerData[4] = (byte) fourthCode;

        BleMatchSignalRandom matchSignalRandom = new BleMatchSignalRandom();
        matchSignalRandom.setData(manufacturerData);

        // The same array object is sent to the bound device and later advertised, so both carry
        // identical bytes.
        BleProtoManager.getInstance().sendProtoFull(BleConnectBusiness.getBoundDevice(), matchSignalRandom,

                new WriteCallback() {
                    @Override
                    public void onWriteFailure(BleException error) {
                        Logger.debug(LOG_TAG, "writeRandom:  onWriteFailure  " + error);

                        // A write failure reports an error during activation; outside activation
                        // personalisation still proceeds with the same code.
                        if (ActivationBusiness.isActivating()) {
                            ActBusiness.notifyError(getRandomCode());
                        } else {
                            PersonalBusiness.sendPersonalized2(randomData);
                        }
                    }

                    @Override
                    public void onWriteSuccess(String serviceUuid, int devicePosition, int resultCode, byte[] data) {
                        Logger.debug(LOG_TAG, "writeRandom:  onWriteSuccess");
                    }
                },

                new PacketCallback() {
                    @Override
                    public void onError(BleException exception) {
                        Logger.debug(LOG_TAG, "writeRandom.onFail()");
                        if (ActivationBusiness.isActivating()) {
                            ActBusiness.notifyError(getRandomCode());
                        } else {
                            PersonalBusiness.sendPersonalized2(randomData);
                        }
                    }

                    @Override
                    public void onPacket(Object packetData, BleFrame frame) {
                        Logger.debug(LOG_TAG, "writeRandom:  onRecv");

                        // A reply from the device resets the retry budget and schedules the first
                        // advertise start 200 ms later through the handler.
                        retryCount = 0;
                        getHandler().sendEmptyMessageDelayed(RESTART_WHAT, 200L);

                        // During activation the next step runs from onStartSuccess once
                        // advertising starts; otherwise personalisation is sent straight away.
                        if (!ActivationBusiness.isActivating()) {
                            PersonalBusiness.sendPersonalized2(randomData);
                        }
                    }
                }
        );
    }

}
