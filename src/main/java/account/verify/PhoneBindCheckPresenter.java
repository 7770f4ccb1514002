/*
 * Verifies a phone number and then looks up the vehicles bound to it. sendVerCode calls
 * checkVehicleState, checkVerCode submits the code, and on success checkBoundVehicles fetches the
 * bind list. An empty list shows a dialog that closes the screen on confirm. A non-empty list
 * routes to the bind-car page with the phone, sets RESULT_OK and closes. Failures keep the screen
 * open with the server message, and network errors show a toast.
 */
package account.verify;

import android.app.Activity;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBindBean;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;

public class PhoneBindCheckPresenter extends IVerCodePresenter<VerCodeView> {

    public final void checkBoundVehicles(String phone) {
        // Runs only after the code passed; the loading view that checkVerCode left on is hidden
        // first thing in onNext.
        VehicleRepository.getInstance().getVehicleBindList(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBindBean>>() {
                    @Override
                    public void onNext(@NotNull BaseListResponse<VehicleBindBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 with null data is handled as an error, while a 200 with an empty
                        // list is the no-vehicle case, so the two are kept apart.
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (response.getData().isEmpty()) {
                                showNoVehicleDialog();
                            } else {
                                // Routes first, then sets RESULT_OK before finish so that the
                                // result reaches the caller.
                                RouterUtils.navigation("/car/bind_car_for_phone", "account_phone_key", phone);
                                mBaselovView.getActivity().setResult(Activity.RESULT_OK);
                                mBaselovView.finish();
                            }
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

    /**
     * Error-icon tip dialog with one confirm button; the screen stays open until the user
     * confirms, then finish closes it without setting a result.
     */
    public final void showNoVehicleDialog() {
        WitDialogUtils.showTipDialog(mBaselovView.getActivity(),
                R.drawable.ic_icon_com_dialog_error, "当前手机号未查询到任何车辆",
                "", "确定", (dialog, which) -> {
                    dialog.dismiss();
                    mBaselovView.finish();
                });
    }

    @Override
    public void checkVerCode(String phone, String code) {
        //校验验证码
        VehicleRepository.getInstance().submitPhoneCode(phone, code)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // On 200 loading stays on until checkBoundVehicles hides it, and the
                        // lookup uses the typed phone rather than any response data.
                        if (response.getCode() == 200) {
                            checkBoundVehicles(phone);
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
        // The send step calls checkVehicleState; code 200 counts as sent, shows the toast and
        // leaves loading as it is.
        VehicleRepository.getInstance().checkVehicleState(phone)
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
