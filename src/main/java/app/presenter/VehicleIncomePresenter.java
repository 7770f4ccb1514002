/*
 * Drives the vehicle income screen. loadIncomeList fills one shared request object and fetches a
 * page, handing the view the rows on success or null on any failure. deleteIncomeItem and
 * settleIncomeItem both go through runIncomeAction, which checks the item id, shows loading,
 * subscribes to the observable supplied for that action, and on success toasts and asks the view
 * to refresh. All calls are routed through the base presenter's applySchedulers.
 */
package app.presenter;

import app.api.VehicleApi;
import io.reactivex.Observable;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeListRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeResponse;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 车辆收入管理Presenter
 */
public class VehicleIncomePresenter extends WitIovPresenter<VehicleIncomeView> {

    // 列表请求数据
    public static final int PAGE_SIZE = 10;
    /**
     * Single request instance per presenter: fillRequest overwrites it before every list call, so
     * overlapping loads share the same object.
     */
    public final VehicleIncomeListRequest request = new VehicleIncomeListRequest();

    public static Observable<BaseResponse<Object>> requestDeleteIncome(String id) {
        return VehicleApi.getInstance().removeVehicle(id);
    }

    public static Observable<BaseResponse<Object>> requestSettleIncome(String id) {
        return VehicleApi.getInstance().deleteAuthDetail(id);
    }

    /**
     * 请求车辆收入列表数据
     *
     * @param pageNum               页码
     * @param vinList               车辆VIN码列表
     * @param vehicleIncomeDateFrom 开始日期
     * @param vehicleIncomeDateTo   结束日期
     * @param isSettlement          结算状态
     */
    public void loadIncomeList(int pageNum,
                               List<String> vinList,
                               String vehicleIncomeDateFrom,
                               String vehicleIncomeDateTo,
                               Integer isSettlement) {
        fillRequest(pageNum, vinList, vehicleIncomeDateFrom, vehicleIncomeDateTo, isSettlement);
        VehicleApi.getInstance().getVehicleIncomeList(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleIncomeResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleIncomeResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only code 200 with non-null data counts as success; any other code, or
                        // null data, shows the error and clears the list by passing null.
                        if (response.getCode() == 200 && response.getData() != null) {
                            // 正常无报错
                            mBaselovView.setVehicleIncomeList(response.getData().getRows());
                        } else {
                            // 报错相关操作
                            showErrorMsg(response);
                            mBaselovView.setVehicleIncomeList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        // Both server and transport failures pass null to setVehicleIncomeList, so
                        // the view must accept null there.
                        mBaselovView.setVehicleIncomeList(null);
                    }
                });
    }

    public void deleteIncomeItem(VehicleIncomeItemBean item) {
        // The hint, success and failure texts are the delete wording; the API call comes from
        // requestDeleteIncome via the method reference.
        runIncomeAction(item,
                "无法删除",
                "删除成功",
                "删除失败",
                VehicleIncomePresenter::requestDeleteIncome);
    }

    public void settleIncomeItem(VehicleIncomeItemBean item) {
        runIncomeAction(item,
                "无法结算",
                "结算成功",
                "结算失败",
                VehicleIncomePresenter::requestSettleIncome);
    }

    /**
     * 删除 / 结算：成功提示并刷新列表；失败 toast；均显示加载并在结束隐藏
     */
    public final void runIncomeAction(
            VehicleIncomeItemBean item,
            String missingIdHint,
            String successToast,
            String failToast,
            IncomeAction action) {
        // A null item or id stops before any request and toasts the joined text, for example
        // "数据不完整，无法删除"; loading is never shown on this path.
        if (item == null || item.getId() == null) {
            mBaselovView.showToast("数据不完整，" + missingIdHint);
            return;
        }
        mBaselovView.showLoadingView();
        action.execute(item.getId())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // On 200 the view shows the success text and then refreshes; otherwise a
                        // server message wins when present, and the fixed failure text is the
                        // fallback.
                        if (response.getCode() == 200) {
                            mBaselovView.showToast(successToast);
                            mBaselovView.onRefresh();
                        } else if (response.getMsg() != null) {
                            showErrorMsg(response);
                        } else {
                            mBaselovView.showToast(failToast);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Transport errors append the exception message, so a timeout reads like
                        // "删除失败: timeout", and a null message gives "删除失败: null".
                        mBaselovView.showToast(failToast + ": " + e.getMessage());
                    }
                });
    }

    /**
     * Single-method interface so that requestDeleteIncome and requestSettleIncome can be passed to
     * runIncomeAction as method references.
     */
    public interface IncomeAction {
        Observable<BaseResponse<Object>> execute(String id);
    }

    /**
     * 收入列表请求参数填充
     *
     * @param pageNum               页码
     * @param vinList               车辆VIN码列表
     * @param vehicleIncomeDateFrom 开始日期
     * @param vehicleIncomeDateTo   结束日期
     * @param isSettlement          结算状态
     */
    public final void fillRequest(int pageNum,
                                  List<String> vinList,
                                  String vehicleIncomeDateFrom,
                                  String vehicleIncomeDateTo,
                                  Integer isSettlement) {
        request.setPageNum(pageNum);
        // Page size is always PAGE_SIZE, so page n covers rows 10(n−1)+1 to 10n.
        request.setPageSize(PAGE_SIZE);
        request.setVinList(vinList);
        request.setIncomeDateStart(vehicleIncomeDateFrom);
        request.setIncomeDateEnd(vehicleIncomeDateTo);
        // The two dates are sent twice, as separate start and end fields and as a two-element list
        // in from-then-to order; Arrays.asList keeps nulls in that list.
        request.setDate(Arrays.asList(vehicleIncomeDateFrom, vehicleIncomeDateTo));
        // The fleet group, keyword, fleet and group filters are reset on every call, so this
        // screen never filters by them.
        request.setFleetGroupId(Collections.emptyList());
        request.setDriverNameKeyword("");
        request.setFleetId(null);
        request.setGroupId(null);
        request.setIsSettlement(isSettlement);
    }
}
