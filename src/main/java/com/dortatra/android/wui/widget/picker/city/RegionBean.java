/*
 * Base class for province, city and county entries, holding a code and a name, either of which may
 * be null. Equality needs the same concrete class and equal code and name, so a city and a county
 * sharing both values are not equal. hashCode uses the same two fields so it stays consistent with
 * equals.
 */
package com.dortatra.android.wui.widget.picker.city;

import java.util.Objects;

/**
 * 地区信息类
 */
public class RegionBean {
    // 地区代码
    public String mCode;

    // 地区名称
    public String mName;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        RegionBean that = (RegionBean) object;
        return Objects.equals(mCode, that.mCode) && Objects.equals(mName, that.mName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCode, mName);
    }

    @Override
    public String toString() {
        return "AddressBean{" + "mCode='" + mCode + '\'' + ", mName='" + mName + '\'' + '}';
    }
}
