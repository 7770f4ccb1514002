/*
 * Sends a calibration message to the bound BLE device through BleProtoManager and records the
 * outcome as analytics event 001998001. Two callbacks run asynchronously. A write failure or a
 * packet error records state 0 with the exception's code, or -1 when the exception is null. A
 * received response packet records state 1. The device address is read once before sending, and
 * each callback passes it to AnalyticsOps.setVin.
 */
package app.business;

import com.quariria.ares.AnalyticsOps;

import app.bleconnect.BleConnectBusiness;
import app.net.request.RequestParams;
import ble.callback.WriteCallback;
import ble.exception.BleException;
import ble.proto.BleCalibration;
import ble.proto2.BleProtoManager;
import ble.proto2.PacketCallback;
import response.BleCtrlResponse;
import vck.sdk.Logger;
import vehicle.ble.proto.BleFrame;

public class CalibrationBusiness {
    public static String tag = "CalibrationBusiness";

    public static String getTag() {
        return tag;
    }

    public static void calibration2(final BleCalibration bleCalibration) {
        Logger.debug(tag, "calibration()");
        // perm埋点 start
        final String address = bleCalibration.getDeviceAddress();
        // perm埋点 end
        BleProtoManager.getInstance().sendProtoFull(BleConnectBusiness.getBoundDevice(), bleCalibration,
            new WriteCallback() {
                @Override
                public void onWriteFailure(BleException exception) {
                    Logger.error(getTag(), "calibration onWriteFailure() exception:" + exception);

                    // A null exception is mapped to -1 so the event still carries an error_code
                    // value.
                    int errorCode = null == exception ? -1 : exception.getCode();
                    // perm埋点 start
                    AnalyticsOps.setVin(address);
                    AnalyticsOps.event("001998001", new RequestParams()
                        .addParam("state", "0")
                        .addParam("error_code", String.valueOf(errorCode)));
                    // perm埋点 end
                }

                @Override
                public void onWriteSuccess(final String reqCode, final int cmd, final int length, final byte[] bytes) {
                    Logger.debug(getTag(), "calibration onWriteSuccess");
                }
            }, new PacketCallback<BleCtrlResponse>() {
                @Override
                public void onError(BleException e) {
                    Logger.error(getTag(), "calibration onFail(),e:" + e);
                    Logger.printException(getTag(), e);

                    // The same -1 fallback as the write-failure path is used, so both failure
                    // routes produce identical event parameters.
                    int errorCode = null == e ? -1 : e.getCode();
                    // perm埋点 start
                    AnalyticsOps.setVin(address);
                    AnalyticsOps.event("001998001", new RequestParams()
                        .addParam("state", "0")
                        .addParam("error_code", String.valueOf(errorCode)));
                    // perm埋点 end
                }

                @Override
                public void onPacket(BleCtrlResponse data, BleFrame bleDeviceFrame) {
                    // The result byte is only logged here. State 1 is recorded whatever value it
                    // holds, so a received packet counts as success regardless of its content.
                    Logger.debug(getTag(), "calibration onRecv() data.getResult()" + (int) data.getResult());
                    // perm埋点 start
                    AnalyticsOps.setVin(address);
                    AnalyticsOps.event("001998001", new RequestParams().addParam(
                        "state", "1"));
                    // perm埋点 end
                }
            });
    }
}
