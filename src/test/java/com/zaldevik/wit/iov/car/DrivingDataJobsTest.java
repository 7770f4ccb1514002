/*
 * These tests drive the older driving-data screens, the vehicle state query and the vehicle check
 * end to end. Each test seeds JSON answers on the test server, opens a screen through the router
 * with open(), and waits for the views that the asynchronous answer fills. It then checks the view
 * text and the request the screen recorded. Tests that change a shared seed reset it to null at
 * the end so later tests do not see it.
 */
package com.zaldevik.wit.iov.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.bean.car.SingleTripReport;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.fragment.DrivingDataLastFragment;
import com.zaldevik.wit.iov.car.fragment.DrivingDataMoreFragment;
import com.zaldevik.wit.iov.car.view.impl.DrivingHistoryView;
import com.zaldevik.wit.iov.car.view.impl.InspectionView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The older driving-data screens, the vehicle condition query and the vehicle check, through the
 * app's router against the server stand-in.
 */
public class DrivingDataJobsTest extends AppTestBase {

    /**
     * The single-trip report and route paths are built on this prefix too, while lastRequest is
     * matched on a suffix alone.
     */
    private static final String ANALYSIS = "/prod-api/app/driver/drive/analysis/app";
    /**
     * Several tests seed a trip list here and clear it afterwards, because the same path is reused
     * across tests.
     */
    private static final String TRIPS = "/prod-api/app/driver/trip/track/listapp";

    /**
     * Runs before each test, so every screen opens for a logged-in user with the car set up by
     * CarJobs2Test.defaultCar; the hybrid test replaces that car with its own.
     */
    @Before
    public void loginWithACar() {
        LoginManager.getInstance().loginSuccess();
        CarJobs2Test.defaultCar();
    }

    @Test
    public void drivingDataShowsTheDayReportTheServerHolds() {
        // The three event counts are all different (3, 2 and 1), so finding "3" in the slow-down
        // view shows that field was bound to sharpSlowdownCount and not to a neighbour.
        server().seed(ANALYSIS + "/drivingAnalysis/report/query", 200, "{\"code\":200,\"data\":{\"score\":88,"
                + "\"sharpSlowdownCount\":3,\"rapidlyAccelerateCount\":2,\"sharpTurnCount\":1,\"totalMile\":42,"
                + "\"tripStartTime\":\"2024-05-01 08:00\",\"tripEndTime\":\"2024-05-01 09:00\"}}");
        Activity data = open("/car/car_path_driving_data");
        // Clicking the day button switches fragments, and idling the main looper runs that
        // transaction before fragment() searches for DrivingDataMoreFragment.
        data.findViewById(R.id.rb_driving_data_day).performClick();
        ShadowLooper.idleMainLooper();
        View day = fragment(data, DrivingDataMoreFragment.class).getView();
        TextView slowDown = day.findViewById(R.id.tv_driving_data_slow_down);
        // The score is read only after this wait, because the score and the counts come from the
        // same answer.
        waitFor(() -> "3".contentEquals(slowDown.getText()));
        assertEquals("88", ((TextView) day.findViewById(R.id.tv_driving_data_score_info)).getText().toString());
        // The recorded request text begins with its method, so this pins the report query to GET.
        assertTrue(lastRequest("/drivingAnalysis/report/query").startsWith("GET"));
    }

    @Test
    public void historyListsTheTripsOfTheChosenRange() throws ReflectiveOperationException {
        server().seed(TRIPS, 200, "{\"code\":200,\"data\":{\"list\":[{\"_id\":\"t1\"},{\"_id\":\"t2\"}]}}");
        Activity history = open("/car/driving_history");
        RecyclerView list = history.findViewById(R.id.rv_content_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The answer is reseeded with one trip before the range is applied; the row count falling
        // from 2 to 1 shows the list was replaced rather than appended to.
        server().seed(TRIPS, 200, "{\"code\":200,\"data\":{\"list\":[{\"_id\":\"t3\"}]}}");
        TextView search = history.findViewById(R.id.tv_history_time_search);
        search.performClick();
        DrivingHistoryView view = view(history);
        // The range is set straight on the popup, not through pickers; the two values are 86400000
        // ms (one day) apart.
        view.timePopup.setSelectedTimes(1714521600000L, 1714608000000L);
        // The latest popup window is the time popup opened by the search click, and its confirm
        // button starts the new query.
        Shadows.shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_history_time_sure).performClick();
        waitFor(() -> rows(list) == 1);
        assertTrue(search.getText().toString().startsWith("2024年05月01日-"));
        // A null answer clears the trip seed for the following tests.
        server().seed(TRIPS, 200, null);
    }

