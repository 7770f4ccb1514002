/*
 * A city entry in the region tree: a code and name plus its counties. The list is created lazily,
 * so getCountyList never returns null, even after setCountyList(null).
 */
package com.dortatra.android.wui.widget.picker.city;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市信息类
 */
public class CityBean extends RegionBean {

    public List<CountyBean> mCountyList;

    public List<CountyBean> getCountyList() {
        if (mCountyList == null) {
            mCountyList = new ArrayList<>();
        }
        return mCountyList;
    }

    public void setCountyList(List<CountyBean> countyList){
        mCountyList = countyList;
    }
}
