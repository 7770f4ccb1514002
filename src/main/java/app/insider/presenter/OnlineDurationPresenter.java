/*
 * Loads one page of online-duration records for a vehicle over two time ranges and hands the list
 * to the view. Each outcome ends in one setOnlineDurationList call: the server list on success, or
 * null when the code is not 200, the data is missing, or the request throws.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.OnlineDurationBean;
import com.zaldevik.wit.iov.insider.view.OnlineDurationMainView;

import app.dms.InsiderDataService;

// 在线时长
public class OnlineDurationPresenter extends WitIovPresenter<OnlineDurationMainView> {

    // 获取在线时长列表
    public void loadOnlineDurations(String vin, int pageNo, long startTime, long endTime, long networkStartTime, long networkEndTime){
        // startTime/endTime and networkStartTime/networkEndTime are forwarded unchanged as
        // separate ranges; pageNo selects the page and the caller keeps track of it.
        InsiderDataService.getInstance().getOnlineDurations(vin, pageNo, startTime, endTime, networkStartTime, networkEndTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<OnlineDurationBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<OnlineDurationBean>> response) {
                        super.onNext(response);
                        // Loading is hidden before the result is checked, so it goes away on every
                        // response code.
                        hideLoadingView();
                        if(response.getCode()==200 && response.getData()!=null){
                            mBaselovView.setOnlineDurationList(response.getData().getList());
                        }else{
                            showErrorMsg(response);
                            // Null rather than an empty list is sent on failure, so the view must
                            // accept null.
                            mBaselovView.setOnlineDurationList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A thrown error gets the same null list as a bad code, but no
                        // showErrorMsg call.
                        mBaselovView.setOnlineDurationList(null);
                    }
                });
    }

}
