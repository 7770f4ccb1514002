/*
 * Drives the owner's car list, car details, plate, binding, home tab, trip, booking, charging,
 * reefer alarm rule and fault code jobs through router paths opened by open(). Each test first
 * runs the @Before login, seeds the JSON replies each screen needs with server().seed, then clicks
 * and waits with waitFor until a view's text or a request body from lastRequest matches. Tests
 * that set default car answers reseed those paths with null at the end. Some tests also set the
 * car cached by VehicleUtils or call VehicleRepository directly instead of the server answer.
 */
package com.zaldevik.wit.iov.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortatec.keyboard.view.NewInputView;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarControlRequest;
import com.zaldevik.wit.iov.bean.car.CarControlUdsDtcAccessor;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnSetBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.car.activity.EngineeringTestingActivity;
import com.zaldevik.wit.iov.car.adapter.ColdChainOverSetAdapter;
import com.zaldevik.wit.iov.car.fragment.VehicleMainSecondFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.api2.VehicleRepository;

/**
 * The owner's vehicle jobs through the app's router against the server stand-in.
 */
public class CarJobsTest extends AppTestBase {

    private static final String USER = "/prod-api/app/driver/vehicle/user";

    /**
     * Runs before every test so each screen acts for a logged-in owner.
     */
    @Before
    public void login() {
        LoginManager.getInstance().loginSuccess();
    }

    /**
     * Both seeded cars must appear as rows of the car list.
     */
    @Test
    public void carListShowsTheCarsTheServerHolds() {
        server().seed(USER + "/bindList", 200, "{\"code\":200,\"data\":["
                + "{\"vin\":\"LTEST000000000001\",\"plateNo\":\"京A12345\"},"
                + "{\"vin\":\"LTEST000000000002\",\"plateNo\":\"京B54321\"}]}");
        Activity list = open("/car/car_path_list");
        RecyclerView cars = list.findViewById(R.id.rv_vehicle_car_list_content);
        waitFor(() -> cars.getAdapter().getItemCount() == 2);
    }

    /**
     * The mileage in the server's vehicle info, not the bean passed in, fills the range label.
     */
    @Test
    public void fleetCarDetailsShowTheCarTheServerHolds() {
        server().seed(USER + "/vehicleInfo", 200, "{\"code\":200,\"data\":"
                + "{\"vin\":\"LTEST000000000001\",\"plateNo\":\"京A12345\",\"mileage\":\"12345\"}}");
        VehicleInfoItemBean car = new VehicleInfoItemBean();
        car.setVin("LTEST000000000001");
        car.setPlate("京A12345");
        Activity details = open("/car/car_details", "manage_car_info", car);
        TextView range = details.findViewById(R.id.tv_range);
        waitFor(() -> "12345".contentEquals(range.getText()));
    }

    /**
     * The plate typed into the cells and the first plate type go to setPlateNo with the VIN, and
     * no unbind request is made.
     */
    @Test
    public void addPlateSendsThePlateToSetPlateNoNotToUnbind() {
        Activity page = open("/car/path_add_plate", "car_vin", "LTEST000000000001");
        ((NewInputView) page.findViewById(R.id.input_view)).updateNumber("京A12345");
        RecyclerView types = page.findViewById(R.id.rv_number_plate_content);
        // Position 0 of the plate type list picks a plate type, which the submit needs along with
        // the cells.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.tv_add_submit).performClick();
        waitFor(() -> lastRequest("/setPlateNo").contains("京A12345"));
        assertTrue(lastRequest("/setPlateNo").contains("LTEST000000000001"));
        // An empty result means the server saw no request on that path.
        assertEquals("", lastRequest("/unBind"));
    }

    /**
     * An eight-character VIN stops at a toast asking for the 17-character VIN, so checkBind is
     * never called.
     */
    @Test
    public void bindingRefusesAMalformedVin() {
        Activity bind = open("/car/car_bind_car");
        ((EditText) bind.findViewById(R.id.et_bind_car_vin)).setText("LTEST123");
        bind.findViewById(R.id.btn_bind_car_check).performClick();
        // Idling posts the toast before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的17位车架号", toastText());
        assertEquals("", lastRequest("/checkBind"));
    }

