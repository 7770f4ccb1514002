/*
 * Reads the account's menu tree from the stored account info and picks out the children of the
 * "车管" node, ordered by DEFAULT_MENU_LABELS. It also keeps a separate local menu list as JSON in
 * shared preferences, under a key derived from the phone number. getLocalMenus prefers that cached
 * JSON and falls back to getOrderedMenus, and hasMenuLabel checks the result. The cloud copy and
 * the local copy are saved independently, through saveAccountMenus and saveLocalMenus. Lists
 * handed out or stored are new ArrayList copies, while the menu objects inside them are shared.
 */
package app.menu;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜单缓存与客户端菜单生成
 */
public final class MenuCacheUtils {

    /** 车管菜单的标签 */
    public static final String VEHICLE_LABEL = "车管";

    /** 车管子菜单的展示顺序 */
    public static final String[] DEFAULT_MENU_LABELS = new String[]{
            "实时监控",
            "轨迹回放",
            "能耗监控",
            "驾驶评分",
            "车队信息",
            "锁车记录",
            "运营报告",
            "充电统计",
            "能耗报告",
            "OTA升级"
    };

    /**
     * 按预设顺序返回云端车管下的子菜单
     */
    @NonNull
    public static List<AccountMenuBean> getOrderedMenus() {
        // This is null when the account has no menu list or no top-level 车管 node, and the two
        // cases are treated alike.
        List<AccountMenuBean> vehicleMenus = findVehicleChildren(getAccountMenus());
        if (vehicleMenus == null || vehicleMenus.isEmpty()) {
            return new ArrayList<>();
        }
        // Keyed by label, with the first menu kept when labels repeat and null labels dropped. For
        // example, children [A "轨迹回放", B "实时监控", C "实时监控"] give {轨迹回放: A, 实时监控: B}.
        Map<String, AccountMenuBean> vehicleMenuMap = new LinkedHashMap<>();
        for (AccountMenuBean menu : vehicleMenus) {
            if (menu != null && menu.getLabel() != null && !vehicleMenuMap.containsKey(menu.getLabel())) {
                vehicleMenuMap.put(menu.getLabel(), menu);
            }
        }
        List<AccountMenuBean> orderedMenus = new ArrayList<>();
        // Output order comes from DEFAULT_MENU_LABELS rather than the server, and labels outside
        // that array are dropped. Continuing the example, the result is [B, A].
        for (String label : DEFAULT_MENU_LABELS) {
            AccountMenuBean matchedMenu = vehicleMenuMap.get(label);
            if (matchedMenu != null) {
                orderedMenus.add(matchedMenu);
            }
        }
        return orderedMenus;
    }

    /**
     * 在菜单树中定位“车管”节点下的子菜单列表
     */
    @Nullable
    public static List<AccountMenuBean> findVehicleChildren(@Nullable List<AccountMenuBean> menus) {
        if (menus == null) {
            return null;
        }
        // Searches only the top level and stops at the first 车管 node, so a 车管 node nested deeper
        // is never found.
        for (AccountMenuBean menu : menus) {
            if (menu == null) {
                continue;
            }
            if (VEHICLE_LABEL.equals(menu.getLabel())) {
                List<AccountMenuBean> result = menu.getChildren();
                // Null children stay null rather than becoming an empty list. Callers such as
                // getOrderedMenus must handle both.
                return result == null ? null : new ArrayList<>(result);
            }
        }
        return null;
    }

    /**
     * 根据label深度匹配第一个满足条件的菜单
     */
    @Nullable
    public static AccountMenuBean findMenuByLabel(@Nullable String label) {
        // An empty or null label returns null before the account info is read.
        if (TextUtils.isEmpty(label)) {
            return null;
        }
        List<AccountMenuBean> menus = getAccountMenus();
        if (menus == null) {
            return null;
        }
        return searchMenuRecursive(menus, label);
    }

