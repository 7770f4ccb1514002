package com.zaldevik.wit.iov.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import standin.AccountStandIn;

/**
 * The account jobs, each opened through the app's router and run against the server stand-in.
 */
public class AccountJobsTest extends AppTestBase {
    /**
     * Shared by every test in the class and never reset, so each generated phone differs from the
     * last. For example, the first newUser call formats 1 into 13800000001 and the second call
     * gives 13800000002.
     */
    private static int nextPhone = 1;

    @After
    public void signOut() {
        // LoginManager is reached through getInstance, so without this logout and token clear a
        // signed-in state would carry into the next test.
        LoginManager.getInstance().logout();
        CookieUtils.setOauthTokenNull();
    }

    private static AccountStandIn account() {
        return server().account;
    }

    private static String newUser() {
        // Type "1" is a driver, which matches the role 1002 that
        // passwordLoginAsDriverStoresTokenAndRole expects.
        return newUser("1");
    }

    /** A user of type 0 (manager) or 1 (driver) with the password Abc12345!. */
    private static String newUser(String type) {
        // A seven-digit prefix plus the counter zero-padded to four digits gives an eleven-digit
        // number. Past 9999 the padding no longer caps the width, and the number grows to twelve
        // digits.
        String phone = String.format("1380000%04d", nextPhone++);
        // Every user gets the same password, which the login helpers and the password-change tests
        // type back in.
        account().addUser(phone, "Abc12345!", type);
        return phone;
    }

    @Test
    public void passwordLoginAsDriverStoresTokenAndRole() {
        String phone = newUser();

        login(phone, "Abc12345!");

        // Password login through the plain form gives role 1002. The manager label gives 1001 and
        // the insider dialog gives 1003, as the tests below assert.
        assertEquals(1002, LoginManager.getInstance().getCurrentRole());
        assertNotNull(CookieUtils.getAccessToken());
        assertEquals(phone, AccountInfoUtils.getAccountPhone());
    }

    @Test
    public void managerLoginLoadsMenus() {
        String phone = newUser("0");
        Activity login = open("/account/account_login_activity");
        // The manager label switches the form before the fields are filled. Idling the main looper
        // runs any work the click posted, so the typed values land in the switched form.
        login.findViewById(R.id.tv_manager_login_label).performClick();
        ShadowLooper.idleMainLooper();
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_phone_password, "Abc12345!");
        check(login, R.id.iv_login_agree_privacy_agreement);
        login.findViewById(R.id.btn_login).performClick();

