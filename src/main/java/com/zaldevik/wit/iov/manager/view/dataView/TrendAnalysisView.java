/*
 * Shows a fleet trend screen with two bar cards and a driving-behavior line chart, all fed by a
 * presenter. onComplete reads fleet, group, period and offset from the bundle, sets up three
 * drop-down pickers, and asks the presenter for operation and behavior data. The results come back
 * through setFleetOperation and setFleetBehavior. Fuel and brand picks change fields that both
 * requests share, so they reload both; a behavior pick only rebuilds the line chart from the
 * cached listBeans. Each picker pairs a label array with a code array by index.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendBottomListBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendNevListBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendOilListBean;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.TrendResponse;
import com.zaldevik.wit.iov.manager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.analysis.presenter.TrendAnalysisPresenter;

/**
 * 趋势分析
 */

@SuppressLint("NonConstantResourceId")
public class TrendAnalysisView extends BaseIovView<TrendAnalysisPresenter> {

    @BindView(R.id.tv_trend_oil)
    TrendBarCardView tvTrendOilBarCardView;
    @BindView(R.id.tv_trend_nev)
    TrendBarCardView tvTrendNevBarCardView;
    @BindView(R.id.tv_behavior_line_char)
    TrendLineCardView trendLineCardView;
    @BindView(R.id.tv_select_fuelType)
    TextView tvSelectFuel;
    @BindView(R.id.tv_select_brand)
    TextView tvSelectBrand;
    @BindView(R.id.tv_select_working)
    TextView tvSelectWorking;
    @BindView(R.id.tv_select_behavior)
    TextView tvSelectBehavior;


    /**
     * Created once in initSpinner; the text-view click listeners show these, so they must exist
     * before any tap.
     */
    private SimpleListPopupWindow slSelectFuel;
    private SimpleListPopupWindow slSelectBrand;
    private SimpleListPopupWindow slSelectBehavior;

    private String fleetId;
    private String groupId;
    private int periodType;
    private int offset;
    /**
     * Filter codes sent with the requests; each default equals index 0 of its code array, which
     * matches the first label initSpinner shows.
     */
    private int fuelType = 999;
    private int brand = 999;
    private int behaviorType = 16;

    /**
     * Last behavior list passed to setFleetBehavior, kept so a behavior pick can redraw the chart
     * without a new request.
     */
    private List<TrendBottomListBean> listBeans = new ArrayList<>();

    /**
     * Labels and codes must stay the same length and order: picking position 2 shows fuelArray[2]
     * and sends fuelTypeArray[2], which is 3.
     */
    private final String[] fuelArray = new String[]{"全部燃料类型", "燃油车", "新能源车"};
    private final int[] fuelTypeArray = new int[]{999, 1, 3};

    private final String[] brandArray = new String[]{"全部品牌", "蓝擎"};
    private final int[] brandTypeArray = new int[]{999, 14};

    private final String[] behaviorArray = new String[]{"全部驾驶行为", "急加速", "急刹车", "急转弯", "全油门", "大油门", "严重高速", "普通高速", "疲劳驾驶", "长时间刹车"};
    /**
     * Ten codes for ten labels; position 0 gives 16, the same as the behaviorType default.
     */
    private final int[] behaviorTypeArray = new int[]{16, 11, 22, 26, 27, 25, 24, 23, 10, 14};


    @Override
    public Class<TrendAnalysisPresenter> onCreatePresenter() {
        return TrendAnalysisPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.data_analysis_four;
    }

    @Override
    public void onComplete() {
        fleetId = getmBundle().getString("fleetId");
        groupId = getmBundle().getString("groupId");
        // A missing value throws NullPointerException and a non-numeric one NumberFormatException,
        // so both keys must hold integer strings.
        periodType = Integer.parseInt(Objects.requireNonNull(getmBundle().getString("periodType")));
        offset = Integer.parseInt(Objects.requireNonNull(getmBundle().getString("offset")));
        // The pickers are set up first so the label texts are in place and the filter fields still
        // hold their defaults when the first requests go out.
        initSpinner();
        getFleetOperation();
        getFleetBehavior();
    }

