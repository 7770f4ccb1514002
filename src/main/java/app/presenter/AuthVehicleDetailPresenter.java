/*
 * Drives the authorisation detail page. Each public method shows the loading view, calls
 * VehicleApi, and hides the loading view again on either a server answer or a transport error
 * before passing the outcome to the view. Code 200 counts as success, and loading also needs
 * non-null data. Delete and task-status changes report failure through their own view callbacks,
 * with the server's message or a fixed fallback text, while a failed load only shows the error
 * message.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthDetailBean;
import com.zaldevik.wit.iov.manager.view.AuthVehicleDetailView;

import app.api.VehicleApi;

/**
 * One authorisation: load it, delete it, or switch its task on (1) or off (0).
 */
public class AuthVehicleDetailPresenter extends WitIovPresenter<AuthVehicleDetailView> {

    /**
     * Success needs both code 200 and data, so a 200 answer with null data is handled like an
     * error and passed to showErrorMsg.
     */
    public void loadAuthDetail(String authId) {
        showLoading();
        VehicleApi.getInstance().getVehicleAuthDetail(authId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleAuthDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleAuthDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setAuthDetailInfo(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    // A transport error only clears the loading view, and the view is not told
                    // anything else about the failed load.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    public void deleteAuth(String authId) {
        showLoading();
        VehicleApi.getInstance().deleteVehicleAuth(authId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onDeleteSuccess();
                        } else {
                            // Falls back to a fixed text when the server sends no message, so
                            // onDeleteFailed never receives null.
                            mBaselovView.onDeleteFailed(response.getMsg() != null ? response.getMsg() : "删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onDeleteFailed("删除失败，请稍后重试");
                    }
                });
    }

    /**
     * taskStatus is echoed back to the view only after a 200 answer, so the view learns the new
     * status only once the server has accepted it.
     */
    public void updateTaskStatus(String authId, int taskStatus) {
        showLoading();
        VehicleApi.getInstance().updateTaskStatus(authId, taskStatus)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onTaskStatusUpdated(taskStatus);
                        } else {
                            mBaselovView.onTaskStatusUpdateFailed(response.getMsg() != null ? response.getMsg() : "操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onTaskStatusUpdateFailed("操作失败，请稍后重试");
                    }
                });
    }

    private void showLoading() {
        // Shows the loading view only when a view is set; hiding it again is left to the base
        // class hideLoadingView in each callback.
        if (mBaselovView != null) {
            mBaselovView.showLoadingView();
        }
    }
}
