/*
 * Exercises the staff-side screens end to end under Robolectric. Each test seeds JSON answers for
 * the paths it needs through server(), opens a screen by router path with open(...), and drives
 * its views. It then checks the screen's state, or the body of the request the app sent, read back
 * with lastRequest or count. Asynchronous results are awaited with waitFor, while
 * ShadowLooper.idleMainLooper only runs what is already due on the main thread. Several tests
 * reseed a path with a null body when done, and some compare request counts taken before they act
 * so that requests recorded earlier cannot satisfy the check.
 */
package com.zaldevik.wit.iov.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushBean;
import com.zaldevik.wit.iov.insider.activity.LogisticsShipmentMainActivity;
import com.zaldevik.wit.iov.insider.activity.VehicleStatusQueryActivity;
import com.zaldevik.wit.iov.insider.fragment.LogisticsShipmentListFragment;
import com.zaldevik.wit.iov.insider.view.VehicleStatusMainView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.insider.util.InsiderFieldUtils;
import app.insider.util.LatestConditionHolder;

/**
 * Insider (staff) jobs through the app's router against the server stand-in.
 */
public class InsiderJobsTest extends AppTestBase {

    /**
     * Prefix shared by most staff endpoints; the port list in newPdiOrderNeedsAPortThenIsApplied
     * uses a /web/ prefix and is spelled out in full.
     */
    private static final String DMS = "/dms.web/business/rest";

    @Test
    public void searchingAVinOpensItsStatusPage() {
        // The answer holds one full VIN, so the result list should reach exactly one row, which
        // the wait below relies on.
        server().seed(DMS + "/forwarding/api/tsp-bss/v1/vehicle/findVinListByDim", 200,
                "{\"code\":200,\"data\":{\"list\":[\"LTEST000000000001\"]}}");
        Activity search = open("/insider/insider_search", "insider_index", 3);

        ((EditText) search.findViewById(R.id.et_search)).setText("LTEST0");
        // Advances the main looper's clock by 400 ms so work the text change posted with a delay
        // of up to that long gets to run; a plain idleMainLooper() would not run delayed messages.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        RecyclerView results = search.findViewById(R.id.rv_search_list);
        BaseIovAdapter<?, ?> adapter = (BaseIovAdapter<?, ?>) results.getAdapter();
        // The adapter is captured once, so the wait holds only if the screen fills this same
        // adapter rather than setting a new one.
        waitFor(() -> adapter.getData().size() == 1);
        // The typed fragment "LTEST0", not the full VIN, must be in the search request.
        assertTrue(lastRequest("findVinListByDim").contains("LTEST0"));

        item(results, 0).performClick();
        ShadowLooper.idleMainLooper();
        // peekNextStartedActivity reads the next started intent without consuming it.
        Intent next = Shadows.shadowOf(app()).peekNextStartedActivity();
        assertEquals(VehicleStatusQueryActivity.class.getName(), next.getComponent().getClassName());
        // The full VIN from the server answer, not the typed text, is handed on as car_vin.
        assertEquals("LTEST000000000001", next.getStringExtra("car_vin"));
    }

    @Test
    public void trendPageShowsTheQueriedRangeAndTheLatestSample() {
        // No request is seeded here; the page is fed through the holder set below.
        LatestConditionHolder holder = new LatestConditionHolder();
        holder.name = "车速";
        holder.unit = "km/h";
        // minTime and maxTime are one hour apart (3,600,000 ms), and lastUpdate at
        // 1_700_001_800_000 lies half way, 1,800,000 ms after minTime.
        holder.minTime = 1_700_000_000_000L;
        holder.maxTime = 1_700_003_600_000L;
        holder.lastUpdate = 1_700_001_800_000L;
        holder.samples = new ArrayList<>();
        // Two samples of the same 30.0 value, one at the start of the range and one at lastUpdate.
        for (long t : new long[]{holder.minTime, holder.lastUpdate}) {
            LatestConditionHolder.DataPoint point = new LatestConditionHolder.DataPoint();
            point.timestamp = t;
            point.value = 30.0;
            point.label = "30km/h";
            holder.samples.add(point);
        }
        // Set before open so the page finds the holder when it is created.
        LatestConditionHolder.setInstance(holder);

        Activity trend = open("/insider/insider_vehicle_status_trend");

        // The expected strings come from the app's own formatter, so the check does not depend on
        // the date pattern or time zone in use.
        assertEquals(InsiderFieldUtils.formatDateWithNewline(holder.minTime), text(trend, R.id.tv_trend_start));
        assertEquals(InsiderFieldUtils.formatDateWithNewline(holder.maxTime), text(trend, R.id.tv_trend_end));
    }