    private void initSpinner() {
        tvSelectFuel.setText(fuelArray[0]);
        tvSelectBrand.setText(brandArray[0]);
        tvSelectBehavior.setText(behaviorArray[0]);
        slSelectFuel = new SimpleListPopupWindow(getActivity());
        slSelectFuel.setData(Arrays.asList(fuelArray));
        // The fuel code is stored before both reloads so the requests carry it; the chart redraw
        // here uses listBeans as cached from the previous response.
        slSelectFuel.setOnItemClickListener((String item, int pos) -> {
            tvSelectFuel.setText(fuelArray[pos]);
            fuelType = fuelTypeArray[pos];
            getFleetOperation();
            getFleetBehavior();
            trendLineCardView.setLineData(mPresenter.buildLineChartData(listBeans, behaviorType));
            slSelectFuel.dismiss();
        });
        slSelectBrand = new SimpleListPopupWindow(getActivity());
        slSelectBrand.setData(Arrays.asList(brandArray));
        slSelectBrand.setOnItemClickListener((String item, int pos) -> {
            tvSelectBrand.setText(brandArray[pos]);
            brand = brandTypeArray[pos];
            getFleetOperation();
            getFleetBehavior();
            trendLineCardView.setLineData(mPresenter.buildLineChartData(listBeans, behaviorType));
            slSelectBrand.dismiss();
        });
        slSelectBehavior = new SimpleListPopupWindow(getActivity());
        slSelectBehavior.setData(Arrays.asList(behaviorArray));
        // Only the line chart depends on behaviorType, so no request is made and the cached list
        // is rebuilt with the new code.
        slSelectBehavior.setOnItemClickListener((String item, int pos) -> {
            tvSelectBehavior.setText(behaviorArray[pos]);
            behaviorType = behaviorTypeArray[pos];
            trendLineCardView.setLineData(mPresenter.buildLineChartData(listBeans, behaviorType));
            slSelectBehavior.dismiss();
        });
        // These click lambdas are wrapped by SingleClickAspect to suppress repeated clicks
        tvSelectFuel.setOnClickListener(v -> slSelectFuel.showAsDropDown(tvSelectFuel));
        tvSelectBrand.setOnClickListener(v -> slSelectBrand.showAsDropDown(tvSelectBrand));
        tvSelectBehavior.setOnClickListener(v -> slSelectBehavior.showAsDropDown(tvSelectBehavior));
    }


    //获取数据,分车队指标概况数据
    public void getFleetOperation() {
        // Reads the current filter fields at call time; the presenter's result arrives through
        // setFleetOperation.
        mPresenter.loadFleetOperation(fleetId, groupId, periodType, fuelType, brand, 7, offset);
    }

    //设置数据
    public void setFleetOperation(TrendResponse trendResponse) {
        // Oil and new-energy lists are drawn independently, so one card can be hidden while the
        // other shows.
        setFleetOperationOil(trendResponse.getOilList());
        setFleetOperationNev(trendResponse.getNevList());
    }

    public void setFleetOperationOil(List<TrendOilListBean> topList) {
        // A null list hides the card instead of drawing it empty; an empty but non-null list still
        // shows the card with no bars.
        if (topList == null) {
            tvTrendOilBarCardView.setVisibility(View.GONE);
            return;
        }
        tvTrendOilBarCardView.setVisibility(View.VISIBLE);
        // Each entry is a one-key map from the shortened date to a two-item list holding the top
        // value, then the bottom value, in the input's order.
        List<Map<String, List<Double>>> mapList = new ArrayList<>();
        for (int i = 0; i < topList.size(); i++) {
            Map<String, List<Double>> map = new HashMap<>();
            List<Double> list = new ArrayList<>();
            list.add(topList.get(i).getTopValue());
            list.add(topList.get(i).getBottomValue());
            // substring(5) keeps what follows the first five characters of the date string; a
            // string shorter than five characters throws StringIndexOutOfBoundsException.
            map.put(topList.get(i).getStatDateSr().substring(5), list);
            mapList.add(map);
        }
        tvTrendOilBarCardView.setUnitTextOne("行驶里程(km)");
        tvTrendOilBarCardView.setUnitTextTwo("平均油耗(L/100km)");
        tvTrendOilBarCardView.setTrendBarCardDoubleOil(mapList);
    }

    /**
     * Same steps as the oil card, but with its own unit text and the Nev setter on the second
     * card.
     */
    public void setFleetOperationNev(List<TrendNevListBean> topList) {
        if (topList == null) {
            tvTrendNevBarCardView.setVisibility(View.GONE);
            return;
        }
        tvTrendNevBarCardView.setVisibility(View.VISIBLE);
        List<Map<String, List<Double>>> mapList = new ArrayList<>();
        for (int i = 0; i < topList.size(); i++) {
            Map<String, List<Double>> map = new HashMap<>();
            List<Double> list = new ArrayList<>();
            list.add(topList.get(i).getTopValue());
            list.add(topList.get(i).getBottomValue());
            map.put(topList.get(i).getStatDateSr().substring(5), list);
            mapList.add(map);
        }
        tvTrendNevBarCardView.setUnitTextOne("行驶里程(km)");
        tvTrendNevBarCardView.setUnitTextTwo("平均电耗(kwh/100km)");
        tvTrendNevBarCardView.setTrendBarCardDoubleNev(mapList);
    }

    //获取数据
    public void getFleetBehavior() {
        mPresenter.loadFleetBehavior(fleetId, groupId, periodType, fuelType, brand, offset);
    }

    //设置数据
    public void setFleetBehavior(List<TrendBottomListBean> listBeans) {
        // Replaces the cache, so later behavior picks chart this response until the next load
        // arrives.
        this.listBeans = listBeans;
        trendLineCardView.setUnitText("次数");
        trendLineCardView.setLineData(mPresenter.buildLineChartData(this.listBeans, behaviorType));
    }
}
