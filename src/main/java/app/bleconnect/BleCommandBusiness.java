/*
 * Sends vehicle commands to the bound BLE device and translates the device's result byte into
 * calls on a VehicleListener. sendCommand groups commands by the group id that AnalyticsEvent
 * derives from the command code. Each new command becomes its group's latest, cancels the timers
 * of earlier commands in the group and starts its own timeout thread, so only the newest command
 * per group is timed and reported on. The two static maps hold that per-group state across calls,
 * while sendFunctionCommand has no grouping and no timer. Timeouts and transport failures are
 * reported as ActivationError codes 3002, 5007 and 9999.
 */
package app.bleconnect;

import java.util.ArrayList;
import java.util.HashMap;

import ble.proto.BleCtrlVehicle;
import ble.proto.BleFuncs;
import ble.proto2.BleProtoManager;
import ble.proto2.PacketCallback;
import com.lanrifen.vck.business.bean.VehicleCommand;
import callbacks.VehicleListener;
import vck.error.ActivationError;
import command.AnalyticsEvent;
import app.constants.ErrorMessages;
import response.BleCtrlResponse;
import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.BleVehicleEnums;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.sdk.TimeoutThread;
import ble.callback.WriteCallback;
import ble.exception.BleException;

public class BleCommandBusiness {
    public static final String TAG = "bleProto";
    /**
     * Maps a group id to the timeout threads started for that group; sendCommand leaves a single
     * thread in each list it stores.
     */
    public static HashMap<Integer, ArrayList<TimeoutThread>> timerGroups = new HashMap<>();
    /**
     * Maps a group id to the most recent command sent in that group. Replies are matched against
     * it by reference, not by equals.
     */
    public static HashMap<Integer, VehicleCommand> latestCommands = new HashMap<>();

    /**
     * Returns the live map itself, so callers see and can change the same state that sendCommand
     * relies on.
     */
    public static HashMap getLatestCommands() {
        return latestCommands;
    }

    /**
     * Only removes the map entries. Timeout threads that were already started are not cancelled by
     * this and can still fire onTimeout.
     */
    public static void clearTimers() {
        timerGroups.clear();
    }

