package router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Another name of ARouter that callers use: {@code PageRouter.getInstance()} is {@code ARouter.getInstance()}.
 */
public final class PageRouter {

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
