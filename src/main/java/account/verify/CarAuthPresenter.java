/*
 * Drives the verification screen that grants vehicle access. sendVerCode requests a code and
 * checkVerCode validates it. When the check succeeds, authorize submits the CarAuthRequest given
 * to the constructor. A successful submission shows a toast, posts OnVehicleRefresh on RxBus and
 * closes the screen. Failures keep the screen open with the server message, and network errors
 * show a toast.
 */
package account.verify;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.bean.car.CarAuthRequest;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;

import app.api2.VehicleRepository;

public class CarAuthPresenter extends IVerCodePresenter<VerCodeView> {
    /**
     * Held from construction and passed unchanged to authorize once the code checks out; being
     * final, one presenter serves one request.
     */
    public final CarAuthRequest request;

    public CarAuthPresenter(CarAuthRequest request) {
        this.request = request;
    }

    /**
     * Submits whichever request it is given; checkVerCode passes the field.
     */
    public void authorize(CarAuthRequest request) {
        VehicleRepository.getInstance().submitCarAuth(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // Hidden before the branch, so both outcomes clear the loading view.
                        hideLoadingView();
                        // Success needs both code 200 and non-null data, so a 200 with null data
                        // falls through to showErrorMsg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.showToast("授权成功！");
                            RxBus.getInstance().post(new OnVehicleRefresh());
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void checkVerCode(String phone, String code) {
        //校验验证码
        VehicleRepository.getInstance().checkPhoneCode(phone, code)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // Loading stays visible until authorize's response hides it.
                        if (response.getCode() == 200) {
                            authorize(request);
                        } else {
                            // A rejected code hides loading, shows the server message and calls
                            // setError, while a failed authorize only shows the message.
                            hideLoadingView();
                            showErrorMsg(response);
                            mBaselovView.setError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void sendVerCode(String phone) {
        // Code sending goes through revokeAuth, as in CancelAuthPresenter; code 200 gives the
        // toast and leaves loading as it is.
        VehicleRepository.getInstance().revokeAuth(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("验证码发送成功");
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
