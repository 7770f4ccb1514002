/*
 * Talks to the lease platform through a Retrofit interface and sends every answer through
 * FormObserver, which hides the form's loading view, passes a 200 answer's data to a per-call
 * handler and shows the server's message otherwise. The customer lookup turns a missing customer
 * into an empty result, the order load passes data on as it is, and photo upload and order
 * submission toast on null data. Each call expects the loading view to be showing, because
 * FormObserver hides it on both the answer and the error path.
 */
package c.x.a.a.d.g.k0;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.lease.LeaseCustomerResult;
import com.zaldevik.wit.iov.bean.lease.LeaseNewOrderConfirmBean;
import com.zaldevik.wit.iov.bean.lease.LeaseNewOrderRequest;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderSimpleInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.PhotoUploadBean;
import com.zaldevik.wit.iov.car.view.impl.LeaseInfoCompleteView;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The lease order form's presenter: looks up the customer of a phone number, loads an order
 * to resubmit, uploads an ID or licence photo for a slot and submits the order.
 */
public class LeaseInfoCompletePresenter extends WitIovPresenter<LeaseInfoCompleteView> {

    /**
     * The lease platform's customer, photo and order endpoints.
     */
    public interface LeaseOrderService {
        /**
         * The phone number goes out as the contactinfo query parameter.
         */
        @GET("/prod-api/app/driver/lease/customer/query")
        Observable<BaseResponse<LeaseCustomerResult>> queryCustomer(@Query("contactinfo") String phone);

        @GET("/prod-api/app/driver/lease/order/simpleInfo")
        Observable<BaseResponse<LeaseOrderSimpleInfoDataResult>> getOrderSimpleInfo(@Query("id") String id);

        /**
         * Multipart upload whose single part is named file by uploadPhoto below.
         */
        @Multipart
        @POST("/prod-api/app/driver/lease/photo/upload")
        Observable<BaseResponse<PhotoUploadBean>> uploadPhoto(@Part MultipartBody.Part file);

        @POST("/prod-api/app/driver/lease/order/add")
        Observable<BaseResponse<LeaseNewOrderConfirmBean>> newOrder(@Body LeaseNewOrderRequest request);
    }

    /**
     * A service proxy is built from ServiceGenerator and the lease base URL on every request; this
     * class keeps no instance of its own.
     */
    private static LeaseOrderService service() {
        return ServiceGenerator.createService(LeaseOrderService.class, ApiConst.getWlpBaseUrl());
    }

    /**
     * A phone with no customer behind it answers no data: the phone still counts as confirmed.
     */
    public void queryCustomer(String phone) {
        service().queryCustomer(phone)
                .compose(applySchedulers())
                .subscribe(new FormObserver<LeaseCustomerResult>() {
                    @Override
                    void onData(LeaseCustomerResult data) {
                        // An empty LeaseCustomerResult stands for a phone with no customer, so the
                        // view never receives null here.
                        mBaselovView.setCustomerInfo(data == null ? new LeaseCustomerResult() : data);
                    }
                });
    }

    public void loadLeaseOrderInfo(String orderId) {
        service().getOrderSimpleInfo(orderId)
                .compose(applySchedulers())
                .subscribe(new FormObserver<LeaseOrderSimpleInfoDataResult>() {
                    @Override
                    void onData(LeaseOrderSimpleInfoDataResult data) {
                        // Unlike the other handlers, null data is passed straight on to the view.
                        mBaselovView.setLeaseOrderInfo(data);
                    }
                });
    }

    /**
     * selectedImageId is never sent; it is handed back to the view with the result so it knows
     * which photo slot the upload fills.
     */
    public void uploadPhoto(String path, int selectedImageId) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        service().uploadPhoto(MultipartBody.Part.createFormData("file", file.getName(), body))
                .compose(applySchedulers())
                .subscribe(new FormObserver<PhotoUploadBean>() {
                    @Override
                    void onData(PhotoUploadBean data) {
                        if (data == null) {
                            mBaselovView.showToast("上传失败");
                            return;
                        }
                        mBaselovView.uploadPhotoSuccess(data, selectedImageId);
                    }
                });
    }

    public void newLeaseOrder(LeaseNewOrderRequest request) {
        service().newOrder(request)
                .compose(applySchedulers())
                .subscribe(new FormObserver<LeaseNewOrderConfirmBean>() {
                    @Override
                    void onData(LeaseNewOrderConfirmBean data) {
                        // A 200 answer without data counts as a failed submission, so the view
                        // gets a toast instead of a success call.
                        if (data == null) {
                            mBaselovView.showToast("提交失败");
                            return;
                        }
                        mBaselovView.newLeaseOrderSuccess(data);
                    }
                });
    }

    /**
     * Ends the loading view the form showed; a failed answer shows the server's message.
     */
    abstract class FormObserver<T> extends SimpleObserver<BaseResponse<T>> {

        /**
         * Called only for code 200, with data that may be null.
         */
        abstract void onData(T data);

        @Override
        public void onNext(BaseResponse<T> response) {
            super.onNext(response);
            // Hidden before branching, so the data path and the error-message path both end the
            // loading state.
            hideLoadingView();
            if (response.getCode() == 200) {
                onData(response.getData());
            } else {
                showErrorMsg(response);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A transport error only hides the loading view here and shows no toast of its own.
            hideLoadingView();
        }
    }
}