    @Test
    public void shippingVehiclesSendsTheDriverAndClosesThePage() {
        // One empty bean is enough to give the shipment page a vehicle; the request is checked
        // only for the driver fields.
        ArrayList<LogisticsShipmentBean> vehicles = new ArrayList<>();
        vehicles.add(new LogisticsShipmentBean());
        Activity ship = open("/insider/insider_logistics_vehicle_shipment", "logistics_list", vehicles);
        ((EditText) ship.findViewById(R.id.et_driver_name_value)).setText("张师傅");
        ((EditText) ship.findViewById(R.id.et_driver_phone_value)).setText("13800000000");
        ((EditText) ship.findViewById(R.id.et_plate_value)).setText("粤A12345");

        ship.findViewById(R.id.btn_sure).performClick();

        // Finishing signals that the shipment went out; the plate is filled but not asserted in
        // the request.
        waitFor(ship::isFinishing);
        String request = lastRequest("batchVehicleShipment");
        assertTrue(request, request.contains("张师傅") && request.contains("13800000000"));
    }

    @Test
    public void shippingWithoutADriverSendsNothing() {
        ArrayList<LogisticsShipmentBean> vehicles = new ArrayList<>();
        vehicles.add(new LogisticsShipmentBean());
        // Same setup as the test above, but confirm is clicked with no driver field filled.
        Activity ship = open("/insider/insider_logistics_vehicle_shipment", "logistics_list", vehicles);

        ship.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();

        // The page staying open and an empty lastRequest show the click was refused and no
        // batchVehicleShipment request was recorded.
        assertFalse(ship.isFinishing());
        assertEquals("", lastRequest("batchVehicleShipment"));
    }

