/*
 * Fetches a shop product's detail and the user's default address through VehicleApi, and reports
 * each result to MallProductDetailView. The two loads are independent, and each returns without
 * touching the view if the view is null. A product detail failure always reaches the view as a
 * message. The address load reports only a default it finds and is silent otherwise.
 */
package app.message.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.AddressBean;
import com.zaldevik.wit.iov.bean.message.AddressListResponse;
import com.zaldevik.wit.iov.bean.message.ShopProductDetailBean;
import com.zaldevik.wit.iov.message.view.impl.MallProductDetailView;

public class MallProductDetailPresenter extends WitIovPresenter<MallProductDetailView> {

    /**
     * 加载商品详情
     * @param goodsId 商品ID
     */
    public void loadProductDetail(String goodsId) {
        VehicleApi.getInstance().getShopProductDetail(goodsId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ShopProductDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<ShopProductDetailBean> baseResponse) {
                        super.onNext(baseResponse);
                        // Loading is hidden before the null-view check, so it is dismissed even
                        // when no view is attached.
                        hideLoadingView();

                        if (mBaselovView == null) {
                            return;
                        }

                        // Success needs code 200 and non-null data. Any other code or empty data
                        // goes down the failure path.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            mBaselovView.onProductDetailLoaded(baseResponse.getData());
                        } else {
                            // When the server sends no message, a fixed failure text is used, so
                            // onProductDetailFailed always gets a non-null String.
                            String errorMsg = baseResponse.getMsg() != null ?
                                    baseResponse.getMsg() : "商品数据加载失败";
                            mBaselovView.onProductDetailFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();

                        if (mBaselovView != null) {
                            // Network errors get a fixed message rather than the exception text.
                            mBaselovView.onProductDetailFailed("网络异常，请稍后重试");
                        }
                    }
                });
    }

    /**
     * 加载默认地址
     */
    public void loadDefaultAddress() {
        // Passes an empty string, 1 and 100. Only the rows returned by this single request are
        // searched for a default.
        VehicleApi.getInstance().getAddressList("", 1, 100)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AddressListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<AddressListResponse> baseResponse) {
                        super.onNext(baseResponse);

                        if (mBaselovView == null) {
                            return;
                        }

                        if (baseResponse.getCode() == 200 &&
                            baseResponse.getData() != null &&
                            baseResponse.getData().getRows() != null) {

                            // 查找默认地址
                            for (AddressBean address : baseResponse.getData().getRows()) {
                                if (address != null && address.isDefaultAddress()) {
                                    mBaselovView.onDefaultAddressLoaded(address);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base observer, and the view is not notified.
                        super.onError(e);
                    }
                });
    }
}
