/*
 * Holds the photos attached to a delivery rejection and submits the rejection together with the
 * photos' file ids. getPhotoList returns the same list instance held in photoList, so changes made
 * through it are what getSelectedFileIds later reads. submitDeliveryReject sends the order, driver
 * data and an id list. On code 200 it closes the view, and otherwise it leaves the view open with
 * an error or network toast.
 */
package app.presenter;

import app.api.VehicleApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.manager.view.DeliveryRejectView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryRejectPresenter extends WitIovPresenter<DeliveryRejectView> {

    /**
     * The reference is final, but the list itself is public and mutable and is shared with every
     * caller of getPhotoList.
     */
    public final List<DmsPhotoBean> photoList = new ArrayList<>();

    // 提交交付驳回
    public void submitDeliveryReject(String orderId, String driverId, String driverName, List<String> photoList) {
        VehicleApi.getInstance().rejectDelivery(orderId, driverId, driverName, photoList)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // Only success closes the view. A failure code or transport error
                            // leaves it open.
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    public List<String> getSelectedFileIds() {
        List<String> fileIdList = new ArrayList<>();
        for (DmsPhotoBean photo : photoList) {
            // Entries whose isAdd() returns true are left out. For example, three entries where
            // one returns true yield two ids, in list order. An empty list yields an empty list,
            // never null.
            if (!photo.isAdd()) {
                fileIdList.add(photo.getFileId());
            }
        }
        return fileIdList;
    }

    public List<DmsPhotoBean> getPhotoList() {
        return photoList;
    }

}
