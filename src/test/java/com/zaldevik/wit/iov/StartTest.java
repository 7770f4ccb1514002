package com.zaldevik.wit.iov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.tencent.cloud.iov.block.BlockManager;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.activity.SplashActivity;
import com.zaldevik.wit.iov.base.backdoor.AuthorityEnum;
import com.zaldevik.wit.iov.base.backdoor.DebugBackdoor;
import com.zaldevik.wit.iov.base.util.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: the Application's setup, the splash and its integrity check, and the
 * rules on that path.
 */
public class StartTest extends AppTestBase {

    @Test
    public void splashRefusesThisBuildAtTheIntegrityCheck() {
        // The Application's setup ran before the first screen.
        assertNotNull(BlockManager.getContext());
        assertTrue(app() instanceof WitCarApplication);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(splash.findViewById(R.id.image_view_splash));

        // This build is not signed with the expected key: the check stops the start at its dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(ScreenPrinter.print(splash).contains("应用完整性校验失败"));
        // Neither the privacy dialog nor the boot page comes after it.
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());

        // Its one button, "退出", leaves the app.
        dialog.findViewById(R.id.tv_right_dialog_common).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bootPageSkipMovesOnToHome() {
        Activity boot = open("/main/boot_page");
        assertTrue(ScreenPrinter.print(boot).contains("跳过"));

        boot.findViewById(R.id.tv_video_time).performClick();
        assertTrue(boot.isFinishing());
        assertEquals("com.zaldevik.wit.iov.activity.MainActivity",
                Shadows.shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverAuthorityDefaultsToProductAndFollowsTheSelection() {
        assertFalse(DebugBackdoor.isDebugMode());
        assertEquals(AuthorityEnum.PRODUCT, DebugBackdoor.getAuthorityOrDefault());

        DebugBackdoor.setAuthority(AuthorityEnum.TEST);
        assertEquals(AuthorityEnum.TEST, DebugBackdoor.getAuthorityOrDefault());
        assertEquals("TEST", TXSharedPreferencesUtils.getValue("debug_authority"));
    }

    @Test
    public void loginManagerKeepsRoleAndStatusInPreferences() {
        LoginManager.destroy();
        LoginManager manager = LoginManager.getInstance();
        // No stored role: a driver.
        assertEquals(LoginManager.ROLE_DRIVER, manager.getCurrentRole());
        assertFalse(manager.isLogin());

        manager.setCurrentRole(LoginManager.ROLE_MANAGER);
        manager.loginSuccess();
        assertEquals(LoginManager.ROLE_MANAGER, TXSharedPreferencesUtils.getIntValue("login_role"));
        assertTrue(TXSharedPreferencesUtils.getBoolean("login_status"));

        // A new instance reads them back.
        LoginManager.destroy();
        assertEquals(LoginManager.ROLE_MANAGER, LoginManager.getInstance().getCurrentRole());
        assertTrue(LoginManager.getInstance().isLogin());

        LoginManager.getInstance().logout();
        ShadowLooper.idleMainLooper();
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(TXSharedPreferencesUtils.getBoolean("login_status"));
    }
}
