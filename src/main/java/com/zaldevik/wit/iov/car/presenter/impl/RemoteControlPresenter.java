/*
 * Sends remote vehicle commands (power, door, engine, air conditioning, cold chain) one after
 * another and polls for each command's result on a fixed timer. executeCommands fills
 * willExecutionList, and instructExecutionNext sends its head. A send response of 602602 with data
 * starts startPollingTimer, which runs a type-specific status query every intervalTime until
 * finishPolling or a tick limit stops it. finishPolling posts the result code to endHandler on the
 * main thread. There it removes the head, then sends the next command on 200 or stops on anything
 * else. Access to timer is synchronized on the presenter because the timer thread, the request
 * observers and cancelPolling all touch it.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.cloud.iov.base.presenter.IBaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarControlAirConditionAccessor;
import com.zaldevik.wit.iov.bean.car.CarControlDoorAccessor;
import com.zaldevik.wit.iov.bean.car.CarControlEngineAccessor;
import com.zaldevik.wit.iov.bean.car.CarControlIdentifier;
import com.zaldevik.wit.iov.bean.car.CarControlInfoBean;
import com.zaldevik.wit.iov.bean.car.CarControlRequest;
import com.zaldevik.wit.iov.bean.car.CarControlResponse;
import com.zaldevik.wit.iov.bean.car.ColdChainControlAppAccessor;
import com.zaldevik.wit.iov.car.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

import app.api2.ColdChainRepository;
import app.api2.VehicleRepository;
import app.constant2.VehicleControlCommands;
import contract.RemoteControlContract;

/**
 * 远程车控
 */
public class RemoteControlPresenter<V extends IBaseIovView> extends WitIovPresenter<V> implements RemoteControlContract {

    /**
     * These type values pick the status query in startPollingTimer. POWER and ENGINE both use
     * queryVehicleStatus, and COLD_CHAIN uses queryAirConditionStatus. TYPE_CLEAR_CODE is handled
     * there but is passed by none of the send methods shown.
     */
    public static final int TYPE_POWER = 0, TYPE_DOOR = 1, TYPE_AIR_CONDITION = 2, TYPE_CLEAR_CODE = 3, TYPE_COLD_CHAIN = 4, TYPE_ENGINE = 5;
    /**
     * This is the delay in milliseconds before the first status query and between later ones.
     */
    public static final long intervalTime = 3000L;

    /**
     * A non-null timer means a command is being polled. It is read and written only under
     * synchronized(this), and finishPolling and cancelPolling set it back to null.
     */
    public Timer timer;

    /**
     * currentTimeIndex counts polling ticks. maxTimeIndex is the tick limit, and executeCommands
     * overwrites it with SHORT_TIMEOUT_COUNT or LONG_TIMEOUT_COUNT.
     */
    public int currentTimeIndex = 0, maxTimeIndex = 40;   // 查询指令结果的超时控制
    /**
     * With intervalTime 3000 ms, 30 ticks time out after about 90 s, and LONG_TIMEOUT_COUNT's 40
     * ticks after about 120 s.
     */
    public static final int SHORT_TIMEOUT_COUNT = 30;
    public static final int LONG_TIMEOUT_COUNT = 40;

    /**
     * Emptying the queue leaves endHandler nothing to remove, so it ignores any result that
     * arrives afterwards.
     */
    public final void clearQueue() {
        willExecutionList.clear();
    }

