/*
 * Receives success or failure results for four operations: task detail, video URL, saving video
 * progress and saving the training log. Each failure carries a message.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.TrainingTaskDetailResponse;

public interface TrainingTaskDetailView {
    void onGetTrainingTaskDetailSuccess(TrainingTaskDetailResponse response);
    void onGetTrainingTaskDetailFailed(String message);

    void onGetTrainingVideoUrlSuccess(String url);
    void onGetTrainingVideoUrlFailed(String message);

    /**
     * Points is a boxed Integer, and the Boolean below is boxed too, so either may arrive as null.
     */
    void onSaveVideoProgressSuccess(Integer points);
    void onSaveVideoProgressFailed(String message);

    void onSaveTrainingLogSuccess(Boolean success);
    void onSaveTrainingLogFailed(String message);
}
