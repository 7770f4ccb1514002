/*
 * Lists the reject records for an order and lets the warehouse handle one inline. loadRejectList
 * fetches a page of ten and gives the view the inner list, or null on any failure.
 * submitRejectDecision sends the same handleReject call as the detail screen and asks the view to
 * refresh on success. Both calls treat code 200 as success.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.RejectProcessItemBean;
import com.zaldevik.wit.iov.insider.view.RejectProcessListView;

import app.dms.LogisticsService;

public class RejectProcessListPresenter extends WitIovPresenter<RejectProcessListView> {

    /**
     * 加载记录列表
     *
     * @param page    页数
     */
    public void loadRejectList(String orderId, String rvNo, int page) {
        // The page size is fixed at 10 records per request.
        LogisticsService.getInstance().getRejectList(orderId, rvNo, page, 10)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<RejectProcessItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<RejectProcessItemBean>> listResponse) {
                        super.onNext(listResponse);
                        hideLoadingView();
                        // The view receives the list from inside the data wrapper. A failed code
                        // or null data gives it null plus the server message.
                        if (listResponse.getCode() == 200 && listResponse.getData() != null) {
                            mBaselovView.setRejectProcessList(listResponse.getData().getList());
                        } else {
                            mBaselovView.setRejectProcessList(null);
                            mBaselovView.showToast(listResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        // Errors also pass null, so the view gets a list callback after every load
                        // attempt.
                        mBaselovView.setRejectProcessList(null);
                    }
                });


    }

    /**
     * 仓库退件处理
     *
     * @param id      退件id
     * @param content 退件原因
     */
    public void submitRejectDecision(String id, String content) {
        // Uses the same action code and argument layout as the detail screen's reply: an empty
        // third argument, content fourth and no files.
        LogisticsService.getInstance().handleReject(id, "22101001", "", content, null)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> listResponse) {
                        super.onNext(listResponse);
                        if (listResponse.getCode() == 200) {
                            // On success the view reloads the list itself. Neither result of this
                            // call touches the loading view.
                            mBaselovView.onRefresh();
                        } else {
                            showErrorMsg(listResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