    /**
     * The home tab is hosted in a bare activity; the one service the default car offers gives one
     * control button, and confirming it sends a door lock with lock 1.
     */
    @Test
    public void homeTabLocksTheDefaultCarAfterConfirming() {
        String car = "{\"vin\":\"LTEST000000000001\",\"plateNo\":\"京A12345\",\"online\":true,"
                + "\"vehicleServiceVos\":[{\"serviceName\":\"车门上锁\"}]}";
        server().seed(USER + "/isBind", 200, "{\"code\":200,\"data\":true}");
        server().seed(USER + "/getDefault", 200, "{\"code\":200,\"data\":" + car + "}");
        server().seed(USER + "/bindList", 200, "{\"code\":200,\"data\":[" + car + "]}");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VehicleMainSecondFragment()).commitNow();
        RecyclerView buttons = home.findViewById(R.id.rv_car_control);
        waitFor(() -> rows(buttons) == 1);
        // Measuring and laying out the list creates the view holder that
        // findViewHolderForAdapterPosition returns.
        buttons.measure(0, 0);
        buttons.layout(0, 0, 1000, 1000);
        buttons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_textview).performClick();
        confirmDialog();
        waitFor(() -> lastRequest("/controlDoorNew").contains("\"lock\":1"));
        assertTrue(lastRequest("/controlDoorNew").contains("LTEST000000000001"));
        // Reseeding the three paths with null keeps this car's answers out of later tests.
        for (String path : new String[]{"/isBind", "/getDefault", "/bindList"}) {
            server().seed(USER + path, 200, null);
        }
    }

    /**
     * A tab removed before logout is not told of the logout; the test passes if idling the pending
     * work throws nothing.
     */
    @Test
    public void closedHomeTabIsNotToldOfALaterLogout() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VehicleMainSecondFragment tab = new VehicleMainSecondFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        LoginManager.getInstance().clearAccountInfo();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The engineering test entry appears exactly once, and clicking it starts
     * EngineeringTestingActivity.
     */
    @Test
    public void homeTabShowsEngineeringTestOnceAndOpensIt() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VehicleMainSecondFragment()).commitNow();
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "工程测试", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        assertTrue(startNext() instanceof EngineeringTestingActivity);
    }

    /**
     * Both seeded trips of the day must be listed.
     */
    @Test
    public void tripsOfTheDayAreListed() {
        server().seed("/prod-api/app/driver/trip/track/listapp", 200, "{\"code\":200,\"data\":{\"list\":["
                + "{\"_id\":\"t1\",\"vin\":\"LTEST000000000001\"},{\"_id\":\"t2\",\"vin\":\"LTEST000000000001\"}]}}");
        Activity trips = open("/car/single_trip_list", "car_vin", "LTEST000000000001");
        RecyclerView list = trips.findViewById(R.id.rv_car_trip_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /**
     * The booking's cancel button, after confirmation, sends the cancel request with its
     * appointment number.
     */
    @Test
    public void myBookingIsListedAndCancelled() {
        server().seed("/prod-api/app/driver/mainTenance/myMaintencanceList", 200, "{\"code\":200,\"data\":{\"list\":["
                + "{\"appointmentNum\":\"A100\",\"appointmentStatus\":\"1\",\"vin\":\"LTEST000000000001\","
                + "\"maintenanceType\":\"1\",\"dealer\":{\"dealerName\":\"东城服务站\"}}]}}");
        Activity bookings = open("/car/maintenance_mine");
        RecyclerView list = bookings.findViewById(R.id.rv_content_list);
        waitFor(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_appointment_cancel).performClick();
        confirmDialog();
        waitFor(() -> lastRequest("/mainTenance/cancelApply").contains("A100"));
    }

    /**
     * A booking with status 3 hides its cancel menu, and the toolbar's back button finishes the
     * page.
     */
    @Test
    public void bookingAwaitingReviewOffersNoCancelAndBackCloses() {
        server().seed("/prod-api/app/driver/mainTenance/maintencanceDetail", 200, "{\"code\":200,\"data\":"
                + "{\"appointmentNum\":\"A200\",\"appointmentStatus\":\"3\",\"maintenanceType\":\"1\"}}");
        Activity details = open("/car/details_maintenance", "maintenance_appointmentnum", "A200");
        TextView type = details.findViewById(R.id.tv_details_info_type);
        // Waiting for the type label shows the detail has loaded before the toolbars are read.
        waitFor(() -> "保养".contentEquals(type.getText()));
        // Only the toolbar whose menu text reads "取消预约" is checked; if none has it, the test fails
        // after the loop.
        for (IovToolbar bar : CarJobs2Test.viewsOf(details.getWindow().getDecorView(), IovToolbar.class)) {
            TextView menu = bar.getmMenuContainer().findViewById(R.id.tv_menu_text);
            if ("取消预约".contentEquals(menu.getText())) {
                assertFalse(bar.getmMenuContainer().isShown());
                bar.findViewById(R.id.ll_back_container).performClick();
                assertTrue(details.isFinishing());
                return;
            }
        }
        throw new AssertionError("no cancel menu");
    }

    /**
     * Status 4 shows as "充电完成", and the voltage label includes the seeded 380.
     */
    @Test
    public void chargingShowsTheSnapshotOfTheCar() {
        server().seed("/prod-api/app/driver/vehicle/charge/getSnapShots", 200, "{\"code\":200,\"data\":"
                + "{\"chargingStatus\":\"4\",\"evWholeVoltage\":\"380\",\"evCurrent\":\"12\",\"soc\":\"80\"}}");
        Activity charging = open("/car/charging_manage", "car_vin", "LTEST000000000001");
        TextView state = charging.findViewById(R.id.tv_charge_blob_status);
        waitFor(() -> "充电完成".contentEquals(state.getText()));
        assertTrue(((TextView) charging.findViewById(R.id.tv_total_voltage)).getText().toString().contains("380"));
    }

    /**
     * With no car the page reads the cached car on each poll, so a car cached after opening shows
     * as "充电中" on a later poll.
     */
    @Test
    public void chargingWithoutACarShowsTheCachedCarAtEachPoll() {
        VehicleUtils.getInstance().setVehicle(null);
        Activity charging = open("/car/charging_manage");
        TextView state = charging.findViewById(R.id.tv_charge_blob_status);
        VehicleBean car = new VehicleBean();
        car.setChargingState(1);
        car.setRemainingBattery("65");
        VehicleUtils.getInstance().setVehicle(car);
        waitFor(() -> "充电中".contentEquals(state.getText()));
    }

    /**
     * Saving a rule closes the detail page; the list then shows it by name and the add request
     * carries that name.
     */
    @Test
    public void coldChainAlarmRuleIsSavedAndListed() {
        VehicleBean car = new VehicleBean();
        car.setVin("LTEST000000000003");
        VehicleUtils.getInstance().setVehicle(car);
        ColdChainWarnSetBean rule = new ColdChainWarnSetBean();
        rule.setVin("LTEST000000000003");
        rule.setMaxTempOne(8);
        rule.setMinTempOne(2);
        rule.setMaxTempTwo(-10);
        rule.setMinTempTwo(-20);
        Activity detail = open("/car/cold_chain_over_set_detail", "over_set_bean", rule);
        ((EditText) detail.findViewById(R.id.et_warn_name)).setText("疫苗箱");
        detail.findViewById(R.id.btn_save).performClick();
        waitFor(detail::isFinishing);
        Activity list = open("/car/cold_chain_over_set_list");
        RecyclerView rules = list.findViewById(R.id.rv_set_list);
        // the stand-in keeps other tests' cold chain records beside it
        waitFor(() -> ((ColdChainOverSetAdapter) rules.getAdapter()).getData().stream()
                .anyMatch(listed -> "疫苗箱".equals(listed.getWarnName())));
        assertTrue(lastRequest("/coldMachineWarnAdd").contains("疫苗箱"));
    }

    /**
     * Stored durations of 300 and 600 seconds are shown (300 as "五分钟") and sent back unchanged on
     * save.
     */
    @Test
    public void coldChainAlarmRuleKeepsItsStoredDurationsWhenEdited() {
        VehicleBean car = new VehicleBean();
        car.setVin("LTEST000000000003");
        VehicleUtils.getInstance().setVehicle(car);
        ColdChainWarnSetBean rule = new ColdChainWarnSetBean();
        rule.setVin("LTEST000000000003");
        rule.setWarnName("冷柜");
        rule.setMaxTempOne(8);
        rule.setMaxTempTwo(-10);
        rule.setMinTempTwo(-20);
        rule.setDurationOne(300);
        rule.setDurationTwo(600);
        Activity detail = open("/car/cold_chain_over_set_detail", "over_set_bean", rule);
        assertEquals("五分钟", ((TextView) detail.findViewById(R.id.tv_one_alarm_duration_value)).getText().toString());
        detail.findViewById(R.id.btn_save).performClick();
        waitFor(() -> lastRequest("/coldMachineWarnAdd").contains("冷柜"));
        assertTrue(lastRequest("/coldMachineWarnAdd").contains("\"durationOne\":300"));
        assertTrue(lastRequest("/coldMachineWarnAdd").contains("\"durationTwo\":600"));
    }

    /**
     * Calls the repository directly: reading fault codes hits only udsReadDtc, and clearing hits
     * udsCleanDtc.
     */
    @Test
    public void faultCodesAreReadAndClearedAtTheirOwnEndpoints() {
        VehicleRepository repository = VehicleRepository.getInstance();
        CarControlRequest<CarControlUdsDtcAccessor> request = new CarControlRequest<>();
        // blockingFirst waits for the first answer, so the request has been received before the
        // checks below.
        repository.controlUdsDtc(request).blockingFirst();
        assertFalse(lastRequest("udsReadDtc").isEmpty());
        assertEquals("", lastRequest("udsCleanDtc"));
        repository.clearUdsDtc(request).blockingFirst();
        assertFalse(lastRequest("udsCleanDtc").isEmpty());
    }

    @Test
    public void aTripOfAlmostTwoHoursShowsTwoHoursNotOneHourSixty() {
        server().seed("/prod-api/app/driver/trip/track/listapp", 200, "{\"code\":200,\"data\":{\"list\":["
                + "{\"_id\":\"t1\",\"vin\":\"LTEST000000000001\",\"travelTime\":1.995}]}}");
        Activity trips = open("/car/single_trip_list", "car_vin", "LTEST000000000001");
        RecyclerView list = trips.findViewById(R.id.rv_car_trip_list);
        waitFor(() -> rows(list) == 1);
        // Layout creates the row's view holder before its duration text is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView duration = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_trip_duration);
        // 1.995 h is 119.7 minutes, which rounds to two whole hours
        assertEquals("2h0m", duration.getText().toString());
    }

    /**
     * Typing into cell 3 and pressing delete clears that cell, and the whole number reads as
     * empty.
     */
    @Test
    public void deleteClearsTheCharacterTypedIntoALaterPlateCell() {
        Activity page = open("/car/path_add_plate", "car_vin", "LTEST000000000001");
        NewInputView cells = page.findViewById(R.id.input_view);
        View keyboard = page.findViewById(R.id.view_keyboard_info);
        cells.getChildAt(3).performClick();
        key(keyboard, "5");
        assertEquals("5", ((TextView) cells.getChildAt(3)).getText().toString());
        key(keyboard, "删除");
        assertEquals("", ((TextView) cells.getChildAt(3)).getText().toString());
        assertEquals("", cells.getNumber());
    }

    /**
     * findViewsWithText matches any view whose text contains the key, ignoring case, and the first
     * one found in the keyboard is clicked; a key that is not there makes get(0) throw.
     */
    private static void key(View keyboard, String key) {
        ArrayList<View> found = new ArrayList<>();
        keyboard.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
