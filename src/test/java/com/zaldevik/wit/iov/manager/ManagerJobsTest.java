/*
 * Exercises the fleet manager's screens under Robolectric. Each test seeds answers with seed,
 * which records the path so unseed resets it after the test. It then opens a screen by route or
 * hosts a tab fragment in a bare activity with tab, and checks what is shown, which toast appears
 * or what the app sent. Text on screen is found by shown, which lays the tree out 1080 pixels wide
 * and searches it depth first, and click climbs from the matched text to the nearest view with a
 * click listener. One test drives a touch drag by hand and another calls the web client's request
 * hook directly to read the headers the app adds.
 */
package com.zaldevik.wit.iov.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.base.OauthToken;
import com.zaldevik.wit.iov.manager.fragment.DataSummaryFragment;
import com.zaldevik.wit.iov.manager.fragment.MangerHomeFragment;
import com.zaldevik.wit.iov.manager.view.DataSummaryView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fleet manager's jobs through the app's router against the server stand-in.
 */
public class ManagerJobsTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test, so this list only ever holds the current test's
     * paths.
     */
    private final List<String> seeded = new ArrayList<>();

    @After
    public void unseed() {
        // Each path is reseeded with a null body, so no answer leaks into the next test.
        for (String path : seeded) {
            server().seed(path, 200, null);
        }
    }

    @Test
    public void homeTabShowsTheGrantedMenusAndTheDeskListsThem() {
        // One group with two children, so the desk should show exactly two entries; classification
        // gives the category names on the full desk.
        seed("/prod-api/app/driver/user/menus", "{\"code\":200,\"data\":[{\"label\":\"车管\",\"children\":["
                + "{\"id\":\"1\",\"label\":\"车队信息\",\"classification\":\"车队\"},"
                + "{\"id\":\"2\",\"label\":\"实时监控\",\"classification\":\"监控\"}]}]}");
        AccountInfo info = new AccountInfo();
        info.setUserId("1");
        info.setPhone("13800000001");
        AccountInfoUtils.saveAccountInfo(info);
        // Account, role and login state are set before the tab is hosted, since tab() creates the
        // fragment at once.
        LoginManager.getInstance().setCurrentRole(LoginManager.ROLE_MANAGER);
        LoginManager.getInstance().loginSuccess();
        Activity home = tab(new MangerHomeFragment());
        // Drops screens the home tab started while loading, so the startNext below gets the one
        // opened by the click.
        startedActivities();
        RecyclerView desk = home.findViewById(R.id.rv_car_control);
        waitFor(() -> desk.getAdapter() != null && desk.getAdapter().getItemCount() == 2);
        assertNotNull(shown(desk, "实时监控"));
        click(desk, "车队信息");
        assertEquals("FleetListActivity", startNext().getClass().getSimpleName());

        // The more link opens the full desk, which lists both the category and the entry.
        home.findViewById(R.id.tv_function_desk_more).performClick();
        Activity desk2 = startNext();
        View categories = desk2.findViewById(R.id.rv_function_list);
        assertNotNull(shown(categories, "车队"));
        assertNotNull(shown(categories, "车队信息"));
    }

    @Test
    public void dataSummaryTabShowsThePeriodTotals() {
        seed("/prod-api/stat/overview/getPeriodVehicleSum", "{\"code\":200,\"data\":{\"totalWorkRate\":87.9,"
                + "\"oilNum\":3,\"nevNum\":2,\"oilRatio\":0.1,\"nevRatio\":-0.2}}");
        Activity data = tab(new DataSummaryFragment());
        TextView oil = data.findViewById(R.id.tv_num_power);
        waitFor(() -> "3".contentEquals(oil.getText()));
        // The sign picks the arrow: nevRatio -0.2 shows as "-0.2%↓" and oilRatio 0.1 as "0.1%↑",
        // the number itself shown as given with a percent sign.
        assertEquals("-0.2%↓", ((TextView) data.findViewById(R.id.tv_scale_new)).getText().toString());
        assertEquals("0.1%↑", ((TextView) data.findViewById(R.id.tv_scale_power)).getText().toString());
    }

    @Test
    public void dataSummaryChartReloadsForTheChosenItem() {
        Activity data = tab(new DataSummaryFragment());
        // Counted before the click so the wait sees a new chart request, not any made when the tab
        // opened.
        long before = requests("getOperationData");
        shown(data.getWindow().getDecorView(), "行驶时长").performClick();
        // The max label changes on the click itself, before any answer arrives.
        assertEquals("单车最大(h)", ((TextView) data.findViewById(R.id.tv_max_flag)).getText().toString());
        waitFor(() -> requests("getOperationData") > before);
    }

    @Test
    public void grantNeedsAPhoneThenIsListedOpenedAndDeleted() {
        seed("/prod-api/basic/vehicleAuthorization/getByPhone",
                "{\"code\":200,\"data\":{\"id\":\"5\",\"name\":\"王五\",\"phone\":\"13800000002\"}}");
        Activity edit = open("/manager/auth_edit");
        EditText phone = edit.findViewById(R.id.et_receiver_phone);
        // Seven digits are refused with a toast and no query; the query needs 11 digits.
        phone.setText("1380000");
        edit.findViewById(R.id.btn_query).performClick();
        assertTrue(toastShows("请输入正确的11位手机号"));
        assertEquals("", lastRequest("getByPhone"));
        phone.setText("13800000002");
        edit.findViewById(R.id.btn_query).performClick();
        TextView name = edit.findViewById(R.id.tv_receiver_name);
        waitFor(() -> "王五".contentEquals(name.getText()));
        View vehicles = edit.findViewById(R.id.layout_vehicle_list);
        // The vehicle list shows when specified vehicles are chosen and is GONE for all vehicles.
        shown(edit.getWindow().getDecorView(), "指定车辆").performClick();
        assertEquals(View.VISIBLE, vehicles.getVisibility());
        shown(edit.getWindow().getDecorView(), "全部车辆").performClick();
        assertEquals(View.GONE, vehicles.getVisibility());
        // With no permission box checked, confirm is refused with a toast.
        edit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toastShows("请至少选择一项权限"));
        ((CheckBox) edit.findViewById(R.id.cb_view_permission)).setChecked(true);
        edit.findViewById(R.id.btn_confirm).performClick();
        // The receiver's id "5" from the phone query is sent as the number 5.
        waitFor(() -> lastRequest("vehicleAuthorization/add").contains("\"recipientUserId\":5"));

        Activity auths = open("/manager/vehicle_authorization");
        RecyclerView list = auths.findViewById(R.id.rv_auth_list);
        waitFor(() -> rows(list) == 1);
        // The row's text joins the receiver name and phone; click climbs to the row's clickable
        // view.
        click(list, "接收方：王五 | 13800000002");
        Activity detail = startNext();
        waitFor(() -> ScreenPrinter.print(detail).contains("王五"));
        detail.findViewById(R.id.btn_delete).performClick();
        // The delete confirmation is a dialog whose confirm button is found by its text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> !lastRequest("vehicleAuthorization/del/").isEmpty());
        // Reopens the list and waits for a list request before checking the row is gone.
        RecyclerView after = open("/manager/vehicle_authorization").findViewById(R.id.rv_auth_list);
        waitFor(() -> lastRequest("vehicleAuthorization/list").length() > 0);
        assertNull(shown(after, "接收方：王五 | 13800000002"));
    }

    /** JUnit's name order runs this after grantNeedsAPhone…, which expects no query before its own. */
    @Test
    public void grantEditedLaterKeepsItsReceiversUserId() {
        seed("/prod-api/basic/vehicleAuthorization/getByPhone",
                "{\"code\":200,\"data\":{\"id\":\"5\",\"name\":\"王五\",\"phone\":\"13800000002\"}}");
        seed("/prod-api/basic/vehicleAuthorization/9", "{\"code\":200,\"data\":{\"recipientName\":\"王五\","
                + "\"recipientPhone\":\"13800000002\",\"permissions\":[2]}}");
        // The edit answer carries no receiver id, so the 5 expected below can only come from the
        // getByPhone answer.
        Activity edit = open("/manager/auth_edit", "authId", "9", "isEdit", true);
        // Confirm is refused until the receiver's query has answered.
        waitFor(() -> {
            // Clicks again on each poll, since an early click sends nothing; the loop ends at the
            // first edit request carrying 5.
            edit.findViewById(R.id.btn_confirm).performClick();
            return lastRequest("vehicleAuthorization/edit").contains("\"recipientUserId\":5");
        });
    }

    @Test
    public void aPendingAuthorizationIsAcceptedFromItsDetail() {
        // authStatus 1 is the pending state; accepting must send authStatus 2.
        seed("/prod-api/basic/vehicleAuthorization/9",
                "{\"code\":200,\"data\":{\"authorizerName\":\"赵六\",\"authStatus\":1}}");
        Activity detail = open("/manager/authorized_vehicle_detail", "authId", "9");
        View buttons = detail.findViewById(R.id.ll_action_buttons);
        // the answer says the grant waits for this user, so accept and reject show
        waitFor(() -> buttons.getVisibility() == View.VISIBLE);
        click(detail.getWindow().getDecorView(), "接受");
        waitFor(() -> lastRequest("vehicleAuthorization/receive").contains("\"authStatus\":2"));
        // The id is sent as the string "9", as it came in the extra.
        assertTrue(lastRequest("vehicleAuthorization/receive").contains("\"id\":\"9\""));
    }

    @Test
    public void monitorShowsTheChosenVehicleWithTheServersDetail() {
        String vin = "LTEST000000000009";
        // One map point for the VIN; the detail answer for the same vehicle fills the card.
        seed("/prod-api/monitor/vehicleStat/mapPoint", "{\"code\":200,\"data\":{\"vehiclePointList\":[{\"id\":9,"
                + "\"vin\":\"" + vin + "\",\"plate\":\"京A00009\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"}]}}");
        seed("/prod-api/basic/monitor/vehicle/getVehicleDetail", "{\"code\":200,\"data\":{\"id\":9,\"vin\":\"" + vin
                + "\",\"plate\":\"京A00009\",\"lockStatus\":1,\"energyType\":1}}");
        Activity monitor = open("/manager/real_time_monitor", "car_vin", vin);
        // the card is filled from the detail the server gave for the chosen vehicle
        waitFor(() -> ScreenPrinter.print(monitor).contains(vin));
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.ll_vehicle_info_bg).getVisibility());
        assertTrue(lastRequest("getVehicleDetail").length() > 0);
        // The toggle's label changes from the expand text to the collapse text.
        click(monitor.getWindow().getDecorView(), "展开详情");
        assertNotNull(shown(monitor.getWindow().getDecorView(), "收起详情"));
    }

    @Test
    public void incomeIsSettledByItsId() {
        seed("/prod-api/basic/vehicle-income/page", "{\"code\":200,\"data\":{\"rows\":["
                + "{\"id\":\"42\",\"plate\":\"京A00042\",\"isSettlement\":1}],\"total\":1}}");
        Activity income = open("/manager/vehicle_income");
        RecyclerView list = income.findViewById(R.id.rv_vehicle_list);
        waitFor(() -> rows(list) == 1);
        click(list, "结算");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Settling sends the row's id as the string "42", and a success toast follows.
        waitFor(() -> lastRequest("vehicle-income/updateSettlement").contains("\"id\":\"42\""));
        waitFor(() -> toastShows("结算成功"));
    }

    @Test
    public void anEditedIncomeIsSavedWithItsSettlementTime() {
        // The answer includes a settlement date that completing the edit must send back unchanged.
        seed("/prod-api/basic/vehicle-income/selectByPara", "{\"code\":200,\"data\":{\"id\":\"42\","
                + "\"plate\":\"京A00042\",\"incomeDate\":\"2024-05-01\",\"isSettlement\":2,"
                + "\"settlementDate\":\"2024-05-02 10:00:00\"}}");
        Activity edit = open("/manager/vehicle_income_edit", "income_date", "2024-05-01", "plate", "京A00042");
        TextView plate = edit.findViewById(R.id.tv_plate_driver);
        // The plate fills only once the answer arrives, so waiting on it orders the click after
        // the load.
        waitFor(() -> plate.getText().length() > 0);
        edit.findViewById(R.id.btn_complete).performClick();
        waitFor(() -> lastRequest("vehicle-income/update").contains("\"id\":\"42\""));
        assertTrue(lastRequest("vehicle-income/update").contains("\"settlementDate\":\"2024-05-02 10:00:00\""));
    }

    @Test
    public void fleetListShowsTheServersFleetsAndOpensOne() {
        // Only the first fleet has driverCount 1, which becomes the "司机(1)" label clicked below.
        seed("/prod-api/basic/fleet/list", "{\"code\":200,\"data\":{\"rows\":["
                + "{\"id\":\"7\",\"name\":\"一队\",\"leaderName\":\"张三\",\"driverCount\":1},"
                + "{\"id\":\"8\",\"name\":\"二队\",\"leaderName\":\"李四\"}],\"total\":2}}");
        Activity fleets = open("/manager/fleet_information");
        RecyclerView list = fleets.findViewById(R.id.rv_fleet_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(list, "一队");
        Activity details = startNext();
        assertTrue(ScreenPrinter.print(details).contains("张三"));
        click(details.getWindow().getDecorView(), "司机(1)");
        // Opening the driver tab asks for the bound drivers of fleet id "7".
        waitFor(() -> lastRequest("boundDriverList").contains("\"id\":\"7\""));
    }

    @Test
    public void aColdChainVehicleWithOneProbeIsListed() {
        seed("/prod-api/basic/vehicle/tree", "{\"code\":200,\"data\":[{\"vin\":\"LCOLD000000000001\",\"plate\":\"京C00001\"}]}");
        // The row's probe key is prode1 as given; one row is expected.
        seed("/prod-api/coldChain/report/lastMsg", "{\"code\":200,\"data\":{\"rows\":[{\"vin\":\"LCOLD000000000001\","
                + "\"plate\":\"京C00001\",\"prode1\":{\"temperature\":\"4\",\"humidity\":\"50\"}}],\"total\":1}}");
        RecyclerView list = open("/manager/cold_chain_vehicle_list").findViewById(R.id.rv_vehicle_list);
        waitFor(() -> rows(list) == 1);
        assertNotNull(shown(list, "京C00001"));
    }

    @Test
    public void aFilterKeepsTheOrderTypeOfATabOpenedLater() {
        Activity orders = open("/manager/rent_order_main");
        // A click within 800 ms of the last one on the same id (an earlier test's) is dropped.
        Dialog[] filter = new Dialog[1];
        waitFor(() -> {
            // Clicks on every poll until a dialog with the right-hand button appears.
            orders.findViewById(R.id.iv_screen).performClick();
            filter[0] = ShadowDialog.getLatestDialog();
            return filter[0] != null && filter[0].findViewById(R.id.tv_right_dialog_common) != null;
        });
        // The tabs' loading dialog may show above the filter meanwhile: confirm the filter itself.
        confirmDialog(filter[0]);
        // Switching to that tab must request orders with orderStatus 3.
        click(orders.getWindow().getDecorView(), "租赁中");
        waitFor(() -> lastRequest("rentalOrder/list").contains("\"orderStatus\":3"));
    }

    @Test
    public void anIncomeReportRowFillsItsBarByItsPercentage() {
        seed("/prod-api/basic/vehicle-income/report", "{\"code\":200,\"data\":["
                + "{\"plate\":\"京A00031\",\"grossFreight\":50,\"totalProfit\":200}]}");
        Activity report = open("/manager/vehicle_income_report", "income_date_start", "2024-05-01",
                "income_date_end", "2024-05-31");
        RecyclerView list = report.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 1);
        // The bar sits in the same row as the text and is reached through the text view's parent.
        ProgressBar bar = (ProgressBar) ((ViewGroup) shown(list, "京A00031/--/--").getParent())
                .findViewById(R.id.profit_progress_bar);
        // the row's 50 of 200 is given as 25 (%), so the bar runs to 100, not to the total profit
        assertEquals(100, bar.getMax());
        assertEquals(25, bar.getProgress());
    }

    @Test
    public void pullingUpTheIncomeReportAsksForItsNextPage() {
        seed("/prod-api/basic/vehicle-income/report", "{\"code\":200,\"data\":[{\"plate\":\"京A00034\"}]}");
        Activity report = open("/manager/vehicle_income_report", "income_date_start", "2024-05-01",
                "income_date_end", "2024-05-31");
        RecyclerView list = report.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 1);
        View layout = report.findViewById(R.id.pull_refresh_layout);
        // Laid out at 1080 by 1920 so the drag coordinates fall inside the layout.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        // the user drags the list up from near its foot
        int[][] drag = {{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1380},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        // Down at y 1500, a first 120 px move to 1380, a long move to 300, then up, all at x 10: a
        // 1200 px drag upwards. Each event is stamped with the current uptime and recycled after
        // dispatch.
        for (int[] step : drag) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, step[0], 10, step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // After the first page is shown, the drag must ask for pageNum 2.
        waitFor(() -> lastRequest("vehicle-income/report").contains("\"pageNum\":2"));
    }

    @Test
    public void theSummaryPagesApiCallsCarryTheBearerToken() {
        OauthToken token = new OauthToken();
        token.setAccessToken("token-33");
        CookieUtils.setOauthToken(token);
        // The summary page is hosted in a bare activity; its web view client is read through the
        // Robolectric shadow.
        WebView web = tab(new SummaryPage()).findViewById(R.id.web_view);
        String url = server().getUrl() + "/prod-api/stat/overview/getPeriodVehicleSum";
        // A minimal GET for an API path on the test server; the client must fetch it itself for
        // the server to record its headers.
        Shadows.shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // Cleared right after the call so later tests run without the token.
        CookieUtils.setOauthTokenNull();
        // Exactly one Authorization value, "Bearer " followed by the access token.
        assertEquals(Arrays.asList("Bearer token-33"), server().lastHeaders().get("Authorization"));
    }

    @Test
    public void navigationFromTheMonitorAsksForTheInstalledAppsPermission() {
        String vin = "LTEST000000000048";
        seed("/prod-api/monitor/vehicleStat/mapPoint", "{\"code\":200,\"data\":{\"vehiclePointList\":[{\"id\":48,"
                + "\"vin\":\"" + vin + "\",\"plate\":\"京A00048\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"}]}}");
        seed("/prod-api/basic/monitor/vehicle/getVehicleDetail", "{\"code\":200,\"data\":{\"id\":48,\"vin\":\"" + vin
                + "\",\"plate\":\"京A00048\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"}}");
        Activity monitor = open("/manager/real_time_monitor", "car_vin", vin);
        waitFor(() -> ScreenPrinter.print(monitor).contains(vin));
        // Tapping the location value asks for a permission; idling lets the request be recorded.
        monitor.findViewById(R.id.tv_vehicle_locate_value).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(Shadows.shadowOf(monitor).getLastRequestedPermission());
        // Exactly one permission is requested.
        assertEquals(Arrays.asList(Manifest.permission.QUERY_ALL_PACKAGES),
                Arrays.asList(Shadows.shadowOf(monitor).getLastRequestedPermission().requestedPermissions));
    }

    /** Hosts the summary web page, which no screen of the app opens today. */
    public static class SummaryPage extends BaseIovFragment<DataSummaryView> {
        @Override
        public Class<DataSummaryView> createView() {
            return DataSummaryView.class;
        }
    }

    /** Hosts a tab fragment of the home shell (/main/home_page) as its pager does. */
    private static Activity tab(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously so its views exist on return, and idling then
        // runs work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static void startedActivities() {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes each intent, so the loop ends once the queue is empty.
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) {
            // drop screens opened on the way (guides)
        }
    }

    private static boolean toastShows(String text) {
        ShadowLooper.idleMainLooper();
        // Matches the toast's view by exact text; false when no toast was shown.
        return ShadowToast.getLatestToast() != null && find(ShadowToast.getLatestToast().getView(), text) != null;
    }

    /** The view under root that shows text once root is laid out, or null. */
    private static View shown(View root, String text) {
        // Idles first so pending updates reach the views, then measures at exactly 1080 wide and
        // up to 1920 high and lays out from the root's current position, so new rows exist before
        // the search.
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + 1080, root.getTop() + root.getMeasuredHeight());
        return find(root, text);
    }

    /** Clicks the first view under root that shows text. */
    private static void click(View root, String text) {
        View found = shown(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs to the first ancestor with a click listener; if there is none it stops at the top
        // view and clicks that.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        // contentEquals needs the whole text to match, not just part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first with children in order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static long requests(String pathPart) {
        // The second space-separated field of each record must contain pathPart, so every record
        // needs at least one space.
        return server().received().stream().filter(request -> request.split(" ")[1].contains(pathPart)).count();
    }

    private void seed(String path, String body) {
        // Recorded before seeding, so unseed resets the path even if the seed call throws.
        seeded.add(path);
        server().seed(path, 200, body);
    }
}
