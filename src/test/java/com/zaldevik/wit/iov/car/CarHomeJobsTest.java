/*
 * Exercises the vehicle home fragment hosted in a bare AppCompatActivity, the managed car page's
 * lock and unlock controls, the ETC web page and the car tab of the main page, all against the
 * shared test server. Each test seeds answers by path, drives views by id or through dialogs, and
 * then waits on recorded requests or on screen text, because replies arrive asynchronously. Before
 * each test the user is signed in and the unread-notice path gets an empty answer. After each test
 * that seed and the stored default vehicle are cleared, so later tests start without them.
 */
package com.zaldevik.wit.iov.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.car.fragment.VehicleMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The older vehicle home tab, the managed car's home page and the ETC entrance against the server
 * stand-in.
 */
public class CarHomeJobsTest extends AppTestBase {

    /**
     * Prefix for the driver vehicle user endpoints seeded below, such as getDefault and isBind.
     */
    private static final String USER = "/prod-api/app/driver/vehicle/user";
    private static final String VIN = "LTEST000000000001";
    private static final String NOTICES = "/prod-api/app/driver/notice/notReadNum";

    /** The home tab also counts unread notices, which the stand-in answers only to a signed-in user. */
    @Before
    public void login() {
        LoginManager.getInstance().loginSuccess();
        server().seed(NOTICES, 200, "{\"code\":200,\"data\":[]}");
    }

    /** The home tab keeps the default vehicle in VehicleUtils, which outlives the test. */
    @After
    public void dropSeedAndVehicle() {
        // A null body removes the seeded answer, so the server's own reply applies again in later
        // tests.
        server().seed(NOTICES, 200, null);
        VehicleUtils.getInstance().clear();
    }

    @Test
    public void oldHomeTabShowsTheDefaultCar() {
        server().seed(USER + "/getDefault", 200, "{\"code\":200,\"data\":{\"vin\":\"" + VIN + "\","
                + "\"plateNo\":\"京A12345\",\"powerTypeEnum\":\"PURE_ELECTRIC\",\"enduranceMileage\":321}}");
        homeTab();
        // Only the digits of the plate are matched, so the check holds however the toolbar formats
        // the full plate.
        waitFor(() -> text(R.id.tv_toolbar_plant_text).contains("12345"));
        // The range may be rendered as 321.0, so a trailing .0 is removed before the comparison.
        assertEquals("321", text(R.id.tv_vehicle_rafe_oil).replace(".0", ""));
    }

    @Test
    public void closedOldHomeTabIsNotToldOfALaterLogout() {
        homeTab();
        // This test has no assertion. It passes only if handling the logout after the fragment has
        // been removed throws nothing.
        home.getSupportFragmentManager().beginTransaction()
                .remove(home.getSupportFragmentManager().getFragments().get(0)).commitNow();
        LoginManager.getInstance().clearAccountInfo();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void etcToolOpensTheEtcPageWhichRefusesForeignOrigins() {
        server().seed(USER + "/getDefault", 200, "{\"code\":200,\"data\":null}");
        RecyclerView tools = homeTab().findViewById(R.id.rv_vehicle_car_tools_content);
        // The tools are laid out only after the unbindList request mentioning lease has been sent.
        waitFor(() -> lastRequest("/unbindList").contains("lease"));
        // A RecyclerView creates no holders until it is measured and laid out. Without these two
        // calls findViewHolderForAdapterPosition would have no holder for the last tool.
        tools.measure(0, 0);
        tools.layout(0, 0, 1000, 1000);
        // The ETC entry is taken to be the last tool in the list.
        tools.findViewHolderForAdapterPosition(tools.getAdapter().getItemCount() - 1).itemView.performClick();
        Activity etc = startNext();
        WebView web = etc.findViewById(R.id.web_view);
        // The page loads the H5 address on the ETC route, with the user's mobile number as a query
        // parameter.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith(ApiConst.getH5Url() + "#/etc/etc?mobile="));
        // Index 0 records a grant and index 1 records a deny, both set by the fake request built
        // below.
        boolean[] granted = new boolean[2];
        Shadows.shadowOf(web).getWebChromeClient().onPermissionRequest(request("https://foreign.example", granted));
        // A camera request from an origin other than the H5 address is denied and not granted.
        assertTrue(granted[1] && !granted[0]);
        // The same array is reused, so index 1 still holds the earlier deny; only index 0 is
        // checked for the H5 origin.
        Shadows.shadowOf(web).getWebChromeClient().onPermissionRequest(request(ApiConst.getH5Url(), granted));
        assertTrue(granted[0]);
    }

    @Test
    public void etcPhotoSheetTakesThePhotoIntoTheAppsFileProvider() {
        Activity etc = open("/car/etc_entrance");
        WebView web = etc.findViewById(R.id.web_view);
        // the page's file input opens the photo-source sheet
        Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null);
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Drains every activity started so far, so the next read returns the capture intent that
        // the button below launches.
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) {
            // the page's own permission request at start
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        Intent capture = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target must be a content URI under the app's file provider authority, so the
        // camera app writes through that provider.
        assertEquals("content", output.getScheme());
        assertEquals("com.zaldevik.wit.iov.utilcode.fileprovider", output.getAuthority());
    }

