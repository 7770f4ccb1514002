/*
 * Opens app pages by router path with their extras, seeds server answers by path, then drives
 * views and checks either what the page shows or the body of the request it sends. Every test
 * signs in first. Several also store a default vehicle with the VIN in VehicleUtils, because those
 * pages send the VIN without receiving it as an extra. Replies arrive asynchronously, so checks
 * wait on recorded requests or on view text. The static helpers walk view trees, send one command
 * per button and lay out a RecyclerView so that its holders exist.
 */
package com.zaldevik.wit.iov.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.uikit.widget.wheelview.view.WheelView;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.BatteryPreheatingBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * More of the owner's vehicle jobs through the app's router against the server stand-in.
 */
public class CarJobs2Test extends AppTestBase {

    private static final String VIN = "LTEST000000000001";

    @Before
    public void login() {
        LoginManager.getInstance().loginSuccess();
    }

    @Test
    public void favouriteOutletIsListedAndUncollected() {
        // A single collected dealer, D100, so the list has exactly one row whose collect icon can
        // be tapped.
        server().seed("/prod-api/app/driver/dealer/app/collectList", 200, "{\"code\":200,\"data\":{\"list\":["
                + "{\"dealerCode\":\"D100\",\"dealerName\":\"东城服务站\",\"collect\":1}]}}");
        Activity page = open("/car/service_outlets_collect");
        RecyclerView list = page.findViewById(R.id.rv_content_list);
        waitFor(() -> rows(list) == 1);
        // Tapping the icon of a collected row asks for confirmation before the uncollect request
        // is sent.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_collect_icon).performClick();
        confirmDialog();
        waitFor(() -> lastRequest("/dealer/app/unCollect").contains("D100"));
        // The trailing space keeps this from matching the collectList request that the page made
        // while loading.
        assertFalse(lastRequest("/dealer/app/collect ").contains("D100"));
    }

    @Test
    public void otaListShowsOnlyTheTasksInAShownState() {
        server().seed("/prod-api/basic/v1/ota/getAppOtaRecordList", 200, "{\"code\":200,\"data\":["
                + "{\"id\":\"o1\",\"status\":1},{\"id\":\"o2\",\"status\":2},{\"id\":\"o3\",\"status\":12}]}");
        Activity page = open("/car/car_ota_list", "car_vin", VIN);
        RecyclerView list = page.findViewById(R.id.rv_ota_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void batteryPreheatingListShowsTheDefaultCarsTasks() {
        defaultCar();
        server().seed("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getBatteryTempList", 200,
                "{\"code\":200,\"data\":{\"list\":[{\"taskStatus\":2,\"startTime\":1765958400000},{\"taskStatus\":3,\"startTime\":1765962000000}]}}");
        Activity page = open("/car/battery_preheating_list");
        RecyclerView list = page.findViewById(R.id.rv_battery_preheating_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // No extra carries the VIN here, so it can only come from the default car.
        assertTrue(lastRequest("/getBatteryTempList").contains(VIN));
    }

    @Test
    public void runningPreheatingPlanIsCancelledAfterConfirming() {
        defaultCar();
        BatteryPreheatingBean plan = new BatteryPreheatingBean();
        plan.setTaskId("T100");
        plan.setTaskStatus(2);
        // The plan goes in as an extra with type 2; the test relies on task status 2 offering the
        // cancel button.
        Activity page = open("/car/battery_preheating_details", "battery_preheating_bean", plan, "battery_preheating_type", 2);
        page.findViewById(R.id.tv_cancel).performClick();
        confirmDialog();
        waitFor(() -> lastRequest("/cancelBatteryTempApp").contains("T100"));
    }

    @Test
    public void shareTheCarSendsTheNewUserForChecking() {
        Activity page = open("/car/auth_car", "car_vin", VIN, "car_plate_no", "京A12345");
        ((EditText) page.findViewById(R.id.et_auth_item_name)).setText("李四");
        ((EditText) page.findViewById(R.id.et_auth_item_phone)).setText("13800000001");
        ((CompoundButton) page.findViewById(R.id.box_auth_long_time)).setChecked(true);
        page.findViewById(R.id.btn_auth_iov_submit).performClick();
        // The first request after submitting checks the new user, identified by the phone number,
        // for this car.
        waitFor(() -> lastRequest("/user/checkAuthorizer").contains("13800000001"));
        assertTrue(lastRequest("/user/checkAuthorizer").contains(VIN));
    }

    @Test
    public void carHealthCountsTheSystemWithAFault() {
        server().seed("/prod-api/app/driver/faultInfo/getFaultPage/selectFaultInfoForApp", 200,
                "{\"code\":200,\"data\":[{\"ecuName\":\"电子转向\"}]}");
        Activity page = open("/car/car_health", "car_vin", VIN);
        TextView abnormal = page.findViewById(R.id.tv_abnormal_count);
        waitFor(() -> "1".contentEquals(abnormal.getText()));
        // One faulty system gives an abnormal count of 1 and a normal count of 5, so the page
        // checks six systems in all.
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_normal_count)).getText().toString());
    }

