/*
 * Drives a form screen for creating or editing an address: name, phone, optional alternate phone,
 * region, detail line, a label and a default flag. onComplete picks the mode: with an address_id
 * extra it asks the presenter to load that address, which arrives through fillAddressData; without
 * one it requests a single location fix that pre-fills region, coordinates and detail text.
 * Region, coordinates, label and default flag are fields that the region picker, the location
 * callback, the click handlers and fillAddressData all overwrite. onSaveClick validates the text
 * inputs, passes those fields to the presenter, and the result comes back through onSaveSuccess or
 * onSaveFailed.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pickerview.builder.OptionsPickerBuilder;
import com.tencent.cloud.uikit.widget.pickerview.listener.OnOptionsSelectListener;
import com.tencent.cloud.uikit.widget.pickerview.view.OptionsPickerView;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.message.AddressBean;
import com.zaldevik.wit.iov.message.R;

import app.message.presenter.AddAddressPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class AddAddressView extends BaseIovView<AddAddressPresenter> {

    @BindView(5019)
    EditText etName;
    @BindView(5020)
    EditText etPhone;
    @BindView(5018)
    EditText etAddress;
    @BindView(5711)
    ImageView ivSwitchDefault;
    @BindView(6089)
    TextView tvRegion;
    @BindView(5373)
    LinearLayout llSelectRegion;
    @BindView(5022)
    EditText etAlternatePhone;
    @BindView(5953)
    TextView tvLabelCompany;
    @BindView(5955)
    TextView tvLabelHome;
    @BindView(5958)
    TextView tvLabelOther;

    /**
     * Stays null when creating; set from the intent extra or the loaded address and passed
     * unchanged to saveAddress.
     */
    private String editAddressId;
    /**
     * Region parts start empty; an empty province is what onSaveClick rejects as no region chosen,
     * and what showAreaPicker checks before preselecting.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedDistrict = "";
    /**
     * Coordinates are kept as strings and stay empty unless a location fix or a loaded address
     * supplied them; choosing a region in the picker clears them again.
     */
    private String selectedLongitude = "";
    private String selectedLatitude = "";
    /**
     * updateLabelUI highlights the label view matching this text; saved as-is with the address.
     */
    private String selectedLabel = "家";

    /**
     * New addresses start as the default one; onSaveClick maps true to 2 and false to 1.
     */
    private boolean isDefault = true;

    /**
     * Three parallel lists: cityList.get(p) holds the cities of provinceList.get(p), and
     * districtList.get(p).get(c) the districts of that city, so one picker index triple addresses
     * all three.
     */
    private List<String> provinceList = new ArrayList<>();
    private List<List<String>> cityList = new ArrayList<>();
    private List<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Set only after a parse finishes without error, so a failed parse is retried on the next
     * picker open.
     */
    private boolean isAddressDataLoaded = false;

    /**
     * Reads the whole asset as UTF-8 and joins the lines with their breaks dropped. Returns null
     * without an activity; on a read error it returns what was read so far, possibly empty, which
     * parseAddressData treats as nothing to load.
     */
    private String loadJsonFromAssets(String fileName) {
        Context context = getActivity();
        if (context == null) return null;
        StringBuilder stringBuilder = new StringBuilder();
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = context.getAssets().open(fileName);
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) reader.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Expects an array of provinces, each with name and cities, and each city with name and a
     * plain string array named districts. Any parse error is caught and logged, leaving
     * isAddressDataLoaded false.
     */
    private void parseAddressData() {
        try {
            String json = loadJsonFromAssets("china_address.json");
            if (TextUtils.isEmpty(json)) return;

            JSONArray provinceArray = new JSONArray(json);

            // Cleared only after the text parses as an array, so a retry after an earlier failed
            // parse starts from empty lists.
            provinceList.clear();
            cityList.clear();
            districtList.clear();

            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObj = provinceArray.getJSONObject(i);
                String provinceName = provinceObj.getString("name");
                provinceList.add(provinceName);

                JSONArray cityArray = provinceObj.getJSONArray("cities");
                List<String> cityNames = new ArrayList<>();
                List<List<String>> districtNames = new ArrayList<>();

                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObj = cityArray.getJSONObject(j);
                    String cityName = cityObj.getString("name");
                    cityNames.add(cityName);

                    JSONArray districtArray = cityObj.getJSONArray("districts");
                    List<String> dNames = new ArrayList<>();
                    for (int k = 0; k < districtArray.length(); k++) {
                        dNames.add(districtArray.getString(k));
                    }
                    districtNames.add(dNames);
                }
                cityList.add(cityNames);
                districtList.add(districtNames);
            }

            isAddressDataLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the region data on first use, shows a toast and returns if there is still no
     * province, otherwise opens a three-level picker preselected on the current region.
     */
    private void showAreaPicker() {
        AppCompatActivity activity = getActivity();
        if (activity == null) return;

        if (!isAddressDataLoaded) {
            parseAddressData();
        }

        // Reached after a missing or unreadable asset, an empty file, or a parse error before the
        // first province was added.
        if (provinceList.isEmpty()) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("地区数据加载失败");
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(
                activity,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The indices refer to the same three lists handed to setPicker below, so
                        // they index them directly.
                        selectedProvince = provinceList.get(options1);
                        selectedCity = cityList.get(options1).get(option2);
                        selectedDistrict = districtList.get(options1).get(option2).get(options3);

                        // Coordinates from an earlier location fix or loaded address are dropped,
                        // so a hand-picked region is saved without them.
                        selectedLatitude = "";
                        selectedLongitude = "";

                        // The names are joined without separators; onSaveClick rebuilds the same
                        // string as the location it saves.
                        String address = selectedProvince + selectedCity + selectedDistrict;
                        tvRegion.setText(address);
                    }
                })
                .setTitleText("选择地区")
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF4988FD)
                .setCancelColor(0xFF999999)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(provinceList, cityList, districtList);
        // Preselects by name lookup, falling back to index 0 at the first level that doesn't
        // match; for example, matching province and city with an unknown district opens on (p, c,
        // 0), and an unknown province leaves the picker's own start position.
        if (!TextUtils.isEmpty(selectedProvince)) {
            int pIndex = provinceList.indexOf(selectedProvince);
            if (pIndex >= 0) {
                int cIndex = cityList.get(pIndex).indexOf(selectedCity);
                if (cIndex >= 0) {
                    int dIndex = districtList.get(pIndex).get(cIndex).indexOf(selectedDistrict);
                    if (dIndex >= 0) {
                        pvOptions.setSelectOptions(pIndex, cIndex, dIndex);
                    } else {
                        pvOptions.setSelectOptions(pIndex, cIndex, 0);
                    }
                } else {
                    pvOptions.setSelectOptions(pIndex, 0, 0);
                }
            }
        }

        pvOptions.show();
    }

    /**
     * Requests one location fix; on success it overwrites region and coordinates, shows the region
     * and fills the detail field. Failure does nothing, leaving the form for manual entry.
     */
    private void startAutoLocation() {
        LocationHelper.getInstance().startSingleLocation(getActivity(), new LocationHelper.DefaultLocationListener() {
            @Override
            public void onLocationSuccessful(AMapLocation location) {
                // The activity check skips all updates when the result arrives after the screen is
                // gone.
                if (location != null && getActivity() != null) {
                    selectedLongitude = String.valueOf(location.getLongitude());
                    selectedLatitude = String.valueOf(location.getLatitude());

                    String p = location.getProvince() != null ? location.getProvince() : "";
                    String c = location.getCity() != null ? location.getCity() : "";
                    String d = location.getDistrict() != null ? location.getDistrict() : "";

                    selectedProvince = p;
                    selectedCity = c;
                    selectedDistrict = d;

                    String fullAddress = selectedProvince + selectedCity + selectedDistrict;
                    tvRegion.setText(fullAddress);

                    String street = location.getStreet() != null ? location.getStreet() : "";
                    String streetNum = location.getStreetNum() != null ? location.getStreetNum() : "";
                    String aoi = location.getAoiName() != null ? location.getAoiName() : "";

                    String detailAddress = street + streetNum;
                    // The area-of-interest name is appended only when not already contained;
                    // street X, number 5 and aoi Y give X5Y, while an aoi already inside the
                    // street text adds nothing.
                    if (!TextUtils.isEmpty(aoi) && !detailAddress.contains(aoi)) {
                        detailAddress += aoi;
                    }

                    // An empty result leaves whatever the detail field already holds.
                    if (!TextUtils.isEmpty(detailAddress)) {
                        etAddress.setText(detailAddress);
                    }
                }
            }

            @Override
            public void onLocationFailure(int errorCode, String errorInfo) {
            }
        });
    }

    /**
     * Resets all three label views to the unselected look before marking one, so exactly one stays
     * highlighted after any change.
     */
    private void updateLabelUI() {
        tvLabelHome.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
        tvLabelHome.setTextColor(0xFF4988FD);
        tvLabelCompany.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
        tvLabelCompany.setTextColor(0xFF4988FD);
        tvLabelOther.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
        tvLabelOther.setTextColor(0xFF4988FD);
        TextView selectedTv;
        // Any value other than the two named cases, for example an unrecognised label from a
        // loaded address, highlights the home view while selectedLabel keeps that value for
        // saving.
        switch (selectedLabel) {
            case "公司":
                selectedTv = tvLabelCompany;
                break;
            case "其他":
                selectedTv = tvLabelOther;
                break;
            case "家":
            default:
                selectedTv = tvLabelHome;
                break;
        }
        selectedTv.setBackgroundResource(R.drawable.shape_spec_selected_bg);
        selectedTv.setTextColor(0xFFFFFFFF);
    }

    private void updateSwitchUI() {
        ivSwitchDefault.setSelected(isDefault);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_address;
    }

    @Override
    public Class<AddAddressPresenter> onCreatePresenter() {
        return AddAddressPresenter.class;
    }

    /**
     * Applies the initial label and switch state first, so the form shows them before any load or
     * location result arrives.
     */
    @Override
    public void onComplete() {
        updateLabelUI();
        updateSwitchUI();

        String addressId = getActivity().getIntent().getStringExtra("address_id");
        if (!TextUtils.isEmpty(addressId)) {
            editAddressId = addressId;
            mPresenter.loadAddress(addressId);
        } else {
            startAutoLocation();
        }
    }

    @OnClick(5373)
    public void onClickSelectRegion() {
        showAreaPicker();
    }

    /**
     * Toggles only local state; nothing is sent until save.
     */
    @OnClick(5711)
    public void onClickSwitchDefault() {
        isDefault = !isDefault;
        updateSwitchUI();
    }

    @OnClick(5953)
    public void onClickLabelCompany() {
        selectedLabel = "公司";
        updateLabelUI();
    }

    @OnClick(5955)
    public void onClickLabelHome() {
        selectedLabel = "家";
        updateLabelUI();
    }

    @OnClick(5958)
    public void onClickLabelOther() {
        selectedLabel = "其他";
        updateLabelUI();
    }

    /**
     * Checks name, phone, region and detail in that order and stops with a toast at the first
     * empty one; the alternate phone is optional. Only the province is checked, so a region with
     * empty city or district passes.
     */
    @OnClick(4911)
    public void onSaveClick() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etAddress.getText().toString().trim();
        String alternatePhone = etAlternatePhone.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入收件人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(selectedProvince)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入详细地址");
            return;
        }

        String location = selectedProvince + selectedCity + selectedDistrict;
        // 2 marks the default address, 1 a normal one
        int normalDefault = isDefault ? 2 : 1;
        // editAddressId is null when creating, and the coordinates may be empty strings.
        mPresenter.saveAddress(editAddressId, normalDefault, name, phone, selectedLongitude, selectedLatitude, detail, location, selectedProvince, selectedCity, selectedDistrict, selectedLabel, alternatePhone);
    }

    /**
     * Closes the screen after reporting a completed save.
     */
    public void onSaveSuccess() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("保存成功");
        getActivity().finish();
    }

    /**
     * Falls back to a generic message when none is given; the form stays open for another try.
     */
    public void onSaveFailed(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg != null ? msg : "保存失败");
    }

    /**
     * Overwrites the form and the shared region, coordinate, label and default state, so a later
     * save sends the loaded values unless the user changes them. Null fields become empty strings
     * and a null label becomes the home label.
     */
    public void fillAddressData(AddressBean data) {
        if (data == null) return;

        editAddressId = data.getId();
        etName.setText(data.getUserName());
        etPhone.setText(data.getUserPhone());
        etAddress.setText(data.getAddress() != null ? data.getAddress() : "");
        isDefault = data.isDefaultAddress();
        updateSwitchUI();

        selectedProvince = data.getProvince() != null ? data.getProvince() : "";
        selectedCity = data.getCity() != null ? data.getCity() : "";
        selectedDistrict = data.getDistrict() != null ? data.getDistrict() : "";
        selectedLongitude = data.getLongitude() != null ? data.getLongitude() : "";
        selectedLatitude = data.getLatitude() != null ? data.getLatitude() : "";
        selectedLabel = data.getLabels() != null ? data.getLabels() : "家";

        String region = selectedProvince + selectedCity + selectedDistrict;
        // An all-empty region leaves the region text as it was.
        if (!TextUtils.isEmpty(region)) {
            tvRegion.setText(region);
        }

        if (data.getAlternatePhone() != null) {
            etAlternatePhone.setText(data.getAlternatePhone());
        }

        updateLabelUI();
    }
}
