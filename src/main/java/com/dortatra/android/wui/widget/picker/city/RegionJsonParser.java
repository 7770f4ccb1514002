/*
 * Builds a province → city → county tree with nested loops over the JSON arrays, copying code and
 * name into each bean through fill. A missing city or area array leaves that list empty, and a
 * missing code or name becomes an empty string through optString.
 */
package com.dortatra.android.wui.widget.picker.city;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the region file: an array of provinces
 * {@code [{"code":"..","name":"..","city":[{"code","name","area":[{"code","name"}]}]}]}.
 * A file that is not such JSON gives an empty list.
 */
public class RegionJsonParser implements RegionParser {

    @NonNull
    @Override
    public List<ProvinceBean> parseJsonToBean(@NonNull String json) {
        List<ProvinceBean> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(json);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                ProvinceBean province = new ProvinceBean();
                fill(province, provinceObject);
                JSONArray cityArray = provinceObject.optJSONArray("city");
                // optJSONArray gives null when the key is absent or is not an array, and the null
                // check in the loop condition then skips the loop.
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    // getJSONObject throws if an element is not an object, which ends the whole
                    // parse.
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    CityBean city = new CityBean();
                    fill(city, cityObject);
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        CountyBean county = new CountyBean();
                        fill(county, areaArray.getJSONObject(k));
                        // Counties are added to the list returned by getCountyList, so that list
                        // must be non-null and owned by the bean.
                        city.getCountyList().add(county);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            // Drops the provinces parsed before the failure, so the result is either complete or
            // empty.
            provinces.clear();
        }
        return provinces;
    }

    private static void fill(RegionBean bean, JSONObject object) {
        bean.setCode(object.optString("code"));
        bean.setName(object.optString("name"));
    }
}
