package app.sdk;

/**
 * SDK的配置类
 * <p>
 * 通过静态内部构建类进行配置构建
 */
public class SdkConfig {

    /**
     * 是否开启数据收集
     */
    public boolean enabled;

    /**
     * 环境信息
     */
    public SdkEnvironment environment;

    /**
     * 应用标识
     */
    public String appId;

    /**
     * 构造方法
     *
     * @param enabled     数据采集
     * @param environment 环境
     * @param appId       标识
     */
    public SdkConfig(boolean enabled, SdkEnvironment environment, String appId) {
        // Values are stored exactly as given; a null environment or appId is accepted.
        this.enabled = enabled;
        this.environment = environment;
        this.appId = appId;
    }

    /**
     * 是否开启数据收集
     *
     * @return 数据采集
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取环境信息
     *
     * @return 环境值
     */
    public SdkEnvironment getEnvironment() {
        return environment;
    }

    /**
     * 获取应用标识
     *
     * @return 标识
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 配置构建过程需要采用的参数
     */
    public static class SdkConfigBuilder {

        /**
         * 是否开启数据收集
         */
        public boolean enabled;

        /**
         * 环境信息
         */
        public SdkEnvironment environment;

        /**
         * 应用标识
         */
        public String appId;

        /**
         * 设置标识信息
         *
         * @param a 标识
         * @return 配置类
         */
        public SdkConfigBuilder setAppId(String a) {
            // Builder fields start as false and null. Calling build() with no setters gives a
            // disabled config with no environment and no appId.
            appId = a;
            return this;
        }

        /**
         * 设置环境
         *
         * @param e 环境
         * @return 配置类
         */
        public SdkConfigBuilder setEnvironment(SdkEnvironment e) {
            environment = e;
            return this;
        }

        /**
         * 设置状态
         *
         * @param en 设置状态
         * @return 配置类
         */
        public SdkConfigBuilder setEnabled(boolean en) {
            enabled = en;
            return this;
        }

        /**
         * 构建配置对象
         */
        public SdkConfig build() {
            // Each call creates a new SdkConfig, so later setter calls do not change configs
            // already built.
            return new SdkConfig(enabled, environment, appId);
        }
    }
}
