package com.dortatra.android.wui.widget.picker.city;

/**
 * 县/区信息类
 */
public class CountyBean extends RegionBean {
}
