/*
 * Builds the ordered list of PresetButtonBean entries for the vehicle management preset area.
 * build walks the account menu entries in order and turns each recognised label into a button with
 * normal, unusable and running drawables, each paired with one of three fixed colours. It then
 * calls appendEquipmentButtons to add the video and temperature chart entries at the end.
 * buildEquipmentButtons reuses that same helper, so both lists end with identical trailing
 * buttons. Every call creates a fresh list and fresh beans, and nothing is shared between calls.
 */
package com.zaldevik.wit.iov.base.util;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理预设按钮默认内容
 */
public final class CarManagerPresetHelper {

    /**
     * Private constructor, because the class only offers static builders and is not meant to be
     * instantiated.
     */
    private CarManagerPresetHelper() {
    }

    /**
     * Returns one button per recognised menu label, in the order the labels appear, followed by
     * the equipment buttons. vehicleType matters only for the "充电记录" label, and
     * canQueryMonitorInfoByVin only for "实时监控". The other two flags are passed through to
     * appendEquipmentButtons. For example, labels ["运营报告", "充电记录"] with vehicleType 2 and both
     * equipment flags false give a single "运营报告" button.
     */
    public static List<PresetButtonBean> build(int vehicleType,
                                               List<AccountMenuBean> accountMenuBeans,
                                               boolean canQueryVideoInfoByVin,
                                               boolean canQueryMonitorInfoByVin,
                                               boolean canQueryTemChartInfoByVin) {
        List<PresetButtonBean> menuItem = new ArrayList<>();
        PresetButtonBean btnIWantFindCar = new PresetButtonBean();
        // With no menu list at all, the result is just the equipment buttons, so a null list gives
        // the same output as buildEquipmentButtons with the same two flags.
        if (accountMenuBeans == null) {
            appendEquipmentButtons(menuItem, canQueryVideoInfoByVin, canQueryTemChartInfoByVin);
            return menuItem;
        }

        // Duplicate labels are not filtered out: a label listed twice yields two buttons.
        for (int i = 0; i < accountMenuBeans.size(); i++) {
            AccountMenuBean accountMenuBean = accountMenuBeans.get(i);
            // Switching on a String throws NullPointerException if getLabel() returns null, and
            // labels that match no case fall through the switch and add nothing.
            switch (accountMenuBean.getLabel()) {
                case "一键寻车":
                    btnIWantFindCar = new PresetButtonBean();
                    btnIWantFindCar.setTitle("一键寻车");
                    // Each button gets three drawable states, each paired with a colour: normal
                    // with app_text_hint_666, unusable with app_text_hint_ccc and running with
                    // app_com_blue_8fd. Every case below keeps this same pairing.
                    btnIWantFindCar.setDrawableNormal(R.drawable.ic_car_main_find_car_off, ResourcesUtils.getColor(R.color.app_text_hint_666));
                    btnIWantFindCar.setDrawableUnusable(R.drawable.ic_car_main_find_car_cannot, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                    btnIWantFindCar.setDrawableRunning(R.drawable.ic_car_main_find_car_on, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
                    // Every button built in this class, including the appended equipment ones, is
                    // given type 1.
                    btnIWantFindCar.setType(1);
                    menuItem.add(btnIWantFindCar);
                    break;
                case "运营报告":
                    btnIWantFindCar = new PresetButtonBean();
                    btnIWantFindCar.setTitle("运营报告");
                    btnIWantFindCar.setDrawableNormal(R.drawable.ic_car_main_operate_report_off, ResourcesUtils.getColor(R.color.app_text_hint_666));
                    btnIWantFindCar.setDrawableUnusable(R.drawable.ic_car_main_operate_report_cannot, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                    btnIWantFindCar.setDrawableRunning(R.drawable.ic_car_main_operate_report_on, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
                    btnIWantFindCar.setType(1);
                    menuItem.add(btnIWantFindCar);
                    break;
                case "充电记录":
                    // This entry is added only when vehicleType is exactly 3; for any other value
                    // the label is dropped without a button.
                    if (3 == vehicleType) {
                        btnIWantFindCar = new PresetButtonBean();
                        btnIWantFindCar.setTitle("充电记录");
                        btnIWantFindCar.setDrawableNormal(R.drawable.ic_car_main_charging_record_off, ResourcesUtils.getColor(R.color.app_text_hint_666));
                        btnIWantFindCar.setDrawableUnusable(R.drawable.ic_car_main_charging_record_cannot, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                        btnIWantFindCar.setDrawableRunning(R.drawable.ic_car_main_charging_record_on, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
                        btnIWantFindCar.setType(1);
                        menuItem.add(btnIWantFindCar);
                    }

                    break;
                case "轨迹回放":
                    btnIWantFindCar = new PresetButtonBean();
                    btnIWantFindCar.setTitle("轨迹回放");
                    // Unlike the first three cases, this case and the later menu cases pass one
                    // drawable for all three states, so only the paired colour differs between
                    // them.
                    btnIWantFindCar.setDrawableNormal(R.drawable.ic_icon_track_playback, ResourcesUtils.getColor(R.color.app_text_hint_666));
                    btnIWantFindCar.setDrawableUnusable(R.drawable.ic_icon_track_playback, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                    btnIWantFindCar.setDrawableRunning(R.drawable.ic_icon_track_playback, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
                    btnIWantFindCar.setType(1);
                    menuItem.add(btnIWantFindCar);
                    break;
                case "能耗监控":
                    btnIWantFindCar = new PresetButtonBean();
                    btnIWantFindCar.setTitle("能耗监控");
                    btnIWantFindCar.setDrawableNormal(R.drawable.ic_icon_energy_monitor, ResourcesUtils.getColor(R.color.app_text_hint_666));
                    btnIWantFindCar.setDrawableUnusable(R.drawable.ic_icon_energy_monitor, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                    btnIWantFindCar.setDrawableRunning(R.drawable.ic_icon_energy_monitor, ResourcesUtils.getColor(R.color.app_com_blue_8fd));

                    btnIWantFindCar.setType(1);
                    menuItem.add(btnIWantFindCar);
                    break;
                case "驾驶评分":
                    btnIWantFindCar = new PresetButtonBean();
                    btnIWantFindCar.setTitle("驾驶评分");
                    btnIWantFindCar.setDrawableNormal(R.drawable.ic_icon_driving_score, ResourcesUtils.getColor(R.color.app_text_hint_666));
                    btnIWantFindCar.setDrawableUnusable(R.drawable.ic_icon_driving_score, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                    btnIWantFindCar.setDrawableRunning(R.drawable.ic_icon_driving_score, ResourcesUtils.getColor(R.color.app_com_blue_8fd));

                    btnIWantFindCar.setType(1);
                    menuItem.add(btnIWantFindCar);
                    break;
                case "实时监控":
                    // When monitoring cannot be queried for this VIN the label is skipped.
                    // continue jumps straight to the next menu entry, which here has the same
                    // effect as break because nothing follows the switch inside the loop.
                    if (!canQueryMonitorInfoByVin) {
                        continue;
                    }
                    btnIWantFindCar = new PresetButtonBean();
                    btnIWantFindCar.setTitle("实时监控");
                    btnIWantFindCar.setDrawableNormal(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_text_hint_666));
                    btnIWantFindCar.setDrawableUnusable(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                    btnIWantFindCar.setDrawableRunning(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_com_blue_8fd));

                    btnIWantFindCar.setType(1);
                    menuItem.add(btnIWantFindCar);
                    break;
                case "锁车记录":
                    btnIWantFindCar = new PresetButtonBean();
                    btnIWantFindCar.setTitle("锁车记录");
                    btnIWantFindCar.setDrawableNormal(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.app_text_hint_666));
                    btnIWantFindCar.setDrawableUnusable(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                    btnIWantFindCar.setDrawableRunning(R.drawable.ic_icon_vehicle_lock_record, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
                    btnIWantFindCar.setType(1);
                    menuItem.add(btnIWantFindCar);
                    break;
            }

        }
        // The equipment buttons are appended after all menu-driven buttons, so they always come
        // last in the returned list.
        appendEquipmentButtons(menuItem, canQueryVideoInfoByVin, canQueryTemChartInfoByVin);

        return menuItem;
    }

    /**
     * 实时视频、视频回放、温度报表三个入口
     */
    private static void appendEquipmentButtons(List<PresetButtonBean> menuItem,
                                             boolean canQueryVideoInfoByVin,
                                             boolean canQueryTemChartInfoByVin) {
        // The video flag adds two buttons, "实时视频" then "视频回放", and both reuse the
        // ic_icon_real_time_monitor drawable that the "实时监控" menu button also uses. With both
        // flags true three buttons are added; with both false none are.
        if (canQueryVideoInfoByVin) {
            PresetButtonBean btnIWantFindCar = new PresetButtonBean();
            btnIWantFindCar.setTitle("实时视频");
            btnIWantFindCar.setDrawableNormal(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_text_hint_666));
            btnIWantFindCar.setDrawableUnusable(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
            btnIWantFindCar.setDrawableRunning(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            btnIWantFindCar.setType(1);
            menuItem.add(btnIWantFindCar);
            PresetButtonBean berTVideoPlayBack = new PresetButtonBean();
            berTVideoPlayBack.setTitle("视频回放");
            berTVideoPlayBack.setDrawableNormal(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_text_hint_666));
            berTVideoPlayBack.setDrawableUnusable(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
            berTVideoPlayBack.setDrawableRunning(R.drawable.ic_icon_real_time_monitor, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            berTVideoPlayBack.setType(1);
            menuItem.add(berTVideoPlayBack);
        }
        if (canQueryTemChartInfoByVin) {
            PresetButtonBean btnTemChart = new PresetButtonBean();
            btnTemChart.setTitle("温度报表");
            // The temperature chart button uses ic_car_main_cold_chain_off for all three states,
            // so only the paired colour differs.
            btnTemChart.setDrawableNormal(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.app_text_hint_666));
            btnTemChart.setDrawableUnusable(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
            btnTemChart.setDrawableRunning(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            btnTemChart.setType(1);
            menuItem.add(btnTemChart);
        }
    }

    /**
     * 仅生成实时视频、视频回放、温度报表入口按钮，与 {@link #build} 末尾追加的按钮相同。
     */
    public static List<PresetButtonBean> buildEquipmentButtons(boolean canQueryVideoInfoByVin,
                                                               boolean canQueryTemChartInfoByVin) {
        // Starts from an empty list, so the result holds zero to three buttons depending on the
        // two flags.
        List<PresetButtonBean> menuItem = new ArrayList<>();
        appendEquipmentButtons(menuItem, canQueryVideoInfoByVin, canQueryTemChartInfoByVin);
        return menuItem;
    }
}
