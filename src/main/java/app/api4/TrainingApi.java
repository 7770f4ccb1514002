/*
 * Wraps the TrainingApiService that TrainingApiClient builds, taking it once when this singleton
 * is first created. Task lists are paged with a fixed page size, so callers pass only the status
 * filter and page number. The progress call packs its four values into a JSON map, and the other
 * methods pass their arguments straight to the service. Every call returns the Observable
 * unsubscribed.
 */
package app.api4;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.message.TrainingTaskDetailResponse;
import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;
import com.zaldevik.wit.iov.bean.message.TrainingVideoUrlResponse;

import java.util.HashMap;

import app.api3.TrainingApiClient;
import app.api3.TrainingApiService;
import io.reactivex.Observable;

/**
 * The driver-training calls of the training pages: task lists by status, task detail, video URL,
 * progress saving and the training log, over TrainingApiClient's service.
 */
public class TrainingApi {

    /**
     * Sent with every list request: for status 1 and page 3 the map carries status=1, pageNum=3
     * and pageSize=10.
     */
    private static final int PAGE_SIZE = 10;

    private static volatile TrainingApi instance;

    private final TrainingApiService service;

    private TrainingApi() {
        // The reference is copied once here, and every later call uses this same service object.
        service = TrainingApiClient.getInstance().service;
    }

    public static TrainingApi getInstance() {
        if (instance == null) {
            synchronized (TrainingApi.class) {
                if (instance == null) {
                    instance = new TrainingApi();
                }
            }
        }
        return instance;
    }

    /**
     * One page of the tasks with the given status.
     */
    public Observable<BaseResponse<TrainingTaskListResponse>> getTrainingTasks(int status, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        return service.getTrainingTaskList(params);
    }

    public Observable<BaseResponse<TrainingTaskDetailResponse>> getTrainingTaskDetail(String taskId, String type) {
        return service.getTrainingTaskDetail(taskId, type);
    }

    public Observable<BaseResponse<TrainingVideoUrlResponse>> getTrainingVideoUrl(String videoId, String sourceType) {
        return service.getTrainingVideoUrl(videoId, sourceType);
    }

    /**
     * Each argument goes into the map under its own name as the JSON key; the Integer in the
     * response is not read here.
     */
    public Observable<BaseResponse<Integer>> saveVideoProgress(int videoStudySecond, String taskId, int courseId,
            String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoStudySecond", videoStudySecond);
        params.put("taskId", taskId);
        params.put("courseId", courseId);
        params.put("userId", userId);
        return service.saveVideoProgress(params);
    }

    public Observable<BaseResponse<Boolean>> saveTrainingLog(String taskId) {
        return service.saveTrainingLog(taskId);
    }
}