    /**
     * 查询空调/冷链指令状态
     * @param identifier 标识 {@link CarControlIdentifier}
     */
    public void queryAirConditionStatus(CarControlIdentifier identifier) {
        // With a null identifier no request is made. The timer tick was already counted, so the
        // tick limit still ends polling.
        if (identifier == null) {
            return;
        }
        // The task-info endpoint is queried. Only SUCCEED, FAILED or TIMEOUT in controlStatus ends
        // polling; any other status leaves the timer running for the next tick.
        VehicleRepository.getInstance().getControlTaskInfo(identifier.getVin(),
                identifier.getTaskId()).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
            @Override
            public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                super.onNext(response);
                if (response.getCode() == 200 && response.getData() != null) {
                    if ("SUCCEED".equals(response.getData().getControlStatus())) {
                        // Code 200 is the value endHandler treats as success.
                        finishPolling(200, "指令执行成功");
                    } else if ("FAILED".equals(response.getData().getControlStatus())) {
                        // On FAILED the code and text come from the task data, so the toast shows
                        // the vehicle's own result text.
                        finishPolling(response.getData().getErrorCode(), "指令执行失败 " + response.getData().getRemoteControlResult());
                    } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                        finishPolling(response.getData().getErrorCode(), "指令执行超时");
                    }
                } else if (response.getCode() == 615001) {
                    // 615001 时不结束轮询
                } else {
                    // Any other response code ends polling with the server's code and message,
                    // which endHandler shows as a toast.
                    finishPolling(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Code 10 marks a transport failure of the status query, and endHandler handles it
                // as a failure.
                finishPolling(10, "连接失败，请稍后重试");
            }
        });
    }

    /**
     * 查询车门状态
     * @param identifier 标识 {@link CarControlIdentifier}
     */
    public void queryDoorStatus(CarControlIdentifier identifier) {
        if (identifier == null) {
            return;
        }
        // Door results come from the task-detail endpoint. The status handling matches the
        // air-conditioning query, with door-specific messages.
        VehicleRepository.getInstance().getControlTaskDetail(identifier.getVin(), identifier.getTaskId())
                .compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
            @Override
            public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                super.onNext(response);
                if (response.getCode() == 200 && response.getData() != null) {
                    if ("SUCCEED".equals(response.getData().getControlStatus())) {
                        finishPolling(200, "车门指令执行成功");
                    } else if ("FAILED".equals(response.getData().getControlStatus())) {
                        finishPolling(response.getData().getErrorCode(), "指令执行失败 " + response.getData().getRemoteControlResult());
                    } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                        finishPolling(response.getData().getErrorCode(), "车门指令执行超时");
                    }
                } else if (response.getCode() == 615001) {
                    // 615001 时不结束轮询
                } else {
                    finishPolling(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                finishPolling(10, "连接失败，请稍后重试");
            }
        });
    }

    /**
     * 查询清码任务状态
     * @param identifier 标识 {@link CarControlIdentifier}
     */
    public void queryClearCodeStatus(CarControlIdentifier identifier) {
        if (identifier == null) {
            return;
        }
        // Clear-code results come from the task-status endpoint, with the same terminal statuses.
        VehicleRepository.getInstance().getControlTaskStatus(identifier.getVin(), identifier.getTaskId())
                .compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
            @Override
            public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                super.onNext(response);
                if (response.getCode() == 200 && response.getData() != null) {
                    if ("SUCCEED".equals(response.getData().getControlStatus())) {
                        finishPolling(200, "清码指令执行成功");
                    } else if ("FAILED".equals(response.getData().getControlStatus())) {
                        finishPolling(response.getData().getErrorCode(), "指令执行失败 " + response.getData().getRemoteControlResult());
                    } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                        finishPolling(response.getData().getErrorCode(), "清码指令执行超时");
                    }
                } else if (response.getCode() == 615001) {
                    // 615001 时不结束轮询
                } else {
                    finishPolling(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                finishPolling(10, "连接失败，请稍后重试");
            }
        });
    }

    /**
     * 查询整车结果状态
     * @param identifier 标识 {@link CarControlIdentifier}
     */
    public void queryVehicleStatus(CarControlIdentifier identifier) {
        if (identifier == null) {
            return;
        }
        // The task-result endpoint serves both power and engine commands, as selected in
        // startPollingTimer.
        VehicleRepository.getInstance().getControlTaskResult(identifier.getVin(),
                identifier.getTaskId()).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
            @Override
            public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                super.onNext(response);
                if (response.getCode() == 200 && response.getData() != null) {
                    if ("SUCCEED".equals(response.getData().getControlStatus())) {
                        finishPolling(200, "车辆指令执行成功");
                    } else if ("FAILED".equals(response.getData().getControlStatus())) {
                        finishPolling(response.getData().getErrorCode(), "指令执行失败 " + response.getData().getRemoteControlResult());
                    } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                        finishPolling(response.getData().getErrorCode(), "车辆指令执行超时");
                    }
                } else if (response.getCode() == 615001) {
                    // 615001 时不结束轮询
                } else {
                    finishPolling(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                finishPolling(10, "连接失败，请稍后重试");
            }
        });
    }

    /**
     * 发送空调指令
     * @param accessor 空调控制参数类 {@link CarControlAirConditionAccessor}
     */
    public void sendAirConditionCommand(CarControlAirConditionAccessor accessor) {
        // Resetting the tick count gives each command in a sequence its own full timeout.
        currentTimeIndex = 0;
        // The request identifier carries the default vehicle's VIN and the account UID. The taskId
        // used later by the status queries comes from the send response, not from this object.
        CarControlIdentifier controlIdentifier = new CarControlIdentifier();
        controlIdentifier.setVin(VehicleUtils.getInstance().getDefaultVin());
        controlIdentifier.setOperatorId(AccountInfoUtils.getAccountUid());
        CarControlRequest<CarControlAirConditionAccessor> request = new CarControlRequest<>();
        request.setIdentifier(controlIdentifier);
        request.setOperation(accessor);
        VehicleRepository.getInstance().controlAirCondition(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        // Only 602602 with data starts polling, using the identifier returned by
                        // the server. Any other response hides the loading view, and because no
                        // message reaches endHandler the command stays at the head of the queue.
                        if (response.getCode() == 602602 && response.getData() != null) {
                            startPollingTimer(TYPE_AIR_CONDITION, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        // A send-time network error shows a toast directly, so endHandler and
                        // onCommandFailed are not reached.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 发送冷链指令
     * @param accessor 冷链控制参数类 {@link ColdChainControlAppAccessor}
     */
    public void sendColdChainCommand(ColdChainControlAppAccessor accessor) {
        currentTimeIndex = 0;
        CarControlIdentifier controlIdentifier = new CarControlIdentifier();
        controlIdentifier.setVin(VehicleUtils.getInstance().getDefaultVin());
        controlIdentifier.setOperatorId(AccountInfoUtils.getAccountUid());
        // Cold-chain requests carry the VIN both in the identifier and on the accessor itself.
        accessor.setVin(controlIdentifier.getVin());
        CarControlRequest<ColdChainControlAppAccessor> request = new CarControlRequest<>();
        request.setIdentifier(controlIdentifier);
        request.setOperation(accessor);
        // Cold chain is sent through ColdChainRepository, unlike the other commands.
        ColdChainRepository.getInstance().controlColdChain(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 602602 && response.getData() != null) {
                            // Cold-chain tasks are polled with TYPE_COLD_CHAIN, which
                            // startPollingTimer maps to the air-conditioning query.
                            startPollingTimer(TYPE_COLD_CHAIN, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 发送车门指令
     * @param command 操作码 String : door_lock / door_unlock
     */
    public void sendDoorLockCommand(String command) {
        currentTimeIndex = 0;
        CarControlIdentifier controlIdentifier = new CarControlIdentifier();
        controlIdentifier.setVin(VehicleUtils.getInstance().getDefaultVin());
        controlIdentifier.setOperatorId(AccountInfoUtils.getAccountUid());
        CarControlDoorAccessor carControlDoorAccessor = new CarControlDoorAccessor();
        // The command name, for example door_lock, is turned into the value sent to the vehicle by
        // VehicleControlCommands.getCommandCode.
        carControlDoorAccessor.setLock(VehicleControlCommands.getCommandCode(command));
        CarControlRequest<CarControlDoorAccessor> request = new CarControlRequest<>();
        request.setIdentifier(controlIdentifier);
        request.setOperation(carControlDoorAccessor);
        VehicleRepository.getInstance().controlDoor(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 602602 && response.getData() != null) {
                            startPollingTimer(TYPE_DOOR, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 发送启动指令
     * @param command 操作码 String : peps_start / peps_stop
     */
    public void sendEngineStartCommand(String command) {
        currentTimeIndex = 0;
        CarControlIdentifier controlIdentifier = new CarControlIdentifier();
        controlIdentifier.setVin(VehicleUtils.getInstance().getDefaultVin());
        controlIdentifier.setOperatorId(AccountInfoUtils.getAccountUid());
        // Engine start and stop use the controlEngineStatus endpoint. Power uses controlEngine
        // with the same accessor type.
        CarControlEngineAccessor accessor = new CarControlEngineAccessor();
        accessor.setStart(VehicleControlCommands.getCommandCode(command));
        CarControlRequest<CarControlEngineAccessor> request = new CarControlRequest<>();
        request.setIdentifier(controlIdentifier);
        request.setOperation(accessor);
        VehicleRepository.getInstance().controlEngineStatus(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 602602 && response.getData() != null) {
                            startPollingTimer(TYPE_ENGINE, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 发送电源指令
     *
     * @param command 操作码 String : power_on / power_off
     */
    public void sendPowerCommand(String command) {
        currentTimeIndex = 0;
        CarControlIdentifier controlIdentifier = new CarControlIdentifier();
        controlIdentifier.setVin(VehicleUtils.getInstance().getDefaultVin());
        controlIdentifier.setOperatorId(AccountInfoUtils.getAccountUid());
        CarControlEngineAccessor accessor = new CarControlEngineAccessor();
        // Power commands reuse CarControlEngineAccessor and put their code in the start field.
        accessor.setStart(VehicleControlCommands.getCommandCode(command));
        CarControlRequest<CarControlEngineAccessor> request = new CarControlRequest<>();
        request.setIdentifier(controlIdentifier);
        request.setOperation(accessor);
        VehicleRepository.getInstance().controlEngine(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 602602 && response.getData() != null) {
                            startPollingTimer(TYPE_POWER, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 取消指令查询状态
     */
    public void cancelPolling() {
        // The queue is cleared before the timer stops, so no later result can advance the
        // sequence. No message is posted, so the loading view is not hidden here and neither hook
        // runs.
        clearQueue();
        synchronized (this) {
            if (timer == null) {
                return;
            }
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The queue holds command names in order. Its head is the command in flight and is removed
     * only in endHandler when that command's result arrives.
     */
    public final List<String> willExecutionList = new ArrayList<>();
    /**
     * Results are handled on the main looper, so queue changes and view calls happen on the main
     * thread even though finishPolling can run on the Timer thread.
     */
    public final Handler endHandler = new Handler(Looper.getMainLooper(), msg -> {

        LogUtils.d("zhixing endHandler willExecutionList.size() 1 " + willExecutionList.size());

        // An empty queue means the sequence was cancelled or a send method was called directly, so
        // the result is dropped without touching the view.
        if (willExecutionList.isEmpty()) {
            return false;
        }

        // The head is removed before branching so that instructExecutionNext sends the following
        // command rather than resending this one.
        String instruct = willExecutionList.get(0);
        willExecutionList.remove(0);

        String toast = (String) msg.obj;
        // Only code 200 counts as success. On failure the remaining entries are not sent; they
        // stay queued until executeCommands or cancelPolling clears them.
        if (msg.what == 200) {
            // Example: after executeCommands(false, "power_on", "door_lock"), a 200 for power_on
            // removes it and sends door_lock. A 200 for door_lock then empties the list and hides
            // the loading view.
            if (!willExecutionList.isEmpty()) {
                instructExecutionNext();
            } else {
                hideLoadingView();
            }
            // The hook runs after the next command has already been dispatched.
            onCommandSucceeded(instruct);
        } else {
            if (mBaselovView != null) {
                mBaselovView.showToast(toast);
            }
            hideLoadingView();
            onCommandFailed();
        }
        return false;
    });

    /**
     * isLong chooses the per-command tick limit for the whole sequence. The instruct values run in
     * the order given.
     */
    public void executeCommands(boolean isLong, String... instruct) {
        // In experience mode nothing is sent and the existing queue is left as it is.
        if(!VehicleUtils.getInstance().isExperienceMode()){
            maxTimeIndex = isLong?LONG_TIMEOUT_COUNT : SHORT_TIMEOUT_COUNT;
            // Any earlier sequence still queued is dropped and replaced by the new one.
            willExecutionList.clear();
            Collections.addAll(willExecutionList, instruct);
            instructExecutionNext();
        }else{
            hideLoadingView();
            mBaselovView.showToast("当前为体验模式");
        }
    }

    /**
     * This only peeks at the head. Removal happens in endHandler once the head's result is known.
     */
    public final void instructExecutionNext() {
        if (willExecutionList.isEmpty()) {
            return;
        }
        LogUtils.d("zhixing instructExecutionNext willExecutionList.size()" + willExecutionList.size());

        // The loading view is shown again for every command in the sequence.
        mBaselovView.showLoadingView(false, "执行中...");

        String instruct = willExecutionList.get(0);
        // A name that matches none of these cases sends no request and starts no timer.
        switch (instruct) {
            case "power_on":
            case "power_off":
                sendPowerCommand(instruct);
                break;
            case "door_lock":
            case "door_unlock":
                sendDoorLockCommand(instruct);
                break;
            case "peps_start":
            case "peps_stop":
                sendEngineStartCommand(instruct);
                break;
            case "ac_wind_shield":
            case "ac_on_wind_shield":
            case "ac_rapid_heating":
            case "ac_rapid_cooling":
            case "ac_off":
            case "ac_on":
            case "ac_on_rapid_heating":
            case "ac_on_rapid_cooling":
                // The air-conditioning and cold-chain accessors are built from the command name by
                // VehicleControlCommands.
                sendAirConditionCommand(VehicleControlCommands.buildAirConditionAccessor(instruct));
                break;
            case "cold_chain_on":
            case "cold_chain_off":
            case "cold_chain_defrost":
            case "cold_chain_temp":
                sendColdChainCommand(VehicleControlCommands.buildColdChainAccessor(instruct));
                break;
        }

        LogUtils.d("zhixing instructExecutionNext willExecutionList.size()" + willExecutionList.size());
    }

    /**
     * Empty by default. It receives the name of the command whose result was 200.
     */
    public void onCommandSucceeded(String command) {

    }

    /**
     * Empty by default. It runs after the toast and after the loading view is hidden, with no
     * command name.
     */
    public void onCommandFailed() {

    }

    /**
     * The type and identifier are captured by the task. Every tick queries the same server task
     * until polling ends.
     */
    public final void startPollingTimer(int type, CarControlIdentifier identifier) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, and the tick is counted before the
                // limit check.
                currentTimeIndex++;
                LogUtils.d("appSearchFaultCode currentTimeIndex:" + currentTimeIndex);
                // The limit is checked before querying, so with maxTimeIndex 30 the ticks from 1
                // to 29 query and tick 30 ends with code 12. That is 29 queries in about 90 s.
                if (currentTimeIndex >= maxTimeIndex) {
                    finishPolling(12, "请求超时");
                    return;
                }
                switch (type) {
                    case TYPE_POWER:
                    case TYPE_ENGINE:
                        queryVehicleStatus(identifier);
                        break;
                    case TYPE_DOOR:
                        queryDoorStatus(identifier);
                        break;
                    case TYPE_AIR_CONDITION:
                        queryAirConditionStatus(identifier);
                        break;
                    case TYPE_CLEAR_CODE:
                        queryClearCodeStatus(identifier);
                        break;
                    case TYPE_COLD_CHAIN:
                        queryAirConditionStatus(identifier);
                        break;
                }
            }
        };
        // Any earlier timer is cancelled first, so only one command is polled at a time. A new
        // Timer is created because a cancelled java.util.Timer cannot be scheduled again.
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // The first query runs after intervalTime and the following ones every intervalTime.
            timer.schedule(timerTask, intervalTime, intervalTime);
        }
    }

    public final void finishPolling(int code, String msg) {
        synchronized (this) {
            // Only the first caller gets past this check. Results from queries already in flight
            // find timer null and are dropped, so each polling run posts at most one message.
            if (timer == null) {
                return;
            }
            timer.cancel();
            timer = null;
        }
        // The code travels in what and the text in obj, to be read by endHandler on the main
        // thread.
        Message message = new Message();
        message.obj = msg;
        message.what = code;
        endHandler.sendMessage(message);
    }
}
