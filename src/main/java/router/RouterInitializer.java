package router;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 初始化 ARouter。路由索引类不经 dex 扫描（需 arouter-register 插件或真实 dex）查找，
 * 而是预先写入 ARouter 自己的路由索引缓存，由 ARouter.init 加载。
 */
public class RouterInitializer {

    private static final String[] ROUTE_INDEX = {
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$app",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$app"};

    public static void init(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_INDEX)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException ignored) {
            // ARouter then rebuilds its index itself
        }
        ARouter.init(app);
        // Debug mode would make ARouter rescan dex files instead of reading the index above
        if (AppConfigUtils.getInstance().isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        RouterUtils.setContext(app);
    }
}
