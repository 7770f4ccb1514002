/*
 * Fetches one page of driving ratings, optionally filtered by a keyword, for a period and date,
 * and passes the rating list to the view. Every failure path, whether a bad code, missing data or
 * a transport error, delivers null to the list setter.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingResponse;
import com.zaldevik.wit.iov.manager.view.DrivingRatingView;

import java.util.HashMap;

import app.api.VehicleApi;
import util.StringUtil;

public class DrivingRatingListPresenter extends WitIovPresenter<DrivingRatingView> {

    /**
     * The base class's getPageMap builds the map from pageNum and a page size of 15. The keyword
     * is added only when StringUtil.isEmpty rejects it, so a blank search omits the key instead of
     * sending an empty value.
     */
    public void loadRatingList(int pageNum, String keyword, int periodType, String statDate) {
        HashMap<String, Object> pageMap = getPageMap(pageNum, 15);
        if (!StringUtil.isEmpty(keyword)) {
            pageMap.put("keyword", keyword);
        }
        pageMap.put("periodType", periodType);
        pageMap.put("statDate", statDate);
        VehicleApi.getInstance()
                .getDrivingRating(pageMap)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DrivingRatingResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DrivingRatingResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The view receives the inner list from getList(), not the response
                        // object.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setDrivingRatingList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setDrivingRatingList(null);
                        }
                    }

                    // The view's no-argument onError runs before the list is cleared with null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError();
                        mBaselovView.setDrivingRatingList(null);
                    }
                });
    }
}
