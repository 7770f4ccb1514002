package com.zaldevik.wit.iov.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushBean;
import com.zaldevik.wit.iov.insider.activity.VehicleStatusQueryActivity;
import com.zaldevik.wit.iov.insider.fragment.LogisticsShipmentListFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.insider.util.InsiderFieldUtils;
import app.insider.util.LatestConditionHolder;

/**
 * Insider (staff) jobs through the app's router against the server stand-in.
 */
public class InsiderJobsTest extends AppTestBase {

    private static final String DMS = "/dms.web/business/rest";

    @Test
    public void searchingAVinOpensItsStatusPage() {
        server().seed(DMS + "/forwarding/api/tsp-bss/v1/vehicle/findVinListByDim", 200,
                "{\"code\":200,\"data\":{\"list\":[\"LTEST000000000001\"]}}");
        Activity search = open("/insider/insider_search", "insider_index", 3);

        ((EditText) search.findViewById(R.id.et_search)).setText("LTEST0");
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        RecyclerView results = search.findViewById(R.id.rv_search_list);
        BaseIovAdapter<?, ?> adapter = (BaseIovAdapter<?, ?>) results.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(lastRequest("findVinListByDim").contains("LTEST0"));

        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(app()).peekNextStartedActivity();
        assertEquals(VehicleStatusQueryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LTEST000000000001", next.getStringExtra("car_vin"));
    }

    @Test
    public void trendPageShowsTheQueriedRangeAndTheLatestSample() {
        LatestConditionHolder holder = new LatestConditionHolder();
        holder.name = "车速";
        holder.unit = "km/h";
        holder.minTime = 1_700_000_000_000L;
        holder.maxTime = 1_700_003_600_000L;
        holder.lastUpdate = 1_700_001_800_000L;
        holder.samples = new ArrayList<>();
        for (long t : new long[]{holder.minTime, holder.lastUpdate}) {
            LatestConditionHolder.DataPoint point = new LatestConditionHolder.DataPoint();
            point.timestamp = t;
            point.value = 30.0;
            point.label = "30km/h";
            holder.samples.add(point);
        }
        LatestConditionHolder.setInstance(holder);

        Activity trend = open("/insider/insider_vehicle_status_trend");

        assertEquals(InsiderFieldUtils.formatDateWithNewline(holder.minTime), text(trend, R.id.tv_trend_start));
        assertEquals(InsiderFieldUtils.formatDateWithNewline(holder.maxTime), text(trend, R.id.tv_trend_end));
    }

    @Test
    public void shippingVehiclesSendsTheDriverAndClosesThePage() {
        ArrayList<LogisticsShipmentBean> vehicles = new ArrayList<>();
        vehicles.add(new LogisticsShipmentBean());
        Activity ship = open("/insider/insider_logistics_vehicle_shipment", "logistics_list", vehicles);
        ((EditText) ship.findViewById(R.id.et_driver_name_value)).setText("张师傅");
        ((EditText) ship.findViewById(R.id.et_driver_phone_value)).setText("13800000000");
        ((EditText) ship.findViewById(R.id.et_plate_value)).setText("粤A12345");

        ship.findViewById(R.id.btn_sure).performClick();

        waitFor(ship::isFinishing);
        String request = lastRequest("batchVehicleShipment");
        assertTrue(request, request.contains("张师傅") && request.contains("13800000000"));
    }

    @Test
    public void shippingWithoutADriverSendsNothing() {
        ArrayList<LogisticsShipmentBean> vehicles = new ArrayList<>();
        vehicles.add(new LogisticsShipmentBean());
        Activity ship = open("/insider/insider_logistics_vehicle_shipment", "logistics_list", vehicles);

        ship.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(ship.isFinishing());
        assertEquals("", lastRequest("batchVehicleShipment"));
    }

    @Test
    public void rejectingAWorkOrderNeedsAReasonThenSendsIt() {
        server().seed(DMS + "/api/workOrder/new/queryWorkOrderMsg", 200, "{\"code\":200,\"data\":{"
                + "\"workOrderList\":[{\"workStatus\":\"未派工\",\"workNo\":\"WO1\"}],"
                + "\"suggestList\":[{\"suggestionContent\":\"配件不足\"}]}}");
        server().seed(DMS + "/api/fileUp/new/queryPicInfoList", 200, "{\"code\":200,\"data\":{\"picListMsg\":[]}}");
        Activity detail = open("/insider/insider_work_order_detail", "work_order_id", "W1", "work_order_list_type", 10);
        TextView reject = detail.findViewById(R.id.btn_left);
        waitFor(() -> "拒绝".contentEquals(reject.getText()));

        reject.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", lastRequest("statusWorkOrderDispatch"));

        detail.findViewById(R.id.tv_reject_reason_value).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_com_content);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_com_name).performClick();
        reject.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_dialog_common).performClick();

        waitFor(() -> !lastRequest("statusWorkOrderDispatch").isEmpty());
        String request = lastRequest("statusWorkOrderDispatch");
        assertTrue(request, request.contains("配件不足") && request.contains("W1"));
    }

    @Test
    public void newPdiOrderNeedsAPortThenIsApplied() {
        server().seed("/dms.web/web/rest/api/hw-pdi/work-order/select-port", 200,
                "{\"code\":0,\"data\":[{\"PORT_ID\":\"P1\",\"PORT_NAME\":\"一号港\"}]}");
        server().seed(DMS + "/api/hw-pdi/work-order/apply", 200, "{\"code\":0}");
        Activity order = open("/insider/insider_pdi_order_new", "pdi_check_node", "hw");
        waitFor(() -> !lastRequest("select-port").isEmpty());
        ((EditText) order.findViewById(R.id.et_plan_count_value)).setText("3");

        order.findViewById(R.id.tv_create).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", lastRequest("work-order/apply"));

        order.findViewById(R.id.tv_check_location_value).performClick();
        RecyclerView ports = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_simple_list);
        ports.measure(0, 0);
        ports.layout(0, 0, 1000, 1000);
        ports.findViewHolderForAdapterPosition(0).itemView.performClick();
        order.findViewById(R.id.tv_create).performClick();

        waitFor(order::isFinishing);
        String request = lastRequest("work-order/apply");
        assertTrue(request, request.contains("P1") && request.contains("\"3\"") && request.contains("hw"));
    }

    @Test
    public void confirmingAPushedFaultSendsTheChosenImpactAndAction() {
        VehicleFaultPushBean fault = new VehicleFaultPushBean();
        fault.setNotifyId("N1");
        fault.setStatus(1);
        Activity confirm = open("/insider/insider_fault_confirm", "fault_notify", fault);
        confirm.findViewById(R.id.tv_impact_2).performClick();
        confirm.findViewById(R.id.tv_action_1).performClick();
        ((EditText) confirm.findViewById(R.id.et_remark)).setText("已通知车主");

        confirm.findViewById(R.id.btn_ignore).performClick();

        waitFor(confirm::isFinishing);
        String request = lastRequest("notify/ignore");
        assertTrue(request, request.contains("N1") && request.contains("\"impactFlags\":2")
                && request.contains("\"actionFlags\":1") && request.contains("已通知车主"));
    }

    @Test
    public void logisticsSearchTypedBeforeATabExistsKeepsTheTabType() {
        LogisticsShipmentListFragment tab = new LogisticsShipmentListFragment(2);

        tab.setSearchString("LTEST");

        assertEquals(2, tab.getArguments().getInt("logistics_type"));
        assertEquals("LTEST", tab.getArguments().getString("discover_search"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last request whose path contains pathPart, or "" if none. */
    private static String lastRequest(String pathPart) {
        String found = "";
        for (String request : server().received()) {
            if (request.split(" ")[1].contains(pathPart)) {
                found = request;
            }
        }
        return found;
    }
}
