/*
 * Singleton over a one-method Retrofit service that returns the driver's unread vehicle-management
 * message count as an integer in data. The service is built once in the constructor against
 * ApiConst's base URL, and getVehicleMessageUnreadCount only forwards to it.
 */
package app.api;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 车管消息
 */
public class NoticeRepository {
    public static volatile NoticeRepository instance;

    public final NoticeService service;

    /**
     * Kept nested beside its only wrapper; ServiceGenerator supplies the implementation at
     * construction.
     */
    public interface NoticeService {
        @GET("/prod-api/app/driver/vehicleMessage/unreadCount")
        Observable<BaseResponse<Integer>> getVehicleMessageUnreadCount();
    }

    public NoticeRepository() {
        service = ServiceGenerator.createService(NoticeService.class, ApiConst.getBaseUrl());
    }

    public static NoticeRepository getInstance() {
        if (instance == null) {
            synchronized (NoticeRepository.class) {
                if (instance == null) {
                    instance = new NoticeRepository();
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<Integer>> getVehicleMessageUnreadCount() {
        return service.getVehicleMessageUnreadCount();
    }
}
