/*
 * Turns a flat list of account menu entries into the desk's display list. Entries are grouped by
 * classification in first-seen order, and each non-empty group is preceded by a header item. Each
 * entry whose label matches a known case becomes a button carrying icons, colors, a type, a
 * control type and a router path. buildDeskButtons also flags each non-header button as added to
 * the desk by looking its title up in MenuCacheUtils, while buildButtonsWithoutDeskState skips
 * that pass. Both rely on buildPresetButton returning null for unknown labels, which drops those
 * entries, and the presenter holds no state of its own.
 */
package app.presenter;

import app.menu.MenuCacheUtils;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.ManagerFunctionDeskListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理端功能桌面列表Presenter
 */
public class ManagerFunctionDeskPresenter extends WitIovPresenter<ManagerFunctionDeskListView> {

    /**
     * 将菜单数据按分类分组后，再构建为展示用的功能按钮列表，并设置是否已添加到桌面。
     */
    public List<PresetButtonBean> buildDeskButtons(List<AccountMenuBean> navigationList) {
        // A null input yields a fresh empty list rather than null, so callers can iterate the
        // result without a check.
        if (navigationList == null) {
            return new ArrayList<>();
        }
        // LinkedHashMap keeps groups in the order each category is first seen; for example,
        // entries classified A, B, A give group A with two entries, then group B.
        Map<String, List<AccountMenuBean>> grouped = new LinkedHashMap<>();
        for (AccountMenuBean nav : navigationList) {
            // 按分类分组，无分类时归入空字符串
            String category = nav.getClassification() != null ? nav.getClassification() : "";
            // The factory runs only the first time a category appears; it ignores its key and
            // returns a new empty list, so groups never share storage.
            List<AccountMenuBean> group = grouped.computeIfAbsent(category, k -> createCategoryList(k));
            group.add(nav);
        }
        List<PresetButtonBean> buttons = new ArrayList<>();
        for (Map.Entry<String, List<AccountMenuBean>> entry : grouped.entrySet()) {
            // 插入分类头
            String category = entry.getKey();
            // Unclassified entries land in the "" group, which gets no header, so their buttons
            // appear with no heading above them.
            if (!category.isEmpty()) {
                buttons.add(PresetButtonBean.createCategoryHeader(category, 0));
            }
            // 该分类下的功能按钮
            for (AccountMenuBean item : entry.getValue()) {
                // A null item, a null label or a label with no case in buildPresetButton comes
                // back null and is skipped; a group whose entries are all skipped still keeps its
                // header.
                PresetButtonBean btn = buildPresetButton(item);
                if (btn != null) {
                    // The button records its group key, which is "" for unclassified entries.
                    btn.setClassification(category);
                    buttons.add(btn);
                }
            }
        }
        // 按标题设置功能按钮是否已添加到桌面
        for (PresetButtonBean button : buttons) {
            // Headers are excluded so only function buttons get the flag; the cache lookup matches
            // on the title, which fillButton sets to the menu label.
            if (!button.isCategoryHeader()) {
                button.setAddedToDesk(MenuCacheUtils.hasMenuLabel(button.getTitle()));
            }
        }
        return buttons;
    }

    /**
     * 构建功能按钮列表（不设置是否已添加到桌面）
     */
    public List<PresetButtonBean> buildButtonsWithoutDeskState(List<AccountMenuBean> navigationList) {
        if (navigationList == null) {
            return new ArrayList<>();
        }
        Map<String, List<AccountMenuBean>> grouped = new LinkedHashMap<>();
        for (AccountMenuBean nav : navigationList) {
            String category = nav.getClassification() != null ? nav.getClassification() : "";
            // Same grouping as buildDeskButtons; createEntryList likewise ignores its key and
            // returns a new empty list.
            List<AccountMenuBean> group = grouped.computeIfAbsent(category, k -> createEntryList(k));
            group.add(nav);
        }
        List<PresetButtonBean> buttons = new ArrayList<>();
        for (Map.Entry<String, List<AccountMenuBean>> entry : grouped.entrySet()) {
            String category = entry.getKey();
            if (!category.isEmpty()) {
                buttons.add(PresetButtonBean.createCategoryHeader(category, 0));
            }
            for (AccountMenuBean item : entry.getValue()) {
                PresetButtonBean btn = buildPresetButton(item);
                if (btn != null) {
                    btn.setClassification(category);
                    buttons.add(btn);
                }
            }
        }
        // Unlike buildDeskButtons there is no desk-state pass, so setAddedToDesk is never called
        // on these buttons.
        return buttons;
    }

