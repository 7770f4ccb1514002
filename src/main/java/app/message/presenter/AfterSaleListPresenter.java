/*
 * Loads one page of after-sale return records when the paging callback fires and reports one of
 * three outcomes to the view: rows shown, returns unavailable, or load failed.
 */
package app.message.presenter;

import app.api.VehicleApi;
import app.ui.PositionCallback;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnListResponse;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleListView;

/**
 * 售后服务列表 Presenter
 */
public class AfterSaleListPresenter extends WitIovPresenter<AfterSaleListView> implements PositionCallback {

    @Override
    public void onPositionChanged(int pageNum, int pageSize) {
        // pageNum and pageSize are passed to getMallReturnList unchanged, with no range check
        // here.
        VehicleApi.getInstance()
                .getMallReturnList(pageNum, pageSize)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MallOrderReturnListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<MallOrderReturnListResponse> response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.showReturns(response.getData().getRows());
                        } else {
                            // A non-200 code or missing data goes to onReturnsUnavailable, which
                            // stays apart from the onLoadReturnsFailed used for thrown errors.
                            // This lets the view tell a server answer apart from a request that
                            // failed.
                            mBaselovView.onReturnsUnavailable();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            mBaselovView.onLoadReturnsFailed();
                        }
                    }
                });
    }
}
