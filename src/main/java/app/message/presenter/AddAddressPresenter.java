/*
 * Loads one address for editing and saves an address through the vehicle API, then passes the
 * results to the view. Each request runs through applySchedulers and is handled by a
 * SimpleObserver. Its callbacks first call the base handlers and then check mBaselovView for null,
 * so the result is dropped when there is no view. A load reports only a 200 response that carries
 * data. A save reports either success or failure, never both.
 */
package app.message.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.AddressBean;
import com.zaldevik.wit.iov.message.view.impl.AddAddressView;

/**
 * 添加/编辑地址 Presenter
 */
public class AddAddressPresenter extends WitIovPresenter<AddAddressView> {

    /**
     * 加载地址详情（编辑模式）
     */
    public void loadAddress(String id) {
        VehicleApi.getInstance()
                .getAddressDetail(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AddressBean>>() {
                    @Override
                    public void onNext(BaseResponse<AddressBean> response) {
                        super.onNext(response);
                        // A non-200 code or null data leaves the form unfilled, and no error is
                        // shown, since onError also only calls the base handler.
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (mBaselovView != null) {
                                mBaselovView.fillAddressData(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 保存地址
     */
    public void saveAddress(String userId, int addressId, String name, String phone,
                            String province, String city, String area, String detailAddr,
                            String postcode, String country, String tag, String encryptGps,
                            String coordinate) {
        VehicleApi.getInstance()
                .saveAddress(userId, addressId, name, phone, province, city, area,
                        detailAddr, postcode, country, tag, encryptGps, coordinate)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        // Any code other than 200 counts as failure, and the server's message is
                        // passed through unchanged.
                        if (response.getCode() == 200) {
                            if (mBaselovView != null) {
                                mBaselovView.onSaveSuccess();
                            }
                        } else {
                            if (mBaselovView != null) {
                                mBaselovView.onSaveFailed(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            // A thrown error has no server message, so the view gets a fixed
                            // network-error text instead.
                            mBaselovView.onSaveFailed("网络异常");
                        }
                    }
                });
    }
}
