/*
 * Pairs each error case with a numeric code and a Chinese description, read through getCode and
 * getDesc; codes fall into groups by thousands (1000s for input and permission, 2000 for keys,
 * 4000s for device changes, 9999 for anything else).
 */
package app.constant;

public enum ErrorCode {

    INPUT(1000, "输入参数有误"),
    PERMISSION(1001, "权限不足"),

    UN_EXIST_KEY(2000, "钥匙不存在"),

    CHANGE_DEVICE(4003, "手机设备变更"),
    CHANGE_SIM(4004, "手机SIM卡变更"),

    OTHER(9999, "其他异常信息");

    private int code;
    private String desc;

    ErrorCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