    /**
     * Searches depth-first: each node is tested before its children, and an earlier sibling's
     * whole subtree is searched before the next sibling. label must be non-null, because equals is
     * called on it.
     */
    @Nullable
    public static AccountMenuBean searchMenuRecursive(@Nullable List<AccountMenuBean> menus, String label) {
        if (menus == null) {
            return null;
        }
        for (AccountMenuBean menu : menus) {
            if (menu == null) {
                continue;
            }
            if (label.equals(menu.getLabel())) {
                return menu;
            }
            // A null children list ends that branch through the null check at the top of the
            // method.
            AccountMenuBean child = searchMenuRecursive(menu.getChildren(), label);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * 获取菜单本地缓存使用的key
     */
    @SuppressWarnings("all")
    public static String getMenuCacheKey() {
        // The key is the MD5 hex digest of the phone number plus a fixed suffix, so each phone
        // number gets its own cache entry. Changing the suffix would leave existing caches unread.
        return EncryptUtils.encryptMD5ToString(AccountInfoUtils.getAccountInfo().getPhone()
                + "personal_local_menu_cache");
    }

    /**
     * 云端完整菜单
     */
    @Nullable
    public static List<AccountMenuBean> getAccountMenus() {
        // A copy, so callers may add or remove entries without changing the list held by the
        // account info.
        List<AccountMenuBean> menus = AccountInfoUtils.getAccountInfo().getMenuBeansAll();
        return menus == null ? null : new ArrayList<>(menus);
    }

    /**
     * 读取本地缓存菜单, 无缓存时返回默认菜单
     */
    @NonNull
    public static List<AccountMenuBean> getLocalMenus() {
        String cacheJson = TXSharedPreferencesUtils.getValue(getMenuCacheKey());
        if (!TextUtils.isEmpty(cacheJson)) {
            // A cached empty array counts as no cache and falls through to the cloud-derived
            // default.
            List<AccountMenuBean> menuList = GsonHelper.jsonArrayToList(cacheJson, AccountMenuBean.class);
            if (!menuList.isEmpty()) {
                LogUtils.d("BaseIovKernel getUserLocalMenus local:" + menuList.size());
                return new ArrayList<>(menuList);
            }
        }
        // The fallback is not written back, so the next call derives it again until saveLocalMenus
        // is used.
        return getOrderedMenus();
    }

    /**
     * 在车管子菜单下追加 OTA 升级入口
     */
    public static void addOtaMenuItem(@NonNull List<AccountMenuBean> menus) {
        // Edits the given list in place, and only the first top-level 车管 node (see the break
        // below), creating its children list if it is missing.
        for (AccountMenuBean menu : menus) {
            if (menu == null || !VEHICLE_LABEL.equals(menu.getLabel())) {
                continue;
            }
            List<AccountMenuBean> children = menu.getChildren();
            if (children == null) {
                children = new ArrayList<>();
                menu.setChildren(children);
            }
            boolean exists = false;
            for (AccountMenuBean child : children) {
                // Matching is by label, so calling this repeatedly adds the OTA item at most once
                // per 车管 node.
                if (child != null && "OTA升级".equals(child.getLabel())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                AccountMenuBean otaItem = new AccountMenuBean();
                // The item gets a fixed local id and only a label, since nothing from the server
                // describes it.
                otaItem.setId("ota_local_mock");
                otaItem.setLabel("OTA升级");
                children.add(otaItem);
            }
            break;
        }
    }

    /**
     * 判断本地菜单中是否存在指定label
     */
    public static boolean hasMenuLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            return false;
        }
        // Only top-level labels are compared, not children. When no cache exists, these are the
        // ordered 车管 children from the fallback.
        List<AccountMenuBean> menus = getLocalMenus();
        if (menus.isEmpty()) {
            return false;
        }
        for (AccountMenuBean menu : menus) {
            if (label.equals(menu.getLabel())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 覆盖云端菜单缓存
     */
    public static void saveAccountMenus(@Nullable List<AccountMenuBean> menus) {
        // Null clears the stored menu list. Otherwise a copy is stored, so later edits to the
        // caller's list do not reach it. Either way the account info is persisted.
        AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
        if (menus == null) {
            accountInfo.setMenuBeansAll(null);
        } else {
            accountInfo.setMenuBeansAll(new ArrayList<>(menus));
        }
        AccountInfoUtils.saveAccountInfo(accountInfo);
    }

    /**
     * 持久化本地菜单
     */
    public static void saveLocalMenus(@Nullable List<AccountMenuBean> menus) {
        // Null leaves any earlier cache untouched. An empty list is written as "[]", which
        // getLocalMenus then treats as no cache.
        if (menus == null) {
            return;
        }
        String jsonString = GsonHelper.jsonString(menus);
        TXSharedPreferencesUtils.setValue(getMenuCacheKey(), jsonString);
    }
}
