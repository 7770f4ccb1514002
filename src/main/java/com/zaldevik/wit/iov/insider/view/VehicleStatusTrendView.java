/*
 * Shows a trend page for a series of condition samples obtained from LatestConditionHolder. The
 * page is a RecyclerView whose header holds the point counts, the time range, a line chart,
 * statistics and the selected value. onComplete gets the session, substitutes an empty one when it
 * or its samples are missing, and builds the list before calling bindPage. Header views are cached
 * in fields by bindHeader, so that call must run before bindPage. selectedIndex is shared by the
 * adapter highlight and the current-value text, and a tap on a list item changes it through
 * selectPoint.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.VehicleStatusTrendAdapter;

import app.insider.presenter.VehicleStatusTrendPresenter;
import app.insider.util.InsiderFieldUtils;
import app.insider.util.LatestConditionHolder;
import app.insider.util.LatestConditionHolder.DataPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class VehicleStatusTrendView extends BaseIovView<VehicleStatusTrendPresenter> {

    private VehicleStatusTrendAdapter adapter;
    private LatestConditionHolder session;

    private TextView tvPointCount;
    private TextView tvStart;
    private TextView tvEnd;
    private LinearLayout chartGroup;
    private TextView tvCurrentValue;
    private LineChart chart;
    private TextView tvMax;
    private TextView tvMin;
    private TextView tvAvg;
    private TextView tvCount;
    private TextView tvListCount;
    private int selectedIndex;

    @BindView(R.id.rv_trend)
    RecyclerView rvTrend;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_status_trend;
    }

    @Override
    public Class<VehicleStatusTrendPresenter> onCreatePresenter() {
        return VehicleStatusTrendPresenter.class;
    }

    @Override
    public void onComplete() {
        // The result may be null; that case is handled further down, after the list is built.
        session = LatestConditionHolder.consumeInstance();
        rvTrend.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Passing rvTrend as parent with attachToRoot false gives the header the list's layout
        // params while leaving insertion to the adapter.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_vehicle_status_trend_header, rvTrend, false);
        bindHeader(header);

        adapter = new VehicleStatusTrendAdapter(getActivity());
        rvTrend.setAdapter(adapter);
        adapter.setHeaderView(header);
        // The position the adapter reports is used directly as an index into session.samples.
        adapter.setOnItemClickListener((item, position) -> selectPoint(position));
        header.findViewById(R.id.tv_trend_top).setOnClickListener(view -> rvTrend.scrollToPosition(0));

        // An empty sample list and an empty unit let bindPage run unchanged. It then shows zero
        // counts and no selection.
        if (session == null || session.samples == null) {
            session = new LatestConditionHolder();
            session.samples = new ArrayList<>();
            session.unit = "";
        }
        bindPage();
    }

    private void bindHeader(View header) {
        tvPointCount = header.findViewById(R.id.tv_trend_point_count);
        tvStart = header.findViewById(R.id.tv_trend_start);
        tvEnd = header.findViewById(R.id.tv_trend_end);
        chartGroup = header.findViewById(R.id.ll_trend_chart);
        tvCurrentValue = header.findViewById(R.id.tv_trend_current_value);
        chart = header.findViewById(R.id.chart_trend);
        tvMax = header.findViewById(R.id.tv_trend_max);
        tvMin = header.findViewById(R.id.tv_trend_min);
        tvAvg = header.findViewById(R.id.tv_trend_avg);
        tvCount = header.findViewById(R.id.tv_trend_count);
        tvListCount = header.findViewById(R.id.tv_trend_list_count);
    }

    private void bindPage() {
        List<DataPoint> samples = session.samples;
        tvPointCount.setText(samples.size() + " 个数据点");
        tvListCount.setText(samples.size() + " 条");
        tvCount.setText(samples.size() + " 个");
        // A non-positive bound is treated as unknown and shown as "--".
        tvStart.setText(session.minTime <= 0 ? "--" : InsiderFieldUtils.formatDateWithNewline(session.minTime));
        tvEnd.setText(session.maxTime <= 0 ? "--" : InsiderFieldUtils.formatDateWithNewline(session.maxTime));

        // This must be set before the adapter and bindCurrentValue read it.
        selectedIndex = findCurrentIndex(samples);
        adapter.setData(samples);
        adapter.setSelectedIndex(selectedIndex);

        // For units that are not recognised, the chart group is hidden and stats, chart and
        // current value are left unbound.
        boolean numeric = LatestConditionHolder.isKnownUnit(session.unit);
        chartGroup.setVisibility(numeric ? View.VISIBLE : View.GONE);
        if (numeric) {
            bindStats(samples);
            bindChart(samples);
            bindCurrentValue();
        }
    }

    private void bindCurrentValue() {
        // An empty list yields -1 from findCurrentIndex and lands here.
        if (selectedIndex < 0 || selectedIndex >= session.samples.size()) {
            tvCurrentValue.setText("--");
            return;
        }
        String label = session.samples.get(selectedIndex).label;
        tvCurrentValue.setText(TextUtils.isEmpty(label) ? "--" : label);
    }

    /**
     * Null values are skipped, so for 2.0, null, 4.0 the count is 2, the sum is 6.0, the average
     * is 3.0, the max is 4.0 and the min is 2.0.
     */
    private void bindStats(List<DataPoint> samples) {
        Double max = null;
        Double min = null;
        double sum = 0;
        int count = 0;
        for (DataPoint sample : samples) {
            if (sample.value == null) {
                continue;
            }
            count++;
            sum += sample.value;
            if (max == null || sample.value > max) {
                max = sample.value;
            }
            if (min == null || sample.value < min) {
                min = sample.value;
            }
        }
        tvMax.setText(formatStat(max));
        tvMin.setText(formatStat(min));
        // A zero count would divide by zero, so it shows "--", as max and min do through
        // formatStat(null).
        tvAvg.setText(count == 0 ? "--" : formatStat(sum / count));
    }

    private void bindChart(List<DataPoint> samples) {
        ArrayList<Entry> entries = new ArrayList<>();
        float min = 0;
        float max = 0;
        boolean hasValue = false;
        for (int i = 0; i < samples.size(); i++) {
            Double value = samples.get(i).value;
            // A null is plotted as 0 so that each entry's x stays equal to its list position, but
            // it is kept out of the min/max tracking below.
            float chartValue = value == null ? 0 : value.floatValue();
            entries.add(new Entry(i, chartValue));
            if (value != null) {
                if (!hasValue) {
                    hasValue = true;
                    min = chartValue;
                    max = chartValue;
                } else {
                    min = Math.min(min, chartValue);
                    max = Math.max(max, chartValue);
                }
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(Color.parseColor("#4988FD"));
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(false);

        LineData lineData = new LineData(dataSet);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setExtraBottomOffset(8f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        // The three forced labels can fall between points. The formatter rounds each x to the
        // nearest index and clamps it into the list.
        xAxis.setLabelCount(3, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (samples.isEmpty()) {
                    return "";
                }
                int index = Math.round(value);
                if (index < 0) {
                    index = 0;
                } else if (index >= samples.size()) {
                    index = samples.size() - 1;
                }
                long timestamp = samples.get(index).timestamp;
                if (timestamp <= 0) {
                    return "";
                }
                return DateTimeUtils.getDateByMillis(timestamp, "HH:mm:ss");
            }
        });
        // One sample gets a padded range of -0.5 to 0.5 so the single point sits in the middle.
        // With no samples the axis range is left as it is.
        if (samples.size() > 1) {
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(samples.size() - 1f);
        } else if (samples.size() == 1) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(0.5f);
        }

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setTextColor(Color.parseColor("#999999"));
        axisLeft.setGridColor(Color.parseColor("#EEEEEE"));
        // The floor stays at 0 unless a value is negative. Values 3 and 7 give 0, while -2 and 5
        // give -2.
        axisLeft.setAxisMinimum(min < 0 ? min : 0);
        // Without positive values the chart gets a fixed 0..1 range
        if (!hasValue || max <= 0) {
            axisLeft.setAxisMaximum(1);
        } else {
            axisLeft.resetAxisMaximum();
        }

        chart.setData(lineData);
        chart.invalidate();
    }

    // Falls back to the last point when no sample matches the current timestamp
    private int findCurrentIndex(List<DataPoint> samples) {
        for (int i = 0; i < samples.size(); i++) {
            if (samples.get(i).timestamp == session.lastUpdate) {
                return i;
            }
        }
        // With no timestamp match this yields -1 for an empty list, which bindCurrentValue shows
        // as "--".
        return samples.isEmpty() ? -1 : samples.size() - 1;
    }

    private void selectPoint(int position) {
        // Out-of-range positions are ignored, so selectedIndex always remains a valid sample index
        // once a tap is accepted.
        if (session.samples == null || position < 0 || position >= session.samples.size()) {
            return;
        }
        selectedIndex = position;
        adapter.setSelectedIndex(position);
        // The value text is refreshed only while the chart group is shown, because it is hidden
        // for units that are not numeric.
        if (chartGroup.getVisibility() == View.VISIBLE) {
            bindCurrentValue();
        }
    }

    private String formatStat(Double value) {
        if (value == null) {
            return "--";
        }
        // Values get one decimal with Locale.CHINA's '.' separator, so 3.14159 with unit "V"
        // becomes "3.1V".
        String result = String.format(Locale.CHINA, "%.1f", value);
        if (TextUtils.isEmpty(session.unit)) {
            return result;
        }
        return result + session.unit;
    }
}
