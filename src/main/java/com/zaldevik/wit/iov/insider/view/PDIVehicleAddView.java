/*
 * Screen for adding a vehicle to a PDI order by VIN. onComplete reads the order id, order number
 * and check node from the intent and builds a drop-down popup under the VIN field. Typing four or
 * more characters shows the popup and calls queryVehicles with the text; setDmsVinList replaces
 * the popup's items. Picking an item fills the field and calls queryVehicles again, and
 * setSelectVehicle shows the vehicle's engine, series and version. Adding only goes ahead when the
 * typed VIN equals the presenter's selected vehicle. addVehicleSuccess then routes to the check
 * details page and closes this screen.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import app.insider.presenter.PdiVehicleAddPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 车辆添加
 */

@SuppressLint("NonConstantResourceId")
public class PDIVehicleAddView extends BaseIovView<PdiVehicleAddPresenter> {

    /**
     * Keeps "hw" only when there is no launching intent; onComplete otherwise replaces it with the
     * "pdi_check_node" extra.
     */
    private String checkNode = "hw";
    @BindView(R2.id.et_vin_value)
    EditText etVinValue;
    @BindView(R2.id.tv_order_number_value)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_engine_value)
    TextView tvEngine;
    @BindView(R2.id.tv_series_value)
    TextView tvSeries;
    @BindView(R2.id.tv_version_value)
    TextView tvVersion;
    /**
     * poId and poNo come from the intent; poNo is also shown in the header, and both are sent with
     * addVehicle.
     */
    private String poId;
    private String poNo;
    /**
     * A VIN suggestion popup, created in onComplete and anchored under etVinValue.
     */
    private SimpleListPopupWindow slSelectSn;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdi_vehicle_add;
    }

    @Override
    public Class<PdiVehicleAddPresenter> onCreatePresenter() {
        return PdiVehicleAddPresenter.class;
    }

    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            poId = getmIntent().getStringExtra("pdi_po_id");
            poNo = getmIntent().getStringExtra("pdi_po_no");
            checkNode = getmIntent().getStringExtra("pdi_check_node");
            tvOrderNumber.setText(poNo);
        }
        slSelectSn = new SimpleListPopupWindow(getActivity());
        slSelectSn.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_com_grey_round_8_bg));
        // The popup is not focusable and not touchable outside, so the EditText keeps focus and
        // typing continues while the list is shown.
        slSelectSn.setFocusable(false);
        slSelectSn.setOutsideTouchable(false);
        slSelectSn.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Gaining focus re-checks the current text; losing focus always hides the popup.
        etVinValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showVinPopupIfNeeded();
            } else {
                slSelectSn.dismiss();
            }
        });
        etVinValue.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                showVinPopupIfNeeded();
            }
        });
        slSelectSn.setOnItemClickListener((itemValue, itemPosition) -> {
            // Trace for a picked item: setText fires the watcher, which may show the popup and
            // call queryVehicles with true. The dismiss then hides the popup, and queryVehicles is
            // called with false.
            showLoadingView();
            etVinValue.setText(itemValue);
            slSelectSn.dismiss();
            mPresenter.queryVehicles(itemValue, false);
        });
    }

    private void showVinPopupIfNeeded(){
        String currentVin = etVinValue.getText().toString().trim();
        // Threshold on the trimmed text: "LSV" (3 characters) hides the popup and sends nothing,
        // while "LSVA" (4) shows it and queries.
        if(currentVin.length()< 4){
            slSelectSn.dismiss();
            return;
        }
        // The popup is shown only when hidden, so each keystroke refreshes its data without
        // showing it again; Gravity.END aligns it to the field's end edge.
        if(!slSelectSn.isShowing()){
            slSelectSn.showAsDropDown(etVinValue, 0, 0, Gravity.END);
        }
        mPresenter.queryVehicles(etVinValue.getText().toString().trim(), true);
    }

    @OnClick(R2.id.tv_add)
    public void vehicleAdd(){
        String enterVin = etVinValue.getText().toString().trim();
        // Three checks in order: empty text, no selected vehicle, and text that differs from the
        // selected VIN. If a VIN is picked and the field is then edited, the third check stops the
        // request.
        if(TextUtils.isEmpty(enterVin)){
            showToast("请输入vin");
            return;
        }
        if (mPresenter.getSelectedVehicle() == null){
            showToast("请选择车辆");
            return;
        }
        if(!enterVin.equals(mPresenter.getSelectedVehicle().getVIN())){
            showToast("请选择车辆");
            return;
        }
        showLoadingView();
        mPresenter.addVehicle(poId, poNo, checkNode);
    }

    /**
     * Replaces the popup's items with the given VIN strings.
     */
    public void setDmsVinList(List<String> itemList){
        slSelectSn.setData(itemList);
    }

    public void setSelectVehicle(PdiCheckVehicleBean selectVehicle){
        // A null vehicle is ignored, so the engine, series and version fields keep their earlier
        // values.
        if(selectVehicle == null){
            return;
        }
        tvEngine.setText(selectVehicle.getENGINE_NO());
        tvSeries.setText(selectVehicle.getBRAND_NAME());
        tvVersion.setText(selectVehicle.getVERSION_NAME());
    }

    public void addVehicleSuccess(String checkId){
        // The details page gets the new check id together with this order's id and check node;
        // finish removes this screen, so going back skips it.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("pdi_check_id", checkId);
        params.put("pdi_po_id", poId);
        params.put("pdi_check_node", checkNode);
        RouterUtils.navigation("/insider/insider_pdi_check_details", params);
        finish();
    }
}
