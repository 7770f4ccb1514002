/*
 * Runs the owner's vehicle screens end to end. Each test opens a router path with open() after
 * seeding the JSON answers that screen needs through server().seed, then clicks views, dialogs or
 * popups. Loading is asynchronous, so it uses waitFor until the request body seen by lastRequest
 * or the view state reaches the expected value. The @Before login runs before every test. fleetCar
 * and coldChain seed menus, lock info or reefer state before opening their pages, while pick and
 * confirmPicker drive the date picker dialog shown last. A few tests reseed the paths they changed
 * with a null body before they return.
 */
package com.zaldevik.wit.iov.car;

import static com.zaldevik.wit.iov.car.CarJobs2Test.defaultCar;
import static com.zaldevik.wit.iov.car.CarJobs2Test.laidOut;
import static com.zaldevik.wit.iov.car.CarJobs2Test.viewsOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.haibin.calendarview.Calendar;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.wheelview.view.WheelView;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.car.CarRemoteRecordBean;
import com.zaldevik.wit.iov.bean.car.ColdChainAppInfoBean;
import com.zaldevik.wit.iov.bean.car.ColdChainFaultBean;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.car.widget.SimpleWeekView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Still more of the owner's vehicle jobs through the app's router against the server stand-in.
 */
public class CarJobs3Test extends AppTestBase {

    /**
     * Every request assertion looks for this 17-character VIN, including tests that only call
     * defaultCar() or coldChain(), so it is expected to match the car those set up as well as the
     * one fleetCar builds.
     */
    private static final String VIN = "LTEST000000000001";
    private static final String COLD = "/prod-api/app/driver/v1/coldMachine";
    private static final String USER = "/prod-api/app/driver/vehicle/user";
    /**
     * Two-channel reply shared by the live and playback tests; both wait for exactly two adapter
     * rows, so that count has to change together with this body.
     */
    private static final String CHANNELS = "{\"code\":200,\"data\":[{\"channel\":1,\"session\":\"s1\","
            + "\"url\":\"http://127.0.0.1:9/1.flv\"},{\"channel\":2,\"session\":\"s2\",\"url\":\"http://127.0.0.1:9/2.flv\"}]}";

    /**
     * Runs before every test so the router and screens act for a logged-in owner.
     */
    @Before
    public void login() {
        LoginManager.getInstance().loginSuccess();
    }

    /**
     * The lock dialog must refuse to submit until an SMS code is typed, even when speed and reason
     * are filled in.
     */
    @Test
    public void fleetCarLockIsSentOnlyWithAnSmsCode() {
        Activity details = fleetCar("锁车");
        details.findViewById(R.id.tv_car_lock).performClick();
        // The dialog appears only after the page's own asynchronous work, so the test waits for
        // its code field rather than reading the latest dialog at once.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_ver_code) != null);
        Dialog lock = ShadowDialog.getLatestDialog();
        ((EditText) lock.findViewById(R.id.et_limiting_speed_value)).setText("1000");
        ((EditText) lock.findViewById(R.id.et_reason_value)).setText("逾期");
        // The first submit has no code, so the only result should be the toast asking for one
        // ("请输入验证码").
        lock.findViewById(R.id.tv_right_dialog_common).performClick();
        assertEquals("请输入验证码", toastText());
        // Checking for the reason text shows that no lock request carrying this attempt's data
        // went out.
        assertFalse(lastRequest("/control/lock ").contains("逾期"));
        // The code request has to be seen by the server before the code is typed and the dialog
        // submitted again.
        lock.findViewById(R.id.tv_get_ver_code).performClick();
        waitFor(() -> !lastRequest("/control/sendCode").isEmpty());
        ((EditText) lock.findViewById(R.id.et_ver_code)).setText("123456");
        lock.findViewById(R.id.tv_right_dialog_common).performClick();
        // The lock is accepted only once the typed code appears in its body, and the body must
        // also name the car.
        waitFor(() -> lastRequest("/control/lock ").contains("123456"));
        assertTrue(lastRequest("/control/lock ").contains(VIN));
    }

