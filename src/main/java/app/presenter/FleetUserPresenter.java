/*
 * Loads fleet users into FleetUserView from one of two requests: a lookup by a parameter and type,
 * or the user list of one fleet through the group-users endpoint. Both methods share the same
 * result handling and end in setFleetUserList, so the view cannot tell which request produced a
 * list. On a non-200 code the error message is shown, and on an exception the view's onError
 * receives it. Either failure then sets the list to null.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetUserItemBean;
import com.zaldevik.wit.iov.manager.view.FleetUserView;

import java.util.List;

/**
 * 车队用户列表 Presenter
 */
public class FleetUserPresenter extends WitIovPresenter<FleetUserView> {

    public void loadFleetUsers(String param, String type) {
        // param and type are passed to the API as given; no null or blank check is done here.
        VehicleApi.getInstance().getFleetUsers(param, type)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<FleetUserItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<FleetUserItemBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setFleetUserList(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetUserList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setFleetUserList(null);
                    }
                });
    }

    public void loadFleetUsersByFleet(String fleetId) {
        // The fleet id is passed to getGroupUsers, so this list comes from the group endpoint
        // rather than the parameter lookup above.
        VehicleApi.getInstance().getGroupUsers(fleetId)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<FleetUserItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<FleetUserItemBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 response passes its data straight through, including a null or
                        // empty list.
                        if (response.getCode() == 200) {
                            mBaselovView.setFleetUserList(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetUserList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setFleetUserList(null);
                    }
                });
    }
}
