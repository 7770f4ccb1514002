package router;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;

/**
 * ARouter 的拦截器服务（/arouter/service/interceptor），即 arouter-api 自带的实现
 */
public class SdkContext extends InterceptorServiceImpl {
}
