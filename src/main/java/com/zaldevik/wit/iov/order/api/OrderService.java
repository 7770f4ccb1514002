/*
 * Declares the Retrofit calls for purchase orders and lease orders, each returning an RxJava
 * Observable. Each path starts with a slash, so Retrofit resolves it from the host root of the
 * base URL and drops any path that base carries. Calls that return BaseResponse<Object> are ones
 * whose callers only need the status. The cancel, delete and confirm calls take a free-form map as
 * their JSON body, so the keys come entirely from the callers.
 */
package com.zaldevik.wit.iov.order.api;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderListBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderListRequest;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderStatusSummaryBean;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseDetailBean;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseOrderRequest;
import com.zaldevik.wit.iov.common.order.bean.OrderDetailBean;
import com.zaldevik.wit.iov.repo.order.entity.OrderBean;
import com.iov.app.module.data.purchase.bean.PaymentImageBean;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The vehicle purchase (deposit) order and lease order endpoints of the vehicle platform.
 */
public interface OrderService {

    @GET("/prod-api/app/driver/purchase/vehicle/detail")
    Observable<BaseResponse<PurchaseDetailBean>> getPurchaseDetail(@Query("vehicleId") String vehicleId);

    @POST("/prod-api/app/driver/purchase/order/add")
    Observable<BaseResponse<Object>> addPurchaseOrder(@Body PurchaseOrderRequest request);

    /**
     * Paged by query parameters and answered with a list response, unlike the lease list, which
     * sends its paging and filters in a request body.
     */
    @GET("/prod-api/app/driver/purchase/order/list")
    Observable<BaseIovListResponse<OrderBean>> getPurchaseOrderList(@Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    @GET("/prod-api/app/driver/purchase/order/detail")
    Observable<BaseResponse<OrderDetailBean>> getPurchaseOrderDetail(@Query("orderNo") String orderNo);

    /**
     * Callers set the map keys; nothing here checks them.
     */
    @POST("/prod-api/app/driver/purchase/order/cancel")
    Observable<BaseResponse<Object>> cancelPurchaseOrder(@Body HashMap<String, Object> params);

    @POST("/prod-api/app/driver/purchase/order/delete")
    Observable<BaseResponse<Object>> deletePurchaseOrder(@Body HashMap<String, Object> params);

    @GET("/prod-api/app/driver/purchase/payment/image")
    Observable<BaseResponse<PaymentImageBean>> getPaymentImage();

    @POST("/prod-api/app/driver/lease/order/list")
    Observable<BaseResponse<LeaseOrderListBean>> getLeaseOrderList(@Body LeaseOrderListRequest request);

    @GET("/prod-api/app/driver/lease/order/summary")
    Observable<BaseResponse<LeaseOrderStatusSummaryBean>> getLeaseOrderSummary(
            @Query("contactinfo") String contactInfo);

    @GET("/prod-api/app/driver/lease/order/info")
    Observable<BaseResponse<LeaseOrderQueryInfoDataResult>> getLeaseOrderInfo(@Query("id") String id);

    /**
     * LeaseOrderInfoPresenter sends a body with the single key id.
     */
    @POST("/prod-api/app/driver/lease/order/confirmPayment")
    Observable<BaseResponse<Object>> confirmLeasePayment(@Body HashMap<String, Object> params);

    @POST("/prod-api/app/driver/lease/order/confirmPickUp")
    Observable<BaseResponse<Object>> confirmLeasePickUp(@Body HashMap<String, Object> params);
}
