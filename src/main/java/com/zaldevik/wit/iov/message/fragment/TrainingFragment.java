/*
 * Shows TrainingChildView for one task status. getInstance puts the status into the arguments, and
 * onCreate reads it back. The view is refreshed whenever the page becomes visible to the user,
 * both when the visibility hint turns true and on each resume while the hint is true, and the
 * refresh is skipped while the view is null.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;
import android.util.Log;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.message.view.impl.TrainingChildView;

/**
 * 培训碎片
 */
public class TrainingFragment extends WitBaseFragment<TrainingChildView> {
    private static final String TAG = "TrainingFragment";

    private static final String ARG_TASK_STATUS = "arg_task_status";

    /**
     * Stays 0 when the arguments are null or lack ARG_TASK_STATUS.
     */
    private int taskStatus;

    /**
     * 创建 TrainingFragment 实例
     *
     * @param taskStatus 任务状态标识
     * @return 实例
     */
    public static TrainingFragment getInstance(int taskStatus) {
        TrainingFragment fragment = new TrainingFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_TASK_STATUS, taskStatus);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Class<TrainingChildView> createView() {
        return TrainingChildView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskStatus = getArguments().getInt(ARG_TASK_STATUS, 0);
            Log.d(TAG, "taskStatus: " + taskStatus);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists, so the null check skips the refresh and
        // onResume covers that page later.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(mBaseIovView != null){
                mBaseIovView.refreshView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true, so a fragment that is never given a hint refreshes
        // on every resume.
        if(getUserVisibleHint() == true){
            if(mBaseIovView != null){
                mBaseIovView.refreshView();
            }
        }
    }

    /**
     * 获取任务状态标识
     *
     * @return 任务状态标识
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * 获取任务参数
     *
     * @return 参数
     */
    public Bundle getmBundle() {
        // Returns the live arguments Bundle, so a caller that changes it changes this fragment's
        // arguments.
        return getArguments();
    }

}
