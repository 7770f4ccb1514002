/*
 * Fetches the data shown on a manager home screen: certificate counts, driver training statistics,
 * the pending OTA update count, the account menu, and yesterday's and today's operation data. It
 * hands each usable result to a matching setter on the view in mBaselovView. Each load method
 * follows one pattern: get an observable from a singleton API manager, compose it with the
 * inherited applySchedulers transformer, and subscribe a SimpleObserver whose onNext checks the
 * response code before touching the view. The methods keep no state of their own beyond the
 * inherited view reference, so callers may invoke them independently and in any order.
 * buildPresetButtons makes no network call; it maps AccountMenuBean entries, the element type
 * loadAccountMenu passes to the view, into PresetButtonBean descriptors chosen by label.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.manager.CertificateCountBean;
import com.zaldevik.wit.iov.bean.manager.DriveDataBean;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingStatisticsBean;
import com.zaldevik.wit.iov.bean.manager.TodayOperationDataBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.ManagerHomeView;

import app.api.VehicleApi;
import api.AccountApiManager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * None of mBaselovView, applySchedulers, hideLoadingView or showErrorMsg is declared in this
 * class, so each is inherited from WitIovPresenter, parameterised here on ManagerHomeView.
 */
public class ManagerHomePresenter extends WitIovPresenter<ManagerHomeView> {

