/*
 * Fetches one page of PDI check orders for the logged-in account and gives the list to the view.
 * Every outcome hides the loading view and then calls setCheckOrderList. That includes success, a
 * non-zero code, null data and a network error. When nothing usable came back, the view receives
 * null.
 */
package app.insider.presenter;

import app.dms.PdiCheckClient;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderBean;
import com.zaldevik.wit.iov.insider.view.PDICheckListView;

public class PdiCheckListPresenter extends WitIovPresenter<PDICheckListView> {

    /**
     * 拉取PDI检测工单列表
     *
     * @param currPage 当前页码
     * @param key      搜索关键字
     */
    public void loadCheckOrders(int currPage, String key) {
        // The account uid is read when the request is made, so the page is queried for whoever is
        // logged in at that moment.
        PdiCheckClient.getInstance().queryOrderPage(currPage, AccountInfoUtils.getAccountUid(), key)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseListResponse<PdiCheckOrderBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<PdiCheckOrderBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success here means code 0 with non-null data. Code 0 with null data
                        // takes the null branch.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mBaselovView.setCheckOrderList(response.getData().getData());
                        } else {
                            mBaselovView.setCheckOrderList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A network error shows no message on this screen; the view only receives
                        // a null list.
                        mBaselovView.setCheckOrderList(null);
                    }
                });
    }

}
