/*
 * Drives a screen that shows one vehicle authorization and lets the user answer it. Each public
 * method shows the view's loading state and sends one VehicleApi request through the base
 * presenter's scheduler transformer. Both the success and the error callbacks hide loading again
 * before reporting to mBaselovView. loadAuthDetail fills the view with the detail bean, while
 * replyAuthorization sends a status and reports the outcome through separate success and failure
 * callbacks.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthDetailBean;
import com.zaldevik.wit.iov.manager.view.AuthorizedVehicleDetailView;

public class AuthorizedVehicleDetailPresenter extends WitIovPresenter<AuthorizedVehicleDetailView> {

    public void loadAuthDetail(String authId) {
        mBaselovView.showLoadingView();

        VehicleApi.getInstance().getVehicleAuthDetail(authId)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleAuthDetailBean>>() {

                    @Override
                    public void onNext(BaseResponse<VehicleAuthDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The view is filled only when the code is 200 and the body is non-null;
                        // any other response shows the server's message as a toast instead.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setAuthDetailInfo(response.getData());
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("加载失败，请稍后重试");
                    }
                });
    }

    public void replyAuthorization(String authId, int status) {
        mBaselovView.showLoadingView();

        VehicleApi.getInstance().updateAuthStatus(authId, status)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // Only status 2 produces the accepted message; any other value
                            // produces the rejected message, so every successful reply ends in one
                            // of these two texts.
                            mBaselovView.onReceiveSuccess(status == 2 ? "已接受授权" : "已拒绝授权");
                        } else {
                            // A fixed failure text is used when the server sends no message.
                            mBaselovView.onReceiveFailed(response.getMsg() != null ? response.getMsg() : "操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onReceiveFailed("操作失败，请稍后重试");
                    }
                });
    }
}
