/*
 * Shows an energy trend screen: a line chart card above a consumption table, with the headers and
 * chart unit chosen from the power type in the launching intent. onComplete reads the intent
 * extras, sets up the labels and the list, shows the loading view and asks the presenter to load
 * the trend for the given VIN and month. When a response is passed to
 * setVehicleEnergyTrendResponse, the presenter turns its chart part into points using the stored
 * power type, and its list part goes to the adapter.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.bean.manager.EnergyTrendBean;
import com.zaldevik.wit.iov.bean.manager.VehicleEnergyTrendResponse;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.EnergyTrendAdapter;

import java.util.List;

import app.presenter.EnergyTrendPresenter;

@SuppressLint("NonConstantResourceId")
public class EnergyTrendView extends BaseIovView<EnergyTrendPresenter> {

    @BindView(R2.id.view_car_energy_trend_card)
    TrendLineCardView energyTrendView;
    @BindView(R2.id.rv_consume_list)
    RecyclerView rvConsumeList;
    @BindView(R2.id.tv_table_consume)
    TextView tvTableConsume;
    @BindView(R2.id.tv_table_avg_consume)
    TextView tvTableAvgConsume;

    private EnergyTrendAdapter trendAdapter;
    private int powerType = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_energy_trend;
    }

    @Override
    public void onComplete() {
        powerType = getmIntent().getIntExtra("power_type", 0);
        String vinCode = getmIntent().getStringExtra("car_vin");
        String month = getmIntent().getStringExtra("statDate");

        // The order matters: powerType must be read before initView picks the labels, and initView
        // must create trendAdapter before any data can reach setEnergyTrendData.
        initView();

        showLoadingView();
        mPresenter.loadEnergyTrend(vinCode,month);
    }

    @Override
    public Class<EnergyTrendPresenter> onCreatePresenter() {
        return EnergyTrendPresenter.class;
    }

    private void initView() {

        String unitText = "";

        // Types 1 and 2 get litre labels and type 3 gets kWh labels. Any other value, including
        // the default 0, leaves the header texts as the layout has them and passes an empty unit
        // to the chart.
        switch (powerType){
            case 1:
            case 2:
                tvTableConsume.setText("油耗\n(L)");
                tvTableAvgConsume.setText("百公里油耗\n(L)");
                unitText = "单位：L";
                break;
            case 3:
                tvTableConsume.setText("电耗\n(kwh)");
                tvTableAvgConsume.setText("百公里电耗\n(kwh)");
                unitText = "单位：kWh";
                break;
        }

        energyTrendView.setUnitText(unitText);

        rvConsumeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        trendAdapter = new EnergyTrendAdapter(getActivity());
        rvConsumeList.setAdapter(trendAdapter);
    }


    public void setEnergyTrendData(List<EnergyTrendBean> data) {
        // A null list is ignored, so the table keeps whatever it showed before.
        if (data == null) {
            return;
        }
        trendAdapter.setData(data);
    }

    public void setVehicleEnergyTrendResponse(VehicleEnergyTrendResponse response){
        if (response == null){
            return;
        }

        List<LineChartDataBean> xList = mPresenter.buildFuelLineData(response.getEnergyTrendChatVO(),powerType);

        // A null point list from the presenter hides the whole chart card, but the table below is
        // still filled.
        if (xList == null){
            energyTrendView.setVisibility(View.GONE);
        }else {
            energyTrendView.setVisibility(View.VISIBLE);
            energyTrendView.setLineData(xList);
        }

        setEnergyTrendData(response.getEnergyTrendVO());
    }

}
