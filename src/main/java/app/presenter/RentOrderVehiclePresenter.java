/*
 * Searches vehicles and manages the departure photos of a rental vehicle. Adding a photo takes two
 * steps: uploadPhoto sends the image file, then, on success, builds a copy of the photo list with
 * the new entry and calls updateDeparturePhotos. That method saves the whole list to the server.
 * Removing a photo follows the same copy-then-save path through removeDeparturePhoto. The vehicle
 * bean's own list is replaced only after the server accepts the save, so a failed save leaves it
 * unchanged.
 */
package app.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.DeparturePhotoBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderVehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleListResponse;
import com.zaldevik.wit.iov.bean.message.UploadFileResponse;
import com.zaldevik.wit.iov.manager.view.RentOrderVehicleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.api.RentApi;
import app.api.VehicleApi;

public class RentOrderVehiclePresenter extends WitIovPresenter<RentOrderVehicleView> {

    /**
     * Returns a new list, never null, holding the bean's photo objects. The list is empty when the
     * vehicle or its photo list is null. Editing the list does not change the bean, but the photo
     * objects themselves are shared.
     */
    public final List<DeparturePhotoBean> copyDeparturePhotos(RentOrderVehicleBean vehicle) {
        List<DeparturePhotoBean> photos = new ArrayList<>();
        if (vehicle != null && vehicle.getDeparturePhotos() != null) {
            photos.addAll(vehicle.getDeparturePhotos());
        }
        return photos;
    }

    /**
     * List.remove drops the first element equal to deletingPhoto. If none matches, the unchanged
     * list is still saved.
     */
    public void removeDeparturePhoto(RentOrderVehicleBean vehicle, DeparturePhotoBean deletingPhoto) {
        List<DeparturePhotoBean> photos = copyDeparturePhotos(vehicle);
        photos.remove(deletingPhoto);
        updateDeparturePhotos(vehicle, photos);
    }

    /**
     * The page size is fixed at 10; searchText goes to the API as is.
     */
    public void loadVehicleList(int pageNum, String searchText) {
        VehicleApi.getInstance()
                .getVehicleList(pageNum, 10, searchText)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleList(null);
                    }
                });
    }

    public final void updateDeparturePhotos(RentOrderVehicleBean vehicle, List<DeparturePhotoBean> photos) {
        // Without a vehicle id no request is made: the loading view is hidden and a "photo update
        // failed" toast is shown when a view is attached.
        if (vehicle == null || TextUtils.isEmpty(vehicle.getId())) {
            hideLoadingView();
            if (mBaselovView != null) {
                mBaselovView.showToast("照片更新失败");
            }
            return;
        }
        RentApi.getInstance()
                .saveDeparturePhotos(vehicle.getId(), photos)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // If the view has gone, the loading view is still hidden but nothing else
                        // happens, and the bean keeps its old photos.
                        if (mBaselovView == null) {
                            return;
                        }
                        // The new list is assigned to the bean before the view is notified, so the
                        // view sees the saved photos.
                        if (response.getCode() == 200) {
                            vehicle.setDeparturePhotos(photos);
                            mBaselovView.onDeparturePhotosUpdated(vehicle);
                        } else {
                            showErrorMsg(response);
                            // A fallback toast is added only when the server gave no message.
                            if (TextUtils.isEmpty(response.getMsg())) {
                                mBaselovView.showToast("照片更新失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showToast("照片更新失败，请重试");
                        }
                    }
                });
    }

    /**
     * On a successful upload hideLoadingView is not called here; updateDeparturePhotos does it
     * when the save finishes. Every other path hides it in this method.
     */
    public void uploadPhoto(RentOrderVehicleBean vehicle, String imgPath) {
        RentApi.getInstance()
                .uploadFile(imgPath)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<UploadFileResponse>() {
                    @Override
                    public void onNext(UploadFileResponse response) {
                        super.onNext(response);
                        if (mBaselovView == null) {
                            hideLoadingView();
                            return;
                        }
                        if (response.getCode() == 200 && !TextUtils.isEmpty(response.getImgUrl())) {
                            List<DeparturePhotoBean> photos = copyDeparturePhotos(vehicle);
                            DeparturePhotoBean photo = new DeparturePhotoBean();
                            photo.setUrl(response.getImgUrl());
                            // The photo is stamped with the device's current local time, in the
                            // pattern yyyy-MM-dd HH:mm:ss and the default locale.
                            photo.setPhotoTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                            photos.add(photo);
                            updateDeparturePhotos(vehicle, photos);
                        } else {
                            hideLoadingView();
                            // The server's message is preferred; a fixed "image upload failed"
                            // text is used only when it is empty.
                            mBaselovView.showToast(TextUtils.isEmpty(response.getMsg()) ? "图片上传失败" : response.getMsg());
                        }
                    }

                    // A transport error shows an upload-failed, please-retry toast when a view is
                    // attached.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showToast("图片上传失败，请重试");
                        }
                    }
                });
    }
}
