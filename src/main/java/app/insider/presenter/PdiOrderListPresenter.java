/*
 * Searches PDI check orders for one page, filtered by car code, time range, search key and status,
 * and gives the resulting list to the view. Success is code 0 with non-null data. Any other
 * response passes null to setPdiWorkOrderList and toasts the server's msg. A network error passes
 * null without a toast. The loading view is hidden first in every callback.
 */
package app.insider.presenter;

import app.dms.PdiCheckClient;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderBean;
import com.zaldevik.wit.iov.insider.view.PDIOrderListView;

public class PdiOrderListPresenter extends WitIovPresenter<PDIOrderListView> {

    /**
     * 拉取PDI检测工单列表
     *
     * @param carCode   搜索关键字
     * @param pageNum   当前页
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param searchKey 搜索状态
     * @param status    搜索工单状态
     */
    public void loadPdiOrders(String carCode, int pageNum, String startTime, String endTime, String searchKey, String status) {
        // The six values are passed to searchOrders by position. Their order here must match that
        // method's parameter order, because several are Strings and a swap would still compile.
        PdiCheckClient.getInstance().searchOrders(carCode, pageNum, startTime, endTime, searchKey, status)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseListResponse<PdiCheckOrderBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<PdiCheckOrderBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 0 && response.getData() != null) {
                            mBaselovView.setPdiWorkOrderList(response.getData().getData());
                        } else {
                            mBaselovView.setPdiWorkOrderList(null);
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // The list is cleared on network failure, but unlike the server-error
                        // branch no message is shown.
                        mBaselovView.setPdiWorkOrderList(null);
                    }
                });
    }
}
