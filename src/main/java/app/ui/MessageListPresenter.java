/*
 * Talks to the notice-centre endpoints through a Retrofit interface that ServiceGenerator builds
 * once per presenter from the app's base URL. Listing builds a query map from the page arguments
 * plus the app type and an optional content filter. Marking read posts either a list of ids or an
 * empty body. Each result goes to a matching pair of view callbacks, one for success on code 200
 * and one for errors, and a non-200 answer is wrapped in an Exception carrying the server's
 * message.
 */
package app.ui;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.NoticeListResponse;
import com.zaldevik.wit.iov.message.view.MessageListView;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Pages through the notices of one notice-centre tab and marks notices read.
 */
public class MessageListPresenter extends WitIovPresenter<MessageListView> {

    /**
     * The notice-centre endpoints (the vehicle messages whose unread count NoticeRepository reads).
     */
    public interface NoticeCenterService {
        /**
         * The list call returns NoticeListResponse directly, unlike the two POSTs, which use
         * BaseResponse with an untyped Object payload.
         */
        @GET("/prod-api/app/driver/vehicleMessage/list")
        Observable<NoticeListResponse> getNoticeList(@QueryMap HashMap<String, Object> params);

        @POST("/prod-api/app/driver/vehicleMessage/read")
        Observable<BaseResponse<Object>> markRead(@Body HashMap<String, Object> params);

        @POST("/prod-api/app/driver/vehicleMessage/readAll")
        Observable<BaseResponse<Object>> markAllRead(@Body HashMap<String, Object> params);
    }

    /**
     * Created when the presenter is constructed, so every request from this presenter shares the
     * same service instance.
     */
    private final NoticeCenterService service =
            ServiceGenerator.createService(NoticeCenterService.class, ApiConst.getBaseUrl());

    public void loadNoticeList(int pageNum, int pageSize, int appType, String content) {
        // getPageMap comes from the base class, and appType is added to the map it returns.
        HashMap<String, Object> params = getPageMap(pageNum, pageSize);
        params.put("appType", appType);
        // A null or empty content leaves the key out entirely rather than sending an empty filter.
        if (content != null && !content.isEmpty()) {
            params.put("content", content);
        }
        service.getNoticeList(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<NoticeListResponse>() {
                    @Override
                    public void onNext(NoticeListResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.showMessageList(response);
                        } else {
                            // A non-200 answer becomes an Exception whose message is the server's
                            // msg, which may be null, so the view handles both error kinds through
                            // one callback.
                            mBaselovView.onGetMessageListError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onGetMessageListError(e);
                    }
                });
    }

    public void markRead(List<String> ids) {
        HashMap<String, Object> params = new HashMap<>();
        // The ids list is put into the body unchanged under the key ids, and an empty list is
        // still sent.
        params.put("ids", ids);
        service.markRead(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.onUpdateReadStatusSuccess();
                        } else {
                            mBaselovView.onUpdateReadStatusError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onUpdateReadStatusError(e);
                    }
                });
    }

    public void markAllRead() {
        // Posts an empty map as the body, so no ids are named.
        service.markAllRead(new HashMap<>())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.onUpdateAllReadStatusSuccess();
                        } else {
                            mBaselovView.onUpdateAllReadStatusError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onUpdateAllReadStatusError(e);
                    }
                });
    }
}
