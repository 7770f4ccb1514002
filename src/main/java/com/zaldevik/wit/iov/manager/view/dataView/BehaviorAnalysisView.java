/*
 * Shows a fleet's driving-behavior statistics, filtered by fuel type, vehicle brand and behavior
 * kind. onComplete reads the fleet, group, period and offset from the bundle, sets up three
 * dropdown selectors, and then asks the presenter for count, total and per-kind data using the
 * current filter codes. Choosing an item in any dropdown updates that filter code and repeats all
 * three requests. Taps on a selector label pass through SingleClickAspect before a static body
 * opens the popup. setNumData, setHighData and setKindData draw results into the radar chart, the
 * two total labels and the bar card.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.RadarEntry;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.bean.RadarChartDataBean;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.base.widget.TrendRadarCardView;
import com.zaldevik.wit.iov.bean.manager.lzqBean.BehaviorAnalysisHighBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.BehaviorAnalysisNumBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorListBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.vehicleFeetCenterMeeagesBean;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.BehaviorKindResponse;
import com.zaldevik.wit.iov.manager.R;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.analysis.presenter.BehaviorAnalysisPresenter;

import org.aspectj.lang.JoinPoint;

/**
 * 行为分析
 */
@SuppressLint("NonConstantResourceId")
public class BehaviorAnalysisView extends BaseIovView<BehaviorAnalysisPresenter> {

    /**
     * One static join point per selector-label lambda, filled by ajc$preClinit. The numbering runs
     * backwards: tjp_0 belongs to lambda$initSpinner$5 and tjp_2 to lambda$initSpinner$1.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Read from the bundle in onComplete and passed unchanged to every presenter load.
     */
    private String fleetId;

    private String groupId;
    /**
     * Parsed from bundle strings in onComplete; a missing key makes requireNonNull throw
     * NullPointerException, and a non-numeric value throws NumberFormatException.
     */
    private int periodType;
    private int offset;
    @BindView(6500)
    TextView tvSelectBehavior;
    @BindView(6506)
    TextView tvSelectFuel;
    @BindView(6501)
    TextView tvSelectBrand;
    @BindView(5982)
    TextView tvTime;
    @BindView(5981)
    TextView tvTimeKm;
    @BindView(6292)
    TextView tvMax;
    @BindView(5950)
    TextView tvAvg;
    @BindView(6310)
    TextView tvMin;
    @BindView(5886)
    TrendRadarCardView radarCardView;
    @BindView(5977)
    TrendBarCardView trendBarCardView;

    /**
     * Created in initSpinner, so they stay null until onComplete has run; the click bodies
     * dereference them without a check.
     */
    private SimpleListPopupWindow slSelectFuel;
    private SimpleListPopupWindow slSelectBrand;
    private SimpleListPopupWindow slSelectBehavior;

    /**
     * Must be a value from fuelTypeArray. fuelArray and fuelTypeArray are parallel, so index 2
     * selects the third label and code 3, and the default 999 matches index 0.
     */
    private int fuelType = 999; //默认是全部燃料类型
    //燃料类型
    private final String[] fuelArray = {"全部燃料类型", "燃油车", "新能源车"};
    private final int[] fuelTypeArray = {999, 1, 3};

    /**
     * Parallel to brandTypeArray; picking index 1 sets brand to 14, and the default 999 equals the
     * code at index 0.
     */
    private int brand = 999;
    //车辆品牌
    private final String[] brandArray = {"全部品牌",  "蓝擎"};
    private final int[] brandTypeArray = {999, 14};

    /**
     * Starts at behaviorTypeArray[0], which is 16. behaviorArray and behaviorTypeArray both have
     * ten entries and must stay in step, or a label maps to the wrong code or an index goes out of
     * range.
     */
    private int dataType = 16; //默认全部驾驶行为
    //驾驶行为
    private final String[] behaviorArray = {"全部驾驶行为", "急加速", "急刹车", "急转弯", "全油门", "大油门", "严重高速",
            "普通高速", "疲劳驾驶", "长时间刹车"};
    private final int[] behaviorTypeArray = {16, 11, 22, 26, 27, 25, 24, 23, 10, 14};

