/*
 * Builds line-chart data for energy consumption from a drive-analysis response, and fetches a
 * vehicle's energy trend for the attached view. buildFuelLineData only transforms its input into a
 * single-series list. loadEnergyTrend subscribes to the API call and passes either the data or
 * null to the view. The two methods share no state.
 */
package app.presenter;

import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.bean.car.VehicleDriveAnalysisResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleEnergyTrendResponse;
import com.zaldevik.wit.iov.manager.view.EnergyTrendView;

import app.api.VehicleApi;

import java.util.ArrayList;
import java.util.List;

public class EnergyTrendPresenter extends WitIovPresenter<EnergyTrendView> {

    /** 根据车辆耗能趋势数据构建能耗折线图数据 */
    public List<LineChartDataBean> buildFuelLineData(VehicleDriveAnalysisResponse data, int rangeIndex) {
        // A missing response yields null rather than an empty list, so callers must check for null
        // before charting.
        if (data == null) {
            return null;
        }
        if (data.getYdata() == null || data.getXdate() == null) {
            return null;
        }
        // Each y point is paired with the x label at the same index, so lists of different lengths
        // give null instead of letting get(i) run past the shorter list.
        if (data.getYdata().size() != data.getXdate().size()) {
            return null;
        }
        List<LineChartDataBean> lineData = new ArrayList<>();
        LineChartDataBean chartDataBean = new LineChartDataBean();
        String lagend = "能耗";
        // Indexes 1 and 2 both pick the fuel-per-100km legend and 3 the electricity one; any other
        // value, for example 0, keeps the generic energy legend.
        switch (rangeIndex){
            case 1:
            case 2:
                lagend = "百公里油耗";
                break;
            case 3:
                lagend = "百公里电耗";
                break;
        }
        chartDataBean.setLineExplain(lagend);
        chartDataBean.setLineColor(0xff88b944);
        List<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < data.getYdata().size(); i++) {
            String xData = data.getXdate().get(i);
            // The x value is the position, the y value is the item's fuel figure, and the date
            // string rides along as entry data; for example, the second item becomes Entry(1,
            // fuel, xdate[1]).
            Entry entry = new Entry(i, data.getYdata().get(i).getFuel(), xData);
            entryList.add(entry);
        }
        chartDataBean.setEntryList(entryList);
        lineData.add(chartDataBean);
        return lineData;
    }

    public void loadEnergyTrend(String vin, String queryType) {
        VehicleApi.getInstance().getVehicleEnergyTrend(vin, queryType)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleEnergyTrendResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleEnergyTrendResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The view is always called once: with the data on 200, and with null on
                        // any other code or on a transport error.
                        if (response.getCode() == 200) {
                            mBaselovView.setVehicleEnergyTrendResponse(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleEnergyTrendResponse(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleEnergyTrendResponse(null);
                    }
                });
    }

}
