/*
 * Asks the vehicle gateway for the default VIN's state and gives the view a VehicleStateBean
 * converted from the result; queryExperienceCarState instead shows a fixed list and sends nothing.
 * queryCarState expects the view to be showing a loading indicator, since every exit hides it: the
 * no-vehicle check, each answer and a transport error. A 200 answer without data or result is
 * treated like a failure and shows the server message.
 */
package app.wit.iov.module.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarStateEntity;
import com.zaldevik.wit.iov.bean.car.VehicleStateBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIdentifierBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIdentifierRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleIdentifierStateBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarStateQueryView;

import java.util.ArrayList;
import java.util.List;

import app.api.VehicleApi;

/**
 * Queries the default vehicle's live state through the vehicle gateway; experience mode shows a
 * fixed list of states.
 */
public class CarStateQueryPresenter extends WitIovPresenter<CarStateQueryView> {

    public void queryCarState() {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            return;
        }
        // The VIN is wrapped in an identifier object, which in turn is wrapped in the request
        // object the gateway expects.
        VehicleIdentifierBean identifier = new VehicleIdentifierBean();
        identifier.setVin(vin);
        VehicleIdentifierRequest request = new VehicleIdentifierRequest();
        request.setIdentifier(identifier);
        VehicleApi.getInstance().getVehicleIdentifierState(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleIdentifierStateBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleIdentifierStateBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // All three checks must pass; a 200 answer with no data or no result falls
                        // through to showErrorMsg.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().getResult() != null) {
                            // The gateway answers in the fleet module's bean; this screen reads the
                            // same fields through its own.
                            mBaselovView.setVehicleState(GsonHelper.jsonToBean(
                                    GsonHelper.jsonString(response.getData().getResult()), VehicleStateBean.class));
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A transport error shows a generic network toast, not a server message.
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3, Gravity.CENTER, 0);
                    }
                });
    }

    /**
     * Builds four entries for door, window, trunk and tyre pressure, the first three closed and
     * the last normal, without any request.
     */
    public void queryExperienceCarState() {
        List<CarStateEntity> list = new ArrayList<>();
        list.add(new CarStateEntity("车门", "已关闭"));
        list.add(new CarStateEntity("车窗", "已关闭"));
        list.add(new CarStateEntity("后备箱", "已关闭"));
        list.add(new CarStateEntity("胎压", "正常"));
        mBaselovView.setCarStateData(list);
    }
}
