/*
 * Builds immutable display states for a certification indicator, each pairing text, a color
 * resource, an icon resource and two flags. The green, red and yellow factories fix the resources
 * and flags for each color. The from* methods map nullable Integer codes onto those factories, and
 * fromCombinedCodes delegates to the other two.
 */
package app.constant2;

import com.zaldevik.wit.iov.car.R;

public final class CertificationStatus {

    public final String text;
    public final int textColor;
    public final int iconRes;
    /**
     * Only green sets this true. Red and yellow set it false.
     */
    public final boolean certified;   // 是否已认证
    /**
     * Green sets this true and red sets it false. For yellow the caller chooses the value.
     */
    public final boolean enabled;

    public CertificationStatus(String text, int textColor, int iconRes, boolean certified, boolean enabled) {
        this.text = text;
        this.textColor = textColor;
        this.iconRes = iconRes;
        this.certified = certified;
        this.enabled = enabled;
    }

    public static CertificationStatus green(String text) {
        return new CertificationStatus(text, R.color.app_com_green_828, R.drawable.ic_icon_car_certification, true, true);
    }

    public static CertificationStatus red(String text) {
        // Red shares the in-progress icon with yellow and differs from it only by its color and by
        // enabled being false.
        return new CertificationStatus(text, R.color.app_com_red_5257, R.drawable.ic_icon_car_certification_ing, false, false);
    }

    /**
     * 根据认证码生成显示状态：1 为绿色，-1 为红色，其余为黄色（不可用）。
     */
    public static CertificationStatus fromCertifyCode(Integer certifyCode) {
        // Each comparison checks for null first, because unboxing a null Integer for == throws
        // NullPointerException.
        if (certifyCode != null && certifyCode == 1) {
            return green("");
        }
        if (certifyCode != null && certifyCode == -1) {
            return red("");
        }
        return yellow("", false);
    }

    /**
     * 根据状态码生成显示状态：0 为黄色（不可用），1 为绿色，-1 为红色，null 及其余为黄色（可用）。
     */
    public static CertificationStatus fromStatusCode(Integer statusCode) {
        if (statusCode == null) {
            return yellow("", true);
        }
        if (statusCode == 0) return yellow("", false);
        if (statusCode == 1) return green("");
        if (statusCode == -1) return red("");

        return yellow("", true);
    }

    /**
     * 同时参考两个码来决定显示状态。
     */
    public static CertificationStatus fromCombinedCodes(Integer certifyCode, Integer statusCode) {
        // Example: (1, 0) goes to fromStatusCode(0), which gives yellow disabled. (0, anything)
        // gives yellow disabled without reading statusCode.
        if (certifyCode == null && statusCode == null) {
            return yellow("", false);
        }
        if (certifyCode != null && certifyCode == -1) return red("");
        if (certifyCode != null && certifyCode == 0) return yellow("", false);
        if (certifyCode != null && certifyCode == 1) {
            return fromStatusCode(statusCode);
        }
        // Any other certifyCode, including null when statusCode is set, classifies statusCode by
        // the certify-code rules. For example, (null, 1) gives green and (5, 0) gives yellow
        // disabled.
        return fromCertifyCode(statusCode);
    }

    public static CertificationStatus yellow(String text, boolean enabled) {
        return new CertificationStatus(text, R.color.app_com_yellow_839, R.drawable.ic_icon_car_certification_ing, false, enabled);
    }
}
