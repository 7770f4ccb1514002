/*
 * Backs a screen that edits one vehicle income record. loadUserOptions fills the user dropdown,
 * and loadIncomeDetail loads the existing record. saveIncomeDetail flattens an edited
 * VehicleIncomeDetailBean, including a nested fee list, into a map keyed by request field names
 * and posts it. Each callback checks that mBaselovView is non-null before using it, and the
 * load-detail and save callbacks hide the loading view on every outcome.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.UserSelectBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeDetailBean;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆收入信息编辑 Presenter
 * 负责：
 * 1. 加载用户列表
 * 2. 加载车辆收入详情
 * 3. 保存车辆收入信息
 */
public class VehicleIncomeEditPresenter extends WitIovPresenter<VehicleIncomeEditView> {

    /**
     * 加载用户下拉选项
     */
    public void loadUserOptions() {
        VehicleApi.getInstance().getUserSelectList()
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<UserSelectBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<UserSelectBean>> response) {
                        super.onNext(response);
                        // Any 200 response is passed on even when its data is null; a failure
                        // shows the server message, or a fixed fallback text when there is none.
                        if (response.getCode() == 200) {
                            if (mBaselovView != null) {
                                mBaselovView.onUserListLoaded(response.getData());
                            }
                        } else {
                            if (mBaselovView != null) {
                                mBaselovView.showToast(response.getMsg() != null ? response.getMsg() : "获取用户列表失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            // The exception's own message is shown when present; otherwise the
                            // fixed fallback text is used.
                            mBaselovView.showToast(e.getMessage() != null ? e.getMessage() : "获取用户列表失败");
                        }
                    }
                });
    }

    /**
     * 加载车辆收入详情
     * @param vin 车辆VIN
     * @param incomeDate 收入日期
     */
    public void loadIncomeDetail(String vin, String incomeDate) {

        VehicleApi.getInstance().getVehicleIncomeDetail(vin, incomeDate)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleIncomeDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleIncomeDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();

                        // Unlike the read-only detail presenter, a 200 response with null data
                        // still reaches showIncomeDetail, so the view receives a null bean in that
                        // case.
                        if (response.getCode() == 200) {
                            if (mBaselovView != null) {
                                mBaselovView.showIncomeDetail(response.getData());
                            }
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showToast(e.getMessage() != null ? e.getMessage() : "网络错误");
                        }
                    }
                });
    }

    /**
     * 保存车辆收入信息
     */
    public void saveIncomeDetail(VehicleIncomeDetailBean bean) {
        // 构建请求参数
        HashMap<String, Object> params = new HashMap<>();
        // Each field is copied under its request key as is; HashMap accepts null values, so unset
        // bean fields stay in the map as null entries rather than being left out.
        params.put("id", bean.getId());
        params.put("plate", bean.getPlate());
        params.put("vin", bean.getVin());
        params.put("driverId", bean.getDriverId());
        params.put("fleetId", bean.getFleetId());
        params.put("groupId", bean.getGroupId());
        params.put("mile", bean.getMile());
        params.put("incomeDate", bean.getIncomeDate());
        params.put("settlementFreight", bean.getSettlementFreight());
        params.put("deposit", bean.getDeposit());
        params.put("serviceFee", bean.getServiceFee());
        params.put("totalExpense", bean.getTotalExpense());
        params.put("grossFreight", bean.getGrossFreight());
        params.put("averageUnitPrice", bean.getAverageUnitPrice());
        params.put("totalProfit", bean.getTotalProfit());
        params.put("averageDailyProfit", bean.getAverageDailyProfit());
        params.put("onRoadExpense", bean.getOnRoadExpense());
        params.put("emptyMileage", bean.getEmptyMileage());
        params.put("loadingPlace", bean.getLoadingPlace());
        params.put("unloadingPlace", bean.getUnloadingPlace());
        params.put("cargo", bean.getCargo());
        params.put("createUserId", bean.getCreateUserId());
        params.put("isSettlement", bean.getIsSettlement());
        params.put("settlementDate", bean.getSettlementDate());
        params.put("profitSharingRate", bean.getProfitSharingRate());
        params.put("profitSharingAmount", bean.getProfitSharingAmount());
        params.put("maintenanceFee", bean.getMaintenanceFee());
        params.put("orderNo", bean.getOrderNo());
        params.put("completeTime", bean.getCompleteTime());

        // 组装 feeList（费用明细数组）
        List<VehicleIncomeDetailBean.FeeItemBean> feeList = bean.getFeeList();
        // The fee list is always put into the map, as an empty list when the bean has none, so the
        // feeList key is never missing.
        List<java.util.Map<String, Object>> feeParamList = new ArrayList<>();
        if (feeList != null && !feeList.isEmpty()) {
            for (VehicleIncomeDetailBean.FeeItemBean fee : feeList) {
                java.util.Map<String, Object> feeMap = new HashMap<>();
                // The id is added only when present, so an item with no id carries no id key at
                // all.
                if (fee.getId() != null) {
                    feeMap.put("id", fee.getId());
                }
                // A missing type or amount defaults to 0 or 0.0. For example, an item with a null
                // id, type 3 and a null fee becomes {"type":3,"fee":0.0}.
                feeMap.put("type", fee.getType() != null ? fee.getType().intValue() : 0);
                feeMap.put("fee", fee.getFee() != null ? fee.getFee().doubleValue() : 0.0);
                feeParamList.add(feeMap);
            }
        }
        params.put("feeList", feeParamList);

        // The whole map, including feeList, is posted through saveVehicleAuth.
        VehicleApi.getInstance().saveVehicleAuth(params)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            if (mBaselovView != null) {
                                mBaselovView.onUpdateSuccess();
                            }
                        } else {
                            if (mBaselovView != null) {
                                // The server message is passed on without a fallback, unlike the
                                // error path below, which substitutes a fixed text.
                                mBaselovView.onUpdateFailed(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.onUpdateFailed(e.getMessage() != null ? e.getMessage() : "更新失败");
                        }
                    }
                });
    }
}
