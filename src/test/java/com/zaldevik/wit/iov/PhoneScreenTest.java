package com.zaldevik.wit.iov;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.adapter.ColdChainOverSetAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Screens on a 360x640 dp phone, with text at its real size: each control that the code binds
 * can be scrolled into view, has a size and lies between the action bar and the window's bottom,
 * so a user can see and tap it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PhoneScreenTest extends AppTestBase {

    /**
     * Seventeen characters, the length of a vehicle identification number.
     */
    private static final String VIN = "LTEST000000000001";

    /**
     * Runs after the base class reset, so every screen here opens with the login status set.
     */
    @Before
    public void login() {
        // The role stays the default, so the home screen shows the driver's tabs, the car tab
        // among them.
        LoginManager.getInstance().loginSuccess();
    }

    @Test
    public void carTabShowsTheCarAndItsControls() {
        Activity home = open("/main/home_page");
        // The car tab's content becomes visible only after its tab is clicked, so its views can be
        // measured.
        home.findViewById(R.id.main_tab_car_text).performClick();
        assertReachable(home, R.id.tv_main_car_number, R.id.tv_toolbar_location_text, R.id.cl_station_map,
                R.id.tv_car_tire_pressure_state);
    }

    @Test
    public void airConditionerAndCarHealthShowTheirControls() {
        // Extras go to the router as key and value pairs, in the same order that open passes on.
        assertReachable(open("/car/air_conditioner", "car_plate_no", "京A12345", "car_vin", VIN),
                R.id.iv_activity_back, R.id.tv_air_switch, R.id.tv_air_rapid_cooling, R.id.tv_air_rapid_heating,
                R.id.tv_air_front_windshield, R.id.rv_number_picker);
        // Health needs only the VIN, so the plate extra given to the air conditioner screen is
        // left out here.
        assertReachable(open("/car/car_health", "car_vin", VIN), R.id.cl_power_battery, R.id.cl_motor_control,
                R.id.cl_vehicle_control, R.id.cl_brake_system, R.id.cl_steering_system, R.id.cl_thermal_management);
    }

    @Test
    public void operationReportShowsItsControlsAndTheChosenPeriodStandsApart() {
        // power_type is passed as an int, not a string, so the screen reads the type it expects.
        Activity report = open("/manager/vehicle_operate", "car_vin", "LMGR0000000000001", "car_plate_no", "京A00001",
                "power_type", 1);
        assertReachable(report, R.id.btn_share, R.id.tv_data_day_type, R.id.tv_data_month_type, R.id.tab_layout_date,
                R.id.tv_more);
        View day = report.findViewById(R.id.tv_data_day_type);
        View month = report.findViewById(R.id.tv_data_month_type);
        month.performClick();
        // Lets posted click handling finish before the selection states are read.
        ShadowLooper.idleMainLooper();
        assertTrue(month.isSelected() && !day.isSelected());
        // Compares the current state's background colours, so the chosen period has to look
        // different, not just carry the selected flag.
        assertNotEquals(colour(day), colour(month));
    }

    @Test
    public void orderConfirmShowsTheCheckOfTheChosenWayToPay() {
        // Price and quantity go in as double and int, matching the types the confirm page reads
        // from its extras.
        Activity confirm = open("/message/order_confirm_page", "product_name", "Roof box", "product_price", 240.0,
                "product_quantity", 1, "relate_vehicle", 0);
        // The payment row has to be reachable before the click, or the click would not stand for a
        // user's tap.
        assertReachable(confirm, R.id.ll_payment_wechat);
        confirm.findViewById(R.id.ll_payment_wechat).performClick();
        assertReachable(confirm, R.id.iv_check_wechat);
        for (int other : new int[]{R.id.iv_check_alipay, R.id.iv_check_bankcard, R.id.iv_check_b2b}) {
            // isShown is false when the view or any ancestor is not visible, so hidden containers
            // also count as hidden.
            assertFalse(confirm.findViewById(other).isShown());
        }
    }

    @Test
    public void rescueAndWorkOrderDetailsShowTheirData() {
        String rescue = "/prod-api/app/driver/rescue/myRescueDetail";
        // Seeds the detail answer before opening, because the page asks for it as it starts.
        server().seed(rescue, 200, "{\"code\":200,\"data\":{\"vin\":\"" + VIN + "\",\"status\":3,"
                + "\"userName\":\"张三\",\"userPhone\":\"13800000001\",\"vehiclePosition\":{\"vehicleLocation\":\"东城区\"},"
                + "\"rescueInfo\":{\"rescueOrg\":\"东城救援队\",\"rescueBy\":\"李四\",\"rescuePhone\":\"13900000002\"}}}");
        // The page's texts arrive asynchronously, so assertTextsShown waits for each one instead
        // of reading it at once.
        Activity page = open("/car/rescue_details", "rescue_unique_id", "R100");
        assertTextsShown(page, R.id.tv_details_info_name, "张三", R.id.tv_details_info_phone, "13800000001",
                R.id.tv_details_info_vin_info, VIN, R.id.tv_details_info_address, "东城区", R.id.tv_rescue_agency, "东城救援队",
                R.id.tv_rescue_agency_person, "李四", R.id.tv_rescue_agency_phone, "13900000002");

        // The work order detail needs two answers, the order and its pictures; the empty picture
        // list keeps the second call from failing.
        String order = "/dms.web/business/rest/api/workOrder/new/queryWorkOrderMsg";
        String pictures = "/dms.web/business/rest/api/fileUp/new/queryPicInfoList";
        server().seed(order, 200, "{\"code\":200,\"data\":{\"workOrderList\":[{\"workNo\":\"WO9\",\"workVin\":\"" + VIN
                + "\",\"workStatus\":\"工单完成\",\"applyUser\":\"王五\",\"applyMobil\":\"13700000003\",\"distance\":\"120\","
                + "\"applyDate\":\"2026-12-01\",\"completeDate\":\"2026-12-03\",\"applyRemarks\":\"刹车异响\"}]}}");
        server().seed(pictures, 200, "{\"code\":200,\"data\":{\"picListMsg\":[]}}");
        Activity detail = open("/insider/insider_work_order_detail", "work_order_id", "W9", "work_order_list_type", 10);
        assertTextsShown(detail, R.id.tv_order_number_value, "WO9", R.id.tv_vin_value, VIN, R.id.tv_status_value, "工单完成",
                R.id.tv_name_value, "王五", R.id.tv_phone_value, "13700000003", R.id.tv_mileage_value, "120",
                R.id.tv_report_date_value, "2026-12-01", R.id.tv_complete_date_value, "2026-12-03",
                R.id.tv_fault_desc_value, "刹车异响");
        server().seed(rescue, 200, null);
        server().seed(order, 200, null);
        server().seed(pictures, 200, null);
    }

    /** Waits for each text (pairs of id and text) and checks that a user can scroll to it and see it. */
    private static void assertTextsShown(Activity activity, Object... idsAndTexts) {
        // Steps by two: an even slot holds a view id and the next slot holds its expected text.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            TextView view = activity.findViewById((Integer) idsAndTexts[i]);
            String text = (String) idsAndTexts[i + 1];
            // The view and text are effectively final per pass, so the lambda sees this pair's
            // values while the looper is run.
            waitFor(() -> text.contentEquals(view.getText()));
            assertReachable(activity, (Integer) idsAndTexts[i]);
        }
    }

    @Test
    public void coldChainRuleListShowsBothRulesWithSwitchesThatTellOnFromOffAndReachTheServer() {
        // A VIN of its own keeps these rules apart from any that other tests stored.
        String vin = "LPHONE00000000001";
        VehicleBean car = new VehicleBean();
        car.setVin(vin);
        // The list screen shows rules for the current vehicle, which carries the same VIN as the
        // stored rules.
        VehicleUtils.getInstance().setVehicle(car);
        String add = "/prod-api/app/driver/v1/coldMachine/coldMachineWarnAdd";
        // One rule enabled and one disabled, so the loop below must find one switch in each state.
        store(add, "{\"vin\":\"" + vin + "\",\"warnName\":\"规则一\",\"enable\":true}");
        store(add, "{\"vin\":\"" + vin + "\",\"warnName\":\"规则二\",\"enable\":false}");
        Activity list = open("/car/cold_chain_over_set_list");
        RecyclerView rules = list.findViewById(R.id.rv_set_list);
        // Waits for data rows, not for item count, because the adapter also counts its empty view.
        waitFor(() -> rows(rules) >= 2);
        View on = null;
        View off = null;
        for (String name : new String[]{"规则一", "规则二"}) {
            View row = null;
            for (int i = 0; i < rules.getChildCount(); i++) {
                TextView shown = rules.getChildAt(i).findViewById(R.id.tv_name_value);
                // Scans every attached row and keeps the one whose name matches, so a rule
                // scrolled off the list leaves row null.
                row = name.contentEquals(shown.getText()) ? rules.getChildAt(i) : row;
            }
            assertTrue(name + " has no row on the screen", row != null);
            assertShown(list, row.findViewById(R.id.tv_name_value), name);
            View toggle = row.findViewById(R.id.iv_switch);
            assertShown(list, toggle, name + "'s switch");
            // A selected switch stands for an enabled rule.
            if (toggle.isSelected()) {
                on = toggle;
            } else {
                off = toggle;
            }
        }
        assertTrue(on != null && off != null);
        // Sampled from real drawing, so the two states must render differently, not just differ in
        // their flags.
        assertNotEquals(pixel(on), pixel(off));
        // The server-given id is read from the adapter's data so the request below can be matched
        // to this rule.
        String id = ((ColdChainOverSetAdapter) rules.getAdapter()).getData().stream()
                .filter(rule -> "规则一".equals(rule.getWarnName())).findFirst().get().getId();
        int[] at = new int[2];
        // Window coordinates are used because the activity dispatches touches to its window in
        // that space.
        on.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        float x = at[0] + on.getWidth() / 2f;
        float y = at[1] + on.getHeight() / 2f;
        // A real down and up through the activity goes through hit testing, unlike performClick,
        // so an overlapping view would catch the tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> lastRequest("/controlEnable").contains("\"id\":\"" + id + "\""));
        // The tapped rule was on, so the request must turn it off.
        assertTrue(lastRequest("/controlEnable").contains("\"enable\":false"));
    }

    /** The colour at the middle of view as it draws itself. */
    private static int pixel(View view) {
        // Needs a nonzero size, which assertShown has already checked for this view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static int colour(View view) {
        // getCurrent picks the drawable for the view's present state out of a state list; the cast
        // fails if that drawable is not a plain colour.
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    /**
     * The resource entry name labels failures, such as "tv_more is off the screen".
     */
    private static void assertReachable(Activity activity, int... ids) {
        for (int id : ids) {
            assertShown(activity, activity.findViewById(id), activity.getResources().getResourceEntryName(id));
        }
    }

    /** The view can be scrolled into view, has a size and lies between the action bar and the window's bottom. */
    private static void assertShown(Activity activity, View view, String name) {
        // Lays out pending changes before the action bar's position is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Rect bar = new Rect();
        root.findViewById(androidx.appcompat.R.id.action_bar_container).getGlobalVisibleRect(bar);
        // Passing true asks parents to scroll at once, so the second idle sees the final position.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // getGlobalVisibleRect returns false when the view is clipped away entirely.
        assertTrue(name + " is off the screen", view.getGlobalVisibleRect(shown));
        assertTrue(name + " is under the action bar", shown.top >= bar.bottom);
        // The decor view's height stands for the window's bottom edge.
        assertTrue(name + " is below the window", shown.bottom <= root.getHeight());
    }

    @Test
    public void chosenAddressLabelAndInvoiceChoicesCanBeRead() {
        // The address label starts in its chosen style with no tap, so the page is checked as it
        // opens.
        assertReadable(open("/message/address_add_page"), R.id.tv_label_home);
        assertReadable(open("/message/invoice_apply_page", "order_no", "M61", "order_amount", 50.0),
                R.id.tv_header_type_personal, R.id.tv_delivery_electronic);
    }

    /** Each chosen choice (white words) stands apart from its fill by a contrast of 3:1 at least. */
    private static void assertReadable(Activity activity, int... ids) {
        // Only reachable views are measured, so a hidden choice fails here with a clear message.
        assertReachable(activity, ids);
        for (int id : ids) {
            TextView view = activity.findViewById(id);
            int text = view.getCurrentTextColor();
            // The fill is the background's default colour, so the background must be a
            // GradientDrawable.
            int fill = ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
            // This is the WCAG contrast ratio. With white text at luminance 1.0, 1.05 / (L + 0.05)
            // ≥ 3 holds only while the fill's luminance L is at most 0.30.
            double ratio = (luminance(text) + 0.05) / (luminance(fill) + 0.05);
            // White text marks the chosen style, so an unchosen view fails here before its
            // contrast counts.
            assertTrue(view.getText() + " is not chosen", text == 0xFFFFFFFF);
            assertTrue(view.getText() + " reads at " + ratio + ":1", ratio >= 3);
        }
    }

    /** Relative luminance of an sRGB colour. */
    private static double luminance(int colour) {
        // Red, green and blue weights of the sRGB relative luminance formula; alpha is ignored.
        double[] weights = {0.2126, 0.7152, 0.0722};
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            // Shifts of 16, 8 and 0 pick red, green and blue. For pure red 0xFFFF0000, red gives
            // 1.0 and the rest give 0, so the sum is 0.2126.
            double c = ((colour >> (16 - 8 * i)) & 0xFF) / 255.0;
            // Channels at or below 0.03928 scale linearly, and brighter ones follow the 2.4 power
            // curve.
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }
}
