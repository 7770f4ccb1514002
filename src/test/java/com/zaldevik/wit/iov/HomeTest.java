package com.zaldevik.wit.iov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.tencent.cloud.iov.util.rx.RxBus;
import com.zaldevik.wit.iov.activity.LoginGuideActivity;
import com.zaldevik.wit.iov.activity.MainActivity;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.BootPageUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.event.OauthRefreshEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

/**
 * The home shell (/main/home_page): its tabs by role, the login guide, the version check and the
 * token refresh.
 */
public class HomeTest extends AppTestBase {

    /**
     * Index order matters: shownTabs reports positions in this array, so 0 is home, 4 is data, 5
     * is insider and 6 is mine.
     */
    private static final int[] TABS = {R.id.main_tab_home_text, R.id.main_tab_product_text,
            R.id.main_tab_car_text, R.id.main_tab_vehicle_text, R.id.main_tab_data_text,
            R.id.main_tab_insider_text, R.id.main_tab_mine_text};

    /**
     * JUnit runs the base class's reset first, so this starts from cleared preferences and then
     * also drops any saved account.
     */
    @Before
    public void loggedOut() {
        AccountInfoUtils.saveAccountInfo(null);
    }

    @Test
    public void roleChoosesTheTabsAndAManagerLoginOpensTheGuide() {
        // With no login the role is the default, and home shows tabs 0, 1, 2 and 6, with the first
        // tab selected.
        Activity home = open("/main/home_page");
        assertEquals("0126", shownTabs(home));
        assertTrue(home.findViewById(TABS[0]).isSelected());

        // A manager whose menus hold "数据" logs in, as LoginPresenter completes it.
        AccountInfo info = new AccountInfo();
        info.setUserId("1");
        AccountMenuBean data = new AccountMenuBean();
        data.setLabel("数据");
        // The manager's data tab depends on this menu label, so without it the expected string
        // would lack the 4.
        info.setMenuBeansAll(Collections.singletonList(data));
        AccountInfoUtils.saveAccountInfo(info);
        LoginManager.getInstance().setCurrentRole(LoginManager.ROLE_MANAGER);
        LoginManager.getInstance().loginSuccess();
        // Runs the work that loginSuccess posts, so the tabs are rebuilt before they are read.
        ShadowLooper.idleMainLooper();
        // "0346" means home, vehicle, data and mine, which replaces the driver's product and car
        // tabs.
        assertEquals("0346", shownTabs(home));
        // This takes the started intent off the queue, so a later getNextStartedActivity will not
        // see it again.
        Intent guide = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginGuideActivity.class.getName(), guide.getComponent().getClassName());

        LoginManager.getInstance().setCurrentRole(LoginManager.ROLE_INSIDER);
        LoginManager.getInstance().loginSuccess();
        // Only insider (5) and mine (6) remain, and the selection moves to the insider tab.
        assertEquals("56", shownTabs(home));
        assertTrue(home.findViewById(TABS[5]).isSelected());
    }

    @Test
    public void newerVersionOnTheServerOpensTheUpdateDialog() {
        // Seeding a version number that the test expects to be newer than the build makes the
        // check offer an update.
        server().seed("/prod-api/app/driver/app/version/getLatestVersion", 200,
                "{\"code\":200,\"data\":{\"version\":20813,\"notes\":\"修复问题\"}}");
        try {
            Activity home = open("/main/home_page");
            // Advances the main looper's clock by a second, so work posted with a delay runs
            // before the wait for the dialog.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(ScreenPrinter.print(home).contains("发现新版本"));

            // "立即更新" opens the download page (this device's brand has no app store).
            dialog.findViewById(R.id.tv_right_dialog_common).performClick();
            Intent update = Shadows.shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            // The download page's address is checked only for this fragment, not for the full
            // address.
            assertTrue(update.getDataString().contains("appdownload"));
        } finally {
            server().seed("/prod-api/app/driver/app/version/getLatestVersion", 200, null);
        }
    }

    @Test
    public void oauthRefreshEventRefreshesTheToken() {
        open("/main/home_page");
        RxBus.getInstance().post(new OauthRefreshEvent());
        // Received entries read "METHOD path body", so the prefix matches the call and the body
        // must carry type 1.
        waitFor(() -> server().received().stream()
                .anyMatch(r -> r.startsWith("POST /prod-api/auth/refreshToken") && r.contains("\"type\":\"1\"")));
    }

    @Test
    public void aBootPageThatTheServerCannotSendIsNotShownAtTheNextStart() throws InterruptedException {
        String image = "/boot/start.png";
        server().seed(image, 404, "{\"code\":404,\"msg\":\"not found\"}");
        server().seed("/prod-api/basic/pageManage/newestPage", 200, "{\"code\":200,\"data\":{\"id\":\"31\","
                + "\"pagePath\":\"" + server().getUrl() + image + "\",\"pageType\":false}}");
        try {
            // Home fetches the newest boot page for the next start; its image answers 404.
            open("/main/home_page");
            // Waits until the image was at least requested, because awaitAnswers alone could
            // finish before home asks for it.
            waitFor(() -> !lastRequest(image).isEmpty());
            awaitAnswers();
            // the download's answer is handled on its own thread
            Thread.sleep(300);
        } finally {
            server().seed(image, 404, null);
            server().seed("/prod-api/basic/pageManage/newestPage", 200, null);
        }

        // The next start plays the bundled video, not an image that never came.
        Activity boot = open("/main/boot_page");
        // The video view being visible shows that the failed download left no image boot page
        // behind.
        assertEquals(View.VISIBLE, boot.findViewById(R.id.video_view_splash).getVisibility());
    }

    @Test
    public void theImageBootPageOpensHomeOnce() {
        String image = "/boot/splash.png";
        // The body is not checked as an image here; the test only needs a 200 answer for the
        // download to count.
        server().seed(image, 200, "png");
        server().seed("/prod-api/basic/pageManage/newestPage", 200, "{\"code\":200,\"data\":{\"id\":\"32\","
                + "\"pagePath\":\"" + server().getUrl() + image + "\",\"pageType\":false}}");
        try {
            // Home downloads the newest boot page, an image, for the next start.
            open("/main/home_page");
            // isHasBoot turns true once the downloaded page is stored, which is what the next boot
            // page reads.
            waitFor(() -> BootPageUtils.getInstance().isHasBoot());
        } finally {
            server().seed(image, 200, null);
            server().seed("/prod-api/basic/pageManage/newestPage", 200, null);
        }

        // The image counts down for about six seconds, opens home, and opens it no more after.
        Activity boot = open("/main/boot_page");
        // GONE means the image path was chosen over the bundled video.
        assertEquals(View.GONE, boot.findViewById(R.id.video_view_splash).getVisibility());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The extra five seconds after the countdown give a second start the chance to happen, so
        // a count of 1 proves home opens just once.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        int homes = 0;
        // Drains every queued start, counting only those aimed at MainActivity, since other
        // screens may also have been started.
        for (Intent started; (started = Shadows.shadowOf(app()).getNextStartedActivity()) != null; ) {
            homes += new ComponentName(app(), MainActivity.class).equals(started.getComponent()) ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    /**
     * For example, if only home, data and mine are visible, this returns "046".
     */
    private static String shownTabs(Activity home) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < TABS.length; i++) {
            if (home.findViewById(TABS[i]).getVisibility() == View.VISIBLE) {
                shown.append(i);
            }
        }
        return shown.toString();
    }
}
