/*
 * Backs the work-order application form: it holds two fixed pick lists of maintenance types and
 * part categories, looks up recent level-3 faults for a device SN, searches vehicles by VIN, loads
 * service activities and submits the finished request. The VIN search keeps its Disposable in
 * requestDisposable so each new search disposes the previous one before starting. Fault and VIN
 * lookups report empty results quietly, while submit and activity loading route failures to
 * showErrorMsg or a toast.
 */
package app.insider.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.DMSVehicleBean;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderActivityBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderApplyRequest;
import com.zaldevik.wit.iov.insider.view.WorkOrderApplyView;

import java.util.ArrayList;
import java.util.List;

import app.dms.InsiderDataService;
import app.dms.WorkOrderClient;
import com.zaldevik.wit.iov.account.bean.GenderBean;
import io.reactivex.disposables.Disposable;

// 工单申请
public class WorkOrderApplyPresenter extends WitIovPresenter<WorkOrderApplyView> {
    /**
     * Set in onSubscribe of loadSelectVins and disposed at the start of the next call; null until
     * the first search. It is only replaced, never cleared, so an already finished request's
     * disposable is disposed again on the next search, which RxJava treats as a no-op.
     */
    public Disposable requestDisposable;

    /**
     * Both lists are filled once in the constructor and handed out by reference from the getters,
     * so a caller that changes a returned list changes it for every later caller.
     */
    public final List<GenderBean> maintenanceTypes = new ArrayList<>();
    public final List<GenderBean> partCategories = new ArrayList<>();

    /**
     * Insertion order is the list order: 7 maintenance types and 14 part categories. Two labels,
     * 售前培训检查 and 服务活动, appear in both lists as separate objects.
     */
    public WorkOrderApplyPresenter() {
        // 维保类型
        maintenanceTypes.add(new GenderBean("售前培训检查"));
        maintenanceTypes.add(new GenderBean("强定保"));
        maintenanceTypes.add(new GenderBean("极速维修"));
        maintenanceTypes.add(new GenderBean("一般维修"));
        maintenanceTypes.add(new GenderBean("疑难大修"));
        maintenanceTypes.add(new GenderBean("服务活动"));
        maintenanceTypes.add(new GenderBean("技术升级"));

        // 零件分类
        partCategories.add(new GenderBean("发动机及后处理"));
        partCategories.add(new GenderBean("变速器及传动轴"));
        partCategories.add(new GenderBean("前、后轮及车轮、轮胎等"));
        partCategories.add(new GenderBean("车架及各附件"));
        partCategories.add(new GenderBean("驾驶室总成"));
        partCategories.add(new GenderBean("电器及各类低压线束"));
        partCategories.add(new GenderBean("新能源多合一控制器"));
        partCategories.add(new GenderBean("动力电池"));
        partCategories.add(new GenderBean("动力电机"));
        partCategories.add(new GenderBean("高压线束"));
        partCategories.add(new GenderBean("上装组件"));
        partCategories.add(new GenderBean("首次保养"));
        partCategories.add(new GenderBean("售前培训检查"));
        partCategories.add(new GenderBean("服务活动"));
    }

    // 获取维保类型
    public List<GenderBean> getMaintenanceTypes() {
        return maintenanceTypes;
    }

    // 获取零件分类
    public List<GenderBean> getPartCategories() {
        return partCategories;
    }

    // 加载三级故障（两小时内）
    public void loadLevel3Faults(String sn) {
        // A null or empty SN skips the request and clears the fault list at once.
        if (TextUtils.isEmpty(sn)) {
            mBaselovView.setLevel3FaultList(null);
            return;
        }
        long endTime = System.currentTimeMillis();
        // The window is the last two hours: 2*60*60*1000 = 7,200,000 ms, so an endTime of
        // 10,000,000 gives a startTime of 2,800,000.
        long startTime = endTime - 2*60*60*1000;
        // Asks for fault level "3", page 1, up to 50 records; faults beyond the first 50 in the
        // window are not fetched. This lookup never calls hideLoadingView.
        InsiderDataService.getInstance().getFaultPage(sn, "3", 1, 50, startTime, endTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<VehicleFaultBean>>>() {
                    @Override
                    public void onNext(final BaseResponse<InsiderListResponse<VehicleFaultBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null &&
                                response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                            // An empty list is turned into null, so the view sees null for no
                            // faults, a bad code or a thrown error alike.
                            mBaselovView.setLevel3FaultList(response.getData().getList());
                        } else {
                            mBaselovView.setLevel3FaultList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.setLevel3FaultList(null);
                    }
                });
    }

    // 提交申请
    public void submitApply(WorkOrderApplyRequest request) {
        WorkOrderClient.getInstance().addWorkOrderMsg(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(final BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();

                        // Success toasts and closes the form; any other code keeps it open.
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("申请成功");
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.showToast("网络问题，请稍后重试");
                        hideLoadingView();
                    }
                });
    }

    // 按VIN查询车辆，先取消上一次未完成的请求
    public void loadSelectVins(String code) {
        // Disposing the earlier subscription stops its result from reaching setSelectVinList, so
        // only the latest search can update the list.
        if (null != requestDisposable) {
            requestDisposable.dispose();
        }
        WorkOrderClient.getInstance().listVehiclesByVin(code)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<DMSVehicleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<DMSVehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // This lookup counts 0 as success, not 200; other codes and null data
                        // update nothing and show nothing.
                        if (response.getCode() == 0 && response.getData() != null){
                            mBaselovView.setSelectVinList(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // subscribe with an Observer returns nothing, so the handle is captured
                        // here as the request starts, ready for the next call to dispose.
                        requestDisposable = disposable;
                    }
                });
    }

    // 加载活动列表
    public void loadActivityList(String orderType){
        // Same request and handling as WorkOrderActivityListPresenter.loadActivityList: a 200 code
        // with data fills the list, other codes go to showErrorMsg.
        WorkOrderClient.getInstance().queryActivities(orderType)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<WorkOrderActivityBean>>() {
                    @Override
                    public void onNext(BaseListResponse<WorkOrderActivityBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()==200 && response.getData()!=null){
                            mBaselovView.setActivityList(response.getData());
                        }else{
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

}
