/*
 * An abstract base for driving-report screens. It fills a speed-share pie chart and its grid key,
 * an oil-cost comparison, a driving-score bar and an engine-speed bar chart. onComplete (marked
 * @CallSuper) builds the grid and pie and hides the oil and rpm sections by car type. It must run
 * before setSpeedData, which writes into the adapter it creates. initRoundSpeedChart must run
 * before setData(List), which draws into the chart it stores. refreshRevsAnalysisView decides
 * visibility, stores the economic rpm bounds that the x-axis labels read, and sends raw rows
 * through justifyData into 51 buckets of 50 rpm.
 */
package com.zaldevik.wit.iov.car.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.tencent.cloud.iov.base.presenter.IBaseIovPresenter;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.GradientProgressBar;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarSpeedEntity;
import com.zaldevik.wit.iov.bean.car.RevsAnalysis;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.CarSpeedAdapter;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import a8.CustomXAxis;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class IDrivingDataView<P extends IBaseIovPresenter> extends IDrivingView<P> {

    /**
     * Created in initRecycleView during onComplete. setSpeedData pushes the five-level list into
     * it, so it stays null until onComplete has run.
     */
    public CarSpeedAdapter mCarSpeedAdapter;
    /**
     * Set only by initRoundSpeedChart. setData(List) draws into it, so that initializer must be
     * called first.
     */
    public BarChart mEconomicSpeedChart;

    /**
     * ButterKnife fills these views from the R2 ids, and the methods below dereference them with
     * no null checks.
     */
    @BindView(R2.id.rv_speed)
    public RecyclerView rvSpeed;
    @BindView(R2.id.chart_speed)
    public PieChart mChartSpeed;

    @BindView(R2.id.tv_oil_up_text)
    public TextView mTvOilUpText;
    /**
     * 驾驶评分进度
     */
    @BindView(R2.id.pb_score)
    public GradientProgressBar mPbScore;
    @BindView(R2.id.tv_score_text)
    public TextView mTvScoreText;
    /**
     * 行车费用
     */
    @BindView(R2.id.tv_stroke_oil)
    public TextView mTvStrokeOil;
    /**
     * 上次行车费用
     */
    @BindView(R2.id.tv_pre_oil)
    public TextView mTvPreOil;
    /**
     * 拉长的本次柱状条
     */
    @BindView(R2.id.tv_stroke_oil_hight)
    public View mTvStrokeOilHight;
    /**
     * 拉长的上次柱状条
     */
    @BindView(R2.id.tv_stroke_pre_hight)
    public View mTvStrokePreHight;
    /**
     * 油耗模块（纯电车/混动车不展示）
     */
    @BindView(R2.id.view_oil_content)
    public View mViewOilContent;
    /**
     * 行车油耗上方横线
     */
    @BindView(R2.id.view_oil_line)
    public View mViewOilLine;
    /**
     * 转速分析view（混动车/纯电车不展示）
     */
    @BindView(R2.id.v_revs_analysis)
    public FrameLayout vRevsAnalysis;
    /**
     * 转速分析分割线（混动车/纯电车不展示）
     */
    @BindView(R2.id.v_revs_analysis_divider)
    public View vRevsAnalysisDivider;
    @BindView(R2.id.v_speed_analysis)
    public FrameLayout vSpeedAnalysis;

    @BindView(R2.id.tv_revs_range_low)
    public TextView mTvRevsRangeLow;
    @BindView(R2.id.tv_revs_range_mid)
    public TextView mTvRevsRangeMid;
    @BindView(R2.id.tv_revs_range_high)
    public TextView mTvRevsRangeHigh;

    /**
     * Economic rpm bounds that the x-axis formatter reads each time labels are drawn.
     * refreshRevsAnalysisView overwrites both before drawing new data.
     */
    public int minEconomicsSpeedValue = 1100;
    public int maxEconomicsSpeedValue = 2200;

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 3.50 becomes "3.5" and
     * 4.0 becomes "4".
     */
    public static final DecimalFormat FORMAT_END = new DecimalFormat("0.##");

    @CallSuper
    @Override
    public void onComplete() {
        // The grid must be set up here because setSpeedData writes into the adapter this call
        // creates.
        initRecycleView();
        initChartSpeed();
        // Hides the oil module for a car that is not an oil car, or is a hybrid. The rpm section
        // is hidden along with it unless experience mode is on, so in experience mode this method
        // keeps the rpm chart for those cars.
        if (!VehicleUtils.getInstance().thisCarIsOilCar() || VehicleUtils.getInstance().thisCarIsHybrid()) {
            mViewOilContent.setVisibility(View.GONE);
            mViewOilLine.setVisibility(View.GONE);
            if (!VehicleUtils.getInstance().isExperienceMode()) {
                vRevsAnalysis.setVisibility(View.GONE);
                vRevsAnalysisDivider.setVisibility(View.GONE);
            }
        }
    }

    private void initRecycleView() {
        mCarSpeedAdapter = new CarSpeedAdapter(getActivity());
        // Two columns filled row by row, so the order in which setSpeedData adds items decides
        // which cell each level lands in.
        rvSpeed.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvSpeed.setAdapter(mCarSpeedAdapter);
    }

    /**
     * 车速占比图
     */
    private void initChartSpeed() {
        // Makes any drawn value text a percentage of the total of all slices rather than the raw
        // number.
        mChartSpeed.setUsePercentValues(true);
        //禁用图表描述
        mChartSpeed.getDescription().setEnabled(false);
        //设置中间区域文本
        mChartSpeed.setCenterText("");
        //设置偏移
        mChartSpeed.setExtraOffsets(0, 0, 0, 5);

        /**
         * 设置空心
         */
        mChartSpeed.setDrawHoleEnabled(true);
        // A transparent hole with a zero transparent-circle radius leaves a plain ring, with the
        // hole taking 38 percent of the radius.
        mChartSpeed.setHoleColor(Color.TRANSPARENT);

        /**
         * 设置空心半径
         */
        mChartSpeed.setHoleRadius(38f);

        /**
         * 设置半透明空心圈半径
         */
        mChartSpeed.setTransparentCircleRadius(0f);

        /**
         * 是否显示中间文字
         */
        mChartSpeed.setDrawCenterText(false);

        /**
         * 设置初始旋转角度
         */
        mChartSpeed.setRotationAngle(-90);

        /**
         * 设置圆环是否可以旋转
         */
        mChartSpeed.setRotationEnabled(false);

        /**
         * 是否显示各部分提示标签
         */
        mChartSpeed.setDrawEntryLabels(false);
        /**
         * 禁止tap触摸
         */
        mChartSpeed.setHighlightPerTapEnabled(false);
        /**
         * 动画
         */
        mChartSpeed.animateY(1400, Easing.EaseInOutQuad);

        // The legend is styled here but disabled below, so these settings only apply if it is
        // enabled again.
        Legend l = mChartSpeed.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        l.setTextSize(12f);
        l.setEnabled(false);
        l.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }

    /**
     * 为条形统计图填充示例数据（图表尚无数据时才设置）
     *
     * @param carSpeedBarChart 条形统计图
     * @param count            用于计算各段柱子数量的基数
     */
    public void setData(BarChart carSpeedBarChart, int count) {

        // Each bar gets its own color, so colors and yVals1 are appended in step and must stay the
        // same length.
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        /**
         * 低速转速：三分之一（黄色）
         */
        int dataCount = (count / 3);
        // Integer division happens before the float conversion. Count 30 gives dataCount 10 and
        // range 2, so yellow bars at x 1 to 10 rise from 2 to 20.
        float range = 20 / dataCount;
        for (int i = 1; i <= dataCount; i++) {
            yVals1.add(new BarEntry(i, (float) (i) * range));
            colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_yellow));
        }

        /**
         * 经济转速（绿色）
         */
        for (int i = dataCount + 1; i < dataCount * 2; i++) {
            // With dataCount 10 this loop runs for x 11 to 19, giving heights 3x-10 from 23 to 47.
            // x 20 is left to the next loop.
            yVals1.add(new BarEntry(i, ((float) (i) * 3) - 10f));
            colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_green));
        }
        /**
         * 高速转速（前 6 根绿色，其余红色）
         */
        int tmp = (dataCount * 2);
        // dataCount now marks the end of the high band. Count 30 gives tmp 20, end 35 and range
        // 50/15 = 3 in integer math, so x 20 to 34 fall from 44 to 2; the first six are green and
        // the other nine red.
        dataCount = count + 5;
        range = 50 / (dataCount - tmp);
        for (int i = tmp; i < dataCount; i++) {
            if (i < tmp + 6) {
                colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_green));
            } else {
                colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_red));
            }
            yVals1.add(new BarEntry(i, 50 - (float) (i - tmp + 2) * range));
        }

        // The built lists are applied only to an empty chart. If a data set already exists it is
        // left untouched and the lists are discarded.
        if (carSpeedBarChart.getData() == null ||
                carSpeedBarChart.getData().getDataSetCount() <= 0) {

            BarDataSet set1 = new BarDataSet(yVals1, "低速转速：26%");
            set1.setColors(colors);
            set1.setDrawValues(false);
            set1.setDrawIcons(false);
            BarData barData = new BarData(set1);
            barData.setValueTextSize(10f);
            carSpeedBarChart.setData(barData);
        }
    }

    public void initOilView(String strokeOil, String preOil, double strokeOilValue, double preStokeOilValue) {
        mTvStrokeOil.setText(strokeOil);
        mTvPreOil.setText(preOil);
        // A zero previous value is replaced by the current one, or both become 1 when both are
        // zero. Both bars then get equal height, the label reads 0.0%, and the divisions below
        // never see a zero total or divisor for these inputs.
        if (preStokeOilValue == 0) {
            if (strokeOilValue == 0) {
                strokeOilValue = 1;
            }
            preStokeOilValue = strokeOilValue;
        }
        // Both bars share 100 dp in proportion, so a current 6 and previous 4 give 60 dp and 40
        // dp.
        double hight = DensityUtils.dip2px(getActivity(), 100);
        double total = strokeOilValue + preStokeOilValue;
        ConstraintLayout.LayoutParams strokeOilMarginLayoutParams = (ConstraintLayout.LayoutParams) mTvStrokeOilHight.getLayoutParams();
        strokeOilMarginLayoutParams.height = (int) (strokeOilValue * hight / total);
        mTvStrokeOilHight.setLayoutParams(strokeOilMarginLayoutParams);
        ConstraintLayout.LayoutParams preStokeOilMarginLayoutParams = (ConstraintLayout.LayoutParams) mTvStrokePreHight.getLayoutParams();
        preStokeOilMarginLayoutParams.height = (int) (hight * preStokeOilValue / total);
        mTvStrokePreHight.setLayoutParams(preStokeOilMarginLayoutParams);
        String result;
        // Both branches measure the change against the previous value: 6 against 4 gives 50.0%,
        // and 3 against 4 gives 25.0%. Only the icon shows rise versus fall.
        if (strokeOilValue > preStokeOilValue) {
            Drawable drawableUp = ResourcesUtils.getDrawable(R.drawable.ic_icon_oil_analyze_rise);
            // setCompoundDrawables uses the bounds already on the drawable, so they must be set
            // first or the icon is drawn with zero size.
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            mTvOilUpText.setCompoundDrawables(drawableUp, null, null, null);
            mTvOilUpText.setCompoundDrawablePadding(5);
            result = new DecimalFormat("###,###,##0.0").format((100 * (strokeOilValue - preStokeOilValue)) / preStokeOilValue) + "%";
        } else {
            Drawable drawableUp = ResourcesUtils.getDrawable(R.drawable.ic_oil_analyze_rise);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            mTvOilUpText.setCompoundDrawables(drawableUp, null, null, null);
            mTvOilUpText.setCompoundDrawablePadding(5);
            result = new DecimalFormat("###,###,##0.0").format((100 * (preStokeOilValue - strokeOilValue)) / preStokeOilValue) + "%";
        }
        mTvOilUpText.setText(result);
    }

    /**
     * 设置驾驶评分分数
     */
    public void setDrivingScore(String score) {
        // parseFloat throws on null or non-numeric text. The bar gets the rounded value ("86.5"
        // becomes 87), while the label keeps the original string.
        float fScore = Float.parseFloat(score);
        mPbScore.setPercent(Math.round(fScore));
        mTvScoreText.setText(score);
    }

    /**
     * The speed section and the oil divider line are shown or hidden together. Unlike
     * setRevsAnalysisVisibility, a show request here is applied for every car type.
     */
    public void setSpeedAnalysisVisibility(boolean isShow) {
        if (!isShow) {
            vSpeedAnalysis.setVisibility(View.GONE);
            mViewOilLine.setVisibility(View.GONE);
        } else {
            vSpeedAnalysis.setVisibility(View.VISIBLE);
            mViewOilLine.setVisibility(View.VISIBLE);
        }
    }

    public void setSpeedData(float otherProportion, float level1Proportion, float level2Proportion, float level3Proportion, float level4Proportion, float level5Proportion) {
        // otherProportion only counts toward this total and gets no grid cell or slice. A total of
        // zero or less returns early, leaving whatever the grid and pie showed before.
        float totalSpeed = otherProportion + level1Proportion + level2Proportion + level3Proportion + level4Proportion + level5Proportion;
        if (totalSpeed <= 0) {
            return;
        }
        //车速占比图数据
        List<CarSpeedEntity> carSpeedEntityList = new ArrayList<>();
        // Added in the order 1, 4, 2, 5, 3, so the two-column grid reads levels 1 to 3 down the
        // left column and 4 to 5 down the right.
        carSpeedEntityList.add(new CarSpeedEntity(R.drawable.shape_driving_line_tip_icon, ResourcesUtils.getString(R.string.driving_report_level_1), level1Proportion));

        carSpeedEntityList.add(new CarSpeedEntity(R.drawable.shape_driving_yellow_dark_icon, ResourcesUtils.getString(R.string.driving_report_level_4), level4Proportion));

        carSpeedEntityList.add(new CarSpeedEntity(R.drawable.shape_driving_blue_icon, ResourcesUtils.getString(R.string.driving_report_level_2), level2Proportion));

        carSpeedEntityList.add(new CarSpeedEntity(R.drawable.shape_driving_red_icon, ResourcesUtils.getString(R.string.driving_report_level_5), level5Proportion));

        carSpeedEntityList.add(new CarSpeedEntity(R.drawable.shape_driving_green_icon, ResourcesUtils.getString(R.string.driving_report_level_3), level3Proportion));

        mCarSpeedAdapter.setData(carSpeedEntityList);

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Only positive levels become slices, and each appends its color in the same step so slice
        // and color indexes match. Levels 10, 0, 30, 60, 0 give three slices.
        if (level1Proportion > 0) {
            entries.add(new PieEntry(level1Proportion, ResourcesUtils.getString(R.string.driving_report_level_1)));
            colors.add(ResourcesUtils.getColor(R.color.app_car_line_yellow));
        }

        if (level2Proportion > 0) {
            entries.add(new PieEntry(level2Proportion, ResourcesUtils.getString(R.string.driving_report_level_2)));
            colors.add(ResourcesUtils.getColor(R.color.app_car_line_blue));
        }

        if (level3Proportion > 0) {
            entries.add(new PieEntry(level3Proportion, ResourcesUtils.getString(R.string.driving_report_level_3)));
            colors.add(ResourcesUtils.getColor(R.color.app_car_line_green));
        }

        if (level4Proportion > 0) {
            entries.add(new PieEntry(level4Proportion, ResourcesUtils.getString(R.string.driving_report_level_4)));
            colors.add(ResourcesUtils.getColor(R.color.app_car_line_yellow_dark));
        }

        if (level5Proportion > 0) {
            entries.add(new PieEntry(level5Proportion, ResourcesUtils.getString(R.string.driving_report_level_5)));
            colors.add(ResourcesUtils.getColor(R.color.app_car_line_red));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setColors(colors);
        // The value-line and outside-slice settings only affect value labels, which are switched
        // off a few lines below.
        dataSet.setValueLinePart1OffsetPercentage(70f);

        dataSet.setValueLinePart1Length(0.6f);

        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(ResourcesUtils.getColor(R.color.app_com_blank));


        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);

        data.setDrawValues(false);

        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        // Returns an empty string for zero or negative values and otherwise one decimal plus a
        // percent sign, so 12.34 becomes "12.3%".
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value <= 0f) {
                    return "";
                }
                return decimalFormat.format(value) + "%";
            }
        });
        data.setValueTextSize(12f);
        data.setValueTextColor(ResourcesUtils.getColor(R.color.app_com_blank));
        mChartSpeed.setData(data);

        // Clears any highlighted slice left from the previous data before the redraw.
        mChartSpeed.highlightValues(null);

        mChartSpeed.invalidate();
    }

    /**
     * 初始化转速条形统计图
     *
     * @param carSpeedBarChart 绘制的目标统计图
     */
    public void initRoundSpeedChart(BarChart carSpeedBarChart) {

        // Stored so that setData(List) can later draw into the same chart.
        mEconomicSpeedChart = carSpeedBarChart;

        mEconomicSpeedChart.setDrawBarShadow(false);
        mEconomicSpeedChart.setDrawValueAboveBar(true);

        /**
         * 禁用图表描述
         */
        mEconomicSpeedChart.getDescription().setEnabled(false);

        /**
         * 设置是否可以触摸，如为false，不能缩放，拖拽，点击等操作，默认true；
         */
        mEconomicSpeedChart.setTouchEnabled(false);
        /**
         * 设置是否可以通过拖动来平移
         */
        mEconomicSpeedChart.setDragEnabled(false);

        /**
         * 设置是否可以通过手势来缩放
         */
        mEconomicSpeedChart.setScaleEnabled(false);
        /**
         * 设置是否可以双击缩放
         */
        mEconomicSpeedChart.setDoubleTapToZoomEnabled(false);
        /**
         * 设置x轴是否可以缩放
         */
        mEconomicSpeedChart.setScaleXEnabled(false);
        /**
         * 是否绘制网格背景
         */
        mEconomicSpeedChart.setDrawGridBackground(false);
        /**
         * 设置网格背景颜色
         */
        mEconomicSpeedChart.setGridBackgroundColor(Color.TRANSPARENT);

        /**
         *
         * 设置Y方向动画
         */
        mEconomicSpeedChart.animateY(1000, Easing.Linear);

        mEconomicSpeedChart.setExtraRightOffset(10);
        mEconomicSpeedChart.setExtraBottomOffset(5f);
        mEconomicSpeedChart.setMaxVisibleValueCount(60);

        /**
         * 当为true时，如果我们在x轴和y轴都设置了缩放则图表将以二指缩放模式执行
         * 若为flase，则可以在单独的轴上进行缩放。
         * 默认值：false
         */
        mEconomicSpeedChart.setPinchZoom(false);

        mEconomicSpeedChart.setDrawGridBackground(false);
        mEconomicSpeedChart.setPadding(0, 5, 10, 0);

//-------------Start设置XAxis相关信息
        CustomXAxis xAxis = (CustomXAxis) mEconomicSpeedChart.getXAxis();
        // The cast above requires the chart to have been built with a CustomXAxis. The formatter
        // below reads that same object's mEntries.
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(ResourcesUtils.getColor(R.color.app_chart_line_gray));
        xAxis.setAxisLineWidth(0.8f);
        xAxis.setDrawGridLines(false);
        /**
         * 设置文本标签颜色
         */
        xAxis.setTextColor(ResourcesUtils.getColor(R.color.app_chart_text_gray));
        /**
         * 设置文本标签大小
         */
        xAxis.setTextSize(12f);
        /**
         * 设置X轴位置 底部还是顶部
         */
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceMin(1f);

        xAxis.setSpaceMax(1f);
        // 设置x轴显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f);
        // Forcing exactly 52 labels spreads them evenly over the axis range. The experience-mode
        // branch below picks labels by position in this array, so changing the count moves which
        // ticks get text.
        xAxis.setLabelCount(52, true);
        // 只在经济转速区间的上下限处显示刻度文字
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // In experience mode, text goes at fixed positions in the computed entries. With
                // 52 entries, index 48 shows the maximum and index 24 the minimum, whatever their
                // x values.
                if (VehicleUtils.getInstance().isExperienceMode()) {
                    float[] points = xAxis.mEntries;
                    if (value == points[points.length - 4]) {
                        return maxEconomicsSpeedValue + "rpm";
                    } else if (value == points[points.length / 2 - 2]) {
                        return minEconomicsSpeedValue + "rpm";
                    }
                } else {
                    // Otherwise a tick gets text only at x = bound/50 in integer math, so 1100
                    // gives x 22 and 2200 gives x 44. A bound of 1120 also lands on x 22, and the
                    // label then reads 1100rpm.
                    long x = (long) value;
                    if (x == minEconomicsSpeedValue / 50 || x == maxEconomicsSpeedValue / 50) {
                        return x * 50 + "rpm";
                    }
                }
                return "";

            }
        });

        xAxis.setAxisMinimum(0f);
        //-------------End XAxis相关信息设置

