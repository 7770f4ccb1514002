package router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Another name of ARouter that callers use: {@code Router.getInstance()} is {@code ARouter.getInstance()}.
 */
public final class Router {

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
