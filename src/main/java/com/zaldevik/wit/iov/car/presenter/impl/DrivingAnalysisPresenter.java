/*
 * Prepares the data for a driving-analysis screen: a line chart of one bad-driving habit over a
 * date list, a five-bucket speed distribution, an energy trend line with four summary figures, and
 * the list of selectable habits. Each load method first checks VehicleUtils experience mode and,
 * if it is set, feeds the view fixed demo values without any network call. Otherwise it requests
 * VehicleDriveRepository and validates the response. Bad codes, missing data, mismatched axis
 * lengths or errors leave each chart section with null data, while the habit list is replaced only
 * on success. Chart lines are built as LineChartDataBean objects holding chart Entry points.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.BadDriveHabitBean;
import com.zaldevik.wit.iov.bean.car.VehicleDriveAnalysisResponse;
import com.zaldevik.wit.iov.bean.car.VehicleDriveAnalysisValueBean;
import com.zaldevik.wit.iov.bean.car.VehicleDriveOverviewResponse;
import com.zaldevik.wit.iov.bean.car.VehicleSpeedReportResponse;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingAnalysisView;

import java.util.ArrayList;
import java.util.List;

import app.api2.VehicleDriveRepository;
import contract.DrivingAnalysisPresenterContract;

public class DrivingAnalysisPresenter extends WitIovPresenter<DrivingAnalysisView> implements DrivingAnalysisPresenterContract {

    // Demo data shown in experience mode
    public static final float[] energyValues = new float[]{42.18F, 40.12F, 40.64F, 38.64F, 40.60F, 41.93F, 40.66F};
    /**
     * Both demo arrays hold seven values and are read by position: the i-th date in showHabitChart
     * takes habitCounts[i], and in showEnergyChart it takes energyValues[i]. Demo date lists are
     * therefore expected to hold at most seven dates, one per value.
     */
    public static final int[] habitCounts = new int[]{113, 85, 20, 62, 66, 73, 64};

    /**
     * alphaModel supplies both the chart legend (getRemark) and the habit filter sent to the
     * server (getDictValue); dataList is passed through as the date range.
     */
    public void loadDrivingAnalysis(BadDriveHabitBean alphaModel, List<String> dataList, String vin) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            showHabitChart(alphaModel.getRemark(), dataList);
            hideLoadingView();
            return;
        }
        // Without a VIN the chart is cleared and a toast built from the driving_not_bind_car
        // string is shown instead of requesting data.
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.setDrivingAnalysisData(null);
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            return;
        }
        VehicleDriveRepository.getInstance().getDriveAnalysis(dataList, vin, alphaModel.getDictValue())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleDriveAnalysisResponse>>() {

                    @Override
                    public void onNext(BaseResponse<VehicleDriveAnalysisResponse> response) {
                        super.onNext(response);
                        // Only the code is checked here; a null body is handled by
                        // showDrivingAnalysis.
                        if (response.getCode() == 200) {
                            showDrivingAnalysis(alphaModel, response.getData());
                        } else {
                            mBaselovView.setDrivingAnalysisData(null);
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.setDrivingAnalysisData(null);
                    }
                });
    }


    /**
     * Rejects the response unless both axes exist and have equal length, so every y value has a
     * matching x label; for example, 7 counts with 6 dates clears the chart. Builds one line whose
     * point i has x = i, y = the count from getNum, and the raw date string from the server as
     * attached data, not a computed weekday as in the demo chart.
     */
    public final void showDrivingAnalysis(BadDriveHabitBean alphaModel, VehicleDriveAnalysisResponse response) {
        if (null == response) {
            mBaselovView.setDrivingAnalysisData(null);
            return;
        }
        if (null == response.getYdata() || null == response.getXdate()) {
            mBaselovView.setDrivingAnalysisData(null);
            return;
        }
        if (response.getYdata().size() != response.getXdate().size()) {
            mBaselovView.setDrivingAnalysisData(null);
            return;
        }
        List<LineChartDataBean> list = new ArrayList<>();
        LineChartDataBean bean = new LineChartDataBean();
        bean.setLineExplain(alphaModel.getRemark());
        bean.setLineColor(0xFFFF8643);
        List<Entry> entrys = new ArrayList<>();
        for (int i = 0; i < response.getYdata().size(); i++) {
            String date = response.getXdate().get(i);
            String week = date;
            entrys.add(new Entry(i, response.getYdata().get(i).getNum(), week));
        }
        bean.setEntryList(entrys);
        list.add(bean);
        mBaselovView.setDrivingAnalysisData(list);
    }

    public void loadSpeedAnalysis(List<String> dataList, String vin) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            // Fixed demo buckets in the same level1-to-level5 order as the live path; they sum to
            // 99.93.
            float[] speedAnalysisData = new float[]{ 61.53F, 5.21F, 3.64F, 4.75F, 24.8F};
            mBaselovView.setSpeedAnalysisData(speedAnalysisData);
            hideLoadingView();
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.setSpeedAnalysisData(null);
            return;
        }
        VehicleDriveRepository.getInstance().getSpeedReport(dataList, vin).compose(applySchedulers()).
                subscribe(new SimpleObserver<BaseResponse<VehicleSpeedReportResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleSpeedReportResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && null != response.getData()) {
                            // Puts the five server levels into one array, level1 first, matching
                            // the demo layout.
                            float[] speedData = new float[]{response.getData().getLevel1(), response.getData().getLevel2(),
                                    response.getData().getLevel3(), response.getData().getLevel4(),
                                    response.getData().getLevel5(), };
                            float total = 0.F;
                            for (float bean : speedData) {
                                total +=bean;
                            }

                            // A response whose levels sum to zero, such as all five being 0, is
                            // sent as null, so the view is never given an all-zero distribution.
                            if ( total > 0.0F) {
                                mBaselovView.setSpeedAnalysisData(speedData);
                            } else {
                                mBaselovView.setSpeedAnalysisData(null);
                            }
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setSpeedAnalysisData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.setSpeedAnalysisData(null);
                        // Unlike a non-200 code, a transport error also shows the net_error toast.
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3,
                                Gravity.CENTER, 0);
                    }
                });
    }

    public void loadEnergyTrend(List<String> dateList, String vin) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            // Demo mode fills both sections: the energy chart from energyValues, and the summary
            // from four fixed values laid out in the order showComprehensiveData uses.
            showEnergyChart(dateList);
            double[] data = new double[]{40.6, 1680.4, 682.1, 30.2};
            mBaselovView.setComprehensiveData(data);
            hideLoadingView();
            return;
        }
        // Without a VIN only the energy trend is cleared; the summary figures are left untouched.
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.setEnergyTrendData(null);
            return;
        }
        VehicleDriveRepository.getInstance().getDriveOverview(dateList, vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleDriveOverviewResponse>>() {

                    @Override
                    public void onNext(BaseResponse<VehicleDriveOverviewResponse> response) {
                        super.onNext(response);
                        // The same body feeds both sections, and each show method copes with a
                        // null body on its own.
                        if (response.getCode() == 200) {
                            showEnergyTrend(response.getData());
                            showComprehensiveData(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setEnergyTrendData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.setEnergyTrendData(null);
                    }
                });
    }

    /**
     * Packs the four summary figures in a fixed order (average energy, mileage, total energy,
     * duration), substituting 0 for any that is null. For instance, a response with only mileage
     * 120.5 gives {0, 120.5, 0, 0}.
     */
    public final void showComprehensiveData(VehicleDriveOverviewResponse response) {
        if (null == response) {
            mBaselovView.setComprehensiveData(null);
            return;
        }
        double[] data = new double[]{
                response.getAvgEnergy() == null ? 0 : response.getAvgEnergy().doubleValue(),
                response.getMileage() == null ? 0 : response.getMileage().doubleValue(),
                response.getTotalEnergy() == null ? 0 : response.getTotalEnergy().doubleValue(),
                response.getDuration() == null ? 0 : response.getDuration().doubleValue(),
        };
        mBaselovView.setComprehensiveData(data);
    }

    /**
     * Applies the same checks as showDrivingAnalysis to the nested energy-trend chart object
     * before building the line, so buildEnergyTrendList can index both axes freely.
     */
    public final void showEnergyTrend(VehicleDriveOverviewResponse response) {
        if (null == response || null == response.getEnergyTrendChatVO()) {
            mBaselovView.setEnergyTrendData(null);
            return;
        }
        if (null == response.getEnergyTrendChatVO().getYdata()
                || null == response.getEnergyTrendChatVO().getXdate()) {
            mBaselovView.setEnergyTrendData(null);
            return;
        }
        if (response.getEnergyTrendChatVO().getYdata().size()
                != response.getEnergyTrendChatVO().getXdate().size()) {
            mBaselovView.setEnergyTrendData(null);
            return;
        }
        List<LineChartDataBean> list = buildEnergyTrendList(response);
        mBaselovView.setEnergyTrendData(list);
    }

    /**
     * Assumes the response, its chart object and both equal-length axes are present. Point i takes
     * x = i, y = the getFuel value, and the server's x label as attached data.
     */
    @NonNull
    public static List<LineChartDataBean> buildEnergyTrendList(VehicleDriveOverviewResponse response) {
        List<LineChartDataBean> list = new ArrayList<>();
        LineChartDataBean bean = new LineChartDataBean();
        bean.setLineExplain("能耗");
        bean.setLineColor(0xFF88B944);
        List<Entry> entrys = new ArrayList<>();
        for (int i = 0; i < response.getEnergyTrendChatVO().getYdata().size(); i++) {
            String week = response.getEnergyTrendChatVO().getXdate().get(i);
            entrys.add(new Entry(i, response.getEnergyTrendChatVO().getYdata().get(i).getFuel(), week));
        }
        bean.setEntryList(entrys);
        list.add(bean);
        return list;
    }

    public void showHabitChart(String habitName, List<String> dataList) {
        List<LineChartDataBean> list = new ArrayList<>();
        LineChartDataBean bean = new LineChartDataBean();
        bean.setLineExplain(habitName);
        bean.setLineColor(0xFFFF8643);
        List<Entry> entrys = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            String date = dataList.get(i);
            // Each date string is parsed with the yyyy-MM-dd pattern, and the result of
            // DateTimeUtils.getDayOfWeek becomes the point's label.
            String week = DateTimeUtils.getDayOfWeek(DateTimeUtils.dateToStamp(date, "yyyy-MM-dd"));
            entrys.add(new Entry(i, habitCounts[i], week));
        }
        bean.setEntryList(entrys);
        list.add(bean);
        mBaselovView.setDrivingAnalysisData(list);
    }

    /**
     * Same construction as showHabitChart, but with the energy legend and values, and sent to the
     * energy trend section.
     */
    public void showEnergyChart(List<String> dataList) {
        List<LineChartDataBean> list = new ArrayList<>();
        LineChartDataBean bean = new LineChartDataBean();
        bean.setLineExplain("能耗");
        bean.setLineColor(0xFF88B944);
        List<Entry> entrys = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            String date = dataList.get(i);
            String week = DateTimeUtils.getDayOfWeek(DateTimeUtils.dateToStamp(date, "yyyy-MM-dd"));
            entrys.add(new Entry(i, energyValues[i], week));
        }
        bean.setEntryList(entrys);
        list.add(bean);
        mBaselovView.setEnergyTrendData(list);
    }

    @Override
    public void loadBadDriveHabits() {
        // Demo mode offers a single habit carrying only a remark; its dict value is left unset.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            List<BadDriveHabitBean> habitBeans = new ArrayList<>();
            BadDriveHabitBean bean = new BadDriveHabitBean();
            bean.setRemark("全部不良驾驶行为");
            habitBeans.add(bean);
            mBaselovView.setBadDriveHabitBeanList(habitBeans);
            return;
        }
        VehicleDriveRepository.getInstance().getBadDriveHabits()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<BadDriveHabitBean>>() {
                    @Override
                    public void onNext(BaseListResponse<BadDriveHabitBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 response is forwarded as-is, even with null data. On other codes
                        // only a message is shown, and the view's current list stays.
                        if (response.getCode() == 200) {
                            mBaselovView.setBadDriveHabitBeanList(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3,
                                Gravity.CENTER, 0);
                    }
                });
    }
}
