/*
 * Gives the package's other test classes two helpers, received and shows, and tests the discover
 * news list, search, news sharing, the notice centre and the finance result screen. received scans
 * the server's request log for a substring; shows idles the main looper and then searches the text
 * ScreenPrinter renders for an activity, so callers inside waitFor see UI updates posted since the
 * last try. The finance tests build their input bean directly and pass it as an extra, so no
 * server data is involved in the result.
 */
package com.zaldevik.wit.iov.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.widget.share.ShareDialog;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.FinanceCountResult;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message part's jobs (discover, search, notices), each opened through the app's router and
 * run against the server stand-in.
 */
public class MessageJobsTest extends AppTestBase {

    /**
     * Each log entry holds a request's method, path and body, so the fragment can match a path or
     * a piece of JSON anywhere in any request; an empty log gives false.
     */
    static boolean received(String fragment) {
        for (String request : server().received()) {
            if (request.contains(fragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The looper is idled before printing so that pending UI work, such as an adapter update
     * posted by a network callback, is drawn first.
     */
    static boolean shows(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        return ScreenPrinter.print(activity).contains(text);
    }

    @Test
    public void discoverNewsListShowsTheNewsTheServerHolds() {
        // newsType is stored here as the string "1".
        store("/prod-api/basic/discoveryNews/add", "{\"title\":\"Spring service week\",\"newsType\":\"1\"}");

        Activity news = open("/message/discover_consult");

        waitFor(() -> shows(news, "Spring service week"));
        // Confirms the list came from the paged news query.
        assertTrue(received("GET /prod-api/basic/discoveryNews/selectPage"));
    }

    @Test
    public void searchSendsTheKeywordAndListsTheNewsFound() {
        store("/prod-api/basic/discoveryNews/add", "{\"title\":\"Winter tyres guide\",\"newsType\":\"1\"}");

        // The discover_search extra carries the keyword the search page sends.
        Activity search = open("/message/discover_search", "discover_search", "tyres");

        // the news tab
        ((ViewPager2) search.findViewById(R.id.vp_main_content)).setCurrentItem(2, false);

        // setCurrentItem with smoothScroll false switches at once, so the tab's list is loaded
        // without waiting for an animation.
        waitFor(() -> shows(search, "Winter tyres guide"));
    }

    @Test
    public void newsDetailsShareOpensTheShareChoices() {
        // The details page is opened with the user marked as logged in.
        LoginManager.getInstance().loginSuccess();
        // The url points at a page on the test server, and discover_info is an empty bean.
        Activity details = open("/message/news_details", "url", server().getUrl() + "/content/detail?id=1",
                "discover_info", new DiscoverItemBean());

        details.findViewById(R.id.ll_menu_container).performClick();

        ShadowLooper.idleMainLooper();
        // The dialog must be both a ShareDialog and showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noticeCentreListsNoticesAndMarksAllRead() {
        // readStatus 0 marks the notice unread, which is why mark-all-read is shown.
        store("/prod-api/app/driver/vehicleMessage/add", "{\"appType\":\"1\",\"title\":\"Low tyre pressure\",\"content\":\"Front left\",\"readStatus\":0}");

        Activity centre = open("/message/message_center");
        waitFor(() -> shows(centre, "Low tyre pressure"));
        View markAll = centre.findViewById(R.id.btn_mark_all_read);
        assertEquals(View.VISIBLE, markAll.getVisibility());

        // Marking all read sends readAll and then hides the button.
        markAll.performClick();

        waitFor(() -> received("POST /prod-api/app/driver/vehicleMessage/readAll"));
        waitFor(() -> markAll.getVisibility() == View.GONE);
    }

    @Test
    public void financeResultComputesTheMonthlyPaymentFromPriceDownPaymentAndTerm() {
        FinanceItemBean institution = new FinanceItemBean();
        institution.setInstitution("City Bank");
        FinanceCountResult input = new FinanceCountResult();
        input.setFinanceItemBean(institution);
        input.setVehicleModel("K5");
        input.setVehicleAmount("150000");
        input.setVehicleTotalAmount("150000");
        // 20 percent of 150000 is the 30000 down payment, leaving 120000 financed.
        input.setDownPaymentRatio("20");
        input.setInsureFinancingAmount("0");
        input.setPurchaseTaxFinancingAmount("0");
        input.setAnnualInterestRate("12");
        input.setSubsidyInterestLimit("0");
        input.setFinancingPeriod(12);

        Activity result = open("/message/finance_count_result", "finance_count_info", input,
                "finance_type", "finance_type_natural");

        // 120000 financed at 1% a month over 12 months
        assertEquals("¥120000.00", text(result, R.id.tv_financing_amount));
        // Under equal monthly instalments, 120000 × 0.01 / (1 − 1.01^−12) = 120000 × 0.0888488 ≈
        // 10661.85.
        assertEquals("¥10661.85", text(result, R.id.tv_monthly_payment_amount));
        assertEquals("¥30000.00", text(result, R.id.tv_down_payment_amount));
    }

    @Test
    public void noticeSearchTypedBeforeATabOpensFiltersThatTab() {
        store("/prod-api/app/driver/vehicleMessage/add", "{\"appType\":\"4\",\"title\":\"Low tyre\",\"content\":\"tyre\"}");
        store("/prod-api/app/driver/vehicleMessage/add", "{\"appType\":\"4\",\"title\":\"Brake pads\",\"content\":\"brakes\"}");
        // The list request's prefix, used to count how many times each tab has loaded.
        String list = "GET /prod-api/app/driver/vehicleMessage/list";
        Activity centre = open("/message/message_center");
        waitFor(() -> received(list));
        // The number of list requests before typing, so the one typing triggers can be seen.
        long lists = server().received().stream().filter(r -> r.startsWith(list)).count();
        ((EditText) centre.findViewById(R.id.et_search)).setText("tyre");
        // Typing the keyword makes the tab already open load again with it.
        waitFor(() -> server().received().stream().filter(r -> r.startsWith(list)).count() > lists);

        // the 运营 tab is built only now, after the keyword was typed
        ((ViewPager2) centre.findViewById(R.id.view_pager)).setCurrentItem(3, false);

        // The new tab searches with the keyword typed earlier, so only the matching notice is
        // listed.
        waitFor(() -> shows(centre, "Low tyre"));
        assertFalse(shows(centre, "Brake pads"));
    }

    @Test
    public void financeResultWithoutInstitutionAtZeroRateSplitsTheAmountEvenly() {
        FinanceCountResult input = new FinanceCountResult();
        input.setVehicleAmount("120000");
        input.setVehicleTotalAmount("120000");
        input.setDownPaymentRatio("0");
        input.setInsureFinancingAmount("0");
        input.setPurchaseTaxFinancingAmount("0");
        input.setAnnualInterestRate("0");
        input.setSubsidyInterestLimit("0");
        input.setFinancingPeriod(12);

        Activity result = open("/message/finance_count_result", "finance_count_info", input);

        // At a zero rate the payment is the plain split 120000 / 12 = 10000.
        assertEquals("¥10000.00", text(result, R.id.tv_monthly_payment_amount));
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
