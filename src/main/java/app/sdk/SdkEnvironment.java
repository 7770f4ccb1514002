package app.sdk;

/**
 * SDK的环境
 */
public enum SdkEnvironment {

    /**
     * 开发环境
     */
    DEVELOPMENT(1),

    /**
     * 生产环境
     */
    PRODUCTION(2),

    /**
     * 预发布环境
     */
    PRE_PRODUCTION(100);

    /**
     * 环境编码
     */
    private int code;

    /**
     * 构造函数，接受初始化值
     *
     * @param code 初始化值
     */
    SdkEnvironment(int code) {
        // Codes are not sequential, since pre-production uses 100. Never derive a code from
        // ordinal().
        this.code = code;
    }

    /**
     * 获取对象的值
     *
     * @return 返回值
     */
    public int getCode() {
        return code;
    }
}
