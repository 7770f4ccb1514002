/*
 * Answers permission questions by searching a tree of menu entries for an exact menu name. hasMenu
 * walks each list depth first, descending into every entry's children, and the wrappers and mode
 * resolvers call it with fixed names. The resolvers return one of the three mode constants and
 * prefer the quick variant when both names exist.
 */
package com.zaldevik.wit.iov.base.util;

import com.zaldevik.wit.iov.bean.account.PermissionMenuBean;

import java.util.List;

public class PermissionMenuManager {

    public static final int MODE_NONE = 0;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_QUICK = 2;

    /**
     * Returns true at the first entry whose name equals name, case-sensitively. A null list,
     * including a leaf's null children, or a null name gives false.
     */
    public static boolean hasMenu(List<PermissionMenuBean> list, String name) {
        if (list == null || name == null) {
            return false;
        }

        for (PermissionMenuBean item : list) {
            if (name.equals(item.getMenuName())) {
                return true;
            }

            if (hasMenu(item.getChildren(), name)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasQuickLock(List<PermissionMenuBean> list) {
        return hasMenu(list, "快捷锁车");
    }

    public static boolean hasSpeedLimit(List<PermissionMenuBean> list) {
        return hasMenu(list, "车辆限速");
    }

    public static boolean hasSpeedLimitClose(List<PermissionMenuBean> list) {
        return hasMenu(list, "取消限速");
    }

    public static int resolveLockMode(List<PermissionMenuBean> list) {
        // Checked before the plain name, so a tree holding both yields MODE_QUICK.
        if (hasMenu(list, "快捷锁车")) return MODE_QUICK;
        if (hasMenu(list, "锁车")) return MODE_NORMAL;
        return MODE_NONE;
    }

    public static int resolveUnlockMode(List<PermissionMenuBean> list) {
        if (hasMenu(list, "快捷解锁")) return MODE_QUICK;
        if (hasMenu(list, "解锁")) return MODE_NORMAL;
        return MODE_NONE;
    }
}