    /**
     * The listener may be null, in which case replies, timeouts and failures are only logged.
     */
    public static void sendCommand(VehicleCommand command, VehicleListener listener) {
        BleCtrlVehicle bleCarVehicle = new BleCtrlVehicle();
        bleCarVehicle.setCmdCode(command.getCmdCode());
        bleCarVehicle.setDeviceAddress(command.getDeviceAddress());
        // Commands whose codes map to the same group supersede one another. Registering this one
        // as latest before the send makes any later reply to an older command in the group be
        // ignored.
        int groupId = AnalyticsEvent.getGroupId(command.getCmdCode());
        latestCommands.put(groupId, command);
        // Cancels every timer still pending in the group, so a superseded command can no longer
        // time out. An exception while cancelling is logged, and the new timer is still started.
        ArrayList<TimeoutThread> group = timerGroups.get(groupId);
        if (null != group) {
            try {
                for (TimeoutThread TimeoutThread : group) {
                    Logger.d(TAG, "清空同组超时 ： " + TimeoutThread);
                    TimeoutThread.cancel();
                }
                group.clear();
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
        group = new ArrayList<>();


        // Fires after the command-specific number of seconds unless cancelled, and reports error
        // 3002 through uploadPhoto.
        TimeoutThread timeoutThread = new TimeoutThread() {
            @Override
            public void onTimeout() {
                if (null != listener) {
                    Logger.d(TAG, "车控超时 ： " + command + " , " + this.getName());
                    listener.uploadPhoto(command, new ActivationError(3002));
                }
            }
        };
        timeoutThread.setTimeoutSeconds(AnalyticsEvent.getTimeoutSeconds(command.getCmdCode()));
        timeoutThread.start();
        group.clear();
        group.add(timeoutThread);
        // Replaces the group's list, so the map now holds only this command's timer.
        timerGroups.put(groupId, group);
        Logger.d(TAG, "启动超时 ： " + timeoutThread + "同组列表 ：" + timerGroups.get(groupId));


        BleProtoManager.getInstance().sendProtoFull(
                BleConnectBusiness.getBoundDevice(),
                bleCarVehicle,
                new WriteCallback() {
                    @Override
                    public void onWriteSuccess(
                            String mac, int service, int characteristic, byte[] data) {
                        Logger.d(TAG, "writeCmd onWriteSuccess");
                    }

                    // A failed write stops the timer, so the command is not also reported as timed
                    // out, and reports 5007 through uploadPhoto.
                    @Override
                    public void onWriteFailure(BleException ex) {
                        Logger.d(TAG, "writeCmd onWriteFailure " + ex.toString());
                        timeoutThread.cancel();
                        if (null == listener) {
                            return;
                        }
                        listener.uploadPhoto(command, new ActivationError(5007));
                    }
                },
                new PacketCallback<BleCtrlResponse>() {
                    @Override
                    public void onPacket(BleCtrlResponse response, BleFrame frame) {
                        Logger.d(TAG, "writeCmd onRecv " + response.toString() + " , bean: " + command.hashCode());
                        // Reference comparison: if another command with the same group id was sent
                        // after this one, this reply is dropped. Its timer was already cancelled
                        // when that newer command was sent.
                        if (getLatestCommands().get(groupId) != command) {
                            Logger.d(TAG, "不是最新命令反馈 ; " + command + "\n最新：" + getLatestCommands().get(groupId));
                            return;
                        }
                        if (null == listener) {
                            return;
                        }

                        Logger.d(TAG, "返回状态:" + BleVehicleEnums.CommandResult.describe(response.getResult()) + " , " + command);
                        String dynamicResult;
                        // dynamicResult is built only for logging. A null payload gets a fixed
                        // marker string instead of the hex dumps.
                        if (null == response.getPayload()) {
                            dynamicResult = "数据异常";
                        } else {
                            dynamicResult = "result: "
                                    + ByteUtils.toHexString(
                                    new byte[]{response.getResult()})
                                    + ",reason:"
                                    + ByteUtils.toHexString(
                                    new byte[]{response.getReason()});
                            dynamicResult += " 完整数据： " + ByteUtils.toHexString(response.getPayload());
                        }
                        Logger.d(TAG, "show :" + dynamicResult);

                        // 以下结果结束当前分组的超时计时
                        final byte reason = response.getReason();
                        // Results 0, 1, 2, 3 and 5 stop the timer. Results 4, 6 and any other
                        // value leave it running, so a later timeout can still report 3002 for
                        // this command after the listener has already been called.
                        if (response.getResult() == 0
                                || 1 == response.getResult()
                                || 2 == response.getResult()
                                || 3 == response.getResult()
                                || 5 == response.getResult()) {
                            timeoutThread.cancel();
                        }

                        // errCode stays 0 for results 0, 1, 4 and 6. It is used only for the
                        // listener errors and the final log line.
                        int errCode = 0;
                        switch (response.getResult()) {
                            case 0:
                                listener.onVehicleIdsLoaded(command, null);
                                Logger.d(TAG, "车控成功 ：" + command);
                                break;
                            // OpenPartFlag.code decodes the reason byte into a list of integers,
                            // which is passed along with the success call.
                            case 1:
                                ArrayList<Integer> openParts = BleVehicleEnums.OpenPartFlag.code(response.getReason());
                                listener.onVehicleIdsLoaded(command, openParts);
                                break;
                            // For results 2, 3 and 5, the same reason byte is looked up in a
                            // different enum (ReadinessCode, ErrorCode, VehicleState) to yield the
                            // error code passed to downloadPhoto.
                            case 2:
                                errCode = BleVehicleEnums.parseCode(reason, BleVehicleEnums.ReadinessCode.class);
                                listener.downloadPhoto(
                                        command,
                                        new ActivationError(errCode));

                                break;
                            case 3:
                                errCode = BleVehicleEnums.parseCode(reason, BleVehicleEnums.ErrorCode.class);
                                listener.downloadPhoto(
                                        command,
                                        new ActivationError(errCode));
                                break;


                            case 4:
                                listener.onVehicleBound(command);
                                break;
                            case 5:
                                errCode = BleVehicleEnums.parseCode(reason, BleVehicleEnums.VehicleState.class);
                                listener.downloadPhoto(
                                        command,
                                        new ActivationError(errCode));

                                break;
                            case 6:
                                listener.onVehicleUnbound(command);
                                break;
                            // Any result outside 0 to 6 is reported as error 9999.
                            default:
                                errCode = 9999;
                                listener.downloadPhoto(
                                        command,
                                        new ActivationError(errCode));
                                break;
                        }

                        Logger.d(TAG, "车控状态: " + response.getResult() + " errCode : " + errCode+ " , desc : "+ErrorMessages.describe(errCode) +" bean : "+ command);
                    }

                    // A reply failure also stops the timer and reports 5007, but through
                    // downloadPhoto, whereas a write failure uses uploadPhoto.
                    @Override
                    public void onError(BleException ex) {
                        Logger.d(TAG, "writeCmd onFail " + ex.toString());
                        timeoutThread.cancel();

                        if (null == listener) {
                            return;
                        }
                        listener.downloadPhoto(
                                command,
                                new ActivationError(5007));
                    }
                });
    }


    /**
     * Unlike sendCommand, this has no timeout and no group tracking, so every response reaches the
     * listener. A response error is reported as error 9999, like a write failure.
     */
    public static void sendFunctionCommand(VehicleCommand command, VehicleListener listener) {
        BleFuncs bleFuncs = new BleFuncs();
        bleFuncs.setCmdCode(command.getCmdCode());
        bleFuncs.setDeviceAddress(command.getDeviceAddress());
        // Nothing is recorded before sending, so function commands never supersede one another and
        // a reply is never dropped as stale.
        BleProtoManager.getInstance().sendProtoFull(BleConnectBusiness.getBoundDevice(), bleFuncs, new WriteCallback() {
            @Override
            public void onWriteSuccess(String mac, int service, int characteristic, byte[] data) {
                Logger.d(TAG, "writeFunc onWriteSuccess");
            }

            @Override
            public void onWriteFailure(BleException ex) {
                Logger.d(TAG, "writeFunc onWriteFailure " + ex.toString());
                if (null == listener) {
                    return;
                }
                listener.downloadPhoto(
                        command,
                        new ActivationError(9999));
            }
        }, new PacketCallback<BleCtrlResponse>() {
            @Override
            public void onPacket(BleCtrlResponse bleFeatures, BleFrame frame) {

                Logger.d(TAG, "writeFunc onRecv " + bleFeatures.toString());
                if (null == listener) {
                    return;
                }
                // Only -13 and 90 lead to something other than an error: -13 calls
                // onVehicleIdsLoaded with a null list, and 90 calls onVehicleUnbound. Both 63 and
                // every unlisted value report 9999 through downloadPhoto.
                switch (bleFeatures.getResult()) {
                    case -13:
                        listener.onVehicleIdsLoaded(command, null);
                        Logger.d(TAG, "---BleVehicleEnums.CalibrationResult.SUCCESS:");
                        break;
                    case 63:
                        listener.downloadPhoto(command, new ActivationError(9999));
                        Logger.d(TAG, "---BleVehicleEnums.CalibrationResult.FAIL:");
                        break;
                    case 90:
                        listener.onVehicleUnbound(command);
                        Logger.d(TAG, "---BleVehicleEnums.CalibrationResult.RECV:");
                        break;
                    default:
                        listener.downloadPhoto(command, new ActivationError(9999));
                        break;
                }
            }

            @Override
            public void onError(BleException ex) {
                Logger.d(TAG, "writeFunc onFail " + ex.toString());
                if (null == listener) {
                    return;
                }
                listener.downloadPhoto(command, new ActivationError(9999));
            }
        });

    }
}