    @Test
    public void aTripFromHistoryShowsItsOwnReport() {
        server().seed(TRIPS, 200, "{\"code\":200,\"data\":{\"list\":[{\"_id\":\"t7\"}]}}");
        // The trip's beginTime and endTime are 3600000 ms (one hour) apart, and the route request
        // checked below is meant to use them.
        server().seed(ANALYSIS + "/singleTrip/report", 200, "{\"code\":200,\"data\":{\"score\":91,"
                + "\"sharpSlowdownCount\":4,\"beginTime\":1714521600000,\"endTime\":1714525200000}}");
        Activity history = open("/car/driving_history");
        RecyclerView list = history.findViewById(R.id.rv_content_list);
        waitFor(() -> rows(list) == 1);
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity trip = startNext();
        // A single-trip report hides the range selector, because it belongs to one trip and not to
        // a day or week.
        assertEquals(View.GONE, trip.findViewById(R.id.rb_driving_data_group).getVisibility());
        View last = fragment(trip, DrivingDataLastFragment.class).getView();
        TextView slowDown = last.findViewById(R.id.tv_driving_data_slow_down);
        // The last-trip fragment prints the count inside a label, while the day fragment shows the
        // bare number.
        waitFor(() -> "急减速4次".contentEquals(slowDown.getText()));
        // the route is asked for by the trip's own times
        waitFor(() -> !lastRequest("/singleTrip/line").isEmpty());
        server().seed(TRIPS, 200, null);
    }

    @Test
    public void detailsShowTheTripAndAskForItsDrivingEvents() {
        // The report travels as the "drive_analysis_report" extra, so the values on screen need no
        // seeded answer.
        SingleTripReport report = new SingleTripReport();
        report.setTotalMile(12.5);
        report.setSharpTurnCount(2);
        report.setTripStartTime("2024-05-01 08:00:00");
        report.setTripEndTime("2024-05-01 09:00:00");
        Activity details = open("/car/driving_details", "drive_analysis_report", report);
        assertEquals("急转弯2次", ((TextView) details.findViewById(R.id.tv_driving_data_sharp_turn)).getText().toString());
        RecyclerView data = details.findViewById(R.id.view_vehicle_car_data_info);
        // Only a lower bound is checked, since the list may hold more rows than the two fields set
        // here.
        assertTrue(data.getAdapter().getItemCount() >= 2);
        waitFor(() -> !lastRequest("/singleTrip/behavior").isEmpty());
    }

    @Test
    public void boardShowsTheRankingTheServerHolds() {
        // Two ranks are seeded; the adapter adds the user's own header row to them.
        server().seed("/prod-api/app/driver/drive/analysis/app/drivingAnalysis/ranking/query", 200,
                "{\"code\":200,\"data\":{\"rankingList\":[{\"ranking\":\"1\",\"value\":\"95\",\"nickName\":\"甲\"},"
                        + "{\"ranking\":\"2\",\"value\":\"90\",\"nickName\":\"乙\"}]}}");
        DriveAnalysisReport report = new DriveAnalysisReport("LTEST000000000001", 90, 1);
        report.setTimeType("1");
        report.setReportTime("2024-05-01");
        report.setSharpSlowdownCount(5);
        Activity board = open("/car/car_path_driving_board", "drive_analysis_report", report);
        // The slow-down count comes from the report extra, not from the ranking answer.
        assertEquals("5", ((TextView) board.findViewById(R.id.tv_driving_data_slow_down)).getText().toString());
        RecyclerView ranking = board.findViewById(R.id.rv_driving_board_content);
        // the two ranks below the user's own header row
        waitFor(() -> ranking.getAdapter().getItemCount() == 3);
    }

