/*
 * Presenter for an engineering test screen that sends remote commands (air conditioning, doors,
 * engine, fault-code read or clear) and a wake-up SMS for the account's default vehicle, then
 * polls for the command's outcome. A send method posts the command; when the server accepts it
 * with code 602602, timer() starts a java.util.Timer that calls the matching poll method every 5 s
 * with the task identifier from that reply. Each poll either leaves polling running or calls
 * toHandleFinish, which cancels the timer and hands the result text to a main-looper Handler that
 * updates the view. mTimer and currentTimeIndex are shared between the UI thread, the timer thread
 * and the network callbacks. The synchronized timer(), stopPolling() and toHandleFinish() keep at
 * most one timer alive and let only the first final result reach the view.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.api2.VehicleRepository;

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
import com.zaldevik.wit.iov.bean.car.CarControlUdsDtcAccessor;
import com.zaldevik.wit.iov.bean.car.SendMsgToTBoxRequest;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.EngineeringTestingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

import contract.CarControlContract;

/**
 * description 工程测试接口
 */

public class EngineeringTestingPresenter extends WitIovPresenter<EngineeringTestingView> implements CarControlContract {

    /**
     * runType values for timer(); each selects one status query in the task's switch, and any
     * other value makes every tick only count toward the timeout.
     */
    public static final int ENGINE_TASK = 0;//引擎控制
    public static final int DOOR_TASK = 1;//车门控制
    public static final int AIR_CONDITION_TASK = 2;//空调控制
    public static final int UDS_DTC_TASK = 3;//故障诊断

    public Timer mTimer;//轮询状态接口定时器

    /**
     * Used as both the initial delay and the period of the polling timer, 5000 ms; with
     * MAX_TIME_NUMBER 40 the timeout fires on the 40th tick, 200 s after the command is accepted,
     * after 39 status queries.
     */
    public static final long TIME_INTERVAL = 1000 * 5;

    //最大轮询次数
    public static final int MAX_TIME_NUMBER = 40;

    /**
     * Ticks elapsed for the current command; the send methods zero it before posting, timer() does
     * not, and the timer thread increments it on every tick.
     */
    public int currentTimeIndex;

    public EngineeringTestingPresenter() {
        currentTimeIndex = 0;
    }

