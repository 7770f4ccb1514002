/*
 * Runs a paged keyword search through TrainingApiClient.getHomeSearchOther and gives the result
 * rows to OtherListView. onSubmitResult is the only entry point, and every outcome ends in
 * setSearchOtherList, with null standing for any failure.
 */
package app.message.presenter;

import android.text.TextUtils;

import app.api3.TrainingApiClient;
import app.ui.SubmitCallback;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.HomeSearchOtherResult;
import com.zaldevik.wit.iov.message.view.impl.OtherListView;

import java.util.HashMap;

public class SearchOtherPresenter extends WitIovPresenter<OtherListView> implements SubmitCallback {

    @Override
    public void onSubmitResult(int currentPage, String keyword) {
        HashMap<String, Object> map = getPageMap(currentPage, 20);
        // Blank or null keywords add nothing, so onSubmitResult(1, "") sends only getPageMap(1,
        // 20).
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        TrainingApiClient.getInstance()
                .getHomeSearchOther(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<HomeSearchOtherResult>>() {
                    @Override
                    public void onNext(BaseResponse<HomeSearchOtherResult> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Any non-200 code, null data or null rows yields
                        // setSearchOtherList(null); an empty row list still goes through as a
                        // list.
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getRows() != null) {
                            mBaselovView.setSearchOtherList(response.getData().getRows());
                        } else {
                            mBaselovView.setSearchOtherList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onRequestError(e.getMessage());
                        // After onRequestError, errors also push null to the list, so the view
                        // gets the same signal as it does for a failed reply.
                        mBaselovView.setSearchOtherList(null);
                    }
                });
    }
}
