/*
 * Subscribes to notifications on a fixed GATT service and characteristic and routes incoming bytes
 * to the protocol manager, tagged with the device address. A successful subscription moves the
 * connection on to the MTU step, and a failure is reported to the connect flow with a fixed code.
 */
package app.bleconnect;

import com.lanrifen.vck.fastble.data.BleDevice;

import ble.proto2.BleProtoManager;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;

import com.lanrifen.vck.fastble.BleManager;
import com.lanrifen.vck.fastble.callback.NotifyCallback;

import ble.exception.BleException;

public class BleNotifyBusiness {
    public static final String LOG_TAG = "BleNotifyBusiness";

    //通知服务通道
    private static final String NOTIFY_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    //数据接收通道
    private static final String RECV_CHARACTERISTIC_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

    /**
     * 打开通知，接收蓝牙设备的通知消息
     */
    public static void openNotify2(final BleDevice bleDevice, final String deviceAddress) {
        Logger.debug(LOG_TAG, "openNotify()");

        BleManager.getInstance().notify(bleDevice, NOTIFY_SERVICE_UUID, RECV_CHARACTERISTIC_UUID, new NotifyCallback() {
            @Override
            public void onNotifyFailure(BleException exception) {
                Logger.debug(LOG_TAG, "onNotifyFailure:" + exception.toString());
                BleConnectBusiness.openNotifyFailure(4009);
            }

            @Override
            public void onNotifySuccess() {
                Logger.debug(LOG_TAG, "onNotifySuccess");
                // MTU negotiation starts only after notifications are on, so replies to later
                // requests can be received.
                BleConnectBusiness.setMTU(bleDevice, deviceAddress);
            }

            @Override
            public void onCharacteristicChanged(String uuid, byte[] data) {
                Logger.debug(LOG_TAG, "通知返回数据： " + ByteUtils.toHexString(data));
                // Only data from the receive characteristic is parsed, compared without regard to
                // case; data from other channels is logged and dropped.
                if (RECV_CHARACTERISTIC_UUID.equalsIgnoreCase(uuid)) {
                    BleProtoManager.getInstance().onRecvData(data, deviceAddress);
                } else {
                    Logger.error("bleProto", "通道错误，无需处理 ");
                }
            }
        });
    }


    /**
     * 停止通知
     */
    public static void stopNotify2(BleDevice bleDevice) {
        // Stops the same service and characteristic pair that openNotify2 subscribed to; the
        // returned flag is only logged.
        boolean stopped = BleManager.getInstance().stopNotify(bleDevice, NOTIFY_SERVICE_UUID, RECV_CHARACTERISTIC_UUID);
        Logger.debug(LOG_TAG, "stopNotify() executed:" + stopped);
    }

}
