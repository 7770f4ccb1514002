/*
 * Loads a page of tasks for one training from TrainingApi and reports either the rows or a failure
 * message to TrainingChildView. The training ID comes from the call when it is non-zero. Otherwise
 * it comes from trainingId, which starts at 1 and is changed by setTrainingId.
 */
package app.message.presenter;

import app.api4.TrainingApi;
import app.ui.RangeCallback;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.TrainingChildView;

public class TrainingChildPresenter extends WitIovPresenter<TrainingChildView> implements RangeCallback {

    /**
     * The fallback used whenever onRangeChanged gets type 0. It is public, so it can be set
     * directly as well as through the setter.
     */
    public int trainingId = 1; // 训练ID

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    @Override
    public void onRangeChanged(int type, int pageNum) {
        // 如果传入的ID不为0，使用传入的ID，否则使用当前训练ID
        int currentTrainingId = (type != 0) ? type : this.trainingId;
        TrainingApi.getInstance().getTrainingTasks(currentTrainingId, pageNum).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<TrainingTaskListResponse>>() {
            @Override
            public void onNext(BaseResponse<TrainingTaskListResponse> baseListResponse) {
                super.onNext(baseListResponse);
                if (baseListResponse.getCode() == 200 && baseListResponse.getData() != null) {
                    mBaselovView.onGetTrainingDetailsSuccess(baseListResponse.getData().getRows());
                } else {
                    // The server message is passed on as it is and may be null.
                    mBaselovView.onGetTrainingDetailsFailed(baseListResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingView();
                // A network error reports the localized net_error text instead of the exception
                // message.
                mBaselovView.onGetTrainingDetailsFailed(ResourcesUtils.getString(R.string.net_error));
            }
        });
    }
}
