/*
 * Shows one reject record and submits the reply to it. loadRejectDetails passes the detail object
 * to the view, and submitRejectReply sends the reply through handleReject and closes the screen on
 * success. Unlike the PDI presenters, these logistics endpoints treat code 200 as success, and
 * failures go to the inherited showErrorMsg.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.RejectProcessDetailsBean;
import com.zaldevik.wit.iov.insider.view.RejectProcessDetailsView;

import app.dms.LogisticsService;

public class RejectProcessDetailsPresenter extends WitIovPresenter<RejectProcessDetailsView> {

    /**
     * 加载退件详情
     *
     * @param rejectId 退件id
     */
    public void loadRejectDetails(String rejectId) {
        LogisticsService.getInstance().getRejectDetail(rejectId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<RejectProcessDetailsBean>>() {
                    @Override
                    public void onNext(BaseResponse<RejectProcessDetailsBean> listResponse) {
                        super.onNext(listResponse);
                        // Success needs code 200 and non-null data. Anything else is passed whole
                        // to showErrorMsg.
                        if (listResponse.getCode() == 200 && listResponse.getData() != null) {
                            mBaselovView.setRejectProcessDetails(listResponse.getData());
                        } else {
                            showErrorMsg(listResponse);
                        }
                        // Runs after both branches, so the loading view is hidden either way.
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 提交退件处理
     *
     * @param rejectId 退件Id
     * @param content  退件原因
     */
    public void submitRejectReply(String rejectId, String content) {
        // The fixed action code selects this path in handleReject. The third argument is empty,
        // content is the fourth and no file ids are sent; the negotiate screen instead sends a
        // different code, its reason, a remark and file ids.
        LogisticsService.getInstance().handleReject(rejectId, "22101001", "", content, null)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> listResponse) {
                        super.onNext(listResponse);
                        if (listResponse.getCode() == 200) {
                            // The screen closes only on code 200. The loading view is hidden
                            // afterwards in both cases.
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(listResponse);
                        }
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }
}