    /**
     * Returns a raw List; the key parameter is unused and each call gives a new mutable ArrayList.
     */
    public static List createCategoryList(String key) {
        return new ArrayList<>();
    }

    public static List createEntryList(String key) {
        return new ArrayList<>();
    }

    /**
     * Maps one menu entry to a filled button by exact label match; returns null for a null item, a
     * null label or any label without a case, and in that last case the button created before the
     * switch is discarded.
     */
    public final PresetButtonBean buildPresetButton(AccountMenuBean item) {
        if (item == null || item.getLabel() == null) {
            return null;
        }
        PresetButtonBean btn = new PresetButtonBean();
        String label = item.getLabel();
        // A String switch compares with equals, so a label must match a case exactly, character
        // for character.
        switch (label) {
            case "OTA升级":
                fillButton(btn, label, R.drawable.ic_icon_vehicle_lock_record, R.drawable.ic_icon_vehicle_lock_record, R.drawable.ic_icon_vehicle_lock_record,
                        23, 1, "/manager/ota_vehicle_list");
                break;
            case "充电统计":
                fillButton(btn, label, R.drawable.ic_icon_driving_analysis, R.drawable.ic_icon_driving_analysis, R.drawable.ic_icon_driving_analysis,
                        19, 1, "/manager/charging_statistics");
                break;
            case "充电记录":
                fillButton(btn, label, R.drawable.ic_icon_driving_analysis, R.drawable.ic_icon_driving_analysis, R.drawable.ic_icon_driving_analysis,
                        18, 1, "/manager/charging_record");
                break;
            case "司机培训":
                fillButton(btn, label, R.drawable.ic_icon_driver_training, R.drawable.ic_icon_driver_training, R.drawable.ic_icon_driver_training,
                        16, 1, "/manager/driver_training_list");
                break;
            case "故障统计":
                fillButton(btn, label, R.drawable.ic_icon_fault_statistics, R.drawable.ic_icon_fault_statistics, R.drawable.ic_icon_fault_statistics,
                        15, 1, "/manager/fault_statistics");
                break;
            case "锁车记录":
                fillButton(btn, label, R.drawable.ic_icon_vehicle_lock_record, R.drawable.ic_icon_vehicle_lock_record, R.drawable.ic_icon_vehicle_lock_record,
                        14, 1, "/manager/lock_records");
                break;
            case "收入管理":
                fillButton(btn, label, R.drawable.ic_icon_income_manage, R.drawable.ic_icon_income_manage, R.drawable.ic_icon_income_manage,
                        17, 1, "/manager/vehicle_income");
                break;
            // These two cases use type 2 with no router path and grey icons for every state, while
            // every other case uses type 1 with a route.
            case "实时风险":
                fillButton(btn, label, R.drawable.ic_icon_real_time_risk_grey, R.drawable.ic_icon_real_time_risk_grey, R.drawable.ic_icon_real_time_risk_grey,
                        8, 2, null);
                break;
            case "故障分析":
                fillButton(btn, label, R.drawable.ic_icon_fault_analysis_grey, R.drawable.ic_icon_fault_analysis_grey, R.drawable.ic_icon_fault_analysis_grey,
                        7, 2, null);
                break;
            case "到货确认":
                // Cases like this pass a different drawable for the unusable state, so the button
                // looks different when unusable; most cases pass one drawable for all three
                // states.
                fillButton(btn, label, R.drawable.ic_icon_real_time_risk, R.drawable.ic_icon_real_time_risk_grey, R.drawable.ic_icon_real_time_risk,
                        9, 1, "/manager/delivery_confirm");
                break;
            case "租赁订单":
                fillButton(btn, label, R.drawable.ic_icon_rent_order_normal, R.drawable.ic_icon_rent_order_grey, R.drawable.ic_icon_rent_order_normal,
                        10, 1, "/manager/rent_order_main");
                break;
            case "实时监控":
                fillButton(btn, label, R.drawable.ic_icon_real_time_monitor, R.drawable.ic_icon_real_time_monitor, R.drawable.ic_icon_real_time_monitor,
                        1, 1, "/manager/real_time_monitor");
                break;
            case "冷链监控":
                fillButton(btn, label, R.drawable.ic_icon_cold_chain_monitor_normal, R.drawable.ic_icon_cold_chain_monitor_grey, R.drawable.ic_icon_cold_chain_monitor_normal,
                        12, 1, "/manager/cold_chain_vehicle_list");
                break;
            case "超温汇总":
                fillButton(btn, label, R.drawable.ic_icon_cold_chain_over_normal, R.drawable.ic_icon_cold_chain_over_grey, R.drawable.ic_icon_cold_chain_over_normal,
                        13, 1, "/manager/cold_chain_over_summary");
                break;
            case "还款统计":
                fillButton(btn, label, R.drawable.ic_icon_repayment_statistics_normal, R.drawable.ic_icon_repayment_statistics_grey, R.drawable.ic_icon_repayment_statistics_normal,
                        11, 1, "/manager/rent_repayment_main");
                break;
            case "轨迹回放":
                fillButton(btn, label, R.drawable.ic_icon_track_playback, R.drawable.ic_icon_track_playback, R.drawable.ic_icon_track_playback,
                        2, 1, "/manager/track_playback");
                break;
            case "能耗监控":
                fillButton(btn, label, R.drawable.ic_icon_energy_monitor, R.drawable.ic_icon_energy_monitor, R.drawable.ic_icon_energy_monitor,
                        3, 1, "/manager/energy_monitor");
                break;
            case "能耗报告":
                // Control types are not unique: 18 is also passed for 充电记录 and 车辆授权, so a control
                // type alone does not identify one of these buttons.
                fillButton(btn, label, R.drawable.ic_icon_vehicle_energy_rank, R.drawable.ic_icon_vehicle_energy_rank, R.drawable.ic_icon_vehicle_energy_rank,
                        18, 1, "/manager/energy_rank");
                break;
            case "驾驶评分":
                fillButton(btn, label, R.drawable.ic_icon_driving_score, R.drawable.ic_icon_driving_score, R.drawable.ic_icon_driving_score,
                        4, 1, "/manager/driving_rating_ranking");
                break;
            case "车队信息":
                fillButton(btn, label, R.drawable.ic_icon_fleet_information, R.drawable.ic_icon_fleet_information, R.drawable.ic_icon_fleet_information,
                        5, 1, "/manager/fleet_information");
                break;
            case "车辆对比":
                fillButton(btn, label, R.drawable.ic_icon_vehicle_contrast, R.drawable.ic_icon_vehicle_contrast, R.drawable.ic_icon_vehicle_contrast,
                        6, 1, "/manager/vehicle_comparison");
                break;
            case "车辆授权":
                fillButton(btn, label, R.drawable.ic_icon_vehicle_authorization, R.drawable.ic_icon_vehicle_authorization, R.drawable.ic_icon_vehicle_authorization,
                        18, 1, "/manager/vehicle_authorization");
                break;
            case "运营报告":
                // The off drawable serves both the normal and the unusable state, and the on
                // drawable serves the running state.
                fillButton(btn, label, R.drawable.ic_car_main_operate_report_off, R.drawable.ic_car_main_operate_report_off, R.drawable.ic_car_main_operate_report_on,
                        20, 1, "/manager/operate_report");
                break;
            default:
                return null;
        }
        return btn;
    }

    /**
     * Pairs normalRes, grayRes and colorRes with the normal, unusable and running states, each
     * with its own fixed color resource; controlType and type are stored as passed, and routerPath
     * may be null.
     */
    public final void fillButton(PresetButtonBean btn, String label,
                                 int normalRes, int grayRes, int colorRes,
                                 int controlType, int type, String routerPath) {
        btn.setTitle(label);
        //usable : 使用颜色
        //unusable : 不可使用颜色
        //running : 运行中颜色
        btn.setDrawableNormal(normalRes, ResourcesUtils.getColor(R.color.app_text_hint_333));
        btn.setDrawableUnusable(grayRes, ResourcesUtils.getColor(R.color.order_operate_grey_color));
        btn.setDrawableRunning(colorRes, ResourcesUtils.getColor(R.color.order_operate_blue_color));
        btn.setType(type);
        btn.setControlType(controlType);
        btn.setRouterPath(routerPath);
    }
}
