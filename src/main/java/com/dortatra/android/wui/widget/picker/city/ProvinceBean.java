/*
 * The top entry of the region tree: a province code and name holding its cities. The list is
 * created on first get, so callers can add to it without null checks.
 */
package com.dortatra.android.wui.widget.picker.city;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份信息类
 */
public class ProvinceBean extends RegionBean {

    public List<CityBean> mCityList;

    public List<CityBean> getCityList() {
        if (mCityList == null) {
            mCityList = new ArrayList<>();
        }
        return mCityList;
    }

    public void setCityList(List<CityBean> cityList){
        mCityList = cityList;
    }
}
