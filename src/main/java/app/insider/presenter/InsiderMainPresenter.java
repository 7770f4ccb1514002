/*
 * Builds the home screen's shortcut menu. The constructor fills a fixed catalogue of preset
 * buttons. loadPresetButtons then fetches the account's configured menus and gives the view only
 * the presets whose titles match a menu name. The same reply decides which follow-up loads run: a
 * menu named 车辆数据 starts loadVehicleCount, and otherwise the view gets a null count. A menu named
 * 故障推送 starts loadFaultPushCount. Every result reaches the view through mBaselovView setters, and
 * null stands for a failed or unavailable result.
 */
package app.insider.presenter;

import android.text.TextUtils;

import service.UserMenuApi;
import app.dms.InsiderDataService;
import app.dms.VehicleFaultService;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.UserMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultAmountBean;
import com.zaldevik.wit.iov.bean.insider.VehicleTotalCountBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.InsiderMainView;

import java.util.ArrayList;
import java.util.List;

public class InsiderMainPresenter extends WitIovPresenter<InsiderMainView> {

    // 默认按钮的数组
    public final List<PresetButtonBean> presetButtons = new ArrayList<>();

    /**
     * Fills presetButtons when the presenter is created, so the catalogue is ready before any menu
     * reply is filtered against it.
     */
    public InsiderMainPresenter() {
        initPresetButtons();
    }


