/*
 * Loads trend data for a fleet or group and turns per-item counters into a single line series for
 * a chart. The two load methods fill a DataTrendRequest from the filter arguments and call
 * VehicleApi. After hiding the loading view, they deliver the result to TrendAnalysisView on code
 * 200 or call showErrorMsg otherwise. buildLineChartData is a separate conversion over a list of
 * TrendBottomListBean items and keeps no state between calls.
 */
package app.analysis.presenter;

import app.api.VehicleApi;
import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendBottomListBean;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.DataTrendRequest;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.TrendResponse;
import com.zaldevik.wit.iov.manager.view.dataView.TrendAnalysisView;

import java.util.ArrayList;
import java.util.List;

public class TrendAnalysisPresenter extends WitIovPresenter<TrendAnalysisView> {

    /**
     * The request's run mode is fixed at 7 whatever the caller passes, and the runMode argument
     * goes to the offset field instead. Only the bottom list of the response reaches the view.
     */
    public void loadFleetBehavior(String fleetId, String groupId,int periodType,int fuelType,int brand,int runMode) {
        DataTrendRequest dataTrendRequest = new DataTrendRequest();
        dataTrendRequest.setFleetId(fleetId);
        dataTrendRequest.setGroupId(groupId);
        dataTrendRequest.setFuelType(fuelType);
        dataTrendRequest.setBrand(brand);
        dataTrendRequest.setRunMode(7);
        dataTrendRequest.setPeriodType(periodType);
        dataTrendRequest.setOffset(runMode);
        VehicleApi.getInstance().getDataTrend(dataTrendRequest).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<TrendResponse>>() {
            @Override
            public void onNext(BaseResponse<TrendResponse> response) {
                super.onNext(response);
                hideLoadingView();
                if (response.getCode() == 200) {
                    mBaselovView.setFleetBehavior(response.getData().getBottomList());
                } else {
                    showErrorMsg(response);
                }
            }
        });
    }

    /**
     * The parameter order differs from loadFleetBehavior: statisticsType becomes the request's run
     * mode and runMode its offset, so swapping the two int arguments silently changes the query.
     * The full TrendResponse goes to setFleetOperation.
     */
    public void loadFleetOperation(String fleetId, String groupId,int periodType,int fuelType,int brand,int statisticsType,int runMode) {
        DataTrendRequest dataTrendRequest = new DataTrendRequest();
        dataTrendRequest.setFleetId(fleetId);
        dataTrendRequest.setGroupId(groupId);
        dataTrendRequest.setFuelType(fuelType);
        dataTrendRequest.setBrand(brand);
        dataTrendRequest.setRunMode(statisticsType);
        dataTrendRequest.setPeriodType(periodType);
        dataTrendRequest.setOffset(runMode);
        VehicleApi.getInstance().getMileageTrend(dataTrendRequest).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<TrendResponse>>() {
            @Override
            public void onNext(BaseResponse<TrendResponse> response) {
                super.onNext(response);
                hideLoadingView();
                if (response.getCode() == 200) {
                    mBaselovView.setFleetOperation(response.getData());
                } else {
                    showErrorMsg(response);
                }
            }
        });
    }


    /**
     * Builds a single line series; the type selects which counter of each item is plotted.
     */
    public List<LineChartDataBean> buildLineChartData(List<TrendBottomListBean> lineChartDataBeanList,int type) {
        // A null or empty list yields null rather than an empty list, so callers must check the
        // result before handing it to a chart.
        if (lineChartDataBeanList == null || lineChartDataBeanList.isEmpty()) {
            return null;
        }
        List<LineChartDataBean> lineChartLis = new ArrayList<>();
        LineChartDataBean normalItem = new LineChartDataBean();
        // Builds one series only, with an empty label and a fixed colour.
        normalItem.setLineExplain("");
        normalItem.setLineColor(0xff4988fd);
        List<Entry> entries = new ArrayList<>();
        for (TrendBottomListBean trendBottomListBean : lineChartDataBeanList) {
            // Drops the first five characters of the date string to form the label; for example, a
            // ten-character string keeps its last five. A null string throws, and so does one
            // shorter than five characters.
            String date = (trendBottomListBean.getStatDateStr()).substring(5);
            // Type codes 10, 11, 14 and 22 to 27 each pick one counter; any other code plots
            // getBadTimes.
            switch (type) {
                case 10:
                    // x is entries.size() before the add, so items get x = 0, 1, 2 and so on in
                    // list order, and the label is attached as the entry's data object.
                    entries.add(new Entry(entries.size(), trendBottomListBean.getFatigueTimes(), date));
                    break;
                case 11:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getRapidAccTimes(), date));
                    break;
                case 14:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getLongBrakeTimes(), date));
                    break;
                case 22:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getRapidBrakeTimes(), date));
                    break;
                case 23:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getHighwayDriveTimes(), date));
                    break;
                case 24:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getMajorHighwayDriveTimes(), date));
                    break;
                case 25:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getDeepThrottleTimes(), date));
                    break;
                case 26:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getRapidTurnTimes(), date));
                    break;
                case 27:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getFullThrottleTimes(), date));
                    break;
                default:
                    entries.add(new Entry(entries.size(), trendBottomListBean.getBadTimes(), date));
                    break;
            }
        }
        // The returned list always holds exactly one series.
        normalItem.setEntryList(entries);
        lineChartLis.add(normalItem);
        return lineChartLis;
    }

}
