/*
 * Sends lock and unlock commands for a vehicle and refreshes its lock state afterwards. The four
 * command methods differ only in which VehicleApi endpoint they call, and all share the result
 * handling in sendCommand. sendVerCode goes through checkVehicleAuth and stops the inherited
 * countdown whenever sending fails. Success and error messages go through the IBaseIovView toast
 * and showErrorMsg, and nothing here shows the loading view.
 */
package app.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.base.presenter.IBaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;

import app.api.VehicleApi;
import io.reactivex.Observable;

/**
 * Remote lock and unlock of a vehicle. The SMS code is sent to the phone given in the lock dialog
 * and travels in the request's code; the server checks it, quick lock and quick unlock go to the
 * no-check endpoints. After a command succeeds the vehicle's lock info is read again and handed to
 * {@link #onLockInfoLoaded(VehicleLockInfoBean)}.
 */
public class VehicleControlPresenter<V extends IBaseIovView> extends IVerCodePresenter<V> {

    /**
     * Success is judged only by code 200; the Boolean in the data is not read.
     */
    @Override
    public void sendVerCode(String phone) {
        VehicleApi.getInstance().checkVehicleAuth(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("验证码发送成功");
                        } else {
                            // The countdown is stopped on both a bad answer and a transport error,
                            // so neither failure leaves it running.
                            stopCountDown();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        stopCountDown();
                    }
                });
    }

    /**
     * The code is checked by the server together with the lock command.
     */
    @Override
    public void checkVerCode(String userCell, String code) {
    }

    /**
     * Lock uses sendControlCommand and unlock uses sendRemoteCommand, while the quick variants
     * below use sendEngineCommand and sendRemoteControl. The VIN is read from the request up
     * front, so the follow-up lock-info read targets the same vehicle.
     */
    public void lockVehicle(VehicleControlRequest request) {
        sendCommand(VehicleApi.getInstance().sendControlCommand(request), request.getVin());
    }

    public void unlockVehicle(VehicleControlRequest request) {
        sendCommand(VehicleApi.getInstance().sendRemoteCommand(request), request.getVin());
    }

    public void quickLockVehicle(VehicleControlRequest request) {
        sendCommand(VehicleApi.getInstance().sendEngineCommand(request), request.getVin());
    }

    public void quickUnlockVehicle(VehicleControlRequest request) {
        sendCommand(VehicleApi.getInstance().sendRemoteControl(request), request.getVin());
    }

    /**
     * 锁车
     */
    public void sendControlCommand(VehicleControlRequest request) {
        // Alias that does exactly what lockVehicle does.
        lockVehicle(request);
    }

    /**
     * 解锁
     */
    public void sendThirdControlCommand(VehicleControlRequest request) {
        unlockVehicle(request);
    }

    public void loadLockInfo(String vin) {
        // A null or empty VIN skips the read, so a command sent without a VIN still shows its
        // toast, but no lock info follows.
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        VehicleApi.getInstance().getVehicleLockInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleLockInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleLockInfoBean> response) {
                        super.onNext(response);
                        // Non-200 answers lead to nothing here. A 200 answer passes its data even
                        // when it is null, so overrides of onLockInfoLoaded must accept null.
                        if (response.getCode() == 200) {
                            onLockInfoLoaded(response.getData());
                        }
                    }
                });
    }

    /**
     * Called with the lock info read after a command; pages that show it override this.
     */
    public void onLockInfoLoaded(VehicleLockInfoBean lockInfoBean) {
    }

    /**
     * Shared result handling for all four commands; vin is kept only for the follow-up lock-info
     * read.
     */
    private void sendCommand(Observable<BaseResponse<Object>> call, String vin) {
        call.compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // Prefers the server's message and falls back to a fixed text when
                            // that message is null or empty.
                            mBaselovView.showToast(TextUtils.isEmpty(response.getMsg()) ? "指令已发送" : response.getMsg());
                            // Lock info is read only after a 200 answer, as a second request
                            // started once the command's answer has arrived.
                            loadLockInfo(vin);
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }
}
