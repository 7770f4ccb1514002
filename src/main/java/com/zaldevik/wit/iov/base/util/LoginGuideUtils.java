/*
 * Supplies the onboarding guide pages for a role and remembers, separately for managers and
 * everyone else, whether that guide was already seen. Callers pick pages with
 * getGuidePagesForRole, check shouldShowGuide, and call markGuideShown when the guide is done. The
 * last two read the role from the LoginManager singleton, so a manager and a driver on the same
 * device each see their own guide once.
 */
package com.zaldevik.wit.iov.base.util;

import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.bean.guide.GuidePageData;

import java.util.ArrayList;
import java.util.List;

public class LoginGuideUtils {
    private static final String KEY_GUIDE_SHOWN_DRIVER = "login_guide_shown_driver";
    private static final String KEY_GUIDE_SHOWN_MANAGER = "login_guide_shown_manager";

    /**
     * Builds a new three-page list on every call, so a caller may change it freely. Only the last
     * page carries the closing button label; the others use the "next" label.
     */
    private static List<GuidePageData> getDriverPages() {
        List<GuidePageData> pages = new ArrayList<>();
        pages.add(new GuidePageData(0, "首页",
                "远航车主APP，线上了解车型、预约试驾、核算购车成本，线下报修维保一键直达，轻松管好每一台货运车辆。",
                "下一步", true));
        pages.add(new GuidePageData(0, "爱车",
                "支持切换车辆查看车牌号与续航，实时展示电量、里程、能耗数据，同步显示更新时间与信号状态，车况一目了然。",
                "下一步", true));
        pages.add(new GuidePageData(0, "爱车",
                "集成寻车、OTA升级、维保、驾驶分析功能，配套全国充能地图与行程数据，用车状态尽在掌握。",
                "开始使用", true));
        return pages;
    }

    /**
     * Only ROLE_MANAGER gets the six manager pages. Every other value, including ROLE_INSIDER and
     * unknown roles, falls through to the driver pages.
     */
    public static List<GuidePageData> getGuidePagesForRole(int role) {
        if (role == LoginManager.ROLE_MANAGER) {
            return getManagerPages();
        }
        return getDriverPages();
    }

    private static List<GuidePageData> getManagerPages() {
        List<GuidePageData> pages = new ArrayList<>();
        pages.add(new GuidePageData(0, "首页",
                "远航车主APP，线上了解车型、预约试驾、核算购车成本，线下报修维保一键直达，轻松管好每一台货运车辆。",
                "下一步", false));
        pages.add(new GuidePageData(0, "车管",
                "远航车队车管中心，首页一览出勤率、运营/活跃车辆等当日运营数据，支持车辆监控、报表与维保管理，数字化管控车队，降低运营风险。",
                "下一步", false));
        pages.add(new GuidePageData(0, "车管",
                "远航车队车管中心，实时监控车辆出勤、能耗与行驶轨迹，一键查看运营报表、车务维保，数字化管控全车队，降低运营风险。",
                "下一步", false));
        pages.add(new GuidePageData(0, "车管",
                "远航车队车管中心，昨日行驶数据与车务状态，掌握里程、能耗、风险及维保待办，数字化管控车队，降低运营风险。",
                "下一步", false));
        pages.add(new GuidePageData(0, "数据",
                "多维度车队数据看板，支持日报月报切换，出勤率、分车型运营环比清晰可查，精准把控车队运营效率。",
                "下一步", false));
        pages.add(new GuidePageData(0, "数据",
                "运营分析多维度呈现，里程、能耗与单车运营数据一目了然，精准把控车队成本与效率。",
                "开始使用", false));
        return pages;
    }

    /**
     * The current role picks which flag is written, so this must run under the same role as the
     * shouldShowGuide check that preceded it.
     */
    public static void markGuideShown() {
        String key = LoginManager.getInstance().getCurrentRole() == LoginManager.ROLE_MANAGER
                ? KEY_GUIDE_SHOWN_MANAGER : KEY_GUIDE_SHOWN_DRIVER;
        TXSharedPreferencesUtils.setBoolean(key, true);
    }

    /**
     * Returns true until markGuideShown has stored true under the key for the current role.
     */
    public static boolean shouldShowGuide() {
        String key = LoginManager.getInstance().getCurrentRole() == LoginManager.ROLE_MANAGER
                ? KEY_GUIDE_SHOWN_MANAGER : KEY_GUIDE_SHOWN_DRIVER;
        return !TXSharedPreferencesUtils.getBoolean(key);
    }
}
