/*
 * Opens the common web view route and the vehicle picker and checks what each gives back. For the
 * web view that is the URL loaded and title shown, the answers to geolocation prompts, and the
 * handling of a bridge link the app does not know. For the picker it is the vehicle returned as
 * the activity result, once for a driver and once for a manager. The vehicle tests set the role on
 * LoginManager first, seed the list endpoint used for that role, and seed it again with a null
 * body at the end.
 */
package com.zaldevik.wit.iov.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.R;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The common screens, opened through the app's router: the web view and the vehicle picker.
 */
public class BaseJobsTest extends AppTestBase {

    @Test
    public void webViewRouteLoadsTheGivenPage() {
        String url = server().getUrl() + "/h5/agreement";
        Activity page = open("/common/com_path_web_view", "url", url, "title", "用户协议");

        WebView web = page.findViewById(R.id.wb_inner);
        // The route's "url" extra is loaded unchanged, and the "title" extra shows up in the
        // screen text.
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(ScreenPrinter.print(page).contains("用户协议"));
    }

    @Test
    public void webViewGivesLocationOnlyToTheGivenPageAndOnlyForThisVisit() {
        String url = server().getUrl() + "/h5/nearby";
        Activity page = open("/common/com_path_web_view", "url", url, "title", "附近网点");
        WebChromeClient chrome = Shadows.shadowOf((WebView) page.findViewById(R.id.wb_inner)).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        // Each prompt answer is recorded in call order as "origin allow retain".
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);

        // the page itself, then a site that it links to
        chrome.onGeolocationPermissionsShowPrompt(server().getUrl() + "/", callback);
        chrome.onGeolocationPermissionsShowPrompt("https://news.example.com/", callback);
        // The page's own origin is allowed but not retained, while the linked site is refused.
        assertEquals(Arrays.asList(server().getUrl() + "/ true false", "https://news.example.com/ false false"), answers);
    }

    @Test
    public void aBridgeCallThatThisAppDoesNotKnowLeavesThePageOpen() {
        String url = server().getUrl() + "/h5/share";
        Activity page = open("/common/com_path_web_view", "url", url, "title", "分享");
        WebView web = page.findViewById(R.id.wb_inner);

        // A newer page asks for a share target that this app has not registered.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "txcar://SocialShare/wechatShareMoments?params=%7B%7D&callbackName=onShared"));
        assertFalse(page.isFinishing());
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void driverPicksOneVehicleAndGetsItBack() {
        // 1002 is the driver role, the same value a driver login sets in the account tests.
        LoginManager.getInstance().setCurrentRole(1002);
        server().seed("/prod-api/app/driver/vehicle/user/bindList", 200,
                "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"vin\":\"LVIN0000000000001\",\"plateNo\":\"京A12345\"},"
                        + "{\"vin\":\"LVIN0000000000002\",\"plateNo\":\"京B67890\"}]}");
        // A bare activity is enough to start the picker for a result.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        VehicleSelectHelper.openSingle(caller, 7);
        Activity picker = startNext();
        RecyclerView list = picker.findViewById(R.id.rv_vehicle_list);
        // The rows appear only after the seeded list has loaded asynchronously. Row 1 is the
        // second vehicle, 京B67890.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();

        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The chosen vehicle comes back as a serialized bean under the "vehicle_search_result"
        // extra.
        VehicleTreeInfoBean picked = (VehicleTreeInfoBean) shadow.getResultIntent().getSerializableExtra("vehicle_search_result");
        assertEquals("LVIN0000000000002", picked.getVin());
        assertEquals("京B67890", picked.getPlate());
        server().seed("/prod-api/app/driver/vehicle/user/bindList", 200, null);
    }

    @Test
    public void managerPicksAVehicleOfAGroupThatBelongsToNoFleet() {
        LoginManager.getInstance().setCurrentRole(LoginManager.ROLE_MANAGER);
        // The tree has a root of type -1 holding one group of type 1 with two vehicles of type 2,
        // and there is no fleet level between them.
        server().seed("/prod-api/basic/monitor/vehicle/treeInfo", 200,
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"vehicleTree\":[{\"type\":-1,\"children\":["
                        + "{\"type\":1,\"value\":5,\"label\":\"冷链组\",\"totalCount\":2,\"children\":["
                        + "{\"type\":2,\"vin\":\"LVIN0000000000003\",\"plate\":\"京C11111\"},"
                        + "{\"type\":2,\"vin\":\"LVIN0000000000004\",\"plate\":\"京C22222\"}]}]}]}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        VehicleSelectHelper.openSingle(caller, 7);
        Activity picker = startNext();
        RecyclerView fleets = picker.findViewById(R.id.rv_group_list);
        RecyclerView list = picker.findViewById(R.id.rv_vehicle_list);
        // the group row, opened, with its vehicles, under the fleet that the app adds for them
        waitFor(() -> list.getChildCount() >= 2);
        // Exactly one fleet row is shown, the one the app adds for groups outside any fleet.
        assertEquals(1, fleets.getChildCount());
        assertEquals("无车队", ((TextView) fleets.getChildAt(0).findViewById(R.id.tv_group_name)).getText().toString());
        // The group's count of 2 is shown with its unit.
        assertEquals("2辆", ((TextView) fleets.getChildAt(0).findViewById(R.id.tv_vehicle_count)).getText().toString());
        // Row 0 of the vehicle list is the opened group row, so row 1 is its first vehicle. That
        // is why the result is VIN ...0003, not ...0004.
        list.getChildAt(1).performClick();

        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        VehicleTreeInfoBean picked = (VehicleTreeInfoBean) shadow.getResultIntent().getSerializableExtra("vehicle_search_result");
        assertEquals("LVIN0000000000003", picked.getVin());
        server().seed("/prod-api/basic/monitor/vehicle/treeInfo", 200, null);
    }
}
