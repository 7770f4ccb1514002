/*
 * Builds the requests for a track web service and returns them as RxJava Observables through one
 * shared Retrofit client. Each public method of the singleton fills a parameter map with the
 * service key and sid, adds its own fields, and hands the map to the matching TrackService call.
 * Terminal add and search identify this device by its device UID. Uploading points sends the ids
 * in the query and the point list in a JSON body.
 */
package com.zaldevik.wit.iov.base.track;

import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.DeviceUtils;
import com.zaldevik.wit.iov.bean.base.BaseTrackResponse;
import com.zaldevik.wit.iov.bean.track.TerminalBean;
import com.zaldevik.wit.iov.bean.track.TerminalResponse;
import com.zaldevik.wit.iov.bean.track.TraceBean;
import com.zaldevik.wit.iov.bean.track.TracePointBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 轨迹相关接口
 */
public class TrackRepository {

    /**
     * Created once, when the singleton is built, so the track base URL is read from ApiConst only
     * at that moment.
     */
    private final TrackService trackService =
            ServiceGenerator.createService(TrackService.class, ApiConst.getTrackBaseUrl());
    private static volatile TrackRepository sInstance = null;

    private TrackRepository() {
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists, and the second null check under the lock stops two threads from each building one.
     */
    public static TrackRepository getInstance() {
        if (sInstance == null) {
            synchronized (TrackRepository.class) {
                if (sInstance == null) {
                    sInstance = new TrackRepository();
                }
            }
        }

        return sInstance;
    }

    /**
     * Registers a terminal whose name is this device's UID, so searchTerminal can later find it by
     * the same value.
     */
    public Observable<BaseTrackResponse<TerminalBean>> addTerminal() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_TRACK_SERVICE_KEY");
        map.put("sid", "YOUR_TRACK_SERVICE_ID");
        map.put("name", DeviceUtils.getInstance().getDeviceUid());
        return trackService.addTerminal(map);
    }

    /**
     * Creates a trace named trackName under the terminal tid; the result carries the trace data
     * that uploadPoint needs as trid.
     */
    public Observable<BaseTrackResponse<TraceBean>> addTrace(String tid, String trackName) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_TRACK_SERVICE_KEY");
        map.put("sid", "YOUR_TRACK_SERVICE_ID");
        map.put("tid", tid);
        map.put("trname", trackName);
        return trackService.addTrace(map);
    }

    /**
     * Looks up terminals by the device UID used as the name in addTerminal, asking only for the
     * first page of at most 10 results.
     */
    public Observable<BaseTrackResponse<TerminalResponse>> searchTerminal() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_TRACK_SERVICE_KEY");
        map.put("sid", "YOUR_TRACK_SERVICE_ID");
        map.put("keywords", DeviceUtils.getInstance().getDeviceUid());
        map.put("page", 1);
        map.put("pagesize", 10);
        return trackService.searchTerminal(map);
    }

    /**
     * tid and trid travel as query parameters, while the points go in a JSON body of the form
     * {"points": [...]}.
     */
    public Observable<BaseTrackResponse<Object>> uploadPoint(String tid, String trid, List<TracePointBean> points) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_TRACK_SERVICE_KEY");
        map.put("sid", "YOUR_TRACK_SERVICE_ID");
        map.put("tid", tid);
        map.put("trid", trid);

        Map<String, Object> body = new HashMap<>();
        body.put("points", points);

        return trackService.uploadPoint(map, body);
    }

    public interface TrackService {

        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST("/v1/track/terminal/add")
        Observable<BaseTrackResponse<TerminalBean>> addTerminal(@QueryMap Map<String, Object> map);

        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST("/v1/track/trace/add")
        Observable<BaseTrackResponse<TraceBean>> addTrace(@QueryMap Map<String, Object> map);

        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST("/v1/track/terminal/search")
        Observable<BaseTrackResponse<TerminalResponse>> searchTerminal(@QueryMap Map<String, Object> map);

        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST("/v1/track/point/upload")
        Observable<BaseTrackResponse<Object>> uploadPoint(@QueryMap Map<String, Object> map, @Body Map<String, Object> body);
    }
}