    /**
     * Requests certificate counts and forwards the payload to setCertificateCountData; nothing
     * reaches the view unless the request succeeds with usable data.
     */
    public void loadCertificateCount() {
        VehicleApi.getInstance().getCertificateCount()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CertificateCountBean>>() {
                    @Override
                    public void onNext(BaseResponse<CertificateCountBean> baseResponse) {
                        // The base observer's onNext runs first on every emission, before the code
                        // check decides whether the view is updated.
                        super.onNext(baseResponse);
                        // Data is forwarded only when the code is exactly 200 and the payload is
                        // non-null; any other code, or a 200 with null data, leaves the view
                        // unchanged and shows no message.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            mBaselovView.setCertificateCountData(baseResponse.getData());
                        }
                    }

                    // The override only delegates to SimpleObserver, so a failed request is
                    // handled entirely by the base observer and the view gets no call from this
                    // method.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same request-and-forward pattern as loadCertificateCount, but for driver training
     * statistics, delivered through setDriverTrainingStatisticsData.
     */
    public void loadDriverTrainingStatistics() {
        VehicleApi.getInstance().getDriverTrainingStatistics()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DriverTrainingStatisticsBean>>() {
                    @Override
                    public void onNext(BaseResponse<DriverTrainingStatisticsBean> baseResponse) {
                        super.onNext(baseResponse);
                        // Both conditions must hold: code 200 and a non-null
                        // DriverTrainingStatisticsBean; otherwise the response is silently
                        // dropped.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            mBaselovView.setDriverTrainingStatisticsData(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps menu entries to button descriptors, keeping input order and skipping any label not
     * listed in the switch. Example: labels ["实时监控", "X", "故障分析"] give two buttons, the first with
     * type 1 and control type 1, the second with type 2 and control type 7. Duplicate labels yield
     * duplicate buttons. A null element, or an entry whose getLabel returns null, throws
     * NullPointerException, because a Java switch on a null String throws.
     */
    public List<PresetButtonBean> buildPresetButtons(@NonNull List<AccountMenuBean> menuBeans) {
        // A null list returns null rather than an empty list, so callers must handle both a null
        // result and an empty one.
        if (menuBeans == null) {
            return null;
        }
        // A fresh list is built on every call, so the returned buttons are never shared between
        // calls.
        List<PresetButtonBean> buttonBeans = new ArrayList<>();
        // The loop walks a shallow copy made by the ArrayList copy constructor, so it reads the
        // elements present at this moment rather than iterating the caller's list directly.
        List<AccountMenuBean> orderBeanList = new ArrayList<>(menuBeans);
        for (AccountMenuBean menuBean : orderBeanList) {
            // A bean is created for every entry, but only matched labels add it to buttonBeans; an
            // unmatched entry's bean is simply discarded.
            PresetButtonBean buttonBean = new PresetButtonBean();
            // Matching is exact String equality on the label, so any difference in spacing or
            // characters falls through to default and produces no button.
            switch (menuBean.getLabel()) {
                // Every case fills the same fields: the title copied from the label; three
                // drawable states (normal, unusable, running), each pairing a drawable with a
                // color resource; a type; and a control type that sets this button apart from the
                // others.
                case "实时监控": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    // Type 1 is used by every case except "故障分析" and "实时风险", which set type 2.
                    buttonBean.setType(1);
                    buttonBean.setControlType(1);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "轨迹回放": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_track_playback, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_track_playback, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_track_playback, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(2);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "能耗监控": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_energy_monitor, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_energy_monitor, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_energy_monitor, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(3);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "驾驶评分": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_driving_score, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_driving_score, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_driving_score, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(4);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "车队信息": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_fleet_information, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_fleet_information, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_fleet_information, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(5);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "车辆对比": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_vehicle_contrast, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_vehicle_contrast, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_vehicle_contrast, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(6);
                    buttonBeans.add(buttonBean);
                }
                break;

                // One of the two labels that set type 2; it uses the same grey-named drawable for
                // all three states and differs only by color.
                case "故障分析": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_fault_analysis_grey, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_fault_analysis_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_fault_analysis_grey, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(2);
                    buttonBean.setControlType(7);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "实时风险": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_real_time_risk_grey, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_real_time_risk_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_real_time_risk_grey, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(2);
                    buttonBean.setControlType(8);
                    buttonBeans.add(buttonBean);
                }
                break;

                // Unlike most cases, the unusable state here uses a different drawable from the
                // normal and running states.
                case "到货确认": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_real_time_risk, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_real_time_risk_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_real_time_risk, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(9);
                    buttonBeans.add(buttonBean);
                }
                break;

                // From here through "冷链监控" and "超温汇总", each case supplies a separate grey drawable
                // for the unusable state instead of reusing the normal one.
                case "租赁订单": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_rent_order_normal, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_rent_order_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_rent_order_normal, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(10);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "还款统计": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_repayment_statistics_normal, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_repayment_statistics_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_repayment_statistics_normal, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(11);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "冷链监控": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_cold_chain_monitor_normal, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_cold_chain_monitor_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_cold_chain_monitor_normal, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(12);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "超温汇总": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_cold_chain_over_normal, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_cold_chain_over_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_cold_chain_over_normal, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(13);
                    buttonBeans.add(buttonBean);
                }
                break;

                // Control types are not assigned in label order: this case sets 15 while "锁车记录"
                // further down sets 14, so anything reading control types must match on the
                // number, not on position.
                case "故障统计": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_fault_statistics, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_fault_statistics, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_fault_statistics, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(15);
                    buttonBeans.add(buttonBean);
                }
                break;

                // Along with "运营报告", this case uses three distinct drawables, one for each state.
                case "充电记录": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_car_main_charging_record_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_car_main_charging_record_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_car_main_charging_record_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(18);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "充电统计": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_charging_statistics, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_charging_statistics, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_charging_statistics, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(19);
                    buttonBeans.add(buttonBean);
                }
                break;

                // Sets control type 14, which falls between the values of "超温汇总" (13) and "故障统计"
                // (15) above.
                case "锁车记录": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(14);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "司机培训": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_driver_training, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_driver_training, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_driver_training, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(16);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "收入管理": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_income_manage, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_income_manage, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_income_manage, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(17);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "运营报告": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_car_main_operate_report_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_car_main_operate_report_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_car_main_operate_report_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(20);
                    buttonBeans.add(buttonBean);
                }
                break;

