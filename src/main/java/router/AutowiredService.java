package router;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;

/**
 * ARouter 的参数注入服务（/arouter/service/autowired），即 arouter-api 自带的实现
 */
public class AutowiredService extends AutowiredServiceImpl {
}
