/*
 * Eagerly created singleton with no state of its own: both calls go straight to RentApi's shared
 * RentService, so the first call here also creates RentApi if it does not exist yet.
 */
package app.api;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.bean.manager.SignTaskPreviewBean;

import io.reactivex.Observable;

/**
 * 租赁订单详情与合同（签署任务）预览。
 */
public class RentOrderApi {

    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final RentOrderApi INSTANCE = new RentOrderApi();

    public static RentOrderApi getInstance() {
        return INSTANCE;
    }

    public Observable<BaseResponse<RentOrderDetailBean>> getRentOrderDetail(String orderNo) {
        return RentApi.getService().getRentOrderDetail(orderNo);
    }

    public Observable<BaseResponse<SignTaskPreviewBean>> getSignTaskPreview(String orderNo) {
        return RentApi.getService().getSignTaskPreview(orderNo);
    }
}