                // Shares its drawables with "锁车记录" but has its own control type, 23, so the two
                // buttons look alike yet stay distinct.
                case "OTA升级": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(23);
                    buttonBeans.add(buttonBean);
                }
                break;

                // Control types 21 and 22, here and in "能耗报告", are not in sequence with 23 used
                // above.
                case "车辆授权": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_vehicle_authorization, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_vehicle_authorization, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_vehicle_authorization, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(21);
                    buttonBeans.add(buttonBean);
                }
                break;

                case "能耗报告": {
                    buttonBean.setTitle(menuBean.getLabel());
                    buttonBean.setDrawableNormal(R.drawable.ic_icon_vehicle_energy_rank, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    buttonBean.setDrawableUnusable(R.drawable.ic_icon_vehicle_energy_rank, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    buttonBean.setDrawableRunning(R.drawable.ic_icon_vehicle_energy_rank, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    buttonBean.setType(1);
                    buttonBean.setControlType(22);
                    buttonBeans.add(buttonBean);
                }
                break;

                // Labels with no case add nothing, so the result may be shorter than the input, or
                // empty.
                default:
                    break;
            }
        }
        // The returned list is non-null whenever the input was non-null, and its order follows the
        // input order.
        return buttonBeans;
    }

    /**
     * Requests the number of pending OTA updates and passes the Integer to setOtaNeedUpdateCount.
     */
    public void loadOtaNeedUpdateCount() {
        VehicleApi.getInstance().getPendingCount()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        super.onNext(baseResponse);
                        // A 200 response with a null count is ignored, so the view keeps whatever
                        // count it last showed.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            mBaselovView.setOtaNeedUpdateCount(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载应用列表
     */
    public void loadAccountMenu() {
        // Unlike the other load methods, this one manages the loading indicator and reports
        // failures to the user.
        AccountApiManager.getInstance().getAccountMenu()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<AccountMenuBean>>() {
                    @Override
                    public void onNext(BaseListResponse<AccountMenuBean> booleanBaseResponse) {
                        super.onNext(booleanBaseResponse);
                        // hideLoadingView runs before the code check, so the indicator is cleared
                        // whether the server accepts or rejects the request.
                        hideLoadingView();
                        // Only the code is checked, not the data, so a 200 response passes getData
                        // to setAccountMenuBean even when it is null.
                        if (booleanBaseResponse.getCode() == 200) {
                            mBaselovView.setAccountMenuBean(booleanBaseResponse.getData());
                        } else {
                            // A non-200 response is handed to the inherited showErrorMsg, which
                            // receives the whole response object.
                            showErrorMsg(booleanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure path also clears the loading indicator, so no outcome leaves
                        // it showing.
                        hideLoadingView();
                        // The toast text comes from the net_error string resource through
                        // ResourcesUtils, so this message is the same for every error.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        // endRefresh is called only here on the error path; the onNext path above
                        // does not call it.
                        mBaselovView.endRefresh();
                    }
                });
    }

    /**
     * 获取昨日运营状况
     */
    public void loadLastDayOperateData() {
        // Takes the current time in milliseconds, passes it through getYesterday, and formats the
        // result with the pattern yyyy-MM-dd, giving a four-digit year, a two-digit month and a
        // two-digit day joined by hyphens. The date is computed once, when the method is called,
        // not when the response arrives.
        String date = DateTimeUtils.getDateByMillis(DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()), "yyyy-MM-dd");
        // The first argument is the fixed string "fleet"; the second is the date string built just
        // above.
        VehicleApi.getInstance().getDriveData("fleet", date)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DriveDataBean>>() {
                    // No onError override follows, so a failed request is handled only by
                    // SimpleObserver's own onError, and the view is not told.
                    @Override
                    public void onNext(@NonNull BaseResponse<DriveDataBean> driveDataBeanBaseResponse) {
                        super.onNext(driveDataBeanBaseResponse);
                        // Forwards the DriveDataBean only for code 200 with non-null data;
                        // anything else is dropped without feedback.
                        if (driveDataBeanBaseResponse.getCode() == 200 && driveDataBeanBaseResponse.getData() != null) {
                            mBaselovView.setLastDayOperateData(driveDataBeanBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 获取今日运营数据
     */
    public void loadTodayOperationData() {
        // Passes only the fixed "fleet" argument, with no date; the method name indicates today's
        // figures.
        VehicleApi.getInstance().getTodayOperationData("fleet")
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<TodayOperationDataBean>>() {
                    // As in loadLastDayOperateData, there is no onError override, so failures fall
                    // through to the base observer's handling.
                    @Override
                    public void onNext(@NonNull BaseResponse<TodayOperationDataBean> todayOperationDataBeanBaseResponse) {
                        super.onNext(todayOperationDataBeanBaseResponse);
                        // Same 200-and-non-null rule as the other data loads; the constant is
                        // written on the left here, but the comparison is the same.
                        if (200 == todayOperationDataBeanBaseResponse.getCode() && todayOperationDataBeanBaseResponse.getData() != null) {
                            mBaselovView.setTodayOperationData(todayOperationDataBeanBaseResponse.getData());
                        }
                    }
                });
    }
}
