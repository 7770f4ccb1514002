/*
 * Converts raw trip values into things the map screens show. It turns coordinates into a LatLng,
 * Chinese star-rating text into a 1–5 score, and pass-status text into a background drawable and a
 * text color. The drawables and colors come from ResourcesUtils using this module's resources.
 */
package app.trip;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.car.R;

/**
 * All members are static, stateless lookups.
 */
public class MapStatusUtils {

    public static LatLng toLatLng(double latVal, double lonVal) {
        // Only latitude is range-checked: latVal 95 returns null, while any longitude passes
        // through as given. Callers must handle a null result.
        if (latVal < -90d || latVal > 90d) {
            return null;
        }
        return new LatLng(latVal, lonVal);
    }

    /**
     * 星级转分数
     *
     * @param star 星级
     * @return 1-5，无法识别时为0
     */
    public static int starRatingToCount(String star) {
        if (TextUtils.isEmpty(star)) {
            return 0;
        }
        // Matching is on the exact text, so a variant such as "5星" or " 五星" falls to default and
        // scores 0.
        switch (star) {
            case "五星":
                return 5;
            case "四星":
                return 4;
            case "三星":
                return 3;
            case "二星":
                return 2;
            case "一星":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * 答标状态的背景
     */
    public static Drawable getStatusDrawable(String status) {
        // An empty or null status gets the same green background as "达标".
        if (TextUtils.isEmpty(status)) {
            return ResourcesUtils.getDrawable(R.drawable.shape_com_green_round_4_bg);
        }
        switch (status) {
            case "达标":
                return ResourcesUtils.getDrawable(R.drawable.shape_com_green_round_4_bg);
            case "快修":
                return ResourcesUtils.getDrawable(R.drawable.shape_com_blue_round_4_bg);
            // "不达标" falls through into default, so it and any unrecognized status share the grey
            // background.
            case "不达标":
            default:
                return ResourcesUtils.getDrawable(R.drawable.shape_com_grey_round_8_bg);
        }
    }

    /**
     * 答标状态字体颜色
     */
    public static int getStatusColor(String status) {
        if (TextUtils.isEmpty(status)) {
            return ResourcesUtils.getColor(R.color.white);
        }
        // Only "不达标" gets the dark text color. Every other status, including "快修", is drawn in
        // white.
        if ("不达标".equals(status)) {
            return ResourcesUtils.getColor(R.color.app_text_hint_333);
        } else {
            return ResourcesUtils.getColor(R.color.white);
        }
    }
}