    @Test
    public void managedCarHomeSendsQuickLockAfterConfirming() {
        // The menus name only the quick-lock entry, and the lock info describes a diesel car with
        // a TBOX serial.
        server().seed("/prod-api/system/menu/getUserMenus", 200, "{\"code\":200,\"data\":[{\"menuName\":\"快捷锁车\"}]}");
        server().seed("/prod-api/basic/vehicle/control/vehicleLockInfo", 200,
                "{\"code\":200,\"data\":{\"tboxSn\":\"T800001\",\"powerType\":\"柴油\"}}");
        VehicleInfoItemBean car = new VehicleInfoItemBean();
        car.setVin(VIN);
        car.setPlate("京A12345");
        // The car reaches the page as the manage_car_info extra.
        Activity page = open("/car/car_default", "manage_car_info", car);
        page.findViewById(R.id.tv_car_lock).performClick();
        // Confirming is possible only once the dialog's right button exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_dialog_common) != null);
        confirmDialog();
        waitFor(() -> lastRequest("/control/lockNoCheck").contains(VIN));
        // lastRequest yields an empty string when no matching request was recorded, so this checks
        // that no unlock went out.
        assertEquals("", lastRequest("/control/unlockNoCheck"));
    }

    @Test
    public void newUsersCarTabAsksToBindACar() {
        // another test seeds a bound user; this one asks the stand-in, which holds no car bound by it
        server().seed(USER + "/isBind", 200, null);
        Activity main = open("/main/home_page");
        main.findViewById(R.id.main_tab_car_text).performClick();
        // the first answer may come before the tab is shown: a pull on the tab asks again
        PullRefreshLayout pull = main.findViewById(R.id.prl_pull_refresh_layout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN at y 0, then MOVE and UP at y 2000, make a long downward drag that starts the
            // pull-to-refresh.
            pull.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 2000, 0));
        }
        waitFor(() -> ScreenPrinter.print(main).contains("绑定车辆"));
    }

    @Test
    public void managedCarHomeUnlocksFromTheCodeDialogFirstOpenedToLock() {
        // With both the lock and unlock menus, the lock button opens a dialog with a code field
        // instead of a plain confirmation.
        server().seed("/prod-api/system/menu/getUserMenus", 200,
                "{\"code\":200,\"data\":[{\"menuName\":\"锁车\"},{\"menuName\":\"解锁\"}]}");
        server().seed("/prod-api/basic/vehicle/control/vehicleLockInfo", 200,
                "{\"code\":200,\"data\":{\"tboxSn\":\"T600001\",\"powerType\":\"柴油\"}}");
        VehicleInfoItemBean car = new VehicleInfoItemBean();
        car.setVin(VIN);
        car.setPlate("京A12345");
        Activity page = open("/car/car_default", "manage_car_info", car);
        page.findViewById(R.id.tv_car_lock).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_ver_code) != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        // The left button closes the code dialog without sending anything, as the later check for
        // no lock request shows.
        codeDialog.findViewById(R.id.tv_left_dialog_common).performClick();
        // Unlock shows the same Dialog instance that was first opened for lock, so the test waits
        // for that object to show again.
        page.findViewById(R.id.tv_car_unlock).performClick();
        waitFor(codeDialog::isShowing);
        ((TextView) codeDialog.findViewById(R.id.et_ver_code)).setText("123456");
        ((TextView) codeDialog.findViewById(R.id.et_reason_value)).setText("已还款");
        codeDialog.findViewById(R.id.tv_right_dialog_common).performClick();
        // The trailing space separates /control/unlock from longer paths that share the prefix,
        // such as unlockNoCheck.
        waitFor(() -> lastRequest("/control/unlock ").contains(VIN));
        assertEquals("", lastRequest("/control/lock "));
        // Drops both seeds so that later tests get the server's own answers on these paths.
        server().seed("/prod-api/system/menu/getUserMenus", 200, null);
        server().seed("/prod-api/basic/vehicle/control/vehicleLockInfo", 200, null);
    }

    /**
     * Set by homeTab; text reads views from it, so homeTab must run first.
     */
    private AppCompatActivity home;

    /**
     * commitNow attaches VehicleMainFragment right away, so its views exist when this returns.
     */
    private AppCompatActivity homeTab() {
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VehicleMainFragment()).commitNow();
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Fake camera permission request from the given origin. grant sets granted[0] and deny sets
     * granted[1], and neither clears the other.
     */
    private static PermissionRequest request(String origin, boolean[] granted) {
        return new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted[0] = true;
            }

            @Override
            public void deny() {
                granted[1] = true;
            }
        };
    }
}
