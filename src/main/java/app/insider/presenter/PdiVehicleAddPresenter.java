/*
 * Supports adding a vehicle to a PDI check order. queryVehicles runs a VIN lookup in two modes.
 * With forList true it fills dmsVinList with candidate VINs for the view; with forList false it
 * takes the first match as selectedVehicle. addVehicle then builds its request from
 * selectedVehicle, the order ids and the signed-in account, so a vehicle must be selected before
 * adding. On success the returned string goes to the view through addVehicleSuccess.
 */
package app.insider.presenter;

import androidx.annotation.NonNull;

import app.dms.PdiCheckClient;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.view.PDIVehicleAddView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PdiVehicleAddPresenter extends WitIovPresenter<PDIVehicleAddView> {

    /**
     * Holds the candidate VINs from the latest list-mode lookup. It is cleared and refilled each
     * time and passed to the view as this same list object.
     */
    public final List<String> dmsVinList = new ArrayList<>();

    /**
     * Set only by a non-list lookup that finds at least one match. buildVehicleParams reads it, so
     * it must be set before addVehicle runs.
     */
    public PdiCheckVehicleBean selectedVehicle;

    /**
     * 加入车辆
     */
    public void addVehicle(String poId, String poNo, String checkNode){
        HashMap<String, Object> map = buildVehicleParams(poId, poNo);
        // checkNode is added on top of the shared order, vehicle and user parameters from
        // buildVehicleParams.
        map.put("checkNode", checkNode);
        PdiCheckClient.getInstance().addPdiDetail(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        hideLoadingView();
                        // Both a zero code and non-null data are required. Otherwise the server
                        // message is shown.
                        if (stringBaseResponse.getCode() == 0 && stringBaseResponse.getData() != null){
                            mBaselovView.addVehicleSuccess(stringBaseResponse.getData());
                        }else {
                            mBaselovView.showToast(stringBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 查询车辆信息
     *
     * @param forList 是否加入待选列表
     */
    public void queryVehicles(String vin, boolean forList) {
        PdiCheckClient.getInstance().selectVehiclesByVin(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<PdiCheckVehicleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<PdiCheckVehicleBean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // List mode accepts an empty result, and the view then gets an empty list.
                        // Single mode needs at least one vehicle, so zero matches with forList
                        // false falls to the else branch and the view gets null.
                        if (listBaseResponse.getCode() == 0 && listBaseResponse.getData() != null
                                && (forList || !listBaseResponse.getData().isEmpty())) {
                            if (forList) {
                                // The list is rebuilt from scratch in response order, so VINs from
                                // a previous lookup never linger.
                                dmsVinList.clear();
                                for (PdiCheckVehicleBean pdiCheckVehicleBean :listBaseResponse.getData()) {
                                    dmsVinList.add(pdiCheckVehicleBean.getVIN());
                                }
                                mBaselovView.setDmsVinList(dmsVinList);
                            } else {
                                hideLoadingView();
                                // Only the first match is used when the lookup returns several
                                // vehicles.
                                selectedVehicle = listBaseResponse.getData().get(0);
                                mBaselovView.setSelectVehicle(selectedVehicle);
                            }
                        } else {
                            // A failed code, null data or an empty single-mode result all reset
                            // the view's VIN list with null.
                            hideLoadingView();
                            mBaselovView.setDmsVinList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        // Errors also null the view's VIN list, in either mode.
                        mBaselovView.setDmsVinList(null);
                    }
                });
    }


    /**
     * 获取选择的车辆
     */
    public PdiCheckVehicleBean getSelectedVehicle() {
        return selectedVehicle;
    }

    /**
     * 配置参数
     */
    @NonNull
    public final HashMap<String, Object> buildVehicleParams(String poId, String poNo) {
        // These keys are the field names the add-detail request sends. Vehicle fields come from
        // selectedVehicle and user fields from the stored account at call time.
        HashMap<String, Object> map = new HashMap<>();
        map.put("poId", poId);
        map.put("poNo", poNo);
        map.put("vehicleId", selectedVehicle.getVEHICLE_ID());
        map.put("vin", selectedVehicle.getVIN());

        AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
        map.put("userName", accountInfo.getAccount());
        map.put("checkPhone", accountInfo.getPhone());
        map.put("userId", accountInfo.getUserId());
        // The vehicle model is filled from the brand name, and the series from the version name.
        map.put("vehicleModel", selectedVehicle.getBRAND_NAME());
        map.put("vehicleSeries", selectedVehicle.getVERSION_NAME());
        map.put("engineNo", selectedVehicle.getENGINE_NO());
        return map;
    }
}
