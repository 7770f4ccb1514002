/*
 * Turns vehicle operation statistics from VehicleApi into display models for
 * VehicleOperationMainView: metric cards, behaviour cards, a colour-marked overview text and an
 * energy comparison. loadOperationStats is the main path. On success it feeds one response to
 * showBadBehaviorList, showOverview, setOperateData and updateEnergyCompare, and on failure it
 * sends null to each, calling endRefresh either way. dataLabels and dataIcons are parallel tables
 * indexed by buildDataBean. levelKeywords and levelPositiveFlags are parallel per-line tables read
 * by showOverview. loadSpeedAnalysis and loadShareUrl are separate requests feeding their own view
 * setters.
 */
package app.presenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.car.VehicleSpeedReportResponse;
import com.zaldevik.wit.iov.bean.manager.EnergyCompareChatVO;
import com.zaldevik.wit.iov.bean.manager.EnergyCompareResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleBadBehaviorBean;
import com.zaldevik.wit.iov.bean.manager.VehicleDataBean;
import com.zaldevik.wit.iov.bean.manager.VehicleH5ShareResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleOperationResponse;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleOperationMainView;

import app.api.VehicleApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车辆运营主页面数据加载与处理
 */

public class VehicleOperationPresenter extends VehicleControlPresenter<VehicleOperationMainView> {

    /**
     * Row i holds the keywords that showOverview colours in line i of the overview text. There are
     * four rows, and each row and entry lines up one-to-one with levelPositiveFlags.
     */
    public static final String[][] levelKeywords = {{"较低", "优", "高"}, {"偏高", "出色"}, {"偏低", "正常", "偏高"}, {"出色", "较差"}};

    /**
     * true paints the matching keyword green and false paints it red. For example, the second
     * keyword of the fourth line takes flag false and is painted red.
     */
    public static final boolean[][] levelPositiveFlags = {
            {false, true, false}, {false, true}, {false, true, false}, {true, false}};

    /**
     * Card titles read by buildDataBean through the index argument. Indexes 1 and 3 are the daily
     * averages, 4 and 5 electric use, 6 and 7 fuel, and 8 charged energy, so the order must match
     * dataIcons and the indexes passed in buildDataList.
     */
    public static final String dataLabels[] = {"行驶里程 (km)", "日均里程 (km)", "行驶时长 (h)", "日均时长 (h)",
                                        "电耗 (kwh)", "百公里电耗 (kwh)", "油耗 (L)", "百公里油耗 (L)", "充电量 (kWh)"};

    /**
     * One icon per card at the same index as dataLabels. Both arrays must keep the same nine
     * entries in the same order.
     */
    public static final int dataIcons[] = {R.drawable.ic_icon_drive_mileage, R.drawable.ic_icon_drive_mileage,
                                    R.drawable.ic_icon_drive_duration, R.drawable.ic_icon_drive_duration,
                                    R.drawable.ic_icon_electricity_consumption, R.drawable.ic_icon_electricity_consumption,
                                    R.drawable.ic_icon_oil_consumption, R.drawable.ic_icon_oil_consumption,
                                    R.drawable.ic_icon_electricity_consumption};

    /**
     * Period type 1 is the case in which buildDataList adds daily averages and buildDataBean makes
     * the comparison visible.
     */
    public final int defaultPeriodType = 1;

    public final int defaultSelection = 0;

    /**
     * Builds the two chart lines, this vehicle and the fleet average, from an
     * EnergyCompareResponse. It returns null when any list is missing or when either data list
     * differs in length from the labels, because entries and labels are paired by position. A null
     * value is drawn as 0, so vehicle data [5.2, null] gives the points (0, 5.2) and (1, 0).
     */
    public List<LineChartDataBean> buildLineChartData(EnergyCompareResponse response) {
        // 固定两类 曲线
        if (response == null || response.getVehicleData() == null || response.getFleetAvgData() == null || response.getXLabels() == null) {
            return null;
        }

        List<Double> vehicleData = response.getVehicleData();
        List<Double> fleetAvg = response.getFleetAvgData();

        List<String> labels = response.getXLabels();

        // Without this length check, labels.get(i) in the loops below could go out of bounds, or
        // points could be left without labels.
        if (vehicleData.size() != labels.size() || fleetAvg.size() != labels.size()) {
            return null;
        }

        List<LineChartDataBean> lines = new ArrayList<>();
        // 本车

        LineChartDataBean chartData = new LineChartDataBean();
        chartData.setLineExplain("本车");
        // Colours are ARGB ints with full alpha. The fleet line uses a different colour so the two
        // lines can be told apart.
        chartData.setLineColor(0xFF4988FD);
        chartData.setDrawCircles(false);

        List<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < vehicleData.size() ; i++) {
            double value = vehicleData.get(i) != null ? vehicleData.get(i) : 0;
            // X is the list position, Y is the value cast to float, and the matching label string
            // is attached as the entry's data.
            Entry entry = new Entry(i,
                    (float) value, labels.get(i));
            entryList.add(entry);
        }
        chartData.setEntryList(entryList);
        lines.add(chartData);

