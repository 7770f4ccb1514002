/*
 * Backs the equipment-replacement apply screen through the shared InsiderDataService singleton. It
 * submits a TBOX change request, loads SN lists by VIN and type, searches VINs by keyword, and
 * loads TBOX change details by SN or by VIN plus SN. Every call runs through applySchedulers and
 * each callback hides the loading view, though none of these methods shows it. Two pairs of calls
 * share one view slot: loadSnList and searchVin both fill setSnList, and the two TBOX loaders both
 * fill setTboxChangeInfo. With overlapping requests, the last response to arrive wins.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.SearchVinResponse;
import com.zaldevik.wit.iov.bean.insider.TboxChangeApplyBean;
import com.zaldevik.wit.iov.bean.insider.TboxChangeBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.EquipmentReplaceApplyView;

import app.dms.InsiderDataService;

public class EquipmentReplaceApplyPresenter extends WitIovPresenter<EquipmentReplaceApplyView> {

    /**
     * 提交TBOX换件申请
     */
    public void submitTboxChange(TboxChangeApplyBean apply) {
        // The view is finished only when the server returns code 200. A non-200 reply shows the
        // server's message and leaves the screen open so the user can resubmit.
        InsiderDataService.getInstance()
                .submitTboxChange(apply)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("提交成功");
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Transport failures show the generic network-error string instead of a
                        // server message, since there is no response to read.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
    
    /**
     * 加载SN列表数据
     */
    public void loadSnList(String vin, int type) {
        InsiderDataService.getInstance()
                .getSnList(vin, type)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<String>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<String>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs code 200 and non-null data. Otherwise null is passed to
                        // setSnList, which the view must take as an empty or failed list.
                        if (response.getCode() == 200 && 
                            response.getData() != null) {
                            mBaselovView.setSnList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setSnList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setSnList(null);
                    }
                });
    }
    
    /**
     * 加载TBOX换件信息
     */
    public void loadTboxChangeInfo(String sn) {
        // Looks up change details by SN alone. loadTboxChangeByVin reaches the same view method
        // through getTboxBaseInfo with VIN and SN.
        InsiderDataService.getInstance()
                .getTboxChangeBySn(sn)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<TboxChangeBean>>() {
                    @Override
                    public void onNext(BaseResponse<TboxChangeBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && 
                            response.getData() != null) {
                            mBaselovView.setTboxChangeInfo(response.getData());
                        } else {
                            showErrorMsg(response);
                            // A failed lookup clears the shown TBOX info with null rather than
                            // keeping the earlier result.
                            mBaselovView.setTboxChangeInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setTboxChangeInfo(null);

                    }
                });
    }
    /**
     * 加载TBOX信息
     */
    public void loadTboxChangeByVin(String vin, String sn) {
        // Calls getTboxBaseInfo with both VIN and SN and shows the resulting TboxChangeBean
        // through the same setTboxChangeInfo used by loadTboxChangeInfo.
        InsiderDataService.getInstance()
                .getTboxBaseInfo(vin, sn)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<TboxChangeBean>>() {
                    @Override
                    public void onNext(BaseResponse<TboxChangeBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 &&
                                response.getData() != null) {
                            mBaselovView.setTboxChangeInfo(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setTboxChangeInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setTboxChangeInfo(null);

                    }
                });
    }
    /**
     * 搜索VIN列表
     * @param keyword 搜索关键字
     */
    public void searchVin(String keyword) {
        // The keyword is sent with a fixed second argument of 6. The matches arrive as a
        // SearchVinResponse whose list is shown in the SN list slot, replacing whatever loadSnList
        // put there.
        InsiderDataService.getInstance()
                .findVinList(keyword, 6)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<SearchVinResponse>>() {
                    @Override
                    public void onNext(BaseResponse<SearchVinResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 &&
                                response.getData() != null) {
                            mBaselovView.setSnList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            // On failure the list slot is cleared with null, so a failed search
                            // also drops earlier SN results.
                            mBaselovView.setSnList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setSnList(null);
                    }
                });
    }
}