    @Test
    public void airConditionerSwitchSendsTheTurnOnCommand() {
        defaultCar();
        server().seed("/prod-api/app/driver/vehicle/user/getDefaultAddressInfo", 200,
                "{\"code\":200,\"data\":{\"soc\":80,\"online\":true,\"latitude\":39.9,\"longitude\":116.4}}");
        server().seed("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getVehicleAC", 200,
                "{\"code\":200,\"data\":{\"windVolume\":0,\"temperature\":22}}");
        Activity page = open("/car/air_conditioner");
        TextView airSwitch = page.findViewById(R.id.tv_air_switch);
        TextView temperature = page.findViewById(R.id.tv_air_temp);
        waitFor(() -> "22".contentEquals(temperature.getText()));
        // With wind volume 0 the switch offers 空调开启, so the page treats the air conditioner as
        // off.
        assertEquals("空调开启", airSwitch.getText().toString());
        // with the air conditioner off its other controls are unusable: grey, not transparent
        assertEquals(0xFFCCCCCC, ((TextView) page.findViewById(R.id.tv_air_rapid_cooling)).getCurrentTextColor());
        airSwitch.performClick();
        waitFor(() -> lastRequest("/control/controlAcNew").contains(VIN));
    }

    @Test
    public void stationSearchOpensTheResultsForTheTypedPlace() {
        Activity page = open("/car/station_main", "power_type", "ELECTRIC");
        ((EditText) page.findViewById(R.id.et_search)).setText("国贸");
        page.findViewById(R.id.tv_search).performClick();
        // The results appear in a popup window rather than a new activity; idling lets it open
        // before its content view is read.
        ShadowLooper.idleMainLooper();
        View results = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("\"国贸\"相关目的地", ((TextView) results.findViewById(R.id.tv_destination_title)).getText().toString());
    }