        // 车队平均
        LineChartDataBean data = new LineChartDataBean();
        data.setLineExplain("平均");
        data.setLineColor(0xFFF5A623);
        data.setDrawCircles(false);

        List<Entry> avgEntryList = new ArrayList<>();
        // The fleet line uses the same positions and labels as the vehicle line, so both lines
        // share x values.
        for (int i = 0; i < fleetAvg.size(); i++) {
            double value = 0;
            value = fleetAvg.get(i) != null ? fleetAvg.get(i) : 0;
            Entry entry = new Entry(i, (float) value, labels.get(i));
            avgEntryList.add(entry);
        }
        data.setEntryList(avgEntryList);

        lines.add(data);
        return lines;
    }

    public void onStatsPeriodChanged(String vin, String statDate, int periodType) {

    }

    /**
     * Builds the metric cards for one period, and response must not be null. Daily averages
     * (indexes 1 and 3) appear only when periodType is 1. vehicleType 3 adds electric use, use per
     * 100 km and charged energy (4, 5, 8). vehicleType 1 adds fuel and fuel per 100 km (6, 7).
     * Other types get only mileage and duration. So periodType 1 with vehicleType 3 gives seven
     * cards, and periodType 2 with vehicleType 1 gives four.
     */
    public List<VehicleDataBean> buildDataList(int periodType, int vehicleType, VehicleOperationResponse response) {
        List<VehicleDataBean> dataList = new ArrayList<>();
        // Totals go through ValueProcessUtil.formatDataValue and then toString. Daily and per-100
        // km values are passed in exactly as the response supplies them as strings.
        dataList.add(buildDataBean(periodType, 0,
                ValueProcessUtil.formatDataValue(response.getMileage()).toString(),
                response.getMileageGrowth()));//行驶里程 (km)

        if (1 == periodType) {
            dataList.add(buildDataBean(periodType, 1, response.getMileageDay(), response.getMileageDayGrowth()));//日均里程 (km)
        }
        dataList.add(buildDataBean(periodType, 2,
                ValueProcessUtil.formatDataValue(response.getDuration()).toString(),
                response.getDurationGrowth())); //行驶时长 (h)
        if (1 == periodType) {
            dataList.add(buildDataBean(periodType, 3, response.getDurationDay(), response.getDurationDayGrowth())); //日均时长 (h)
        }

        if (vehicleType == 3) {
            dataList.add(buildDataBean(periodType, 4,
                    ValueProcessUtil.formatDataValue(response.getFuel()).toString(),
                    response.getFuelGrowth())); // 电耗 (kwh)
            dataList.add(buildDataBean(periodType, 5,
                    response.getFuel100Km(), response.getFuel100KmGrowth())); // 百公里电耗 (kwh)

            // Charged energy has no growth figure, so null makes buildDataBean show "-" as its
            // comparison.
            dataList.add(buildDataBean(periodType, 8,
                    ValueProcessUtil.formatDataValue(response.getChargingEnergy()).toString(),
                    null));  // 充电量
        }

        if (vehicleType == 1) {
            dataList.add(buildDataBean(periodType, 6,
                    ValueProcessUtil.formatDataValue(response.getFuel()).toString(),
                    response.getFuelGrowth())); // 油耗 (L)
            dataList.add(buildDataBean(periodType, 7,
                    response.getFuel100Km(), response.getFuel100KmGrowth()));  // 百公里油耗 (L)
        }
        return dataList;
    }

    /**
     * Requests statistics for one VIN, date and period type, sent as a map under the keys vin,
     * statDate and periodType.
     */
    public void loadOperationStats(String vin, String statDate, int periodType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("vin", vin);
        param.put("statDate", statDate);
        param.put("periodType", periodType);
        VehicleApi.getInstance()
                .getVehicleOperation(param)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleOperationResponse>>() {
                @Override
                public void onNext(BaseResponse<VehicleOperationResponse> loginVerifyResponse) {
                    super.onNext(loginVerifyResponse);
                    hideLoadingView();
                    // Success needs both code 200 and a body. The same data object then drives the
                    // behaviour cards, the overview text, the operate data and the energy chart,
                    // in that order.
                    if (loginVerifyResponse.getCode() == 200 && loginVerifyResponse.getData() != null) {
                        showBadBehaviorList(loginVerifyResponse.getData());
                        showOverview(loginVerifyResponse.getData().getOverView());
                        mBaselovView.setOperateData(loginVerifyResponse.getData());
                        // The static helper only forwards to buildEnergyCompare on this presenter
                        // instance.
                        updateEnergyCompare(VehicleOperationPresenter.this, loginVerifyResponse.getData());
                    } else {
                        // Every section, including the energy chart, is set to null so that none
                        // keeps values from an earlier load.
                        showErrorMsg(loginVerifyResponse);
                        showBadBehaviorList(null);
                        showOverview(null);
                        mBaselovView.setOperateData(null);
                        mBaselovView.setEnergyCompareData(null);
                    }
                    // endRefresh runs after either branch and again in onError, so the view's
                    // refresh state ends on every outcome.
                    mBaselovView.endRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoadingView();
                    // Same clearing as a bad reply, so the view cannot tell a network error from a
                    // failed code apart from what the inherited onError does.
                    showBadBehaviorList(null);
                    showOverview(null);
                    mBaselovView.setOperateData(null);
                    mBaselovView.setEnergyCompareData(null);
                    mBaselovView.endRefresh();
                }
            });
    }

    /**
     * An empty or null end date skips the request and reports no data straight away.
     */
    public void loadSpeedAnalysis(String vin, String startDate, String endDate) {
        if (TextUtils.isEmpty(endDate)) {
            mBaselovView.setSpeedAnalysisData(null); // not loaded
            return;
        }
        VehicleApi.getInstance()
                 .getVehicleSpeedReport(vin, startDate, endDate)
                 .compose(applySchedulers())
                 .subscribe(new SimpleObserver<BaseResponse<VehicleSpeedReportResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleSpeedReportResponse> loginVerifyResponse) {
                        super.onNext(loginVerifyResponse);
                        if (loginVerifyResponse.getCode() == 200  && loginVerifyResponse.getData() != null) {
                            // The max speed is set before the distribution is checked, so it still
                            // reaches the view when all levels are zero.
                            mBaselovView.setMaxSpeed(loginVerifyResponse.getData().getMaxSpeed());
                            // 数据转换
                            float[] values = {loginVerifyResponse.getData().getLevel1(), loginVerifyResponse.getData().getLevel2(),
                                    loginVerifyResponse.getData().getLevel3(), loginVerifyResponse.getData().getLevel4(),
                                    loginVerifyResponse.getData().getLevel5()};
                            // 检测数据

                            float totalCheck = 0;
                            // The five level values are summed only as a content test. A sum of 0
                            // or less, such as all levels at 0, is sent as null so the view treats
                            // it as no data. A positive sum passes the values unchanged, in level
                            // order 1 to 5.
                            for (int i = 0; i < values.length; i++) {
                                totalCheck += values[i];
                            }
                            if (totalCheck > 0) {
                                 mBaselovView.setSpeedAnalysisData(values);
                            } else {
                                 mBaselovView.setSpeedAnalysisData(null); // invalid
                            }
                        } else {
                            // A non-200 code or a missing body shows the server's error and clears
                            // the speed chart.
                            showErrorMsg(loginVerifyResponse);
                            mBaselovView.setSpeedAnalysisData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setSpeedAnalysisData(null);
                        // A thrown error hides the loading view, clears the chart and shows the
                        // centered net_error toast on the view's activity.
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3, Gravity.CENTER, 0);
                    }
                });
    }

    /**
     * Fills one metric card. index picks the label and icon from dataLabels and dataIcons, so it
     * must be between 0 and 8. The comparison text is marked visible only for periodType 1.
     */
    public final VehicleDataBean buildDataBean(int periodType, int index, String dataValue, Double growth) {
        VehicleDataBean bean = new VehicleDataBean();
        bean.setCompareVisible(1 == periodType);
        bean.setDrawableSrc(dataIcons[index]);
        bean.setDataLabel(dataLabels[index]);
        bean.setDataValue(dataValue);
        // A missing growth value counts as rising and shows "-" as its comparison.
        if(growth == null) {
            bean.setRise(true);
            bean.setDataCompare("-");
        } else {
            // growth is a fraction that is scaled to a percentage without its sign. For example,
            // -0.125 sets rise to false and the text to formatDataValue(12.5) followed by "%". The
            // direction is carried by the rise flag, and zero growth counts as rising.
            bean.setRise(growth >= 0);
            bean.setDataCompare(ValueProcessUtil.formatDataValue(Math.abs(growth * 100)) + "%");
        }
        return bean;
    }

    /**
     * Builds nine behaviour cards in fixed order, each with a label, a count formatted by
     * ValueProcessUtil.formatString, and a background and icon drawable. A null response clears
     * the list by passing null for both arguments. Otherwise the view gets the cards together with
     * the response they came from.
     */
    public void showBadBehaviorList(VehicleOperationResponse vehicleOperationResponse) {
        if (vehicleOperationResponse == null) {
            mBaselovView.setBadBehaviorList(null, null);
            return;
        }
        List<VehicleBadBehaviorBean> beans = new ArrayList<>();
        VehicleBadBehaviorBean behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("急加速 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getRapidAccTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_blue_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_rapid_acc);
        beans.add(behaviorBean);

        // behaviorBean is reassigned to a new object before each card, so every list entry is a
        // separate bean and not the same one added again.
        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("急刹车 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getRapidBrakeTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_blue_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_rapid_brake);
        beans.add(behaviorBean);

        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("急转弯 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getRapidTurnTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_blue_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_rapid_turn);
        beans.add(behaviorBean);

        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("疲劳驾驶 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getFatigueTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_orange_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_fatigue_driving);
        beans.add(behaviorBean);

        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("长时间刹车 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getLongBrakeTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_green_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_long_brake);
        beans.add(behaviorBean);

        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("全油门 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getFullThrottleTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_purple_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_all_gas);
        beans.add(behaviorBean);

        // Full throttle and deep throttle share the purple background and the same icon, and the
        // two highway cards share orange. Only the label and value tell them apart.
        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("大油门 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getDeepThrottleTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_purple_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_all_gas);
        beans.add(behaviorBean);

        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("普通高速 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getHighwayDriveTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_orange_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_high_speed);
        beans.add(behaviorBean);

        behaviorBean = new VehicleBadBehaviorBean();
        behaviorBean.setTvLabel("严重高速 (次)");
        behaviorBean.setTvValue(ValueProcessUtil.formatString(vehicleOperationResponse.getMajorHighwayDriveTimes()));
        behaviorBean.setDrawableBg(R.drawable.shape_vehicle_operate_orange_bg);
        behaviorBean.setDrawableIcon(R.drawable.ic_icon_operate_high_speed);
        beans.add(behaviorBean);

        mBaselovView.setBadBehaviorList(beans, vehicleOperationResponse);
    }

    /**
     * Static entry point that runs buildEnergyCompare on the given presenter, which must not be
     * null.
     */
    public static void updateEnergyCompare(VehicleOperationPresenter presenter, VehicleOperationResponse response) {
        presenter.buildEnergyCompare(response);
    }

    /**
     * Converts the energy chart VO from the response into an EnergyCompareResponse for the view,
     * and response must not be null. There are three outcomes. A missing VO or list sends null. An
     * empty xdate or ydata sends an empty object. Otherwise the view gets filled lists, with
     * averages when any point qualifies.
     */
    public final void buildEnergyCompare(VehicleOperationResponse response) {

        EnergyCompareChatVO energyChatCompareVO = null;
        energyChatCompareVO = response.getEnergyCompareChatVO();

        if (energyChatCompareVO != null && energyChatCompareVO.getXdate() != null && energyChatCompareVO.getYdata() != null) {

            // An empty but non-null object marks "no data", distinct from the null sent when the
            // VO itself is absent.
            if (energyChatCompareVO.getXdate().isEmpty() || energyChatCompareVO.getYdata().isEmpty()) {
                EnergyCompareResponse energyCompareResponse = new EnergyCompareResponse();
                mBaselovView.setEnergyCompareData(energyCompareResponse); // 无数据
                return;
            }

            EnergyCompareResponse energyChatCompareResponse = new EnergyCompareResponse();
            // X labels come straight from xdate, while both value lists get one entry per ydata
            // item. If xdate and ydata differ in size, buildLineChartData later returns null for
            // this response.
            energyChatCompareResponse.setXLabels(energyChatCompareVO.getXdate());

            List<Double> vehicleData = new ArrayList<>();
            List<Double> fleetAvgData = new ArrayList<>();
            for (EnergyCompareChatVO.EnergyCompareYData energyCompareYData : energyChatCompareVO.getYdata()) {
                // A missing value becomes 0, so both lists hold no nulls and the comparisons below
                // cannot fail on unboxing.
                vehicleData.add(energyCompareYData.getVehicleFuel100Km() != null ? energyCompareYData.getVehicleFuel100Km() : 0);
                fleetAvgData.add(energyCompareYData.getFleetAvgFuel100Km() != null ? energyCompareYData.getFleetAvgFuel100Km() : 0);
            }
            energyChatCompareResponse.setVehicleData(vehicleData);
            energyChatCompareResponse.setFleetAvgData(fleetAvgData);
            // 仅统计至少一方大于 0 的点
            int sampleCount = 0;
            double vSum = 0;
            double fSum = 0;
            // Averages count only points where either side is positive. Example: vehicle [10, 0,
            // 14] and fleet [12, 0, 0] give sampleCount 2, a vehicle average of (10 + 14) / 2 = 12
            // and a fleet average of (12 + 0) / 2 = 6.
            for (int i = 0; i < vehicleData.size(); i++) {
                if (vehicleData.get(i) > 0 ||
                        fleetAvgData.get(i) > 0) {
                    vSum += vehicleData.get(i);
                    fSum += fleetAvgData.get(i);
                    sampleCount ++;
                }
            }
            // With no qualifying point, both averages stay unset and no division by zero happens.
            if (sampleCount > 0) {
                energyChatCompareResponse.setVehicleAvgPer100km(vSum / sampleCount);
                energyChatCompareResponse.setFleetAvgPer100km(fSum / sampleCount);
            }
            mBaselovView.setEnergyCompareData(energyChatCompareResponse);
        } else {
            mBaselovView.setEnergyCompareData(null);
        }
    }

    /**
     * Splits the overview text on newlines and colours every keyword occurrence in line i using
     * row i of levelKeywords and levelPositiveFlags. Empty or null text becomes "-". Because line
     * i reads row i, the text may have at most four lines.
     */
    public void showOverview(String overStr) {
        if(TextUtils.isEmpty(overStr)) {
            mBaselovView.setOverviewString(new SpannableStringBuilder("-"));
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String[] strings = overStr.split("\n");
        for (int i = 0; i < strings.length; i++) {
            SpannableString ss = new SpannableString(strings[i]);
            for (int j = 0; j < levelKeywords[i].length; j++) {
                // (?i) makes each keyword match case-insensitively. The while loop then spans
                // every occurrence in the line, not only the first one.
                String regex = "(?i)" + levelKeywords[i][j];
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(strings[i]);
                while (matcher.find()) {
                    ss.setSpan(new ForegroundColorSpan(
                                    levelPositiveFlags[i][j] ? // 是正向
                                     ResourcesUtils.getColor(R.color.app_com_green_59d): // 正向颜色
                                     ResourcesUtils.getColor(R.color.app_com_red_f3f)), // 负向颜色
                                matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // A newline follows every line, so the built text ends with one trailing newline.
            builder.append(ss).append("\n");
        }

        mBaselovView.setOverviewString(builder);
    }

    /**
     * Asks the server to create a share link for the VIN at the given time. Only a 200 reply with
     * a non-empty URL reaches onVehicleShareSuccess, and any other reply goes to showErrorMsg. A
     * thrown error only hides the loading view, with no view callback.
     */
    public void loadShareUrl(String vin, long currentTimeMillis) {
        VehicleApi.getInstance()
                .createVehicleShare(vin, currentTimeMillis)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleH5ShareResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleH5ShareResponse> loginVerifyResponse) {
                        super.onNext(loginVerifyResponse);
                        hideLoadingView();
                        if (loginVerifyResponse.getCode() == 200
                                && loginVerifyResponse.getData() != null
                                && !TextUtils.isEmpty(loginVerifyResponse.getData().getUrl())) {
                            mBaselovView.onVehicleShareSuccess(loginVerifyResponse.getData().getUrl());
                        } else {
                            showErrorMsg(loginVerifyResponse);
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
