/*
 * Drives two BLE exchanges with the bound device and turns each device reply into a call on one
 * shared static BleConnectCallback. One exchange sends a bind request carrying the session id and
 * a phone number looked up from the local account table. The other sends a car-bind message with a
 * vehicle id and device address. Both go through BleProtoManager.sendProtoFull, with a write
 * callback for transport failures and a packet callback for the reply. A reply counts as success
 * only when it is non-null, carries a non-empty message and has result 0; anything else, and any
 * write or reply error, ends in onWriteVerifyFail.
 */
package app.bleconnect;

import android.text.TextUtils;

import ble.proto.BleCarBind;
import ble.proto.BleVehicleBindRequest;

import app.business.InitBusiness;
import app.db.dao.AccountInfoDbAdapter;
import app.db.entity.AccountInfoDbEntity;
import app.evreza.storage.TableDataHandler;
import ble.proto2.BleProtoManager;
import ble.proto2.PacketCallback;
import response.BleCtrlResponse;
import app.bleconnect.callback.BleConnectCallback;
import vehicle.ble.proto.BleFrame;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;
import ble.callback.WriteCallback;
import ble.exception.BleException;

public class ActBusiness {
    public static final String TAG = "BleActBusiness";
    /**
     * Shared by every method here and holding whatever was set last, for all sessions at once;
     * while it is null, every success and failure is silently discarded.
     */
    public static BleConnectCallback callback;

    public static BleConnectCallback getCallback() {
        return callback;
    }

    public static void setCallback(BleConnectCallback callback) {
        ActBusiness.callback = callback;
    }

    /**
     * Routes the bind-request reply, keyed by session id, to the success test that reports through
     * onWriteAuth.
     */
    public static void dispatchWrite(String sessionId, BleCtrlResponse response) {
        notifyResult(sessionId, response);
    }

    /**
     * Routes the car-bind reply, keyed by device address, to the success test that reports through
     * onWriteVerify.
     */
    public static void dispatchAck(String deviceAddress, BleCtrlResponse response) {
        notifyResultFromCallback(deviceAddress, response);
    }

    /**
     * Example: result 0 with message "abc" calls onWriteAuth(sessionId, "abc"). Result 0 with an
     * empty message, or result 2 with any message, goes to notifyError instead.
     */
    public static void notifyResult(String sessionId, BleCtrlResponse result) {
        if (result == null || StringUtils2.isEmpty(result.getMessage()) || result.getResult() != 0) {
            notifyError(sessionId);
        } else if (null != getCallback()) {
            getCallback().onWriteAuth(sessionId, result.getMessage());
        }
    }

    /**
     * Both flows share this one failure method, so the receiver gets either a session id or a
     * device address in the same parameter.
     */
    public static void notifyError(String sessionId) {
        if (null != getCallback()) {
            getCallback().onWriteVerifyFail(sessionId);
        }
    }

    /**
     * Same success test as notifyResult, but a success is reported through onWriteVerify rather
     * than onWriteAuth.
     */
    public static void notifyResultFromCallback(String deviceAddress, BleCtrlResponse result) {
        if (result == null || StringUtils2.isEmpty(result.getMessage()) || result.getResult() != 0) {
            notifyError(deviceAddress);
        } else if (null != getCallback()) {
            getCallback().onWriteVerify(deviceAddress, result.getMessage());
        }
    }

