/*
 * Submits an after-sale request and uploads its images through the vehicle API. In both calls
 * hideLoadingView runs first in every outcome, whether success, a coded failure or a thrown error,
 * before the view is checked for null. Failures fall back to fixed texts when the server gives no
 * message.
 */
package app.message.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.UploadFileResponse;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleApplyView;

import java.util.List;

/**
 * 售后申请 Presenter
 */
public class AfterSaleApplyPresenter extends WitIovPresenter<AfterSaleApplyView> {

    /**
     * 提交售后申请
     */
    public void submitApply(String orderNo, int type, double refundAmount,
                            int returnReason, String title, String remark,
                            List<String> images) {
        VehicleApi.getInstance()
                .applyRefund(orderNo, type, refundAmount, returnReason, title, remark, images)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        // The loading view is hidden before the null check, so it is hidden even
                        // when mBaselovView is null.
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            // The response data string is passed as it comes; no check is made
                            // that it is present.
                            mBaselovView.onApplySuccess(response.getData());
                        } else {
                            // A null server message falls back to the generic submit-failed text.
                            mBaselovView.onApplyFailed(response.getMsg() != null ? response.getMsg() : "提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.onApplyFailed("网络异常");
                        }
                    }
                });
    }

    /**
     * 上传图片文件
     */
    public void uploadFile(String filePath) {
        VehicleApi.getInstance()
                .uploadImage(filePath)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<UploadFileResponse>() {
                    @Override
                    public void onNext(UploadFileResponse uploadFileResponse) {
                        super.onNext(uploadFileResponse);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        // An upload counts only with code 200 and a non-null, non-empty image URL.
                        // A 200 response with an empty URL still goes to onFileUploadFailed.
                        if (uploadFileResponse.getCode() == 200 && uploadFileResponse.getImgUrl() != null && !uploadFileResponse.getImgUrl().isEmpty()) {
                            mBaselovView.onFileUploaded(uploadFileResponse.getImgUrl());
                        } else {
                            // The failure text is the server message when there is one, otherwise
                            // a fixed upload-failed text.
                            mBaselovView.onFileUploadFailed(uploadFileResponse.getMsg() != null ? uploadFileResponse.getMsg() : "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            // A thrown error uses a separate retry prompt instead of any server
                            // message.
                            mBaselovView.onFileUploadFailed("图片上传失败，请重试");
                        }
                    }
                });
    }
}
