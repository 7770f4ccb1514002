/*
 * Deletes, looks up, edits and reloads addresses through the vehicle API and reports results to
 * the view. onCleared is the shared reload step: it fetches the list and shows either the rows or
 * an empty list, so a failed reload looks the same as having no addresses. The delete and save
 * paths call onCleared only after a 200 code, so the list refreshes only on success.
 * onItemSelected forwards a position to the view without any network request.
 */
package app.message.presenter;

import android.view.Gravity;

import app.api.VehicleApi;
import app.ui.ItemStateCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.AddressBean;
import com.zaldevik.wit.iov.bean.message.AddressListResponse;
import com.zaldevik.wit.iov.message.view.impl.AddressManageView;

import java.util.ArrayList;

/**
 * 地址管理 Presenter
 */
public class AddressManagePresenter extends WitIovPresenter<AddressManageView> implements ItemStateCallback {

    /**
     * 删除地址，成功后刷新列表
     */
    public void deleteAddress(String id) {
        // A null or empty id returns before any request, so no toast and no reload happen.
        if (id == null || id.isEmpty()) {
            return;
        }

        // The id is sent to getAuthStatusCount, and only the response code is used; the Integer
        // payload is ignored.
        VehicleApi.getInstance()
                .getAuthStatusCount(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        super.onNext(integerBaseResponse);
                        if (integerBaseResponse.getCode() == 200) {
                            if (mBaselovView != null) {

                                ToastUtils.getDefaultMaker()
                                        .setGravity(Gravity.CENTER, 0, 0)
                                        .show("删除成功");
                            }
                            // The reload sits outside the view check, so it runs even when
                            // mBaselovView is null; its own callbacks check the view again before
                            // showing anything.
                            onCleared();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only reaches the base handler, so no toast is shown and the
                        // list is not reloaded.
                        super.onError(e);
                    }
                });
    }

    /**
     * 根据地址ID查询地址信息
     *
     * @param id 地址ID
     */
    public void loadAddressInfo(String id) {
        VehicleApi.getInstance()
                .getAddressDetail(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AddressBean>>() {
                    @Override
                    public void onNext(BaseResponse<AddressBean> addressBeanBaseResponse) {
                        super.onNext(addressBeanBaseResponse);
                        // Like the delete path, a non-200 code, missing data or an error gives the
                        // view no callback at all.
                        if (addressBeanBaseResponse.getCode() == 200 && addressBeanBaseResponse.getData() != null) {
                            if (mBaselovView != null) {
                                mBaselovView.onAddressInfoLoaded(addressBeanBaseResponse.getData());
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
     * 编辑信息，成功后刷新列表
     */
    public void saveAddress(String userId, int addressId, String receiverName, String receiverPhone,
                            String province, String city, String area, String detailAddress) {
        // Only eight fields come from the caller, so unlike AddAddressPresenter.saveAddress this
        // path cannot set postcode, country, tag, encryptGps or coordinate.
        VehicleApi.getInstance()
                .saveAddress(userId, addressId, receiverName, receiverPhone, province, city, area, detailAddress,
                        "", "", "", "", "")  // 后面参数使用空字符串
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        super.onNext(integerBaseResponse);
                        if (integerBaseResponse.getCode() == 200) {

                            // Success only reloads the list. Coded failures and thrown errors
                            // leave the list as it was and show a failure message.
                            onCleared();

                        } else if (mBaselovView != null) {
                            ToastUtils.getDefaultMaker()
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .show("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            ToastUtils.getDefaultMaker()
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .show("保存失败");
                        }
                    }
                });
    }

    /**
     * The selected position goes straight to onAddressDeleted; no delete request is made here.
     */
    @Override
    public void onItemSelected(int position) {
        if (mBaselovView != null) {
            mBaselovView.onAddressDeleted(position);
        }
    }

    @Override
    public void onCleared() {
        // The arguments are fixed ("", 1, 100), so every reload sends the same single request and
        // never asks for a further page.
        VehicleApi.getInstance()
                .getAddressList("", 1, 100)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AddressListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<AddressListResponse> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null) {
                            if (mBaselovView != null) {
                                // The rows from getRows are passed to the view as they come, with
                                // no filtering or sorting.
                                mBaselovView.showAddressList(listBaseResponse.getData().getRows());
                            }
                        } else {
                            if (mBaselovView != null) {
                                // A non-200 code or null data gives a new empty list instead of
                                // keeping earlier rows.
                                mBaselovView.showAddressList(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            mBaselovView.showAddressList(new ArrayList<>());
                        }
                    }
                });
    }


}