    // 获取到用户配置的快捷菜单
    public void loadPresetButtons() {
        // Requests the menus of the current account uid through applySchedulers. The observer
        // below handles the filtered button list, the follow-up loads and the loading indicator.
        UserMenuApi.getInstance().getUserMenus(AccountInfoUtils.getAccountUid())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<UserMenuBean>>() {
                    @Override
                    public void onNext(BaseListResponse<UserMenuBean> response) {
                        super.onNext(response);
                        // Success needs code 200 and non-null data. Any other reply goes to the
                        // else branch, which clears the buttons. Unlike onError, that branch
                        // leaves the vehicle count untouched.
                        if ((response.getCode() == 200) && response.getData() != null) {
                            //过滤  用户未配置或未分配的功能按钮
                            // 获取用户配置的功能是否可以展示
                            List<PresetButtonBean> list = new ArrayList<>();
                            boolean isStaticData = false;
                            boolean isPushData = false;
                            // The outer loop walks the presets and the inner loop walks the menus,
                            // so the result keeps catalogue order, not server order. Example:
                            // menus [故障推送, 车辆档案] yield [车辆档案, 故障推送] because 车辆档案 comes first in
                            // presetButtons. The two flags are already set during the first preset
                            // pass, and later passes only set them again.
                            for (PresetButtonBean presetBtn : presetButtons) {
                                for (UserMenuBean userMenu : response.getData()) {
                                    // Menus with a null or empty name are skipped before the
                                    // equals call below, so getMENU_NAME().equals never runs on
                                    // null.
                                    if (TextUtils.isEmpty(userMenu.getMENU_NAME())) {
                                        continue;
                                    }
                                    // No preset has the title 车辆数据; this name only switches on the
                                    // vehicle count load.
                                    if ("车辆数据".equals(userMenu.getMENU_NAME())) {
                                        isStaticData = true;
                                    }
                                    if ("故障推送".equals(userMenu.getMENU_NAME())) {
                                        isPushData = true;
                                    }
                                    // Matching is exact string equality against the preset title.
                                    // A title changed in initPresetButtons stops matching unless
                                    // the server's menu name changes with it.
                                    if (userMenu.getMENU_NAME().equals(presetBtn.getTitle())) {
                                        list.add(presetBtn);
                                    }
                                }
                            }
                            // The list can be empty when no names match, and the view gets it as
                            // it is. Null is kept for failed replies.
                            mBaselovView.setPresetButtonList(list);
                            // 车辆统计数据
                            if (isStaticData) {
                                loadVehicleCount();
                            } else {
                                // Without the 车辆数据 menu the view gets null, the same value it gets
                                // when the count request fails.
                                mBaselovView.setVehicleCount(null);
                            }
                            // There is no else branch, so when 故障推送 is absent the view's fault
                            // count is never set.
                            if (isPushData) {
                                loadFaultPushCount();
                            }
                        } else {
                            // 接口返回错误
                            mBaselovView.setPresetButtonList(null);
                        }
                        // The indicator is hidden after the follow-up loads are started.
                        // loadVehicleCount hides it again when its own reply arrives.
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure clears the buttons but starts neither follow-up
                        // load, so the vehicle count and fault count stay as they were.
                        hideLoadingView();
                        mBaselovView.setPresetButtonList(null);
                    }

                });
    }

    // 加载车队车辆总数
    public void loadVehicleCount() {
        // Fetches the fleet vehicle total. The view gets the data on code 200 with non-null data
        // and null otherwise. showErrorMsg runs only for a reply that arrived but failed, not for
        // a transport error.
        InsiderDataService.getInstance().getFleetVehicleCount()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleTotalCountBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleTotalCountBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if ((response.getCode() == 200) && response.getData() != null) {
                            mBaselovView.setVehicleCount(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleCount(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleCount(null);
                    }

                });
    }

    // 加载故障推送数量
    public void loadFaultPushCount() {
        // Fetches the fault push total for the current account and passes only getTotal() to the
        // view. There is no onError override and no else branch, so on any failure the view keeps
        // its previous count. This method never touches the loading indicator.
        VehicleFaultService.getInstance().getVehicleFaultAmount(AccountInfoUtils.getAccountUid())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleFaultAmountBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleFaultAmountBean> response) {
                        super.onNext(response);
                        if ((response.getCode() == 200) && response.getData() != null) {
                            mBaselovView.setFaultPushCount(response.getData().getTotal());
                        }
                    }
                });
    }

    /**
     * Appends 21 presets in display order; the constructor calls it once, and each further call
     * would append them all again. Control types are not in list order (车辆健康 is 11, 委改PDI is 28),
     * and several entries share a drawable. Each entry does have its own title and its own control
     * type.
     */
    public void initPresetButtons() {
        PresetButtonBean button1 = new PresetButtonBean();
        button1.setTitle("车辆档案");
        button1.setDrawableNormal(R.drawable.ic_icon_fleet_information);
        button1.setControlType(1);
        presetButtons.add(button1);

        PresetButtonBean button2 = new PresetButtonBean();
        button2.setTitle("故障报警");
        button2.setDrawableNormal(R.drawable.ic_icon_real_time_risk);
        button2.setControlType(2);
        presetButtons.add(button2);

        PresetButtonBean button3 = new PresetButtonBean();
        button3.setTitle("车辆健康");
        button3.setDrawableNormal(R.drawable.ic_icon_real_time_risk);
        button3.setControlType(11);
        presetButtons.add(button3);

        PresetButtonBean button4 = new PresetButtonBean();
        button4.setTitle("车辆行程");
        button4.setDrawableNormal(R.drawable.ic_icon_track_playback);
        button4.setControlType(3);
        presetButtons.add(button4);

        PresetButtonBean button5 = new PresetButtonBean();
        button5.setTitle("车辆状态");
        button5.setDrawableNormal(R.drawable.ic_icon_energy_monitor);
        button5.setControlType(4);
        presetButtons.add(button5);


        PresetButtonBean button6 = new PresetButtonBean();
        button6.setTitle("设备管理");
        button6.setDrawableNormal(R.drawable.ic_icon_fault_analysis);
        button6.setControlType(5);
        presetButtons.add(button6);

        PresetButtonBean button7 = new PresetButtonBean();
        button7.setTitle("充电记录");
        button7.setDrawableNormal(R.drawable.ic_icon_driving_analysis);
        button7.setControlType(6);
        presetButtons.add(button7);

        PresetButtonBean button8 = new PresetButtonBean();
        button8.setTitle("在线时长");
        button8.setDrawableNormal(R.drawable.ic_icon_real_time_monitor);
        button8.setControlType(7);
        presetButtons.add(button8);

        PresetButtonBean button9 = new PresetButtonBean();
        button9.setTitle("PDI检查");
        button9.setDrawableNormal(R.drawable.ic_icon_pdi_check);
        button9.setControlType(8);
        presetButtons.add(button9);

        PresetButtonBean button10 = new PresetButtonBean();
        button10.setTitle("故障反馈");
        button10.setDrawableNormal(R.drawable.ic_icon_fault_feedback);
        button10.setControlType(9);
        presetButtons.add(button10);

        PresetButtonBean button11 = new PresetButtonBean();
        button11.setTitle("PDI工单查询");
        button11.setDrawableNormal(R.drawable.ic_icon_work_orders);
        button11.setControlType(10);
        presetButtons.add(button11);

        PresetButtonBean button12 = new PresetButtonBean();
        button12.setTitle("委改PDI");
        button12.setDrawableNormal(R.drawable.ic_icon_pdi_check);
        button12.setControlType(28);
        presetButtons.add(button12);

        PresetButtonBean button13 = new PresetButtonBean();
        button13.setTitle("物流发运");
        button13.setDrawableNormal(R.drawable.ic_icon_work_orders);
        button13.setControlType(12);
        presetButtons.add(button13);

        PresetButtonBean button14 = new PresetButtonBean();
        button14.setTitle("在途运输");
        button14.setDrawableNormal(R.drawable.ic_icon_work_orders);
        button14.setControlType(14);
        presetButtons.add(button14);

        PresetButtonBean button15 = new PresetButtonBean();
        button15.setTitle("拒收处理");
        button15.setDrawableNormal(R.drawable.ic_icon_work_orders);
        button15.setControlType(13);
        presetButtons.add(button15);

        // 工单交互
        PresetButtonBean button16 = new PresetButtonBean();
        button16.setTitle("工单申请");
        button16.setDrawableNormal(R.drawable.ic_icon_work_order_apply_normal);
        button16.setControlType(20);
        presetButtons.add(button16);
        PresetButtonBean button17 = new PresetButtonBean();
        button17.setTitle("工单派工");
        button17.setDrawableNormal(R.drawable.ic_icon_work_order_dispatch_normal);
        button17.setControlType(21);
        presetButtons.add(button17);
        PresetButtonBean button18 = new PresetButtonBean();
        button18.setTitle("救援维修");
        button18.setDrawableNormal(R.drawable.ic_icon_work_order_rapair_normal);
        button18.setControlType(22);
        presetButtons.add(button18);
        PresetButtonBean button19 = new PresetButtonBean();
        button19.setTitle("工单查询");
        button19.setDrawableNormal(R.drawable.ic_icon_work_order_search_normal);
        button19.setControlType(23);
        presetButtons.add(button19);
        PresetButtonBean button20 = new PresetButtonBean();
        button20.setTitle("首保核销");
        button20.setDrawableNormal(R.drawable.ic_icon_work_order_write_off_normal);
        button20.setControlType(24);
        presetButtons.add(button20);
        // 故障推送
        PresetButtonBean button21 = new PresetButtonBean();
        // This title equals the 故障推送 name checked in loadPresetButtons, so the same menu both
        // shows this button and starts the fault count load.
        button21.setTitle("故障推送");
        button21.setDrawableNormal(R.drawable.ic_icon_fault_feedback);
        button21.setControlType(25);
        presetButtons.add(button21);
    }

}
