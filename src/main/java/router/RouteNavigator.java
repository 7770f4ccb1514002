package router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Another name of ARouter that callers use: {@code RouteNavigator.getInstance()} is {@code ARouter.getInstance()}.
 */
public final class RouteNavigator {

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
