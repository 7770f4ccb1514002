/*
 * Requests a page of learning videos from TrainingApiClient, filtered by video type and an
 * optional keyword, and always ends by giving ServiceVideoListView either a list or null. Success
 * needs code 200 with non-null data and rows. Any other response passes null. A network error also
 * passes null, along with the error message and a net_error toast.
 */
package app.message.presenter;

import android.text.TextUtils;

import app.ui.DeviceActionCallback;
import app.api3.TrainingApiClient;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.LearnVideoListResult;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ServiceVideoListView;

import java.util.HashMap;

public class ServiceVideoListPresenter extends WitIovPresenter<ServiceVideoListView> implements DeviceActionCallback {

    @Override
    public void onDeviceAction(int type, int vedio_type, String search) {
        // The first parameter, type, is used as the page number with 10 items per page, while
        // vedio_type is what is sent as "type". For example, onDeviceAction(2, 5, "") asks for
        // page 2 of type 5 with no keyword.
        HashMap<String, Object> map = getPageMap(type, 10);
        map.put("type", vedio_type);
        // A null or empty search adds no keyword entry, so the request is unfiltered.
        if (!TextUtils.isEmpty(search)) {
            map.put("keyword", search);
        }
        TrainingApiClient.getInstance().getLearnVideoList(map).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LearnVideoListResult>>() {
                    @Override
                    public void onNext(BaseResponse<LearnVideoListResult> result) {
                        super.onNext(result);
                        hideLoadingView();
                        if (result.getCode() == 200 && result.getData() != null && result.getData().getRows() != null) {
                            mBaselovView.setVideoList(result.getData().getRows());
                        } else {
                            // Failed responses pass null instead of calling showErrorMsg, so
                            // setVideoList must accept null.
                            mBaselovView.setVideoList(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onRequestError(e.getMessage());
                        mBaselovView.setVideoList(null);
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