    @Test
    public void maintenanceIsBookedForTheCarStationAndTimeChosen() {
        server().seed("/prod-api/app/driver/vehicle/user/bindList", 200, "{\"code\":200,\"data\":["
                + "{\"vin\":\"" + VIN + "\",\"plateNo\":\"京A12345\"}]}");
        OutletsBean station = new OutletsBean();
        station.setId(7);
        station.setDealerCode("D100");
        Activity page = open("/car/car_path_maintenance", "car_outlets_info", station);
        TextView car = page.findViewById(R.id.tv_maintenance_car_info);
        // The car line fills in only after the bindList answer, so booking waits for it.
        waitFor(() -> car.getText().length() > 0);
        page.findViewById(R.id.rb_maintenance_item_type_mai).performClick();
        ((TextView) page.findViewById(R.id.et_maintenance_user_phone)).setText("13800000001");
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_maintenance_time).performClick();
        ShadowLooper.idleMainLooper();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The fourth wheel of the picker, index 3, is taken to be the hour; moving it one step
        // forward picks a different time.
        WheelView hour = viewsOf(picker, WheelView.class).get(3);
        hour.setCurrentItem(hour.getCurrentItem() + 1);
        ArrayList<View> confirm = new ArrayList<>();
        // The picker's confirm button is found by its text 确定 rather than by an id.
        picker.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        page.findViewById(R.id.btn_maintenance_submit).performClick();
        waitFor(() -> lastRequest("/mainTenance/maintenanceApply").contains("D100"));
        assertTrue(lastRequest("/mainTenance/maintenanceApply").contains(VIN));
    }

    @Test
    public void engineeringTestShowsEachBoundButtonOnceAndSendsItsCommand() {
        defaultCar();
        Activity page = open("/car/engineering_testing");
        List<String> shown = new ArrayList<>();
        // Collects the text of each shown button in tree order, depth first, so the list below
        // follows the layout order.
        for (Button button : viewsOf(page.findViewById(android.R.id.content), Button.class)) {
            if (button.isShown()) {
                shown.add(button.getText().toString());
            }
        }
        assertEquals(Arrays.asList("前挡除雾", "关空调", "开空调", "快速制冷", "快速制热", "车门上锁", "车门解锁",
                "下电", "上电", "清除故障码", "远程诊断", "短信"), shown);
        // Each pair of buttons shares one endpoint and differs only in the value: 1 for lock, air
        // on and power on, and 2 for the opposite.
        String control = "/vehicleAccessGateway/control/";
        sends(page, R.id.btn_door_lock, control + "controlDoorNew", "\"lock\":1");
        sends(page, R.id.btn_door_unlock, control + "controlDoorNew", "\"lock\":2");
        sends(page, R.id.btn_air_on, control + "controlAcNew", "\"onOff\":1");
        sends(page, R.id.btn_air_off, control + "controlAcNew", "\"onOff\":2");
        sends(page, R.id.btn_power_on, control + "controlEngineNew", "\"start\":1");
        sends(page, R.id.btn_power_off, control + "controlEngineNew", "\"start\":2");
        assertTrue(lastRequest(control + "controlEngineNew").contains(VIN));
    }

    @Test
    public void carHealthCountsAFaultWhoseLitLightHasNoIconAddress() {
        server().seed("/prod-api/app/driver/faultInfo/getFaultPage/selectFaultInfoForApp", 200,
                "{\"code\":200,\"data\":[{\"ecuName\":\"电子转向\",\"isLightsUp\":\"ABS故障灯\"}]}");
        Activity page = open("/car/car_health", "car_vin", VIN);
        TextView abnormal = page.findViewById(R.id.tv_abnormal_count);
        waitFor(() -> "1".contentEquals(abnormal.getText()));
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_normal_count)).getText().toString());
    }

    /** Clicks button, waits for a new request to path and checks that it carries command. */
    private static void sends(Activity page, int button, String path, String command) {
        // Counting the received requests first makes the wait consider only requests sent after
        // the click, so an earlier request to the same path cannot satisfy it.
        int before = server().received().size();
        page.findViewById(button).performClick();
        waitFor(() -> server().received().stream().skip(before).anyMatch(request -> request.contains(path)));
        // lastRequest then reads the newest request to the path, which the wait has just shown
        // exists.
        assertTrue(lastRequest(path).contains(command));
    }

    /**
     * Pre-order, depth-first walk: a view is checked before its children, so results follow the
     * layout tree. Subclasses of type match too, since isInstance is used.
     */
    static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Makes the car of VIN the user's default car. */
    static void defaultCar() {
        VehicleBean car = new VehicleBean();
        car.setVin(VIN);
        VehicleUtils.getInstance().setVehicle(car);
    }

    /**
     * No holders exist until the list is measured and laid out; the fixed 1000 by 1000 box lets
     * findViewHolderForAdapterPosition return the visible rows.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }
}
