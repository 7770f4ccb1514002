/*
 * Pages through the vehicle fault push list from VehicleFaultService ten items at a time, keeping
 * the next page number in pageNum between calls.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushResponse;
import com.zaldevik.wit.iov.insider.view.VehicleFaultPushView;

import app.dms.VehicleFaultService;

public class VehicleFaultPushPresenter extends WitIovPresenter<VehicleFaultPushView> {

    public static final int PAGE_SIZE = 10;
    /**
     * Next page to request. It starts at 1, is reset by a reload and moves forward only after a
     * successful page.
     */
    public int pageNum = 1;

    /**
     * 加载 / 重载故障列表
     * @param loadMore true=加载更多（不重置页码），false=重新加载（重置页码）
     */
    public void loadFaultList(boolean loadMore) {
        if (!loadMore) {
            pageNum = 1;
        }

        VehicleFaultService.getInstance()
                .getVehicleFaultPushList(pageNum, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleFaultPushResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleFaultPushResponse> response) {
                        super.onNext(response);
                        hideLoadingView();

                        // On success, noMore is computed before the increment: with 3 total pages,
                        // the third load sees pageNum 3 >= 3, sets noMore and leaves pageNum at 4.
                        if (response.getCode() == 200
                                && response.getData() != null) {
                            VehicleFaultPushResponse data = response.getData();
                            mBaselovView.setFaultList(data.getList(), loadMore, data.getTotal());

                            // 判断是否没有更多
                            mBaselovView.setNoMore(pageNum >= data.getTotalPage());

                            pageNum++;
                        } else {
                            showErrorMsg(response);
                            // Failures keep pageNum unchanged, so the next loadMore retries the
                            // same page. The view gets null with a total of 0 and the same
                            // loadMore flag.
                            mBaselovView.setFaultList(null, loadMore, 0L);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                        mBaselovView.setFaultList(null, loadMore, 0L);
                    }
                });
    }

    /**
     * 重载故障列表（从第一页开始）
     */
    public void reloadFaultList() {
        loadFaultList(false);
    }
}