//-------------Start设置YAxis
        //设置左边Y轴相关信息
        YAxis leftAxis = mEconomicSpeedChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(ResourcesUtils.getColor(R.color.app_chart_line_gray));
        leftAxis.setZeroLineWidth(0.8f);
        leftAxis.setGridColor(ResourcesUtils.getColor(R.color.app_chart_line_gray));
        leftAxis.setGridLineWidth(0.8f);
        leftAxis.setAxisLineColor(ResourcesUtils.getColor(R.color.app_chart_line_gray));
        leftAxis.setTextColor(ResourcesUtils.getColor(R.color.app_chart_text_gray));
        leftAxis.setTextSize(12f);

        /**
         * 设置Y轴值显示的格式
         */
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values are truncated to whole numbers, and zero reads "0" with no percent sign.
                // Experience mode divides by ten, so 250 reads "25%" there and "250%" otherwise.
                long yValue = (long) value;
                if (yValue == 0) {
                    return yValue + "";
                }
                if (VehicleUtils.getInstance().isExperienceMode()){
                    return yValue / 10 + "%";
                }else {
                    return yValue + "%";
                }
            }
        });

        leftAxis.setAxisMinimum(0f);


        //-------------End YAxis
        mEconomicSpeedChart.getAxisRight().setEnabled(false);//隐藏右边的刻度
        //---------------------------------------

        //配置图例
        Legend legend = mEconomicSpeedChart.getLegend();
        // These settings only apply if the legend is enabled again, since the last line disables
        // it.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        legend.setEnabled(false);
    }


    public void refreshRevsAnalysisView(List<RevsAnalysis> revsAnalysisList, int minEconomicsSpeedValue, int maxEconomicsSpeedValue) {
        // 只有列表存在且每一项都标明了转速区间类型时才展示
        boolean isHaveData = false;
        // A null list hides the section. An empty list passes the check and is drawn as 51 zero
        // buckets.
        if (revsAnalysisList != null) {
            isHaveData = true;
            for (RevsAnalysis revsAnalysis : revsAnalysisList) {
                if (revsAnalysis.getIsEconomicSpeed() == 0) {
                    isHaveData = false;
                    break;
                }
            }
        }
        if (isHaveData) {
            setRevsAnalysisVisibility(true);
            // The bounds are stored before setData so the x-axis formatter uses them on the redraw
            // that setData triggers. The parameters shadow the fields, hence this.
            this.minEconomicsSpeedValue = minEconomicsSpeedValue;
            this.maxEconomicsSpeedValue = maxEconomicsSpeedValue;
            setData(revsAnalysisList);
        } else {
            setRevsAnalysisVisibility(false);
        }
    }

    public void setRevsAnalysisVisibility(boolean isShow) {
        // A hide request always applies, whatever the car type.
        if (!isShow) {
            vRevsAnalysis.setVisibility(View.GONE);
            vRevsAnalysisDivider.setVisibility(View.GONE);
        } else {
            // A show request only takes effect for an oil car or in experience mode. Otherwise
            // the current visibility is left as it is.
            if (VehicleUtils.getInstance().thisCarIsOilCar() || VehicleUtils.getInstance().isExperienceMode()) {
                vRevsAnalysis.setVisibility(View.VISIBLE);
                vRevsAnalysisDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 按照50转整合数据
     *
     * @param origin 原始转速分析数据
     * @return 按每50转对齐后的 51 段数据，缺失的段按所在区间补 0
     */
    private List<RevsAnalysis> justifyData(List<RevsAnalysis> origin) {

        // The result always ends with 51 entries, one per 50 rpm step from 0 to 2500.
        List<RevsAnalysis> result = new ArrayList<>();

        for (int i = 0; i < 51; i++) {

            boolean flag = false;
            int preSpeedValue = i; // 与曲线取值范围对应

            if (origin != null && origin.size() > 0) {
                for (int j = 0; j < origin.size(); j++) {
                    RevsAnalysis revsAnalysis = origin.get(j);
                    if (!TextUtils.isEmpty(revsAnalysis.getRevsRange())) {

                        // Ranges such as "1100-1150" or "2500以上" become "1100~1150" and "2500~".
                        // split drops the trailing empty part, so left is "1100" or "2500".
                        String speedRiver = revsAnalysis.getRevsRange().replaceAll("-", "~").replaceAll("以上", "~");
                        String[] cc = speedRiver.split("~");
                        if (cc.length > 0) {
                            String left = cc[0];
                            // The match is exact string equality with i*50, so "1100" fits bucket
                            // 22 but "1100.0" or " 1100" match nothing. The first matching row
                            // wins, and rows that match no bucket are left out.
                            if (TextUtils.equals(preSpeedValue * 50 + "", left)) {
                                flag = true;
                                result.add(revsAnalysis);
                                break;
                            }
                        }
                    }
                }
            }

            if (!flag) {
                // The filler bands are fixed by bucket index (below 17, 17 to 33, 34 and up), not
                // by the stored economic bounds.
                if (preSpeedValue < 17) {
                    result.add(new RevsAnalysis(0, 1));
                } else if (preSpeedValue < 34) {
                    result.add(new RevsAnalysis(0, 2));
                } else {
                    result.add(new RevsAnalysis(0, 3));
                }
            }
        }

        return result;
    }

    /**
     * 该方法在此用于配置数据
     */
    public void setData(List<RevsAnalysis> originRevsAnalysisList) {

        List<RevsAnalysis> revsAnalysisList = justifyData(originRevsAnalysisList);

        if (revsAnalysisList.size() <= 0) {
            return;
        }

        //rangeProportion 0 低速转数，1 经济转数， 2高速转数
        float[] rangeProportion = new float[3];
        rangeProportion[0] = 0;
        rangeProportion[1] = 0;
        rangeProportion[2] = 0;
        // A one-element array serves as the running x counter. It is incremented before use, so
        // bars sit at x 1 to 51.
        int[] x = new int[1];
        x[0] = 0;
        ArrayList<Integer> colors = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();

        for (RevsAnalysis revsAnalysis : revsAnalysisList) {
            x[0]++;
            // Types 1, 2 and 3 pick yellow, green and red and add the proportion to that band's
            // total. Any other type is drawn yellow but counted in no band.
            switch (revsAnalysis.getIsEconomicSpeed()) {
                case 1:
                    colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_yellow));
                    rangeProportion[0] += revsAnalysis.getRevsProportion();
                    break;
                case 2:
                    colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_green));
                    rangeProportion[1] += revsAnalysis.getRevsProportion();
                    break;
                case 3:
                    colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_red));
                    rangeProportion[2] += revsAnalysis.getRevsProportion();
                    break;
                default:
                    colors.add(ResourcesUtils.getColor(R.color.app_chart_bar_yellow));
                    break;
            }

            entries.add(new BarEntry(x[0], revsAnalysis.getRevsProportion()));
        }

        BarDataSet dataSet = new BarDataSet(entries, "");

        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        BarData data = new BarData(dataSet);
        data.setValueTextSize(10f);

        mEconomicSpeedChart.setData(data);


        mEconomicSpeedChart.invalidate();

        // Each band total is rounded on its own, so the labels need not add up to 100: 33.5, 33.5
        // and 33 read 34%, 34% and 33%.
        mTvRevsRangeLow.setText("低转速" + Math.round(rangeProportion[0]) + "%");
        mTvRevsRangeMid.setText("经济转速" + Math.round(rangeProportion[1]) + "%");
        mTvRevsRangeHigh.setText("高转速" + Math.round(rangeProportion[2]) + "%");
    }
}
