/*
 * Card that shows a five-level speed breakdown as a ring chart plus a two-column list of the same
 * levels. initView inflates the layout and hides the average and maximum speed texts and the
 * divider. It then sets up the chart and the list once. setSpeedData fills both from one array:
 * the list always gets all five levels, while the chart gets only levels above zero, with colors
 * kept in step with the slices. A null array hides the whole card.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.bean.car.CarSpeedEntity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.CarSpeedAdapter;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 行车速度分析卡片
 */
public class VehicleSpeedAnalysisCardView extends ConstraintLayout {

    public PieChart chartSpeed;
    public RecyclerView rvSpeed;

    /**
     * Holds the five level rows and is refilled on each setSpeedData call.
     */
    public CarSpeedAdapter mCarSpeedAdapter;

    public VehicleSpeedAnalysisCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VehicleSpeedAnalysisCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleSpeedAnalysisCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_driving_data_speed, this);
        chartSpeed = (PieChart) findViewById(R.id.chart_view_report_speed);
        rvSpeed = (RecyclerView) findViewById(R.id.rvSpeed);
        
        // These three views are looked up and hidden here, so the card shows only the chart and
        // the level list.
        View vDivider = findViewById(R.id.v_divider);
        View tvDrivingAverageSpeed = findViewById(R.id.tv_driving_average_speed);
        View tvDrivingMaximumSpeed = findViewById(R.id.tv_driving_maximum_speed);
        vDivider.setVisibility(GONE);
        tvDrivingAverageSpeed.setVisibility(GONE);
        tvDrivingMaximumSpeed.setVisibility(GONE);
        initChartSpeed();
        initRecycleView();
    }



    private void initRecycleView() {
        mCarSpeedAdapter = new CarSpeedAdapter(getContext());
        // Two columns filled row by row; see setSpeedData for the resulting order.
        rvSpeed.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvSpeed.setAdapter(mCarSpeedAdapter);
    }

    private void initChartSpeed() {
        // With percent values on, the chart turns each slice into its share of the total before
        // formatting. The formatter in setSpeedData therefore receives percentages, not the raw
        // array values.
        chartSpeed.setUsePercentValues(true); // 设置是否使用百分比值显示
        chartSpeed.getDescription().setEnabled(false); // 是否显示图表描述
        chartSpeed.setCenterText(""); // 中央文字
        chartSpeed.setExtraOffsets(0, 10, 0, 10);
        //图表与上下左右的偏距，整个图表大小
        chartSpeed.setDrawHoleEnabled(true); //默认true,先画一个圆形，然后画透明区域覆盖中部，所以这个属性代表是否绘制中间透明区域
        chartSpeed.setHoleColor(Color.TRANSPARENT); //透明区域的颜色，需完全透明才可以看见背景图片
        // The hole covers 60 percent of the radius, which turns the pie into a ring. A
        // transparent-circle radius of zero draws no halo around it.
        chartSpeed.setHoleRadius(60f); //透明区域的半径
        chartSpeed.setTransparentCircleRadius(0f); //半透明颜色圈(和HoleRadius颜色差不多)的半径

        chartSpeed.setDrawCenterText(false);
        // An angle of -90 degrees starts the first slice at the top instead of at the right-hand
        // side.
        chartSpeed.setRotationAngle(-90);//第一个块的偏移角度
        chartSpeed.setRotationEnabled(false); //默认true,设置旋转（手指滑动）
        chartSpeed.setDrawEntryLabels(false); //是否描绘每一块的Label,PieEntry—Label

        // 点击过后高亮
        chartSpeed.setHighlightPerTapEnabled(false);
        // 设置饼图启动动画
        chartSpeed.animateY(1400, Easing.EaseInOutQuad);
        //设置中间旁边描述字体大小
        chartSpeed.setEntryLabelTextSize(14f);

        // The legend is configured here, but setEnabled(false) below switches it off, so these
        // settings do not show while it stays off.
        Legend legend = chartSpeed.getLegend(); //设置比例图标示，就是那个一组y的value的
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // 设置图例位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 对齐方式
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f); // 元素，既是组成Legend的每一组序列，既小圆点和描述
        legend.setYEntrySpace(0f);//包含元素的最高点距离组件边界的距离
        legend.setYOffset(0f);//右边距
        legend.setTextSize(12f);//字体大小
        legend.setEnabled(false);//是否显示图例
        legend.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));//字体颜色
    }

    /**
     * 更新速度
     */
    public void setSpeedData(float speedArray[]) {
        // The array must hold at least five values, indexes 0 to 4 for levels 1 to 5; a shorter
        // array throws.
        if (speedArray == null) {
            setVisibility(GONE);
            return;
        }
        
        setVisibility(VISIBLE);
        //底部详情文字
        ArrayList<CarSpeedEntity> entities = new ArrayList<>();
        // Added in the order 1, 4, 2, 5, 3 so that the two-column grid reads row by row as 1|4,
        // 2|5, 3. This gives levels 1 to 3 down the left column and levels 4 and 5 down the right.
        entities.add(new CarSpeedEntity(R.drawable.shape_driving_line_tip_icon, ResourcesUtils.getString(R.string.driving_report_level_1), speedArray[0]));
        entities.add(new CarSpeedEntity(R.drawable.shape_driving_yellow_dark_icon, ResourcesUtils.getString(R.string.driving_report_level_4), speedArray[3]));
        entities.add(new CarSpeedEntity(R.drawable.shape_driving_blue_icon, ResourcesUtils.getString(R.string.driving_report_level_2), speedArray[1]));
        entities.add(new CarSpeedEntity(R.drawable.shape_driving_red_icon, ResourcesUtils.getString(R.string.driving_report_level_5), speedArray[4]));
        entities.add(new CarSpeedEntity(R.drawable.shape_driving_green_icon, ResourcesUtils.getString(R.string.driving_report_level_3), speedArray[2]));
        mCarSpeedAdapter.setData(entities);
        
        //图表
        ArrayList<PieEntry> datas = new ArrayList<PieEntry>();
        final ArrayList<Integer> colors = new ArrayList<>();
        // Zero or negative levels get no slice and no color. Each color is added together with its
        // slice, so colors stay index-aligned with the entries. If every level is zero, the chart
        // gets no slices.
        if (speedArray[0] > 0) {
        datas.add(new PieEntry(speedArray[0], ResourcesUtils.getString(R.string.driving_report_level_1)));
        colors.add(ResourcesUtils.getColor(R.color.app_com_yellow_833));
    }
        if (speedArray[1] > 0) {
        datas.add(new PieEntry(speedArray[1], ResourcesUtils.getString(R.string.driving_report_level_2)));
        colors.add(ResourcesUtils.getColor(R.color.app_car_line_blue));
    }
        if (speedArray[2] > 0) {
        datas.add(new PieEntry(speedArray[2], ResourcesUtils.getString(R.string.driving_report_level_3)));
        colors.add(ResourcesUtils.getColor(R.color.app_car_line_green));
    }
        if (speedArray[3] > 0) {
        datas.add(new PieEntry(speedArray[3], ResourcesUtils.getString(R.string.driving_report_level_4)));
        colors.add(ResourcesUtils.getColor(R.color.app_car_line_yellow_dark));
    }
        if (speedArray[4] > 0) {
        datas.add(new PieEntry(speedArray[4], ResourcesUtils.getString(R.string.driving_report_level_5)));
        colors.add(ResourcesUtils.getColor(R.color.app_car_line_red));
    }
        
        PieDataSet pieDataSet = new PieDataSet(datas, "");
        pieDataSet.setDrawIcons(false);//是否绘制凸起来的图标(在每个扇面区域的中心位置)
        
        
        pieDataSet.setColors(colors);
        // Value texts use the same colors, so each percentage label matches its slice.
        pieDataSet.setValueTextColors(colors);
        
        pieDataSet.setValueLineVariableLength(false);
        pieDataSet.setValueLinePart1OffsetPercentage(60f);//value线（引出每一块的线）的长度
        pieDataSet.setValueLinePart1Length(0.4f);//每个扇面区域的凸起长度,和数据之间对应颜色的块不一样
        pieDataSet.setValueLinePart2Length(0.6f);//value线（引出每一块的线）的最长那一部分的长度,第一段线条(到转折点)
        pieDataSet.setValueLineColor(ResourcesUtils.getColor(R.color.app_com_blank));//value线的颜色
        pieDataSet.setUsingSliceColorAsValueLineColor(true);//是否显示value线,从数据块到value的线
        // Values are drawn outside the slices on leader lines colored like each slice.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//value线的位置
        pieDataSet.setValueTextSize(14f);//value字体大小, 扇区外面文字数据
        
        PieData data = new PieData(pieDataSet);  //上方组件的 data
        // 是否显示文本
        data.setDrawValues(true);

        
        // Shows at most one decimal and drops a trailing zero. Slices of 30 and 10 become 75 and
        // 25 and print as "75%" and "25%", while a share of 33.333 prints as "33.3%".
        DecimalFormat mFormat = new DecimalFormat("0.#");
        
        // 数值为0时不显示，否则显示一位小数的百分比
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(value <= 0){
                    return "";
                }
                return mFormat.format(value) + "%";
            }
        });
        // setData replaces the previous data, and the invalidate call below redraws the chart with
        // it.
        chartSpeed.setData(data);
        // 取消所有高亮
        chartSpeed.highlightValues(null);
        // 刷新
        chartSpeed.invalidate();
    }
}