    /**
     * Blocks the calling thread for at least two seconds before sending, so it should not run on a
     * thread that must stay responsive. A failed write and a failed reply each report through
     * notifyError with the session id.
     */
    public static void writeActivationData(String sessionId) {
        Logger.i(TAG, "writeActData() ");
        BleVehicleBindRequest bindRequest = new BleVehicleBindRequest();
        bindRequest.setSessionId(sessionId);
        // Reads the stored user id through SecureStorage's decrypting accessor. An empty or null
        // result skips the account lookup and leaves phoneNumber null.
        String encryptedUserId = SecureStorage.getInstance(InitBusiness.getAppContext()).getDecryptedValue("user_id");
        String phoneNumber = null;
        if (!StringUtils2.isEmpty(encryptedUserId)) {
            // Decrypt the car owner information to get the phone number associated with it
            encryptedUserId = TableDataHandler.AccountInfoHandler.encryptUserId(encryptedUserId);
            // The id returned by encryptUserId is the key handed to queryByUserId2. The row is
            // decrypted only when it exists and its stored phone number is non-empty.
            AccountInfoDbEntity accountInfoDbEntity = AccountInfoDbAdapter.getInstance()
                    .queryByUserId2(encryptedUserId);
            if (null != accountInfoDbEntity
                    && !TextUtils.isEmpty(accountInfoDbEntity.getPhoneNumber())) {
                AccountInfoDbEntity decryptedAccountInfoDbEntity =
                        TableDataHandler.AccountInfoHandler.decryptAccountInfo(accountInfoDbEntity);
                phoneNumber = decryptedAccountInfoDbEntity.getPhoneNumber();
            } else {
                Logger.i(
                        TAG,
                        "writeActData()  '(null != accountInfoDbEntity && !TextUtils.isEmpty(accountInfoDbEntity.getPhoneNumber()))'... ");
            }

        }
        // The phone number, or null when no usable account row was found, is what the request
        // carries in its vin field.
        bindRequest.setVin(phoneNumber);

        // 写入前延迟2秒
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // An interrupt only logs here; the send below still happens.
            Logger.e(TAG, e);
        }

        // A successful write only logs; the outcome is reported once the device's reply packet
        // arrives through the packet callback.
        BleProtoManager.getInstance().sendProtoFull(
                BleConnectBusiness.getBoundDevice(),
                bindRequest,
                new WriteCallback() {
                    @Override
                    public void onWriteSuccess(
                            String mac, int service, int characteristic, byte[] data) {
                        Logger.i(TAG, "writeActData suc:");
                    }

                    @Override
                    public void onWriteFailure(BleException ex) {
                        Logger.i(TAG, "writeActData fail:" + ex.toString());
                        notifyError(sessionId);
                    }
                },
                new PacketCallback<BleCtrlResponse>() {
                    @Override
                    public void onPacket(BleCtrlResponse response, BleFrame frame) {
                        Logger.i(
                                TAG,
                                "writeActData notify suc:"
                                        + ByteUtils.toHexString(response.getPayload()));
                        dispatchWrite(sessionId, response);
                    }

                    @Override
                    public void onError(BleException ex) {
                        Logger.i(TAG, "writeActData notify fail:" + ex.toString());
                        notifyError(sessionId);
                    }
                });
    }

    /**
     * Sends without the delay used by writeActivationData. The reply goes through dispatchAck, so
     * success reaches onWriteVerify keyed by deviceAddress, and every failure reaches
     * onWriteVerifyFail with that same address.
     */
    public static void writeVerityData(String deviceAddress, String vehicleId) {
        BleCarBind bleCarBind = new BleCarBind();
        bleCarBind.setVehicleId(vehicleId);
        bleCarBind.setDeviceAddress(deviceAddress);
        BleProtoManager.getInstance().sendProtoFull(
                BleConnectBusiness.getBoundDevice(),
                bleCarBind, new WriteCallback() {
                    @Override
                    public void onWriteSuccess(String address, int service, int characteristic, byte[] value) {
                        Logger.i(TAG, "write  writeVerityData suc:");
                    }

                    @Override
                    public void onWriteFailure(BleException ex) {
                        Logger.i(TAG, "write VerityData fail:" + ex.toString());
                        notifyError(deviceAddress);
                    }
                }, new PacketCallback<BleCtrlResponse>() {
                    @Override
                    public void onPacket(BleCtrlResponse bleCarVehicle, BleFrame frame) {
                        Logger.i(TAG, "writeVerityData notify suc:" + ByteUtils.toHexString(bleCarVehicle.getPayload()));
                        dispatchAck(deviceAddress, bleCarVehicle);
                    }

                    @Override
                    public void onError(BleException ex) {
                        Logger.i(TAG, "writeVerityData notify fail:" + ex.toString());
                        notifyError(deviceAddress);
                    }
                });
    }


}