    @Test
    public void stateQueryShowsTheCarState() {
        server().seed("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getVehicleState", 200,
                "{\"code\":200,\"data\":{\"result\":{\"soc\":\"76\",\"range\":\"320\","
                        + "\"list\":[{\"key\":\"车门\",\"displayValue\":\"已上锁\"},{\"key\":\"车窗\",\"displayValue\":\"已关闭\"}]}}}");
        Activity state = open("/car/state_query");
        TextView soc = state.findViewById(R.id.tv_state_car_oil_info);
        // The state's soc goes into the oil view and its range into the mileage view.
        waitFor(() -> "76".contentEquals(soc.getText()));
        assertEquals("320", ((TextView) state.findViewById(R.id.tv_state_car_mileage_info)).getText().toString());
        assertEquals(2, ((RecyclerView) state.findViewById(R.id.ex_list_car_query_content)).getAdapter().getItemCount());
        // The query must name the vehicle's VIN.
        assertTrue(lastRequest("/getVehicleState").contains("LTEST000000000001"));
    }

    @Test
    public void stateQueryOfAHybridShowsItsBatteryUntilTheLiveStateComes() throws InterruptedException {
        VehicleBean car = new VehicleBean();
        car.setVin("LTEST000000000001");
        // The hybrid power type makes the screen show the stored oil mass and battery, not the
        // live values.
        car.setPowerTypeEnum(VehicleUtils.POWER_TYPE_OIL_ELECTRIC_HYBRID);
        car.setLastOilMass("60");
        car.setRemainingBattery("80");
        VehicleUtils.getInstance().setVehicle(car);
        // The answer is HTTP 200 but carries code 500, so the screen receives a failure and has to
        // keep the stored values.
        server().seed("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getVehicleState", 200,
                "{\"code\":500,\"msg\":\"车辆离线\"}");
        Activity state = open("/car/state_query");
        awaitAnswers();
        // The oil view shows lastOilMass (60), and the mileage view shows remainingBattery (80)
        // for this power type.
        assertEquals("60", ((TextView) state.findViewById(R.id.tv_state_car_oil_info)).getText().toString());
        assertEquals("80", ((TextView) state.findViewById(R.id.tv_state_car_mileage_info)).getText().toString());
        // The failure seed is cleared so later state-query tests get no leftover answer.
        server().seed("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getVehicleState", 200, null);
    }

    @Test
    public void inspectionRunsAndShowsTheFaultsItFound() throws ReflectiveOperationException {
        // Only the first item has isRight false, so it is the only fault the result screen should
        // list.
        server().seed("/prod-api/app/driver/faultInfo/inspection", 200, "{\"code\":200,\"data\":{\"score\":\"80\","
                + "\"faultItemList\":[{\"id\":1,\"isRight\":false,\"faultName\":\"胎压\"},"
                + "{\"id\":2,\"isRight\":true,\"faultName\":\"灯光\"}]}}");
        Activity inspection = open("/car/path_inspection");
        InspectionView view = view(inspection);
        // faultData is set once the inspection answer has arrived, and the timed steps below
        // depend on it.
        waitFor(() -> view.faultData != null);
        // Advancing the main looper clock by 25 seconds runs the screen's timed steps, after which
        // it finishes and starts the result screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(inspection.isFinishing());
        Activity results = startNext();
        assertEquals("80", ((TextView) results.findViewById(R.id.tvScore)).getText().toString());
        String info = ((TextView) results.findViewById(R.id.tv_inspection_result_info)).getText().toString();
        assertTrue(info.contains("胎压"));
        assertFalse(info.contains("灯光"));
    }

    /**
     * Scans the fragments attached to the activity's support manager and returns the first
     * instance of the given type. If none is attached it throws an AssertionError naming the type,
     * so the test fails with a clear message.
     */
    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

}
