/*
 * Seven callbacks tied to a training task record: three report a draft, a selection or a
 * submission with study seconds, and four hand over a video list, a title, a task detail with its
 * Context, or a step index.
 */
package app.ui;

import android.content.Context;
import com.zaldevik.wit.iov.bean.message.TrainingTaskDetailResponse;
import java.util.List;

/**
 * The calls that TrainingVideoPlayPresenter's view makes on it.
 */
public interface TrainingCallback {

    void onDraftSaved(String taskRecordId, String videoId);

    void onSelectionChanged(String taskRecordId, String courseId);

    /**
     * Here courseId is an int, while onSelectionChanged takes a courseId as a String.
     */
    void onTrainingSubmitted(int videoStudySecond, String taskRecordId, int courseId, String userId);

    void showVideoList(List<TrainingTaskDetailResponse.VideoItem> videos);

    void showTitle(String title);

    void showTaskDetail(Context context, TrainingTaskDetailResponse response);

    void onStepChanged(int currentIndex);
}