    /**
     * An electric car's lock dialog submits with just the code and reason, with no speed limit
     * value entered.
     */
    @Test
    public void fleetElectricCarIsLockedWithoutTheHiddenSpeedLimit() {
        Activity details = fleetCar("锁车");
        // Seeded after the details page opens but before the lock click, so the lock info read for
        // the dialog reports an electric car instead of the diesel one fleetCar seeded.
        server().seed("/prod-api/basic/vehicle/control/vehicleLockInfo", 200,
                "{\"code\":200,\"data\":{\"tboxSn\":\"T800001\",\"powerType\":\"纯电动\"}}");
        details.findViewById(R.id.tv_car_lock).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_ver_code) != null);
        Dialog lock = ShadowDialog.getLatestDialog();
        ((EditText) lock.findViewById(R.id.et_ver_code)).setText("246810");
        ((EditText) lock.findViewById(R.id.et_reason_value)).setText("逾期");
        lock.findViewById(R.id.tv_right_dialog_common).performClick();
        waitFor(() -> lastRequest("/control/lock ").contains("246810"));
    }

    /**
     * The diagnose and clear buttons each send the default car's VIN, to the read and the clean
     * endpoints respectively.
     */
    @Test
    public void engineeringDiagnosisReadsTheFaultCodesAndClearClearsThem() {
        defaultCar();
        Activity page = open("/car/engineering_testing");
        page.findViewById(R.id.btn_remote_diagnosis).performClick();
        waitFor(() -> lastRequest("/diagnosis/udsReadDtc").contains(VIN));
        page.findViewById(R.id.btn_remote_clear).performClick();
        waitFor(() -> lastRequest("/diagnosis/udsCleanDtc").contains(VIN));
    }

    /**
     * The speed limit action sits behind the "more" popup; its request must carry the code, the
     * chosen speed and the VIN.
     */
    @Test
    public void fleetCarSpeedLimitIsSentWithTheSmsCode() {
        Activity details = fleetCar("车辆限速");
        View more = details.findViewById(R.id.tv_car_more);
        // The more button is shown only after the page has loaded, so clicking earlier would hit
        // an invisible view.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        RecyclerView actions = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_simple_list);
        // fleetCar granted only the speed limit menu, so position 0 of the popup list is that
        // action; laidOut makes the view holder exist before it is read.
        laidOut(actions).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sp_speed_value) != null);
        Dialog limit = ShadowDialog.getLatestDialog();
        limit.findViewById(R.id.tv_get_ver_code).performClick();
        waitFor(() -> !lastRequest("/control/sendSpeedLimitCode").isEmpty());
        ((Spinner) limit.findViewById(R.id.sp_speed_value)).setSelection(3);
        ((EditText) limit.findViewById(R.id.et_ver_code)).setText("654321");
        ((EditText) limit.findViewById(R.id.et_reason_value)).setText("山区路段");
        // Spinner selection callbacks are posted to the main looper, so idling here delivers them
        // before the submit reads the chosen speed.
        ShadowLooper.idleMainLooper();
        limit.findViewById(R.id.tv_right_dialog_common).performClick();
        waitFor(() -> lastRequest("/control/speedLimit ").contains("654321"));
        assertTrue(lastRequest("/control/speedLimit ").contains("\"speed\":50"));
        assertTrue(lastRequest("/control/speedLimit ").contains(VIN));
    }

    /**
     * The live video page must list both seeded channels and show the seeded address after the
     * "位置：" prefix.
     */
    @Test
    public void liveVideoShowsTheChannelsAndWhereTheCarIs() {
        server().seed(USER + "/mtaLiveLinks", 200, CHANNELS);
        server().seed(USER + "/mtaRealtimeLocation", 200,
                "{\"code\":200,\"data\":{\"address\":\"北京市东城区\",\"speed\":\"36\"}}");
        Activity page = open("/car/mta_live_video", "car_vin", VIN);
        RecyclerView channels = page.findViewById(R.id.rv_mta_channel);
        waitFor(() -> channels.getAdapter().getItemCount() == 2);
        TextView address = page.findViewById(R.id.tv_mta_address);
        waitFor(() -> "位置：北京市东城区".contentEquals(address.getText()));
    }

    /**
     * The playback page reads its channels from the playback links path; the body is the same
     * two-channel reply as the live test.
     */
    @Test
    public void playbackVideoListsTheChannelsRecordedThatDay() {
        server().seed(USER + "/mtaPlaybackLinks", 200, CHANNELS);
        Activity page = open("/car/mta_playback_video", "car_vin", VIN);
        RecyclerView channels = page.findViewById(R.id.rv_mta_playback_channel);
        waitFor(() -> channels.getAdapter().getItemCount() == 2);
    }

    /**
     * The OTA page refuses the upgrade until the agreement box is ticked, then sends flag 0 with
     * the VIN and opens the progress page.
     */
    @Test
    public void otaUpgradeIsAcceptedOnlyAfterAgreeingAndItsProgressShown() {
        server().seed("/prod-api/basic/v1/ota/getAppOtaRecordDetail", 200,
                "{\"code\":200,\"data\":{\"id\":\"o1\",\"taskName\":\"座舱升级\",\"status\":2}}");
        server().seed("/prod-api/basic/v1/ota/upgradeOperate", 200, "{\"code\":200,\"data\":true}");
        OtaRecordBean ota = new OtaRecordBean();
        ota.setId("o1");
        Activity page = open("/car/car_ota_main", "ota_bean", ota, "car_vin", VIN);
        TextView name = page.findViewById(R.id.tv_ota_task_name);
        // Waiting on the task name proves the seeded record detail for id o1 has been loaded
        // before any click.
        waitFor(() -> "座舱升级".contentEquals(name.getText()));
        page.findViewById(R.id.tv_ota_update).performClick();
        // With the box unticked the click ends at this toast and no upgrade request is made.
        assertEquals("请勾选同意《相关协议》", toastText());
        ((CompoundButton) page.findViewById(R.id.cb_ota_privacy_agreement)).setChecked(true);
        page.findViewById(R.id.tv_ota_update).performClick();
        confirmDialog();
        waitFor(() -> lastRequest("/ota/upgradeOperate").contains("\"flag\":0"));
        assertTrue(lastRequest("/ota/upgradeOperate").contains(VIN));
        // The accepted upgrade starts the next activity, whose status text starts with "车辆升级中".
        Activity update = startNext();
        assertTrue(((TextView) update.findViewById(R.id.tv_ota_update_ing)).getText().toString().startsWith("车辆升级中"));
    }

    /**
     * The city is picked in two dialog levels, province then city, and the one dealer listed for
     * it is added to favourites by its code.
     */
    @Test
    public void outletOfTheChosenCityIsAddedToFavourites() {
        server().seed("/prod-api/basic/v1/basedata/area/rootList", 200,
                "{\"code\":200,\"data\":{\"list\":[{\"areaId\":110000,\"shortName\":\"北京\"}]}}");
        server().seed("/prod-api/basic/v1/basedata/area/list", 200,
                "{\"code\":200,\"data\":{\"list\":[{\"areaId\":110100,\"shortName\":\"北京市\"}]}}");
        server().seed("/prod-api/app/driver/dealer/app/findList", 200, "{\"code\":200,\"data\":{\"list\":["
                + "{\"dealerCode\":\"D200\",\"dealerName\":\"西城服务站\",\"collect\":0}]}}");
        Activity page = open("/car/service_outlets");
        page.findViewById(R.id.tv_outlets_city_name).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView regions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_com_content);
        // The same dialog list is reloaded with the child areas after each click, so each pass
        // waits until row 0 shows the expected name before clicking it.
        for (String region : new String[] {"北京", "北京市"}) {
            waitFor(() -> rows(regions) > 0 && laidOut(regions).findViewHolderForAdapterPosition(0) != null
                    && ((TextView) regions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_area)).getText().toString().equals(region));
            regions.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        RecyclerView list = page.findViewById(R.id.rv_distributor_list_content);
        // One seeded dealer gives exactly one row; its collect icon sends the favourite request
        // with the dealer code.
        waitFor(() -> ((BaseIovAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_collect_icon).performClick();
        waitFor(() -> lastRequest("/dealer/app/collect ").contains("D200"));
    }

    /**
     * With the reefer reported off, the switch click must send a control request for the default
     * car.
     */
    @Test
    public void coldChainUnitIsSwitchedOnForTheDefaultCar() {
        Activity page = coldChain();
        page.findViewById(R.id.tv_switch).performClick();
        waitFor(() -> lastRequest("/coldMachine/controlColdMachineApp").contains(VIN));
    }

    /**
     * When the seeded status has the door open, the door label is shown and the defrost label
     * hidden.
     */
    @Test
    public void coldChainDoorShowsTheDoorItselfNotTheDefrost() {
        defaultCar();
        server().seed(COLD + "/getColdMachineByVin", 200, "{\"code\":200,\"data\":{\"runStatus\":\"ON\","
                + "\"cleanStatus\":\"OFF\",\"oneDoorSwitch\":\"ON\"}}");
        Activity page = open("/car/cold_chain_manager");
        View defrost = page.findViewById(R.id.tv_status_defrost);
        waitFor(() -> defrost.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_status_door).getVisibility());
    }

    /**
     * The fault card is shown because coldChain seeds one fault; its page lists ten status rows
     * with the eighth marked faulty.
     */
    @Test
    public void coldChainFaultsAreListedForTheCarTheyBelongTo() {
        Activity page = coldChain();
        View faults = page.findViewById(R.id.cl_cold_chain_fault);
        waitFor(() -> faults.getVisibility() == View.VISIBLE);
        faults.performClick();
        RecyclerView list = startNext().findViewById(R.id.rv_system_status);
        waitFor(() -> {
            List<?> rows = ((BaseIovAdapter<?, ?>) list.getAdapter()).getData();
            return rows.size() == 10 && ((ColdChainFaultBean) rows.get(7)).isFault();
        });
    }

    /**
     * Only cars with canBind 1 go in the bindable list (two rows); the third car goes in the other
     * list.
     */
    @Test
    public void bindByPhoneGoesOnWithTheCarPicked() {
        server().seed(USER + "/unbindList", 200, "{\"code\":200,\"data\":[{\"vin\":\"LTEST000000000005\",\"canBind\":1},"
                + "{\"vin\":\"LTEST000000000006\",\"canBind\":1},{\"vin\":\"LTEST000000000007\",\"canBind\":0}]}");
        Activity page = open("/car/bind_car_for_phone", "account_phone_key", "13800000001");
        RecyclerView bindable = page.findViewById(R.id.rv_can_bind_car_list);
        waitFor(() -> bindable.getAdapter().getItemCount() == 2);
        // Position 1 is the second bindable car, so the next activity must receive
        // LTEST000000000006 as its car_vin extra.
        laidOut(bindable).findViewHolderForAdapterPosition(1).itemView.performClick();
        page.findViewById(R.id.btn_bind_car_for_phone).performClick();
        // Idling lets the bind click's posted work start the next activity before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals("LTEST000000000006", next.getStringExtra("car_vin"));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_can_unbind_car_list)).getAdapter().getItemCount());
    }

    /**
     * A certified car's details page fetches the users it is shared with and shows both seeded
     * ones.
     */
    @Test
    public void certifiedCarDetailsListTheUsersItIsSharedWith() {
        server().seed(USER + "/vehicleInfo", 200, "{\"code\":200,\"data\":{\"vin\":\"" + VIN + "\","
                + "\"fleetAuditState\":1,\"auditState\":1,\"bindSource\":1}}");
        server().seed(USER + "/authorizerList", 200, "{\"code\":200,\"data\":["
                + "{\"name\":\"李四\",\"phone\":\"13800000001\"},{\"name\":\"王五\",\"phone\":\"13800000002\"}]}");
        Activity page = open("/car/vehicle_details", "car_vin", VIN);
        RecyclerView users = page.findViewById(R.id.rv_auth_info_content);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
    }

    /**
     * A new plan (type 1) is built from the first frequency option, a date one year ahead and a
     * picked time, then saved for the default car.
     */
    @Test
    public void newPreheatingPlanIsCreatedForTheDefaultCar() {
        defaultCar();
        Activity page = open("/car/battery_preheating_details", "battery_preheating_type", 1);
        page.findViewById(R.id.tv_frequency_title).performClick();
        RecyclerView frequencies = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_simple_list);
        laidOut(frequencies).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_date_title).performClick();
        WheelView year = pick(0);
        // Moving the year wheel forward by one keeps the chosen date in the future whatever day
        // the test runs.
        year.setCurrentItem(year.getCurrentItem() + 1);
        confirmPicker();
        page.findViewById(R.id.tv_time_title).performClick();
        // Index 3 is the hour wheel; it is left as shown, and the picker only has to be confirmed.
        pick(3);
        confirmPicker();
        page.findViewById(R.id.tv_save).performClick();
        waitFor(() -> lastRequest("/controlBatteryTempApp").contains(VIN));
    }

    /**
     * A rescue with status 6 shows its agency, and an evaluation with the first tag is sent with
     * that agency's id.
     */
    @Test
    public void finishedRescueShowsItsAgencyAndTakesAnEvaluation() {
        server().seed("/prod-api/app/driver/rescue/myRescueDetail", 200, "{\"code\":200,\"data\":{\"vin\":\"" + VIN + "\","
                + "\"status\":6,\"rescueInfo\":{\"rescueOrg\":\"东城救援队\",\"agencyID\":\"AG1\"}}}");
        Activity page = open("/car/rescue_details", "rescue_unique_id", "R100");
        TextView agency = page.findViewById(R.id.tv_rescue_agency);
        waitFor(() -> "东城救援队".contentEquals(agency.getText()));
        // Idling lets the tag views be added before the first child is clicked.
        ShadowLooper.idleMainLooper();
        ((ViewGroup) page.findViewById(R.id.view_tags_evaluation)).getChildAt(0).performClick();
        page.findViewById(R.id.btn_evaluation_submit).performClick();
        waitFor(() -> lastRequest("/rescue/rescueEvaluate").contains("AG1"));
    }

    /**
     * A status of -1 makes the page offer the card with the "领取" button; after the claim is
     * confirmed the button hides and the QR code shows.
     */
    @Test
    public void firstMaintenanceCardIsClaimedAndItsCodeShown() {
        defaultCar();
        server().seed(USER + "/vehicleInfo", 200, "{\"code\":200,\"data\":{\"vin\":\"" + VIN + "\","
                + "\"plateNo\":\"京A12345\",\"mileage\":\"1200\",\"firstMaintenanceCardStatus\":-1}}");
        Activity page = open("/car/first_maintenance");
        TextView claim = page.findViewById(R.id.tv_confirm);
        waitFor(() -> "领取".contentEquals(claim.getText()));
        ((EditText) page.findViewById(R.id.et_name_value)).setText("张三");
        ((EditText) page.findViewById(R.id.et_contacts_value)).setText("13800000001");
        claim.performClick();
        confirmDialog();
        waitFor(() -> lastRequest("/maintenanceCard/add").contains(VIN));
        waitFor(() -> claim.getVisibility() == View.GONE && page.findViewById(R.id.cl_qr_code).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tripMapLoadsTheRouteOfTheTripsTimes() {
        defaultCar();
        server().seed("/prod-api/app/driver/trip/track/findByTripIdAndVin", 200, "{\"code\":200,\"data\":"
                + "{\"vin\":\"" + VIN + "\",\"tripBeginTime\":1700000000000,\"tripEndTime\":1700000600000}}");
        server().seed("/prod-api/app/driver/drive/analysis/app/singleTrip/line", 200, "{\"code\":200,\"data\":["
                + "{\"latitude\":39.90,\"longitude\":116.40},{\"latitude\":39.92,\"longitude\":116.42}]}");
        // Counting the requests already received lets the wait below look only at requests made
        // after the trip map opens.
        int before = server().received().size();
        open("/car/single_trip_map", "drive_single_trip", "t1");
        waitFor(() -> server().received().stream().skip(before).anyMatch(request -> request.contains("/singleTrip/line")));
    }

    /**
     * The first bad habit in the seeded dictionary is the one shown and sent; the page also
     * requests the speed report and the overview for the VIN.
     */
    @Test
    public void drivingAnalysisLoadsTheFirstBadHabitsReportForTheCar() {
        server().seed("/prod-api/system/dict/data/type/bad_drive_type", 200, "{\"code\":200,\"data\":["
                + "{\"dictValue\":\"rapid_acc\",\"remark\":\"急加速\"},{\"dictValue\":\"rapid_dec\",\"remark\":\"急减速\"}]}");
        Activity page = open("/car/driving_analysis", "car_vin", VIN, "car_plate_no", "京A12345");
        TextView habit = page.findViewById(R.id.tv_select_behavior);
        waitFor(() -> "急加速".contentEquals(habit.getText()));
        waitFor(() -> lastRequest("/app/driveAnalysis").contains("rapid_acc"));
        assertTrue(lastRequest("/app/driveAnalysis").contains(VIN));
        waitFor(() -> lastRequest("/app/speedReport").contains(VIN) && lastRequest("/app/overview").contains(VIN));
    }

    /** The wheel at index (year, month, day, hour, minute, second) of the picker shown last. */
    private static WheelView pick(int index) {
        ShadowLooper.idleMainLooper();
        return viewsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class).get(index);
    }

    /**
     * Clicks the first view in the latest dialog whose text contains "确定", then idles so the
     * picked value reaches the page; no such view makes get(0) throw.
     */
    private static void confirmPicker() {
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The left date arrow moves the alarm list to the previous day, so the request must start at
     * midnight yesterday as DateTimeUtils computes it.
     */
    @Test
    public void coldChainAlarmsAreAskedForTheDayPicked() {
        defaultCar();
        Activity page = open("/car/cold_chain_over_alarm_record");
        page.findViewById(R.id.tv_trip_date_left).performClick();
        long yesterday = DateTimeUtils.getMillisOnZero(DateTimeUtils.getYesterday(System.currentTimeMillis()));
        waitFor(() -> lastRequest("/getColdMachineWarnList").contains("\"startTime\":" + yesterday));
    }

    @Test
    public void outletMapNavigationToTheCarAsksForTheInstalledAppsPermission() {
        defaultCar();
        // A fixed position for the location client, with GPS enabled and location permission
        // granted, so the map can place both the user and the car.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "39.9,116.4");
        Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(app()).grantPermissions(PermissionConst.PERMISSION_LOCATION);
        server().seed(USER + "/getDefaultAddressInfo", 200, "{\"code\":200,\"data\":{\"latitude\":39.91,\"longitude\":116.41}}");
        try {
            Activity page = open("/car/service_outlets");
            page.findViewById(R.id.iv_service_map_my_car).performClick();
            View map = page.findViewById(R.id.view_outlets_map);
            waitFor(() -> map.findViewById(R.id.tv_item_nav_icon) != null);
            map.findViewById(R.id.tv_item_nav_icon).performClick();
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(page).getLastRequestedPermission();
            // A null request makes this assertion fail with a message instead of throwing on the
            // next line.
            assertArrayEquals(PermissionConst.PERMISSION_ALL_PACKAGE, asked == null ? null : asked.requestedPermissions);
            assertEquals(102, asked.requestCode);
        } finally {
            // Runs even when an assertion fails, so the property and the seeded address answer
            // never carry over into later tests.
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
            server().seed(USER + "/getDefaultAddressInfo", 200, null);
        }
    }

    /**
     * Each onDrawText call here is expected to draw one text: grey for a day outside the current
     * month, white for the selected day.
     */
    @Test
    public void weekViewGreysOtherMonthDaysAndMarksTheSelectedDay() {
        List<Integer> colours = new ArrayList<>();
        // The canvas records each text's paint colour in order instead of drawing, so the two
        // calls give a two-element list.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                colours.add(paint.getColor());
            }
        };
        Calendar otherMonth = new Calendar();
        otherMonth.setYear(2000);
        otherMonth.setMonth(1);
        otherMonth.setDay(31);
        // Only this flag marks the day as outside the month; selected is left with its default.
        otherMonth.setCurrentMonth(false);
        Calendar selected = new Calendar();
        selected.setYear(2000);
        selected.setMonth(2);
        selected.setDay(1);
        SimpleWeekView week = new SimpleWeekView(app());
        week.onDrawText(canvas, otherMonth, 0, false, false);
        week.onDrawText(canvas, selected, 0, true, false);
        assertEquals(List.of(Color.parseColor("#CCCCCC"), Color.WHITE), colours);
    }

    /**
     * Two records are stored a day apart; the list first shows today's, then yesterday's after the
     * left date arrow.
     */
    @Test
    public void coldChainRemoteRecordsOfTheDayShownAreListed() {
        long today = DateTimeUtils.getMillisOnZero(System.currentTimeMillis());
        String records = "/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/add";
        store(records, "{\"startDate\":" + today + ",\"createTime\":" + today + ",\"operatorName\":\"今日\"}");
        // DateTimeUtils.getYesterday is given today's midnight, and the stored startDate is its
        // result.
        long yesterday = DateTimeUtils.getYesterday(today);
        store(records, "{\"startDate\":" + yesterday + ",\"createTime\":" + yesterday + ",\"operatorName\":\"昨日\"}");
        coldChain().findViewById(R.id.tv_control_record).performClick();
        Activity page = startNext();
        BaseIovAdapter<?, ?> list = (BaseIovAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_record_list)).getAdapter();
        waitFor(() -> list.getData().stream().anyMatch(row -> "今日".equals(((CarRemoteRecordBean) row).getOperatorName())));
        page.findViewById(R.id.tv_trip_date_left).performClick();
        waitFor(() -> list.getData().stream().anyMatch(row -> "昨日".equals(((CarRemoteRecordBean) row).getOperatorName())));
    }

    @Test
    public void coldChainRemoteRecordsAskForEachRemoteControlTypeAsItsOwnParameter() {
        coldChain().findViewById(R.id.tv_control_record).performClick();
        startNext();
        // the query string as the app's own HTTP log writes it: the stand-in keeps paths only
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("/controlInfo?")));
        // The first matching log line is taken; every one of remote control types 24 to 28 must
        // appear as its own repeated parameter.
        String sent = ShadowLog.getLogs().stream().filter(log -> log.msg.contains("/controlInfo?")).findFirst().get().msg;
        assertTrue(sent, sent.contains("subtypeList=24&subtypeList=25&subtypeList=26&subtypeList=27&subtypeList=28"));
    }

    /**
     * A booking made one year ahead and submitted with the dialog's default temperature is sent as
     * 35 with the VIN.
     */
    @Test
    public void coldChainStartIsBookedForTheDayAndTemperatureChosen() {
        defaultCar();
        Activity page = open("/car/cold_chain_appointment");
        page.findViewById(R.id.tv_new).performClick();
        WheelView year = pick(0);
        year.setCurrentItem(year.getCurrentItem() + 1);
        confirmPicker();
        // After the date is confirmed a second dialog opens; its submit button sends the booking.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> lastRequest("/controlColdMachineAppReservation").contains("\"temperature\":35"));
        assertTrue(lastRequest("/controlColdMachineAppReservation").contains(VIN));
    }

    /**
     * A finished start (status 1) has no delete button; after a pull refresh lists a new one
     * (status 0) in that row, delete shows and cancels it by task id.
     */
    @Test
    public void coldChainStartListedAfterAFinishedOneCanBeDeleted() {
        defaultCar();
        server().seed(COLD + "/getColdMachineList", 200,
                "{\"code\":200,\"data\":{\"list\":[{\"taskId\":\"T1\",\"taskStatus\":1,\"temperature\":5}]}}");
        Activity page = open("/car/cold_chain_appointment");
        RecyclerView list = page.findViewById(R.id.rv_appointment);
        // rows() counting one confirms the finished start is the only row before its delete view
        // is checked.
        waitFor(() -> rows(list) == 1);
        assertEquals(View.GONE, laidOut(list).getChildAt(0).findViewById(R.id.tv_delete).getVisibility());

        // a pull lists the new start in the finished one's row
        server().seed(COLD + "/getColdMachineList", 200,
                "{\"code\":200,\"data\":{\"list\":[{\"taskId\":\"T2\",\"taskStatus\":0,\"temperature\":5}]}}");
        PullRefreshLayout pull = page.findViewById(R.id.prl_pull_refresh_layout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN at y 0, then MOVE and UP at y 2000, make a 2000-pixel downward drag, enough for
            // the layout to start a refresh.
            pull.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 2000, 0));
        }
        BaseIovAdapter<?, ?> adapter = (BaseIovAdapter<?, ?>) list.getAdapter();
        // The refresh replaces the row's data, so the same position 0 now holds T2.
        waitFor(() -> "T2".equals(((ColdChainAppInfoBean) adapter.getData().get(0)).getTaskId()));
        View delete = laidOut(list).getChildAt(0).findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirmDialog();
        waitFor(() -> lastRequest("/cancelColdMachineApp").contains("T2"));
        // Reseeding the list path keeps this answer out of the next test.
        server().seed(COLD + "/getColdMachineList", 200, null);
    }

    /**
     * Two history points give three rows because of the title row; after the view switch, child 1
     * is the first data row.
     */
    @Test
    public void coldChainMonitorShowsTheTemperatureHistory() {
        server().seed(COLD + "/getColdMachineHisList", 200, "{\"code\":200,\"data\":["
                + "{\"time\":1700000000000,\"oneTemperature\":\"4.5\"},{\"time\":1700000600000,\"oneTemperature\":\"5.0\"}]}");
        coldChain().findViewById(R.id.tv_cold_chain_monitor).performClick();
        Activity monitor = startNext();
        RecyclerView temperatures = monitor.findViewById(R.id.rv_temp_list);
        // the adapter takes a new list on each answer, the title row's null in front: read it each time
        waitFor(() -> ((BaseIovAdapter<?, ?>) temperatures.getAdapter()).getData().size() == 3);
        // Checked only after the rows arrive, so the no-data image is expected to be hidden.
        assertEquals(View.GONE, monitor.findViewById(R.id.iv_no_data).getVisibility());
        monitor.findViewById(R.id.tv_switch).performClick();
        TextView first = laidOut(temperatures).getChildAt(1).findViewById(R.id.tv_temp_one);
        assertEquals("4.5", first.getText().toString());
    }

    /**
     * After a reload the first row must still be the title row reading "时间", not a data row.
     */
    @Test
    public void coldChainMonitorListKeepsItsHeaderRowAfterAReload() {
        StringBuilder rows = new StringBuilder();
        // Eight points ten minutes apart; with the title row the adapter holds nine.
        for (int i = 0; i < 8; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"time\":").append(1700000000000L + i * 600000L).append("}");
        }
        server().seed(COLD + "/getColdMachineHisList", 200, "{\"code\":200,\"data\":[" + rows + "]}");
        coldChain().findViewById(R.id.tv_cold_chain_monitor).performClick();
        Activity monitor = startNext();
        RecyclerView temperatures = monitor.findViewById(R.id.rv_temp_list);
        BaseIovAdapter<?, ?> adapter = (BaseIovAdapter<?, ?>) temperatures.getAdapter();
        waitFor(() -> adapter.getData().size() == 9);
        monitor.findViewById(R.id.tv_switch).performClick();
        laidOut(temperatures);
        // more rows than the view pool keeps: the reloaded row 0 gets a data row's view
        List<?> first = adapter.getData();
        monitor.findViewById(R.id.tv_today_data).performClick();
        // The adapter takes a new list on reload, so a changed reference marks that the reload
        // answer has arrived.
        waitFor(() -> adapter.getData() != first);
        TextView time = laidOut(temperatures).getChildAt(0).findViewById(R.id.tv_time);
        assertEquals("时间", time.getText().toString());
    }

    /** Opens the reefer control of the default car, whose unit is off and reports one fault. */
    private static Activity coldChain() {
        defaultCar();
        server().seed(COLD + "/getColdMachineByVin", 200, "{\"code\":200,\"data\":{\"runStatus\":\"OFF\"}}");
        server().seed(COLD + "/getColdFaultInfoByVin", 200, "{\"code\":200,\"data\":[{\"faultDesc\":\"压力故障\"}]}");
        return open("/car/cold_chain_manager");
    }


    /** Opens the fleet car details of VIN for a user whose menus grant the given rights. */
    private static Activity fleetCar(String... menus) {
        StringBuilder granted = new StringBuilder();
        for (String menu : menus) {
            // No names give an empty array, so no rights are granted.
            granted.append(granted.length() == 0 ? "" : ",").append("{\"menuName\":\"").append(menu).append("\"}");
        }
        server().seed("/prod-api/system/menu/getUserMenus", 200, "{\"code\":200,\"data\":[" + granted + "]}");
        server().seed("/prod-api/basic/vehicle/control/vehicleLockInfo", 200,
                "{\"code\":200,\"data\":{\"tboxSn\":\"T800001\",\"powerType\":\"柴油\"}}");
        VehicleInfoItemBean car = new VehicleInfoItemBean();
        car.setVin(VIN);
        car.setPlate("京A12345");
        return open("/car/car_details", "manage_car_info", car);
    }
}
