/*
 * Drives a verification screen that revokes one user's vehicle authorization. sendVerCode asks for
 * a code and checkVerCode validates it. When the check succeeds, cancelAuth reads the target from
 * the view's intent and submits the update. A successful update posts OnVehicleRefresh on RxBus,
 * sets RESULT_OK and closes the screen. Failures keep the screen open with the server message, and
 * network errors show a toast.
 */
package account.verify;

import android.app.Activity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;

import app.api2.VehicleRepository;

public class CancelAuthPresenter extends IVerCodePresenter<VerCodeView> {
    public final void cancelAuth() {
        // Reads the user entity under cancel_auth_user and the VIN under car_vin from the intent
        // mBaselovView holds, so both must be put there by whatever opened the screen.
        CarAuthEntity carAuthEntity = (CarAuthEntity) mBaselovView.getmIntent().getSerializableExtra("cancel_auth_user");
        String vin = mBaselovView.getmIntent().getStringExtra("car_vin");
        // The parameters pair vin with the VIN and userId with the entity's user id; a null entity
        // sends an empty userId instead of throwing.
        VehicleRepository.getInstance().updateVehicleAuth(buildParameter("vin", vin,
                "userId", carAuthEntity != null ? carAuthEntity.getUserId() : ""))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // Posts the refresh event, then sets RESULT_OK before finish so that
                            // the result reaches the caller.
                            RxBus.getInstance().post(new OnVehicleRefresh());
                            mBaselovView.getActivity().setResult(Activity.RESULT_OK);
                            mBaselovView.showToast("取消授权成功");
                            mBaselovView.finish();
                        } else {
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
    public void checkVerCode(String phone, String code) {
        //校验验证码
        VehicleRepository.getInstance().checkPhoneCode(phone, code)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // On 200 the loading view is not hidden here; cancelAuth's response hides
                        // it on failure and finishes the screen on success.
                        if (response.getCode() == 200) {
                            cancelAuth();
                        } else {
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
        // The send step goes through revokeAuth with only the phone; code 200 just confirms with a
        // toast and leaves the loading state untouched.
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
