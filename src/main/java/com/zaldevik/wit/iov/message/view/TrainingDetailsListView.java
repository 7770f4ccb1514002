/*
 * Reports training task items on success, or an error message on failure. It declares the same
 * methods as TrainingDetailsListCallback but is a separate, unrelated type.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;

import java.util.List;

public interface TrainingDetailsListView {
    void onGetTrainingDetailsSuccess(List<TrainingTaskListResponse.TrainingTaskItem> list);

    void onGetTrainingDetailsFailed(String errorMsg);
}
