/*
 * Loads pages of lock operation records for LockRecordsView. One request object is kept for the
 * presenter's lifetime, rewritten on every load and then sent through VehicleApi. The rows of a
 * successful response go to the view, and any failure sets the list to null after the error is
 * reported.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.LockRecordListRequest;
import com.zaldevik.wit.iov.bean.manager.LockRecordResponse;
import com.zaldevik.wit.iov.manager.view.LockRecordsView;

import java.util.List;

/**
 * 锁操作记录 Presenter
 */
public class LockRecordsPresenter extends WitIovPresenter<LockRecordsView> {

    /**
     * The request is reused across calls instead of being built per call, and it is public, so
     * other code can read the last filters sent.
     */
    public final LockRecordListRequest lockRecordRequest = new LockRecordListRequest();

    public void loadLockRecords(int pageNum, List<String> vinList, Integer operateCategory, String result) {
        lockRecordRequest.setPageNum(pageNum);
        // Paging is fixed at 10 rows per page; only pageNum varies between calls.
        lockRecordRequest.setPageSize(10);  // 每页10条
        lockRecordRequest.setVinList(vinList);
        lockRecordRequest.setOperateCategory(operateCategory);
        lockRecordRequest.setResult(result);
        // The time bounds are cleared on each load, so a range set elsewhere on this shared object
        // does not carry into the next query.
        lockRecordRequest.setStartTime(null);
        lockRecordRequest.setEndTime(null);

        VehicleApi.getInstance().getLockRecordList(lockRecordRequest)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LockRecordResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LockRecordResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setLockRecordList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setLockRecordList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setLockRecordList(null);
                    }
                });
    }
}
