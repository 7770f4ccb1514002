/*
 * Builds each chart card on a plain activity, feeds it data and reads back the chart it produced.
 * The checks cover axis ranges and labels for the line card, the value offset and set filtering
 * for the radar card, and which entries and colours the pie card keeps. Each card also goes back
 * to GONE when given empty or mismatched input. ResourcesUtils is initialised before each test,
 * ahead of building the activity.
 */
package com.zaldevik.wit.iov.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.bean.RadarChartDataBean;
import com.zaldevik.wit.iov.base.widget.PieChartCardView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.base.widget.TrendRadarCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules by which the chart cards turn the screens' data into chart entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartCardsTest {

    private Activity activity;

    @Before
    public void setUp() {
        ResourcesUtils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Entry i gets y = 20 + 30 * i and carries its time label as data, so three times give the
     * values 20, 50 and 80.
     */
    private static LineChartDataBean line(String... times) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            entries.add(new Entry(i, 20 + 30 * i, times[i]));
        }
        LineChartDataBean bean = new LineChartDataBean();
        bean.setEntryList(entries);
        bean.setLineColor(Color.BLUE);
        return bean;
    }

    @Test
    public void trendLinePadsTheYRangeAndLabelsIndexesWithTheFirstLinesTimes() {
        TrendLineCardView card = new TrendLineCardView(activity);
        card.setLineData(Arrays.asList(line("08:00", "08:05", "08:10"), line("09:00", "09:05")));

        LineChart chart = card.findViewById(R.id.line_chart);
        assertEquals(2, chart.getData().getDataSetCount());
        // The data spans 20 to 80, and the left axis is padded by 5 on each side to give 15 to 85.
        assertEquals(15f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(85f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // The longest line has indexes 0 to 2, and the x axis ends one beyond at 3.
        assertEquals(3f, chart.getXAxis().getAxisMaximum(), 0f);
        // Labels come from the first line only. An x of 1.7 falls back to index 1, which is
        // "08:05", and an index past that line's labels gives an empty string.
        assertEquals("08:05", chart.getXAxis().getValueFormatter().getAxisLabel(1.7f, chart.getXAxis()));
        assertEquals("", chart.getXAxis().getValueFormatter().getAxisLabel(5f, chart.getXAxis()));

        card.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        // The card is measured at 720 pixels wide with unbounded height, then drawn. The bitmap
        // height is at least 1 because Bitmap.createBitmap rejects a zero size.
        card.draw(new Canvas(Bitmap.createBitmap(720, Math.max(1, card.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));

        card.setLineData(Collections.emptyList());
        // An empty list hides the whole card.
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void trendRadarShiftsValuesByItsOffsetAndSkipsSetsOfTheWrongSize() {
        TrendRadarCardView card = new TrendRadarCardView(activity);
        RadarChartDataBean good = new RadarChartDataBean();
        good.setRadarEntryList(new ArrayList<>(Arrays.asList(new RadarEntry(10), new RadarEntry(30), new RadarEntry(0))));
        RadarChartDataBean shortSet = new RadarChartDataBean();
        shortSet.setRadarEntryList(new ArrayList<>(Collections.singletonList(new RadarEntry(5))));

        // The count 3 matches the three labels. The one-entry set is the wrong size for that count
        // and is dropped, leaving one data set.
        card.setRadarData(Arrays.asList(good, shortSet), 3, Arrays.asList("a", "b", "c"));

        RadarChart chart = card.findViewById(R.id.radar_chart);
        assertEquals(1, chart.getData().getDataSetCount());
        IRadarDataSet set = chart.getData().getDataSets().get(0);
        // (30 + 0) / 2 * 4 = 60 is added to every non-zero value and taken off again for display.
        assertEquals(70f, set.getEntryForIndex(0).getY(), 0f);
        // A zero value is not shifted, so it stays at the centre.
        assertEquals(0f, set.getEntryForIndex(2).getY(), 0f);
        // The formatter removes the offset again, so the stored 70 is shown as 10.
        assertEquals("10", set.getValueFormatter().getFormattedValue(70f));
        // Index 3 is past the three labels, so its axis label is empty.
        assertEquals("", chart.getXAxis().getValueFormatter().getAxisLabel(3f, chart.getXAxis()));

        card.setRadarData(Arrays.asList(good), 0, null);
        // A count of 0 with no labels hides the card.
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void pieCardKeepsOnlyPositiveValuesWithTheirOwnColours() {
        PieChartCardView card = new PieChartCardView(activity);
        card.setPieSegmentData("title", Arrays.asList("a", "b", "c"), Arrays.asList(1f, 0f, 3f),
                Arrays.asList(Color.RED, Color.GREEN, Color.BLUE));

        PieChart chart = card.findViewById(R.id.chart_view_pie);
        IPieDataSet set = chart.getData().getDataSet();
        // The zero value is dropped, leaving the entries for 1 and 3.
        assertEquals(2, set.getEntryCount());
        // The second kept entry keeps the third colour, so each colour follows its own value and
        // not its new position.
        assertEquals(Color.BLUE, set.getColor(1));
        // Values are shown as percentages with two decimals.
        assertEquals("75.00%", set.getValueFormatter().getFormattedValue(75f));
        assertEquals(View.VISIBLE, card.getVisibility());

        card.setPieSegmentData("title", Arrays.asList("a"), Arrays.asList(1f, 2f), Arrays.asList(Color.RED));
        // Two values against one label and one colour is a size mismatch, and it hides the card.
        assertEquals(View.GONE, card.getVisibility());
    }
}
