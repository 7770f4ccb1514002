/*
 * Formats a phone number for display by hiding four middle digits, and checks the share form's
 * inputs, returning the first failing message or null.
 */
package app.menu;

import android.text.TextUtils;

import java.util.List;

/**
 * 手机号工具类
 */
public class PhoneUtils {

    /**
     * 处理手机号，隐藏中间四位
     *
     * @param phone 手机号
     */
    public static String maskPhoneNumber(String phone) {
        // Null becomes an empty string, and anything shorter than 11 characters is returned
        // unmasked.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone == null ? "" : phone;
        }

        // Keeps the first three characters and everything from index 7. For example, "12345678901"
        // becomes "123****8901", and a longer string keeps all of its tail.
        String start = phone.substring(0, 3);
        String end = phone.substring(7);

        return start + "****" + end;
    }

    /**
     * 检查分享输入的有效性
     *
     * @param phoneNumber         手机号码
     * @param phoneNumberLocation 接收方信息
     * @param permissions         权限列表
     * @return 错误信息，null表示验证通过
     */
    public static String checkShareInput(String phoneNumber, String phoneNumberLocation, List<Integer> permissions) {
        // 校验手机号
        if (TextUtils.isEmpty(phoneNumber)) {
            // Checks run in a fixed order and return at the first failure, so only one message is
            // ever reported.
            return "请输入接收方手机号";
        }

        // 正则验证手机号（11位数字）
        if (phoneNumber.length() != 11 || !phoneNumber.matches("\\d{11}")) {
            return "手机号格式不正确";
        }

        // 校验接收方信息
        if (TextUtils.isEmpty(phoneNumberLocation)) {
            return "请先查询接收方信息";
        }

        // 校验至少选中一项权限
        if (permissions == null || permissions.isEmpty()) {
            // Only presence is checked; the permission values themselves are not validated.
            return "请至少选择一项权限";
        }

        return null; // 校验通过
    }
}
