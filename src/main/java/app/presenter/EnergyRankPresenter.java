/*
 * Loads an energy ranking and passes its rows to the view. For rank type 1 it also passes summary
 * totals, the user's price and consumption settings, and the split of energy by use.
 * updateUserConfig saves new price settings and, on success, calls the view's onRefresh. A failed
 * load calls endRefresh instead of any data setter.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.EnergyRankResponse;
import com.zaldevik.wit.iov.manager.view.EnergyRankView;

import java.util.List;

import app.api.VehicleApi;

public class EnergyRankPresenter extends WitIovPresenter<EnergyRankView> {

    /**
     * The page size is fixed at 20. energyTypeChange is forwarded to the API and is not used here.
     */
    public void loadEnergyRank(int rankType, Integer energyType, String startTime, String endTime, List<String> vinList, boolean energyTypeChange) {
        VehicleApi.getInstance()
                .getEnergyRank(rankType, 20, energyType, startTime, endTime, vinList, energyTypeChange)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<EnergyRankResponse>>() {
                    @Override
                    public void onNext(BaseResponse<EnergyRankResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            EnergyRankResponse rankResponse = response.getData();
                            // Rows are set on every successful response, whatever the rank type.
                            mBaselovView.setEnergyRankData(rankResponse.getRows());
                            // Only rank type 1 feeds the summary, config and proportion setters;
                            // any other type updates the rows only.
                            if (rankType == 1) {
                                // Missing totals become the text "--". For example, a null mileage
                                // with oil "12.5" shows "--" and "12.5".
                                String totalMileage = rankResponse.getMileage() != null ? rankResponse.getMileage() : "--";
                                String totalEnergy = rankResponse.getOil() != null ? rankResponse.getOil() : "--";
                                String avgEnergy = rankResponse.getAvgOil() != null ? rankResponse.getAvgOil() : "--";
                                mBaselovView.setSummaryData(totalMileage, totalEnergy, avgEnergy);
                                // Each null numeric setting becomes 0.0. For example, a null oil
                                // price with an electricity price of 0.8 and a consumption of 7
                                // gives (0.0, 0.8, 7.0).
                                mBaselovView.setUserConfig(
                                        rankResponse.getOilPrice() != null ? rankResponse.getOilPrice().doubleValue() : 0.0,
                                        rankResponse.getElectricityPrice() != null ? rankResponse.getElectricityPrice().doubleValue() : 0.0,
                                        rankResponse.getFuelConsumptionPer100km() != null ? rankResponse.getFuelConsumptionPer100km().doubleValue() : 0.0
                                );

                                // The four shares are passed in the fixed order driving, idle, air
                                // conditioning, other, with each null replaced by 0.0.
                                mBaselovView.setEnergyProportion(
                                        rankResponse.getDrivingEnergy() != null ? rankResponse.getDrivingEnergy().doubleValue() : 0.0,
                                        rankResponse.getIdleEnergy() != null ? rankResponse.getIdleEnergy().doubleValue() : 0.0,
                                        rankResponse.getAirConditionEnergy() != null ? rankResponse.getAirConditionEnergy().doubleValue() : 0.0,
                                        rankResponse.getOtherEnergy() != null ? rankResponse.getOtherEnergy().doubleValue() : 0.0
                                );
                            }
                        } else {
                            // On failure none of the data setters are called; the view only gets
                            // the error message and endRefresh.
                            showErrorMsg(response);
                            mBaselovView.endRefresh();
                        }
                    }

                    // A transport error ends the refresh without showing a message.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.endRefresh();
                    }
                });
    }

    /**
     * On a 200 response with a view still attached, the view's onRefresh is called. Any other code
     * is ignored without a message.
     */
    public void updateUserConfig(double oilPrice, double electricityPrice, double fuelConsumptionPer100km) {
        VehicleApi.getInstance()
                .updateEnergyConfig(oilPrice, electricityPrice, fuelConsumptionPer100km)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && mBaselovView != null) {
                            mBaselovView.onRefresh();
                        }
                    }

                    // A save error only hides the loading view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }
}