    static {
        // Runs at class load so the static parts exist before any selector lambda builds a
        // JoinPoint from them.
        ajc$preClinit();
    }

    //点击事件的切点信息
    private static void ajc$preClinit() {
        // Each makeSJP pairs a lambda's method signature with its static part; renaming a lambda
        // means changing its signature string here too.
        Factory factory = new Factory("BehaviorAnalysisView.java", BehaviorAnalysisView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initSpinner$5", "com.zaldevik.wit.iov.manager.view.dataView.BehaviorAnalysisView",
                        "android.view.View", "view", "", "void"), 132);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initSpinner$3", "com.zaldevik.wit.iov.manager.view.dataView.BehaviorAnalysisView",
                        "android.view.View", "view", "", "void"), 119);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initSpinner$1", "com.zaldevik.wit.iov.manager.view.dataView.BehaviorAnalysisView",
                        "android.view.View", "view", "", "void"), 106);
    }

    @Override
    public Class<BehaviorAnalysisPresenter> onCreatePresenter() {
        return BehaviorAnalysisPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.data_analysis_three;
    }

    @Override
    public void onComplete() {
        // The fields must be filled before the three loads below, because every load reads them.
        fleetId = getmBundle().getString("fleetId");
        groupId = getmBundle().getString("groupId");
        String type1 = getmBundle().getString("periodType");
        periodType = Integer.parseInt(Objects.requireNonNull(type1));
        String offsetString = getmBundle().getString("offset");
        offset = Integer.parseInt(Objects.requireNonNull(offsetString));
        // Clears the radar card's unit label; its values are plain counts.
        radarCardView.setUnitText("");
        // The popups are built here before any label can be tapped; the loads that follow use the
        // default filter codes 999, 999 and 16.
        initSpinner();
        getFeetNumBehavior();
        getFeetHighBehavior();
        getFeetKindBehavior();
    }

    public void getFeetNumBehavior() {
        // All three loaders send the same seven values in the same order: fleet, group, period,
        // fuel, brand, offset and behavior code.
        mPresenter.loadNumData(fleetId, groupId, periodType, fuelType, brand, offset, dataType);
    }

    public void getFeetHighBehavior() {
        mPresenter.loadHighData(fleetId, groupId, periodType, fuelType, brand, offset, dataType);
    }

    public void getFeetKindBehavior() {
        mPresenter.loadKindData(fleetId, groupId, periodType, fuelType, brand, offset, dataType);
    }

    //数据初始化
    private void initSpinner() {
        //车辆筛选布局
        tvSelectFuel.setText(fuelArray[0]);
        slSelectFuel = new SimpleListPopupWindow(getActivity());
        slSelectFuel.setData(Arrays.asList(fuelArray));
        // position indexes fuelArray, which backs the list, so it is always valid for
        // fuelTypeArray of the same length.
        slSelectFuel.setOnItemClickListener((view, position) -> {
            tvSelectFuel.setText(fuelArray[position]);
            fuelType = fuelTypeArray[position];
            // All three requests are repeated so the radar, totals and bar card reflect the same
            // filter.
            getFeetNumBehavior();
            getFeetHighBehavior();
            getFeetKindBehavior();
            slSelectFuel.dismiss();
        });
        // The label tap is routed through the single-click wrapper and does not open the popup
        // directly.
        tvSelectFuel.setOnClickListener(view -> _lambda$initSpinner$1(view));

        //车辆品牌布局
        tvSelectBrand.setText(brandArray[0]);
        slSelectBrand = new SimpleListPopupWindow(getActivity());
        slSelectBrand.setData(Arrays.asList(brandArray));
        slSelectBrand.setOnItemClickListener((view, position) -> {
            tvSelectBrand.setText(brandArray[position]);
            // For example, position 1 shows the second label and sets brand to 14 before
            // reloading.
            brand = brandTypeArray[position];
            getFeetNumBehavior();
            getFeetHighBehavior();
            getFeetKindBehavior();
            slSelectBrand.dismiss();
        });
        tvSelectBrand.setOnClickListener(view -> _lambda$initSpinner$3(view));

        //行为布局
        tvSelectBehavior.setText(behaviorArray[0]);
        slSelectBehavior = new SimpleListPopupWindow(getActivity());
        slSelectBehavior.setData(Arrays.asList(behaviorArray));
        slSelectBehavior.setOnItemClickListener((view, position) -> {
                    tvSelectBehavior.setText(behaviorArray[position]);
                    // For example, position 2 sets dataType to 22, and that code goes into the
                    // next three requests.
                    dataType = behaviorTypeArray[position];
                    getFeetNumBehavior();
                    getFeetHighBehavior();
                    getFeetKindBehavior();
                    slSelectBehavior.dismiss();
                }
        );
        tvSelectBehavior.setOnClickListener(view -> _lambda$initSpinner$5(view));

    }

    //防重复点击：经 SingleClickAspect 执行
    private void _lambda$initSpinner$1(View view) {
        // Any Throwable from the advice or the body is passed on unchecked through rethrow$, so
        // the lambda can stay free of a throws clause.
        try {
            // Slot order must match what BehaviorAnalysisSpinnerClick1Invoker.run unpacks; ajc$tjp_2
            // is this lambda's static part.
            Object[] os = {this, view, Factory.makeJP(ajc$tjp_2, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new BehaviorAnalysisSpinnerClick1Invoker(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void _lambda$initSpinner$1_aroundBody4(BehaviorAnalysisView view, View view1, JoinPoint joinPoint) {
        // Static so the closure can call it with the view passed in; it anchors the fuel popup
        // below its label.
        view.slSelectFuel.showAsDropDown(view.tvSelectFuel);
    }

    private void _lambda$initSpinner$3(View view) {
        // Same wrapping as the fuel selector, but it uses ajc$tjp_1 and the brand closure.
        try {
            Object[] os = {this, view, Factory.makeJP(ajc$tjp_1, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new BehaviorAnalysisSpinnerClick3Invoker(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void _lambda$initSpinner$3_aroundBody2(BehaviorAnalysisView view, View view1, JoinPoint joinPoint) {
        view.slSelectBrand.showAsDropDown(view.tvSelectBrand);
    }

    private void _lambda$initSpinner$5(View view) {
        // Same wrapping as the fuel selector, but it uses ajc$tjp_0 and the behavior closure.
        try {
            Object[] os = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new BehaviorAnalysisSpinnerClick5Invoker(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void _lambda$initSpinner$5_aroundBody0(BehaviorAnalysisView view, View view1, JoinPoint joinPoint) {
        view.slSelectBehavior.showAsDropDown(view.tvSelectBehavior);
    }

    //设置数组中的数据
    public void setNumData(BehaviorAnalysisNumBean listBean) {
        // Nine fixed label and count pairs become the radar axes in this order, so moving a line
        // reorders the chart.
        List<DrivingBehaviorListBean> list = new ArrayList<>();
        list.add(new DrivingBehaviorListBean("疲劳驾驶", String.valueOf(listBean.getFatigueCount())));
        list.add(new DrivingBehaviorListBean("急加速", String.valueOf(listBean.getRapidAccCount())));
        list.add(new DrivingBehaviorListBean("全油门", String.valueOf(listBean.getFullThrottleTimes())));
        list.add(new DrivingBehaviorListBean("急转弯", String.valueOf(listBean.getRapidTurnTimes())));
        list.add(new DrivingBehaviorListBean("大油门行驶", String.valueOf(listBean.getDeepThrottleTimes())));
        list.add(new DrivingBehaviorListBean("严重高速行驶", String.valueOf(listBean.getMajorHighwayDriveTimes())));
        list.add(new DrivingBehaviorListBean("普通高速行驶", String.valueOf(listBean.getHighwayDriveTimes())));
        list.add(new DrivingBehaviorListBean("急刹车", String.valueOf(listBean.getRapidBrakeTimes())));
        list.add(new DrivingBehaviorListBean("长时间刹车", String.valueOf(listBean.getLongBreakCount())));

        //行为分析次数布局
        List<RadarChartDataBean> radarChartDataList = new ArrayList<>();
        RadarChartDataBean radarChartDataBean = new RadarChartDataBean();
        radarChartDataBean.setRadarExplain("次数");
        radarChartDataBean.setRadarColor(0xFF56A3F1);
        ArrayList<RadarEntry> radarEntries = new ArrayList<>();
        List<String> axisName = new ArrayList<>();
        for (DrivingBehaviorListBean bean : list) {
            // Empty values are replaced with "0" so that Float.parseFloat does not fail; for
            // example, an empty count is drawn as 0.0f.
            if (TextUtils.isEmpty(bean.getValue())) {
                bean.setValue("0");
            }
            axisName.add(bean.getName());
            radarEntries.add(new RadarEntry(Float.parseFloat(bean.getValue()), bean.getName()));
        }
        radarChartDataBean.setRadarEntryList(radarEntries);
        radarChartDataList.add(radarChartDataBean);
        // The axis count equals list.size(), which is 9, and axisName is kept in the same order as
        // the entries.
        radarCardView.setRadarData(radarChartDataList, list.size(), axisName);
    }

    public void setHighData(BehaviorAnalysisHighBean behaviorAnalysisHighBean) {
        //行为分析里程布局
        tvTime.setText(ValueProcessUtil.formatDataValue(Double.valueOf(behaviorAnalysisHighBean.getBadAllTimes())));
        // The total is formatted by ValueProcessUtil, while the per-1000 km figure is shown as
        // String.valueOf gives it.
        tvTimeKm.setText(String.valueOf(behaviorAnalysisHighBean.getBadAllTimes1000Km()));
    }

    @SuppressLint("SetTextI18n")
    public void setKindData(BehaviorKindResponse responseDataBean) {
        // A null response hides the bar card; the next non-null response makes it visible again.
        if (responseDataBean == null) {
            trendBarCardView.setVisibility(View.GONE);
            return;
        }
        trendBarCardView.setVisibility(View.VISIBLE);
        tvMax.setText(ValueProcessUtil.formatDataValue(responseDataBean.getVehicleFeetCenterSingleMessage().getMaxValue()));
        tvAvg.setText(ValueProcessUtil.formatDataValue(responseDataBean.getVehicleFeetCenterSingleMessage().getAvgValue()));
        tvMin.setText(ValueProcessUtil.formatDataValue(responseDataBean.getVehicleFeetCenterSingleMessage().getMinValue()));
        //设置数据
        List<Map<String, Integer>> list = new ArrayList<>();
        // Each message becomes a separate one-entry map from codeMsg to value, which keeps the
        // messages in order and lets the same codeMsg appear more than once.
        for (int i = 0; i < responseDataBean.getVehicleFeetCenterMeeages().size(); i++) {
            Map<String, Integer> map = new HashMap<>();
            map.put(((vehicleFeetCenterMeeagesBean) responseDataBean.getVehicleFeetCenterMeeages().get(i)).getCodeMsg(),
                    ((vehicleFeetCenterMeeagesBean) responseDataBean.getVehicleFeetCenterMeeages().get(i)).getValue());
            list.add(map);
        }
        trendBarCardView.setUnitTextOne("车辆数");
        trendBarCardView.setUnitTextTwo("");
        trendBarCardView.setTrendBarCard(list);
    }

    /**
     * The unchecked cast to T lets any Throwable, including a checked one, escape without being
     * declared. The method never returns, and its return type only exists so that callers can
     * write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