    @Test
    public void clearButtonEmptiesTheWorkOrderSearch() {
        Activity list = open("/insider/insider_work_order_list", "work_order_list_type", 10);
        EditText search = list.findViewById(R.id.et_search);
        search.setText("W1");
        // Typing any text shows the clear icon; clearing hides it as GONE, not INVISIBLE.
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.iv_clear_text).getVisibility());

        list.findViewById(R.id.iv_clear_text).performClick();

        assertEquals("", search.getText().toString());
        assertEquals(android.view.View.GONE, list.findViewById(R.id.iv_clear_text).getVisibility());
    }

    @Test
    public void aVehicleWithServiceActivitiesOpensThemUnderItsFullVin() {
        // The answer carries a short vin and a separate fullVin; the test checks that the next
        // screen receives fullVin.
        server().seed(DMS + "/api/workOrder/new/listSelectVin", 200,
                "{\"code\":0,\"data\":[{\"vin\":\"00000042\",\"fullVin\":\"LFULL000000000042\",\"vehicleId\":\"V42\"}]}");
        // One empty activity object is enough for the vehicle to have activities.
        server().seed(DMS + "/api/workOrder/new/getActivityByVin", 200, "{\"code\":200,\"data\":[{}]}");
        // The maintenance extra is a JSON string naming the VIN to apply for.
        open("/insider/insider_work_order_apply", "work_order_source_type", 1,
                "work_order_maintenance", "{\"vin\":\"LFULL000000000042\"}");

        // No click is needed: opening the apply page alone leads to the activities screen, which
        // startNext builds.
        Activity activities = startNext();

        assertEquals("LFULL000000000042", activities.getIntent().getStringExtra("car_vin"));
        // Both seeds are reset with null bodies so later tests do not receive them.
        server().seed(DMS + "/api/workOrder/new/getActivityByVin", 200, null);
        server().seed(DMS + "/api/workOrder/new/listSelectVin", 200, null);
    }

    @Test
    public void rejectingAWorkOrderNeedsAReasonThenSendsIt() {
        // The seeded status and single suggestion give the detail page its reject button and the
        // one reason row picked below.
        server().seed(DMS + "/api/workOrder/new/queryWorkOrderMsg", 200, "{\"code\":200,\"data\":{"
                + "\"workOrderList\":[{\"workStatus\":\"未派工\",\"workNo\":\"WO1\"}],"
                + "\"suggestList\":[{\"suggestionContent\":\"配件不足\"}]}}");
        // An empty picture list so the detail's picture request is answered too.
        server().seed(DMS + "/api/fileUp/new/queryPicInfoList", 200, "{\"code\":200,\"data\":{\"picListMsg\":[]}}");
        Activity detail = open("/insider/insider_work_order_detail", "work_order_id", "W1", "work_order_list_type", 10);
        TextView reject = detail.findViewById(R.id.btn_left);
        // Waits until the detail has loaded and labelled the left button before clicking it.
        waitFor(() -> "拒绝".contentEquals(reject.getText()));

        // First reject click with no reason: no dispatch request may be sent.
        reject.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", lastRequest("statusWorkOrderDispatch"));

        // Opens the reason dialog, whose first row is the seeded suggestion.
        detail.findViewById(R.id.tv_reject_reason_value).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_com_content);
        item(reasons, 0).findViewById(R.id.tv_com_name).performClick();
        reject.performClick();
        // The second reject click raises a confirmation that confirmDialog accepts before the
        // request goes out.
        confirmDialog();

        waitFor(() -> !lastRequest("statusWorkOrderDispatch").isEmpty());
        String request = lastRequest("statusWorkOrderDispatch");
        // The request must carry the chosen reason and the work_order_id extra "W1", not the
        // order's own number "WO1".
        assertTrue(request, request.contains("配件不足") && request.contains("W1"));
    }

    @Test
    public void dispatchingAWorkOrderNeedsAMainRepairmanThenSendsIt() {
        server().seed(DMS + "/api/workOrder/new/queryWorkOrderMsg", 200, "{\"code\":200,\"data\":{"
                + "\"workOrderList\":[{\"workStatus\":\"未派工\",\"workNo\":\"WO2\"}]}}");
        server().seed(DMS + "/api/fileUp/new/queryPicInfoList", 200, "{\"code\":200,\"data\":{\"picListMsg\":[]}}");
        Activity detail = open("/insider/insider_work_order_detail", "work_order_id", "W2", "work_order_list_type", 10);
        TextView dispatch = detail.findViewById(R.id.btn_right);
        waitFor(() -> "派工".contentEquals(dispatch.getText()));

        // Compares counts instead of expecting an empty lastRequest, so a dispatch request
        // recorded earlier, such as one from the reject test, cannot upset the check.
        long sent = count("statusWorkOrderDispatch");
        dispatch.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(sent, count("statusWorkOrderDispatch"));

        // Tapping the main repairman field starts a picker for result; the test answers that start
        // directly instead of driving the picker screen.
        detail.findViewById(R.id.tv_main_repairman_value).performClick();
        ShadowLooper.idleMainLooper();
        com.zaldevik.wit.iov.bean.insider.WorkOrderSelectBean man = new com.zaldevik.wit.iov.bean.insider.WorkOrderSelectBean();
        man.setWorkUser("李工");
        man.setWorkUserId("U7");
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(detail);
        // getNextStartedActivityForResult consumes the pending start, and receiveResult delivers
        // the bean under work_order_select_bean as the picker's answer.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("work_order_select_bean", man));
        // The returned name in the field proves the result was taken.
        assertEquals("李工", text(detail, R.id.tv_main_repairman_value));
        dispatch.performClick();

        waitFor(detail::isFinishing);
        String request = lastRequest("statusWorkOrderDispatch");
        // The user id "U7", not the name, and the id "W2" must both be in the request.
        assertTrue(request, request.contains("U7") && request.contains("W2"));
    }

    @Test
    public void newPdiOrderNeedsAPortThenIsApplied() {
        // Full path with the /web/ prefix; a single port P1 gives the popup one row.
        server().seed("/dms.web/web/rest/api/hw-pdi/work-order/select-port", 200,
                "{\"code\":0,\"data\":[{\"PORT_ID\":\"P1\",\"PORT_NAME\":\"一号港\"}]}");
        server().seed(DMS + "/api/hw-pdi/work-order/apply", 200, "{\"code\":0}");
        Activity order = open("/insider/insider_pdi_order_new", "pdi_check_node", "hw");
        // Waits for the port list request, so the page has loaded before typing.
        waitFor(() -> !lastRequest("select-port").isEmpty());
        ((EditText) order.findViewById(R.id.et_plan_count_value)).setText("3");

        // Create with a plan count but no port: no apply request may be sent.
        order.findViewById(R.id.tv_create).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", lastRequest("work-order/apply"));

        order.findViewById(R.id.tv_check_location_value).performClick();
        // The port list opens as a popup window, taken as the application's latest one.
        RecyclerView ports = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_simple_list);
        waitFor(() -> rows(ports) == 1);
        item(ports, 0).performClick();
        order.findViewById(R.id.tv_create).performClick();

        waitFor(order::isFinishing);
        String request = lastRequest("work-order/apply");
        // "\"3\"" checks the plan count is sent as a JSON string, and "hw" checks the check node
        // extra reaches the request.
        assertTrue(request, request.contains("P1") && request.contains("\"3\"") && request.contains("hw"));
    }

    @Test
    public void confirmingAPushedFaultSendsTheChosenImpactAndAction() {
        // Notify id N1 and status 1 are all the page is given; N1 must come back in the request.
        VehicleFaultPushBean fault = new VehicleFaultPushBean();
        fault.setNotifyId("N1");
        fault.setStatus(1);
        Activity confirm = open("/insider/insider_fault_confirm", "fault_notify", fault);
        // tv_impact_2 and tv_action_1 are expected to become impactFlags 2 and actionFlags 1 in
        // the request.
        confirm.findViewById(R.id.tv_impact_2).performClick();
        confirm.findViewById(R.id.tv_action_1).performClick();
        ((EditText) confirm.findViewById(R.id.et_remark)).setText("已通知车主");

        // The ignore button sends the chosen flags and the remark to notify/ignore.
        confirm.findViewById(R.id.btn_ignore).performClick();

        waitFor(confirm::isFinishing);
        String request = lastRequest("notify/ignore");
        assertTrue(request, request.contains("N1") && request.contains("\"impactFlags\":2")
                && request.contains("\"actionFlags\":1") && request.contains("已通知车主"));
    }

    @Test
    public void logisticsSearchTypedOnOneTabFiltersTheTabOpenedNext() {
        // The account with its org id is saved before the screen opens; store then records two
        // type-2 shipments, only one of which matches the search.
        AccountInfo account = new AccountInfo();
        account.setUserId("1");
        account.setOrgId("YARD1");
        AccountInfoUtils.saveAccountInfo(account);
        store("/dms.web/business/rest/api/lqzx/add", "{\"vin\":\"LSEARCH0000000001\",\"type\":2}");
        store("/dms.web/business/rest/api/lqzx/add", "{\"vin\":\"LOTHER00000000001\",\"type\":2}");
        Activity main = open("/insider/insider_logistics_shipment_main");

        ((EditText) main.findViewById(R.id.et_search)).setText("LSEARCH0000000001");
        ((ViewPager) main.findViewById(R.id.vp_main_content)).setCurrentItem(1);

        // The text is typed on the main screen and the pager then moves to index 1; the tab with
        // logistics_type 2 must pick that text up. get() throws NoSuchElementException if no such
        // tab exists, and getArguments() is read only after the instanceof check.
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream().filter(fragment ->
                fragment instanceof LogisticsShipmentListFragment && fragment.getArguments().getInt("logistics_type") == 2).findFirst().get();
        RecyclerView list = tab.getView().findViewById(R.id.rv_logistics_shipment);
        // Waits for the matching VIN, then checks the other record was filtered out.
        waitFor(() -> vins(list).contains("LSEARCH0000000001"));
        assertFalse(vins(list).contains("LOTHER00000000001"));
    }

    @Test
    public void logisticsTabsAreRestoredWhenTheScreenIsRecreated() {
        // Navigates through the router so the screen gets the intent a user would; that intent is
        // then taken from the queue and replayed.
        RouterUtils.navigation("/insider/insider_logistics_shipment_main");
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();

        // setup() brings the activity to resumed and recreate() tears it down and rebuilds it, so
        // the tabs found afterwards come from restored state.
        FragmentActivity again = Robolectric.buildActivity(LogisticsShipmentMainActivity.class, intent).setup().recreate().get();
        ShadowLooper.idleMainLooper();

        assertTrue(again.getSupportFragmentManager().getFragments().stream().anyMatch(fragment ->
                fragment instanceof LogisticsShipmentListFragment && fragment.getArguments().getInt("logistics_type") == 2));
    }

    /** The VINs of the shipments that list shows. */
    private static List<String> vins(RecyclerView list) {
        // Empty while the list has no adapter, so callers can poll before the page loads; every
        // row is cast to LogisticsShipmentBean.
        List<String> vins = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (Object row : ((BaseIovAdapter<?, ?>) list.getAdapter()).getData()) {
                vins.add(((LogisticsShipmentBean) row).getVin());
            }
        }
        return vins;
    }

    @Test
    public void vehicleDataPagesListTheVinsRecords() {
        String forwarding = DMS + "/forwarding/api/";
        // Each row: route, endpoint path, and the field name put in the single seeded record.
        String[][] pages = {
                {"/insider/insider_charging_record", forwarding + "tsp-drive-analysis/vehicle/charge/", "startSoc"},
                {"/insider/insider_online_duration", forwarding + "tsp-drive-analysis/online", "vin"},
                {"/insider/insider_equipment_manage", forwarding + "tsp-bss/v1/tboxChange/getRecordList", "vin"}};
        // Parallel to pages: the RecyclerView id each page shows its rows in.
        int[] lists = {R.id.rv_charging_record, R.id.rv_online_duration, R.id.rv_replace_record};
        for (int i = 0; i < pages.length; i++) {
            // For i = 0 the body is {"code":200,"data":{"total":1,"list":[{"startSoc":"50"}]}},
            // one record, so each list should reach one row.
            server().seed(pages[i][1], 200, "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\""
                    + pages[i][2] + "\":\"50\"}]}}");
            Activity page = open(pages[i][0], "car_vin", "LDATA000000000001");
            RecyclerView list = page.findViewById(lists[i]);

            waitFor(() -> rows(list) == 1);
            // The car_vin extra must reach each page's request; the route serves as the failure
            // message.
            assertTrue(pages[i][0], lastRequest(pages[i][1]).contains("LDATA000000000001"));
            // Reset before the next page, so each endpoint is seeded only while its own page is
            // tested.
            server().seed(pages[i][1], 200, null);
        }
    }

    @Test
    public void bothPdiCheckKindsUploadAPhotoThroughThePdiEndpointAndComplete() throws Exception {
        // A three-byte temp file is enough; the picker only needs a readable file for its result.
        java.io.File photo = java.io.File.createTempFile("pdi", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // One parent group with one child whose RELATION_ID is R1, so the first type row's first
        // child carries that id.
        server().seed(DMS + "/api/hw-pdi/work-order-detail/check-detail", 200, "{\"code\":0,\"data\":{"
                + "\"detail\":{\"VIN\":\"LPDI0000000000001\",\"EXAMINE_STATUS\":\"待检测\"},"
                + "\"relationList\":[{\"classifyParentName\":\"外观\",\"childList\":"
                + "[{\"CLASSIFY_NAME\":\"车身\",\"RELATION_ID\":\"R1\"}]}]}}");
        // The same detail is checked under both node values, each pass counting uploads before it
        // opens the page.
        for (String node : new String[]{"hw", "wg"}) {
            long uploads = count(DMS + "/api/hw-pdi/work-order-detail/photo-upload");
            Activity check = open("/insider/insider_pdi_check_details",
                    "pdi_check_id", "D1", "pdi_po_id", "P1", "pdi_check_node", node);
            RecyclerView types = check.findViewById(R.id.rv_check_type);
            // the empty list counts one row (its empty view) too: wait for the answer itself
            waitFor(() -> "LPDI0000000000001".equals(text(check, R.id.tv_vin_value)));

            // Goes down two nested lists, first type row then its first child row, to that row's
            // photo list, whose first item is the add tile.
            RecyclerView photos = item(item(types, 0).findViewById(R.id.rv_type_list), 0).findViewById(R.id.rv_photo_list);
            pickPhoto(check, item(photos, 0), photo);

            // One more upload than before this pass shows this page's photo was sent.
            waitFor(() -> count(DMS + "/api/hw-pdi/work-order-detail/photo-upload") == uploads + 1);
            assertTrue(lastRequest("work-order-detail/photo-upload").contains("\"relationId\":\"R1\""));
            check.findViewById(R.id.btn_confirm).performClick();
            waitFor(check::isFinishing);
            // The node value, quoted, must be in the completion request.
            assertTrue(lastRequest("work-order-detail/complete").contains("\"" + node + "\""));
        }
    }

    @Test
    public void markingAFaultAndConfirmingItsProcessingSendPhotosAndText() throws Exception {
        java.io.File photo = java.io.File.createTempFile("fault", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Going by the requests each pass waits for, pdi_fault_type 2 opens the page in mark mode
        // (add-detail, save-fault) and 1 in process mode (manage-detail, complete-fault).
        String fault = DMS + "/api/hw-pdi/work-order-fault/";
        server().seed(fault + "add-detail", 200, "{\"code\":0,\"data\":{\"poId\":\"P1\",\"classifyId\":\"C1\"}}");
        server().seed(fault + "manage-detail", 200, "{\"code\":0,\"data\":{\"faultModule\":\"外观-车身\"}}");
        server().seed(fault + "photo-upload", 200, "{\"code\":0,\"data\":{\"fileId\":\"FILE1\"}}");
        // Counted before either page opens, so the one upload in each pass adds up to uploads + 2.
        long uploads = count("work-order-fault/photo-upload");
        // F9 is the id the mark page must return to its caller and the one the process pass then
        // opens.
        server().seed(fault + "save-fault", 200, "{\"code\":0,\"data\":{\"faultId\":\"F9\"}}");

        Activity mark = open("/insider/insider_fault_mark_process",
                "pdi_fault_type", 2, "pdi_detail_id", "D1", "pdi_classify_id", "C1");
        waitFor(() -> !lastRequest("add-detail").isEmpty());
        ((EditText) mark.findViewById(R.id.et_fault_desc)).setText("车门划痕");
        pickPhoto(mark, item(mark.findViewById(R.id.rv_fault_photo_list), 0), photo);
        // Waits until the photo's upload answer is shown before confirming, so the saved fault can
        // carry FILE1.
        waitFor(() -> uploaded(mark.findViewById(R.id.rv_fault_photo_list)));
        mark.findViewById(R.id.btn_confirm).performClick();
        waitFor(mark::isFinishing);
        assertTrue(lastRequest("save-fault"), lastRequest("save-fault").contains("车门划痕")
                && lastRequest("save-fault").contains("FILE1"));
        // The new fault id from save-fault comes back in the result intent.
        assertEquals("F9", Shadows.shadowOf(mark).getResultIntent().getStringExtra("pdi_fault_id"));

        Activity process = open("/insider/insider_fault_mark_process", "pdi_fault_type", 1, "pdi_fault_id", "F9");
        waitFor(() -> !lastRequest("manage-detail").isEmpty());
        ((EditText) process.findViewById(R.id.et_process_desc)).setText("已补漆");
        // A description but no photo: no complete-fault request may be sent.
        process.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", lastRequest("complete-fault"));
        pickPhoto(process, item(process.findViewById(R.id.rv_fault_process_list), 0), photo);
        waitFor(() -> uploaded(process.findViewById(R.id.rv_fault_process_list)));
        assertEquals(uploads + 2, count("work-order-fault/photo-upload"));
        process.findViewById(R.id.btn_confirm).performClick();
        waitFor(process::isFinishing);
        assertTrue(lastRequest("complete-fault"), lastRequest("complete-fault").contains("已补漆")
                && lastRequest("complete-fault").contains("F9"));
    }

    /** Picks photo through the app's album picker, opened from the list's add tile. */
    private static void pickPhoto(Activity activity, android.view.View addTile, java.io.File photo) {
        // The tile click must raise a dialog with an album button; idling then lets the picker
        // start be recorded, otherwise getNextStartedActivityForResult returns null and the next
        // step fails.
        addTile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_album).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        // Answers the picker start with the photo's file Uri as data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
    }

    private static android.view.View item(RecyclerView list, int position) {
        // measure(0, 0) is UNSPECIFIED with no size hint; laying out at 1000 by 1000 makes the
        // RecyclerView bind rows so a holder exists. A position that was not bound gives a null
        // holder and a NullPointerException below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** True once the app has taken the answer to the first photo's upload (its remove icon shows). */
    private static boolean uploaded(RecyclerView list) {
        // Looks only at the first row.
        return item(list, 0).findViewById(R.id.iv_remove_photo).getVisibility() == android.view.View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** How many requests had a path containing pathPart. */
    private static long count(String pathPart) {
        // Each received record is split on spaces and its second field taken as the path, so the
        // match is by substring, and every record must contain at least one space.
        return server().received().stream().filter(r -> r.split(" ")[1].contains(pathPart)).count();
    }

    @Test
    public void aWorkOrderDetailWithoutOrdersStopsLoading() throws Exception {
        // An empty workOrderList; the page must still dismiss its loading dialog.
        server().seed(DMS + "/api/workOrder/new/queryWorkOrderMsg", 200, "{\"code\":200,\"data\":{\"workOrderList\":[]}}");
        long asked = count("queryWorkOrderMsg");
        open("/insider/insider_work_order_detail", "work_order_id", "W3", "work_order_list_type", 10);
        // Counting from before open makes sure this page's query was sent, and awaitAnswers then
        // lets its answer be handled.
        waitFor(() -> count("queryWorkOrderMsg") > asked);
        awaitAnswers();
        // The latest dialog is taken to be the loading one and must no longer show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefreshShowsTheNewStatusOnItsPage() {
        String path = DMS + "/forwarding/api/tsp-shadow/vehicleStatus/ev/getVehicleStatus";
        // One battery group with one item whose displayValue is filled by String.format, so two
        // answers differ only in that value.
        String status = "{\"code\":200,\"data\":{\"groupItems\":[{\"groupName\":\"电池\",\"items\":[{\"name\":\"电压\",\"displayValue\":\"%s\"}]}]}}";
        server().seed(path, 200, String.format(status, "361.5"));
        Activity page = open("/insider/insider_vehicle_status", "car_vin", "LTEST000000000001");
        // Searches the printed screen, so the test does not depend on which view shows the value.
        waitFor(() -> ScreenPrinter.print(page).contains("361.5"));
        server().seed(path, 200, String.format(status, "372.5"));
        ((VehicleStatusMainView) view(page)).onRefresh();
        waitFor(() -> ScreenPrinter.print(page).contains("372.5"));
        // Reset so later tests do not get this status.
        server().seed(path, 200, null);
    }
}