    /**
     * Runs on the main looper so view calls made from toHandleFinish are safe even when it runs on
     * the Timer thread (the timeout path); it shows msg.obj both as a toast and as the screen
     * content and dismisses the loading view.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        hideLoadingView();
        String message = (String) msg.obj;
        mBaselovView.showToast(message);
        mBaselovView.setContent(message);
        return false;
    });

    /**
     * Starts polling for one accepted command: any earlier timer is cancelled first, so only the
     * latest command is polled, and each tick either reports a timeout or queries the status
     * endpoint chosen by runType with the given identifier.
     */
    private synchronized void timer(int runType, CarControlIdentifier identifier) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; the poll calls made below only start
                // asynchronous requests, so a tick does not wait for the previous response.
                currentTimeIndex++;
                LogUtils.d("appSearchFaultCode currentTimeIndex:" + currentTimeIndex);
                // Example: after a reset the 1st tick (5 s) makes the index 1 and polls; the 40th
                // tick (200 s) makes it 40, which reaches the limit, and reports code 12 with the
                // timeout text instead of polling again.
                if (currentTimeIndex >= MAX_TIME_NUMBER) {
                    toHandleFinish(12, "请求超时");
                } else {
                    switch (runType) {
                        case ENGINE_TASK:
                            pollEngineStatus(identifier);//查询引擎指令状态
                            break;
                        case DOOR_TASK:
                            pollDoorStatus(identifier);//查询车门指令状态
                            break;
                        case AIR_CONDITION_TASK:
                            pollAirConditionStatus(identifier);//查询空调指令状态
                            break;
                        case UDS_DTC_TASK:
                            pollUdsDtcStatus(identifier);//查询故障诊断指令状态
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // Cancelling before creating the new Timer keeps mTimer as the single live timer; a second
        // command sent while one is polled replaces it.
        stopPolling();
        mTimer = new Timer();
        // The first query happens only after one full interval, not immediately after the command
        // is accepted.
        mTimer.schedule(timerTask, TIME_INTERVAL, TIME_INTERVAL);
    }

    /**
     * stop polling , and send result to caller.
     *
     * @param resultCode result code
     * @param resultData message shown to the user
     */
    private synchronized void toHandleFinish(int resultCode, String resultData) {
        // A null timer means the result was already reported or polling was stopped, so late
        // responses from requests still in flight are dropped and the view gets exactly one final
        // message per command.
        if (mTimer == null) {
            return;
        }
        // The timer is cleared before the message is posted, so the guard above rejects any
        // concurrent finisher that gets the lock next.
        mTimer.cancel();
        mTimer = null;
        Message msg = new Message();
        msg.obj = resultData;
        msg.what = resultCode;
        mHandler.sendMessage(msg);
    }

    /**
     * Queries the task status for an air-conditioning command; a null identifier makes the call do
     * nothing, and the timer keeps ticking until the timeout. The three other poll methods share
     * this response handling and differ only in the repository call.
     */
    public void pollAirConditionStatus(CarControlIdentifier identifier) {
        if (identifier == null) {
            return;
        }

        VehicleRepository.getInstance().getControlTaskInfo(identifier.getVin(), identifier.getTaskId())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                        super.onNext(response);
                        // Only a 200 with data is read for controlStatus; SUCCEED reports 200,
                        // while FAILED and TIMEOUT report the task's own errorCode with a failure
                        // or timeout text.
                        if (response.getCode() == 200 && response.getData() != null) {
                            // A controlStatus other than the three checked falls through without
                            // finishing, so the next tick queries again.
                            if ("SUCCEED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(200, "指令执行成功");
                            } else if ("FAILED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行失败");
                            } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行超时");
                            }
                        } else if (response.getCode() == 615001) {
                            //不处理

                        } else {
                            // Any code other than 200 or 615001 ends polling with the server's
                            // code and message; code 615001 is left alone and polling goes on.
                            toHandleFinish(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A transport error ends polling at once with code 10 rather than retrying
                        // on the next tick.
                        toHandleFinish(10, "连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Door-command counterpart of pollAirConditionStatus, querying getControlTaskDetail with the
     * same vin and taskId and the same outcome rules.
     */
    public void pollDoorStatus(CarControlIdentifier identifier) {
        if (identifier == null) {
            return;
        }
        VehicleRepository.getInstance().getControlTaskDetail(identifier.getVin(), identifier.getTaskId())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            if ("SUCCEED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(200, "指令执行成功");
                            } else if ("FAILED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行失败");
                            } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行超时");
                            }
                        } else if (response.getCode() == 615001) {
                            //不处理

                        } else {
                            toHandleFinish(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        toHandleFinish(10, "连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Fault-code counterpart of pollAirConditionStatus, used for both reading and clearing,
     * querying getControlTaskStatus with the same outcome rules.
     */
    public void pollUdsDtcStatus(CarControlIdentifier identifier) {
        if (identifier == null) {
            return;
        }

        VehicleRepository.getInstance().getControlTaskStatus(identifier.getVin(), identifier.getTaskId())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            if ("SUCCEED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(200, "指令执行成功");
                            } else if ("FAILED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行失败");
                            } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行超时");
                            }
                        } else if (response.getCode() == 615001) {
                            //不处理

                        } else {
                            toHandleFinish(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        toHandleFinish(10, "连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Engine-command counterpart of pollAirConditionStatus, querying getControlTaskResult with the
     * same outcome rules.
     */
    public void pollEngineStatus(CarControlIdentifier identifier) {
        if (identifier == null) {
            return;
        }

        VehicleRepository.getInstance().getControlTaskResult(identifier.getVin(), identifier.getTaskId())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlInfoBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlInfoBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            if ("SUCCEED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(200, "指令执行成功");
                            } else if ("FAILED".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行失败");
                            } else if ("TIMEOUT".equals(response.getData().getControlStatus())) {
                                toHandleFinish(response.getData().getErrorCode(), "指令执行超时");
                            }
                        } else if (response.getCode() == 615001) {
                            //不处理
                        } else {
                            toHandleFinish(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        toHandleFinish(10, "连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Posts an air-conditioning operation built by the caller for the default VIN and, once
     * accepted, polls its status; the door, engine and fault-code senders follow the same steps.
     */
    public void sendAirConditionControl(CarControlAirConditionAccessor request) {
        // In experience mode no request is sent; the view only gets a toast and its loading view
        // dismissed.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            hideLoadingView();
            mBaselovView.showToast("当前为体验模式");
            return;
        }
        // Reset before the request so the timeout count for this command starts from zero when
        // timer() schedules it.
        currentTimeIndex = 0;
        // The outgoing identifier carries only VIN and operator id; the taskId used for polling
        // comes from the server's reply identifier.
        CarControlIdentifier vehicleRequest = new CarControlIdentifier();
        vehicleRequest.setVin(VehicleUtils.getInstance().getDefaultVin());
        vehicleRequest.setOperatorId(AccountInfoUtils.getAccountUid());
        CarControlRequest<CarControlAirConditionAccessor> carControlRequest = new CarControlRequest<>();
        carControlRequest.setIdentifier(vehicleRequest);
        carControlRequest.setOperation(request);
        VehicleRepository.getInstance().controlAirCondition(carControlRequest).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        // 602602 with data means the command was accepted, and polling starts with
                        // the returned identifier; any other code, including 200, dismisses
                        // loading and shows the error with no polling.
                        if (response.getCode() == 602602 && response.getData() != null) {
                            //控车请求成功，进行轮询查询
                            timer(AIR_CONDITION_TASK, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Network failure shows the throwable's text as screen content and a
                        // generic network-error toast.
                        hideLoadingView();
                        mBaselovView.setContent(throwable.toString());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Sends a door command whose lock value is derived from the caller's status through
     * getVehicleControlIndex, then polls as in sendAirConditionControl.
     */
    public void sendDoorControl(int status) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            hideLoadingView();
            mBaselovView.showToast("当前为体验模式");
            return;
        }
        currentTimeIndex = 0;
        CarControlIdentifier vehicleRequest = new CarControlIdentifier();
        vehicleRequest.setVin(VehicleUtils.getInstance().getDefaultVin());
        vehicleRequest.setOperatorId(AccountInfoUtils.getAccountUid());
        CarControlDoorAccessor request = new CarControlDoorAccessor();
        request.setLock(VehicleUtils.getInstance().getVehicleControlIndex(status));
        CarControlRequest<CarControlDoorAccessor> carControlRequest = new CarControlRequest<>();
        carControlRequest.setIdentifier(vehicleRequest);
        carControlRequest.setOperation(request);
        VehicleRepository.getInstance().controlDoor(carControlRequest).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 602602 && response.getData() != null) {
                            //控车请求成功，进行轮询查询
                            timer(DOOR_TASK, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.setContent(throwable.toString());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Sends an engine command whose start value is derived from the caller's status through
     * getVehicleControlIndex, then polls as in sendAirConditionControl.
     */
    public void sendEngineControl(int status) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            hideLoadingView();
            mBaselovView.showToast("当前为体验模式");
            return;
        }
        currentTimeIndex = 0;
        CarControlIdentifier vehicleRequest = new CarControlIdentifier();
        vehicleRequest.setVin(VehicleUtils.getInstance().getDefaultVin());
        vehicleRequest.setOperatorId(AccountInfoUtils.getAccountUid());
        CarControlEngineAccessor request = new CarControlEngineAccessor();
        request.setStart(VehicleUtils.getInstance().getVehicleControlIndex(status));
        CarControlRequest<CarControlEngineAccessor> carControlRequest = new CarControlRequest<>();
        carControlRequest.setIdentifier(vehicleRequest);
        carControlRequest.setOperation(request);
        VehicleRepository.getInstance().controlEngine(carControlRequest).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarControlResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 602602 && response.getData() != null) {
                            //控车请求成功，进行轮询查询
                            timer(ENGINE_TASK, response.getData().getIdentifier());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.setContent(throwable.toString());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Sends a fault-code command for the default VIN, clearing codes when forClear is true and
     * reading them otherwise; both requests share one observer, so acceptance and polling behave
     * the same either way.
     */
    public void sendUdsDtcControl(boolean forClear) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            hideLoadingView();
            mBaselovView.showToast("当前为体验模式");
            return;
        }
        currentTimeIndex = 0;

        CarControlIdentifier vehicleRequest = new CarControlIdentifier();
        vehicleRequest.setVin(VehicleUtils.getInstance().getDefaultVin());
        vehicleRequest.setOperatorId(AccountInfoUtils.getAccountUid());
        CarControlUdsDtcAccessor request = new CarControlUdsDtcAccessor();
        // The operation names its target in a one-element VIN list in addition to the identifier's
        // VIN.
        List<String> vinList = new ArrayList<>();
        vinList.add(VehicleUtils.getInstance().getDefaultVin());
        request.setVinList(vinList);
        CarControlRequest<CarControlUdsDtcAccessor> carControlRequest = new CarControlRequest<>();
        carControlRequest.setIdentifier(vehicleRequest);
        carControlRequest.setOperation(request);

        SimpleObserver<BaseResponse<CarControlResponse>> simpleObserver = new SimpleObserver<BaseResponse<CarControlResponse>>() {
            @Override
            public void onNext(@NotNull BaseResponse<CarControlResponse> response) {
                super.onNext(response);
                if (response.getCode() == 602602 && response.getData() != null) {
                    //控车请求成功，进行轮询查询
                    timer(UDS_DTC_TASK, response.getData().getIdentifier());
                } else {
                    hideLoadingView();
                    showErrorMsg(response);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBaselovView.setContent(throwable.toString());
                hideLoadingView();
                mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
            }
        };
        // Only the endpoint differs between clear and read; the poll type is UDS_DTC_TASK in both
        // cases.
        if (forClear) {
            //清除故障码
            VehicleRepository.getInstance().clearUdsDtc(carControlRequest)
                    .compose(applySchedulers())
                    .subscribe(simpleObserver);
        } else {
            //读取故障码
            VehicleRepository.getInstance().controlUdsDtc(carControlRequest)
                    .compose(applySchedulers())
                    .subscribe(simpleObserver);
        }
    }

    /**
     * Cancels polling without reporting anything to the view, so a response still in flight is
     * later dropped by toHandleFinish's null check.
     */
    public synchronized void stopPolling() {
        if (mTimer == null) {
            return;
        }
        mTimer.cancel();
        mTimer = null;
    }

    /**
     * Asks the server to send a wake-up SMS with fixed text to the T-Box; unlike the control
     * commands it starts no polling and reports only whether the send request was taken.
     */
    public void sendWakeUpSms() {
        SendMsgToTBoxRequest sendMsgRq = new SendMsgToTBoxRequest();
        List<String> msisdns = new ArrayList<>();
        // The msisdns list is filled with the default VIN, not with a phone number read from
        // elsewhere.
        msisdns.add(VehicleUtils.getInstance().getDefaultVin());
        sendMsgRq.setMsisdns(msisdns);
        sendMsgRq.setContent("短信唤醒");
        VehicleRepository.getInstance().sendMessageToTBox(sendMsgRq)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<Object> response) {
                        super.onNext(response);
                        // Loading is dismissed on any response, before the code is checked.
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            //短信下发成功
                            mBaselovView.showToast("发送短信成功");
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.setContent(throwable.toString());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
