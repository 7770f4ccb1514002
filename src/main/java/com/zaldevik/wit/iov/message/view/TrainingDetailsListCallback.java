/*
 * Reports training task items on success, or an error message on failure. It declares the same
 * methods as TrainingDetailsListView but is a separate, unrelated type.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;

import java.util.List;

public interface TrainingDetailsListCallback {
    void onGetTrainingDetailsSuccess(List<TrainingTaskListResponse.TrainingTaskItem> list);

    void onGetTrainingDetailsFailed(String errorMsg);
}
