/*
 * Fetches one page of fault marks filtered by VIN, DTC code and status from FaultMarkService and
 * hands the items to setFaultMarkList.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.FaultMarkListItemBean;
import com.zaldevik.wit.iov.insider.view.FaultMarkListView;

import app.dms.FaultMarkService;

public class FaultMarkListPresenter extends WitIovPresenter<FaultMarkListView> {

    /**
     * 分页查询故障标记列表
     * 
     * @param vin       车辆VIN
     * @param dtcCode   故障DTC代码
     * @param status    标记状态
     * @param pageNo    页码
     */
    public void loadFaultMarkList(String vin, String dtcCode, String status, int pageNo) {
        // pageNo is forwarded as given; this presenter keeps no page state of its own.
        FaultMarkService.getInstance()
                .getFaultMarkList(vin, dtcCode, status, pageNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseListResponse<FaultMarkListItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<FaultMarkListItemBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // This service signals success with code 0, not the 200 the insider
                        // presenters check, and the items sit one level deeper in data.getData().
                        // Changing either test breaks the list.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mBaselovView.setFaultMarkList(response.getData().getData());
                        } else {
                            // A rejected response gives the view null without calling
                            // showErrorMsg, so the user sees no server message here.
                            mBaselovView.setFaultMarkList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setFaultMarkList(null);
                    }
                });
    }
}
