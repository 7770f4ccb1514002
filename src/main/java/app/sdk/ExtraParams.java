package app.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 额外参数类,用于处理不同类型的参数
 * <p>
 * 通过hashmap进行保存
 */
public class ExtraParams {

    /**
     * 用户保存参数
     */
    public Map<String, String> params;

    /**
     * 获取数据列表
     *
     * @return 参数表
     */
    public Map<String, String> getParams() {
        // Created on first access, so this never returns null. A fresh instance yields an empty
        // map.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        return params;
    }

    /**
     * 此处将数据转换为String 返回实例对象
     *
     * @param key   传递的key
     * @param value 参数值
     * @return 额外参数
     */
    public ExtraParams put(String key, Object value) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // Values go through String.valueOf, so a null value is stored as the text null.
        params.put(key, String.valueOf(value));
        return this;
    }
}