        waitFor(() -> LoginManager.getInstance().isLogin());
        assertEquals(1001, LoginManager.getInstance().getCurrentRole());
        assertNotNull(AccountInfoUtils.getAccountMenu());
    }

    /** Signs in through the DMS dialog of the login screen, as an insider does. */
    private void loginAsInsider(String phone) {
        Activity login = open("/account/account_login_activity");
        login.findViewById(R.id.tv_manager_login_label).performClick();
        ShadowLooper.idleMainLooper();
        // The insider label opens a dialog rather than a new screen. Its fields are therefore
        // looked up in the latest dialog's decor view, not in the activity.
        login.findViewById(R.id.tv_insider_login).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.et_username)).setText(phone);
        ((TextView) dialog.findViewById(R.id.et_password)).setText("Abc12345!");
        ((CompoundButton) dialog.findViewById(R.id.iv_login_agree_privacy_agreement)).setChecked(true);
        dialog.findViewById(R.id.btn_login).performClick();
        waitFor(() -> LoginManager.getInstance().isLogin());
    }

    @Test
    public void insiderLoginThroughTheDmsDialog() {
        String phone = newUser("0");
        loginAsInsider(phone);

        assertEquals(1003, LoginManager.getInstance().getCurrentRole());
        assertEquals(phone, AccountInfoUtils.getAccountPhone());
    }

    @Test
    public void wrongPasswordAndMalformedPhoneAreRefused() {
        String phone = newUser();
        Activity login = open("/account/account_login_activity");
        // An empty phone is refused locally. The toast is asserted at once with no waitFor, so no
        // server round trip is involved.
        type(login, R.id.et_phone_number, "");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号！", toastText());

        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_phone_password, "Wrong1234");
        check(login, R.id.iv_login_agree_privacy_agreement);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "账号或密码错误".equals(toastText()));

        Activity page = open("/account/account_path_phone", "from", "phone_login");
        // A number starting with 2 fails the phone check on the code page, so no code is requested
        // and nobody is signed in.
        type(page, R.id.et_phone_number, "23800000000");
        page.findViewById(R.id.btn_get_verification_code).performClick();
        assertEquals("请输入正确的手机号", toastText());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void smsLoginWithTheIssuedCodeThenSetPassword() {
        // This phone is not registered first and uses its own prefix. setNewPassword later reads
        // users.get(phone), so the SMS login must have produced that record by then.
        String phone = String.format("1390000%04d", nextPhone++);
        Activity verCode = requestCode(phone, "phone_login");

        waitFor(() -> account().lastCode(phone) != null);
        type(verCode, R.id.et_ver_captcha, account().lastCode(phone));
        verCode.findViewById(R.id.btn_check_verification_code).performClick();

        waitFor(() -> LoginManager.getInstance().isLogin());
        assertEquals(1002, LoginManager.getInstance().getCurrentRole());
        // a first SMS login has no password yet: the set-password page follows
        setNewPassword(startNext(), phone);
    }

    @Test
    public void wrongCodeIsRefused() {
        String phone = newUser();
        Activity verCode = requestCode(phone, "phone_login");
        waitFor(() -> account().lastCode(phone) != null);
        // the answer to the page's code request shows its own toast: it is to come before the check's
        waitFor(() -> "验证码发送成功".equals(toastText()));
        // The typed code must differ from the issued one. If the issued code happens to be 000000,
        // 111111 is typed instead.
        type(verCode, R.id.et_ver_captcha, account().lastCode(phone).equals("000000") ? "111111" : "000000");
        verCode.findViewById(R.id.btn_check_verification_code).performClick();

        waitFor(() -> "验证码错误".equals(toastText()));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordThenSetPassword() {
        String phone = newUser();
        // Coming from "forget_password", the page opened after the code check is the set-password
        // page. It starts asynchronously, so awaitNext takes it.
        Activity verCode = requestCode(phone, "forget_password");

        type(verCode, R.id.et_ver_captcha, account().lastCode(phone));
        verCode.findViewById(R.id.btn_check_verification_code).performClick();
        setNewPassword(awaitNext(), phone);
    }

    @Test
    public void changePasswordLogsOut() {
        String phone = newUser();
        login(phone, "Abc12345!");

        Activity change = open("/account/re_set_password");
        type(change, R.id.et_phone_password, "Abc12345!");
        type(change, R.id.et_phone_new_password, "Xyz12345!");
        type(change, R.id.et_phone_new_password_again, "Xyz12345!");
        change.findViewById(R.id.btn_password_set).performClick();

        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertEquals("Xyz12345!", account().users.get(phone).password);
    }

    @Test
    public void insiderChangesPasswordWithAHyphenAsItsSymbol() {
        String phone = newUser("0");
        loginAsInsider(phone);

        // the role's tip lists the hyphen among the symbols
        Activity change = open("/account/re_set_password");
        type(change, R.id.et_phone_password, "Abc12345!");
        type(change, R.id.et_phone_new_password, "Abcdefgh-12");
        type(change, R.id.et_phone_new_password_again, "Abcdefgh-12");
        change.findViewById(R.id.btn_password_set).performClick();

        waitFor(() -> "Abcdefgh-12".equals(account().users.get(phone).password));
    }

    @Test
    public void editProfileAndSeeItAgain() {
        String phone = newUser();
        login(phone, "Abc12345!");

        Activity info = open("/account/account_info");
        type(info, R.id.et_account_info_name, "小王");
        // The save control is found by its visible text. clickText returns false when no shown
        // view carries it, which fails this assertion.
        assertTrue(clickText(info.getWindow().getDecorView(), "保存"));

        waitFor(() -> "小王".equals(AccountInfoUtils.getAccountInfo().getNickname()));
        assertEquals("小王", account().users.get(phone).profile.get("nickname"));
        Activity again = open("/account/account_info");
        assertEquals("小王", ((TextView) again.findViewById(R.id.et_account_info_name)).getText().toString());
    }

    @Test
    public void emergencyContactIsSaved() {
        String phone = newUser();
        login(phone, "Abc12345!");

        Activity contact = open("/account/path_em_contact");
        type(contact, R.id.et_account_em_name, "张三");
        type(contact, R.id.et_account_em_phone, "13912345678");
        // Relation and gender are chosen from bottom sheets that open when their fields are
        // tapped. pick clicks the item by its text.
        contact.findViewById(R.id.tv_account_em_relation).performClick();
        pick("配偶");
        contact.findViewById(R.id.tv_account_em_gender).performClick();
        pick("男");
        contact.findViewById(R.id.btn_em_contact_submit).performClick();

        waitFor(() -> account().users.get(phone).emContact != null);
        assertEquals("张三", account().users.get(phone).emContact.get("contactName"));
        assertEquals("配偶", account().users.get(phone).emContact.get("relation"));
    }

    @Test
    public void feedbackIsSent() {
        String phone = newUser();
        login(phone, "Abc12345!");

        Activity feedback = open("/account/path_feed_back");
        type(feedback, R.id.et_feedback_content, "导航偶尔卡顿");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();

        // Only the newest entry is compared, so feedback left by earlier tests does not matter.
        // The isEmpty guard keeps size() - 1 from being -1 on an empty list.
        waitFor(() -> !account().feedback.isEmpty()
                && "导航偶尔卡顿".equals(account().feedback.get(account().feedback.size() - 1).get("content")));
    }

    @Test
    public void logoutFromSettings() {
        String phone = newUser();
        login(phone, "Abc12345!");

        Activity settings = open("/account/set_main");
        settings.findViewById(R.id.view_content_out_login).performClick();
        // confirmDialog accepts the logout prompt. Idling the main looper then runs the logout, so
        // the assertions need no waitFor.
        confirmDialog();
        ShadowLooper.idleMainLooper();

        assertFalse(LoginManager.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelAccountFromSettings() {
        String phone = newUser();
        login(phone, "Abc12345!");

        open("/account/set_main").findViewById(R.id.tv_set_ac_safety).performClick();
        // The safety screen is started by the click, so startNext takes it instead of a route.
        startNext().findViewById(R.id.tv_safety_cancel_account).performClick();
        confirmDialog();

        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertFalse(account().users.containsKey(phone));
    }

    @Test
    public void changePhoneAfterVerifyingTheOldOne() {
        String phone = newUser();
        // The new phone comes from the same counter but with a different prefix, so it never
        // matches a registered user.
        String newPhone = String.format("1370000%04d", nextPhone++);
        login(phone, "Abc12345!");

        // The flow runs: safety screen, change-phone page, confirm, code for the old phone, then
        // the phone page for the new number. That last page is filled through the
        // requestCode(Activity, String) overload.
        open("/account/path_account_safety").findViewById(R.id.tv_safety_change_phone).performClick();
        startNext().findViewById(R.id.btn_sure_change_phone).performClick();
        Activity oldCode = startNext();
        waitFor(() -> account().lastCode(phone) != null);
        type(oldCode, R.id.et_ver_captcha, account().lastCode(phone));
        oldCode.findViewById(R.id.btn_check_verification_code).performClick();
        Activity newCode = requestCode(awaitNext(), newPhone);
        type(newCode, R.id.et_ver_captcha, account().lastCode(newPhone));
        newCode.findViewById(R.id.btn_check_verification_code).performClick();

        waitFor(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(account().users.containsKey(newPhone));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void dashboardLightIsExplained() {
        String path = "/prod-api/basic/dashboardIndicator/list";
        // The indicator list is seeded for this test only. The finally block seeds the path again
        // with a null body, whether or not the asserts pass.
        server().seed(path, 200, "{\"code\":200,\"data\":{\"list\":[{\"id\":\"1\","
                + "\"dashboardName\":\"机油压力警示灯\",\"dashboardExplain\":\"请停车检查机油\"}]}}");
        try {
            Activity dashboard = open("/account/path_dashboard");
            // The click is retried until the list has loaded and shows the indicator's name.
            // Idling afterwards lets the explanation appear before the screen text is printed.
            waitFor(() -> clickText(dashboard.getWindow().getDecorView(), "机油压力警示灯"));
            ShadowLooper.idleMainLooper();
            assertTrue(ScreenPrinter.print(dashboard).contains("请停车检查机油"));
        } finally {
            server().seed(path, 200, null);
        }
    }

    /** Logs in as a driver through the login screen. */
    private static void login(String phone, String password) {
        // Uses the plain form, without the manager label, so the account signs in as a driver.
        Activity login = open("/account/account_login_activity");
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_phone_password, password);
        check(login, R.id.iv_login_agree_privacy_agreement);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> LoginManager.getInstance().isLogin());
    }

    /** Enters the phone on the phone page opened with from, and returns the code page it opens. */
    private static Activity requestCode(String phone, String from) {
        // The "from" extra tells the phone page which flow it belongs to, such as phone_login or
        // forget_password.
        return requestCode(open("/account/account_path_phone", "from", from), phone);
    }

    private static Activity requestCode(Activity page, String phone) {
        type(page, R.id.et_phone_number, phone);
        check(page, R.id.iv_login_agree_privacy_agreement);
        page.findViewById(R.id.btn_get_verification_code).performClick();
        // Returns only once the page started by the code request exists.
        return awaitNext();
    }

    /** Sets New12345! on the set-password page and waits until the stand-in keeps it for phone. */
    private static void setNewPassword(Activity page, String phone) {
        type(page, R.id.et_phone_password, "New12345!");
        type(page, R.id.et_phone_password_again, "New12345!");
        page.findViewById(R.id.btn_password_set).performClick();
        waitFor(() -> "New12345!".equals(account().users.get(phone).password));
    }

    private static Activity awaitNext() {
        // peekNextStartedActivity only looks at the pending start without taking it. startNext
        // then takes it once it is there.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        return startNext();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void check(Activity activity, int id) {
        ((CompoundButton) activity.findViewById(id)).setChecked(true);
    }

    /** Picks an item of the bottom sheet that is open. */
    private static void pick(String text) {
        // Idling first lets the open sheet lay out its items. Idling after the click applies the
        // choice before the caller goes on.
        ShadowLooper.idleMainLooper();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the shown text, or the nearest parent that listens for clicks on it. */
    private static boolean clickText(View view, String text) {
        // A match must be a shown TextView. contentEquals compares the characters of any
        // CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            // Climbs to the nearest ancestor that has a click listener. If none is found, it stops
            // at the root, whose performClick then returns false.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // A match whose click reaches no listener returns false here, and the search goes on
            // among the remaining siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Searches depth first in child order, and the first match that accepts the click
            // wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void managerLoginWhoseMenusFailSaysSoAndStaysSignedOut() {
        String phone = newUser("0");
        // The menus call answers HTTP 200 but with code 500 in the body. The login must then show
        // the network-error toast and not end signed in.
        server().seed("/prod-api/app/driver/user/menus", 200, "{\"code\":500}");
        try {
            Activity login = open("/account/account_login_activity");
            login.findViewById(R.id.tv_manager_login_label).performClick();
            ShadowLooper.idleMainLooper();
            type(login, R.id.et_phone_number, phone);
            type(login, R.id.et_phone_password, "Abc12345!");
            check(login, R.id.iv_login_agree_privacy_agreement);
            login.findViewById(R.id.btn_login).performClick();

            waitFor(() -> "网络异常，请稍后重试".equals(toastText()));
            assertFalse(LoginManager.getInstance().isLogin());
        } finally {
            server().seed("/prod-api/app/driver/user/menus", 200, null);
        }
    }
}
