package com.zaldevik.wit.iov;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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

    private static final String VIN = "LTEST000000000001";

    @Before
    public void login() {
        LoginManager.getInstance().loginSuccess();
    }

    @Test
    public void carTabShowsTheCarAndItsControls() {
        Activity home = open("/main/home_page");
        home.findViewById(R.id.main_tab_car_text).performClick();
        assertReachable(home, R.id.tv_main_car_number, R.id.tv_toolbar_location_text, R.id.cl_station_map,
                R.id.tv_car_tire_pressure_state);
    }

    @Test
    public void airConditionerAndCarHealthShowTheirControls() {
        assertReachable(open("/car/air_conditioner", "car_plate_no", "京A12345", "car_vin", VIN),
                R.id.iv_activity_back, R.id.tv_air_switch, R.id.tv_air_rapid_cooling, R.id.tv_air_rapid_heating,
                R.id.tv_air_front_windshield, R.id.rv_number_picker);
        assertReachable(open("/car/car_health", "car_vin", VIN), R.id.cl_power_battery, R.id.cl_motor_control,
                R.id.cl_vehicle_control, R.id.cl_brake_system, R.id.cl_steering_system, R.id.cl_thermal_management);
    }

    @Test
    public void operationReportShowsItsControlsAndTheChosenPeriodStandsApart() {
        Activity report = open("/manager/vehicle_operate", "car_vin", "LMGR0000000000001", "car_plate_no", "京A00001",
                "power_type", 1);
        assertReachable(report, R.id.btn_share, R.id.tv_data_day_type, R.id.tv_data_month_type, R.id.tab_layout_date,
                R.id.tv_more);
        View day = report.findViewById(R.id.tv_data_day_type);
        View month = report.findViewById(R.id.tv_data_month_type);
        month.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(month.isSelected() && !day.isSelected());
        assertNotEquals(colour(day), colour(month));
    }

    @Test
    public void coldChainRuleListShowsBothRulesWithSwitchesThatTellOnFromOffAndReachTheServer() {
        String vin = "LPHONE00000000001";
        VehicleBean car = new VehicleBean();
        car.setVin(vin);
        VehicleUtils.getInstance().setVehicle(car);
        String add = "/prod-api/app/driver/v1/coldMachine/coldMachineWarnAdd";
        store(add, "{\"vin\":\"" + vin + "\",\"warnName\":\"规则一\",\"enable\":true}");
        store(add, "{\"vin\":\"" + vin + "\",\"warnName\":\"规则二\",\"enable\":false}");
        Activity list = open("/car/cold_chain_over_set_list");
        RecyclerView rules = list.findViewById(R.id.rv_set_list);
        waitFor(() -> rows(rules) >= 2);
        ShadowLooper.idleMainLooper();
        View root = list.getWindow().getDecorView();
        View on = null;
        View off = null;
        for (String name : new String[]{"规则一", "规则二"}) {
            View row = null;
            for (int i = 0; i < rules.getChildCount(); i++) {
                TextView shown = rules.getChildAt(i).findViewById(R.id.tv_name_value);
                row = name.contentEquals(shown.getText()) ? rules.getChildAt(i) : row;
            }
            assertTrue(name + " has no row on the screen", row != null);
            View label = row.findViewById(R.id.tv_name_value);
            Rect shown = new Rect();
            assertTrue(name + " is not shown", label.getWidth() > 0 && label.getHeight() > 0
                    && label.getGlobalVisibleRect(shown) && shown.bottom <= root.getHeight());
            View toggle = row.findViewById(R.id.iv_switch);
            assertTrue(name + "'s switch has no size", toggle.getWidth() > 0 && toggle.getHeight() > 0
                    && toggle.getGlobalVisibleRect(shown) && shown.bottom <= root.getHeight());
            if (toggle.isSelected()) {
                on = toggle;
            } else {
                off = toggle;
            }
        }
        assertTrue(on != null && off != null);
        assertNotEquals(pixel(on), pixel(off));
        String id = ((ColdChainOverSetAdapter) rules.getAdapter()).getData().stream()
                .filter(rule -> "规则一".equals(rule.getWarnName())).findFirst().get().getId();
        int[] at = new int[2];
        on.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        float x = at[0] + on.getWidth() / 2f;
        float y = at[1] + on.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> lastRequest("/controlEnable").contains("\"id\":\"" + id + "\""));
        assertTrue(lastRequest("/controlEnable").contains("\"enable\":false"));
    }

    /** The colour at the middle of view as it draws itself. */
    private static int pixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static int colour(View view) {
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    private static void assertReachable(Activity activity, int... ids) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Rect bar = new Rect();
        root.findViewById(androidx.appcompat.R.id.action_bar_container).getGlobalVisibleRect(bar);
        for (int id : ids) {
            View view = activity.findViewById(id);
            String name = activity.getResources().getResourceEntryName(id);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ShadowLooper.idleMainLooper();
            Rect shown = new Rect();
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " is off the screen", view.getGlobalVisibleRect(shown));
            assertTrue(name + " is under the action bar", shown.top >= bar.bottom);
            assertTrue(name + " is below the window", shown.bottom <= root.getHeight());
        }
    }
}
