package s;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Obfuscated name of ARouter as the callers use it: {@code a_2.i().c(path)} is
 * {@code ARouter.getInstance().build(path)}.
 */
public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 i() {
        return INSTANCE;
    }

    public Postcard c(String path) {
        return ARouter.getInstance().build(path);
    }
}
