/*
 * Drives the mall, home-tab, invoice, address, after-sale and training screens end to end under
 * Robolectric. Each test seeds records on the test server with store or server().seed, opens a
 * screen by its router path with open, clicks through its views, and then retries with waitFor
 * until shows finds text on screen or received finds a request in the server's log. A screen
 * started by a click is picked up with startNext. The request log can already hold earlier
 * requests, so request counts are compared against a value read before acting (creates, count).
 * Tests that seed a fixed answer clear it again in a finally block, so this happens even when an
 * assertion fails.
 */
package com.zaldevik.wit.iov.message;

import static com.zaldevik.wit.iov.message.MessageJobsTest.received;
import static com.zaldevik.wit.iov.message.MessageJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldevik.wit.iov.AppTestBase;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The home tabs of the message part, products, the mall's orders, addresses, invoices and after-sale, and
 * the training list, each opened through the app's router against the server stand-in.
 */
public class MallJobsTest extends AppTestBase {

    @Test
    public void discoverHomeTabShowsTheRecommendedNews() {
        // kept as a number, asked for as the query's "1"
        store("/prod-api/basic/discoveryNews/add", "{\"title\":\"Dealer open day\",\"newsType\":1}");

        // The home page loads its news list on its own, so opening it is enough to request the
        // stored item.
        Activity home = open("/main/home_page");

        // The list arrives asynchronously, so waitFor retries; shows idles the main looper on each
        // try, so UI updates posted since the last try are drawn before the screen is read.
        waitFor(() -> shows(home, "Dealer open day"));
    }

    @Test
    public void productTabListsTheProductsOfTheFirstLabel() {
        // The label of 1 is what the product tab is expected to ask for.
        store("/prod-api/app/driver/product/add", "{\"id\":\"P1\",\"name\":\"H6 Hauler\",\"label\":1}");
        Activity home = open("/main/home_page");

        // Tapping the tab's text switches to the product tab, and that switch triggers the product
        // request.
        home.findViewById(R.id.main_tab_product_text).performClick();

        waitFor(() -> shows(home, "H6 Hauler"));
        // The request body must carry the same label the stored product holds, which proves the
        // tab asked for the first label.
        waitFor(() -> received("\"label\":1"));
    }

    @Test
    public void productDetailOpensItsParameters() {
        store("/prod-api/app/driver/product/add", "{\"id\":\"P2\",\"name\":\"K7 Tractor\",\"engine\":\"WP13\"}");
        // The product is found by the product_id extra, which must match the id stored above.
        Activity info = open("/message/product_info", "product_id", "P2");
        waitFor(() -> shows(info, "K7 Tractor"));

        // The engine value is not on the info page; it only appears on the parameters screen that
        // this button starts.
        info.findViewById(R.id.bt_parameter).performClick();

        // startNext returns the screen the click started, not the info page.
        Activity parameters = startNext();
        waitFor(() -> shows(parameters, "WP13"));
    }

    @Test
    public void myOrdersListsTheMallOrders() {
        // orderStatus 0 is the unpaid state, which the list shows as 待支付.
        store("/prod-api/app/driver/shop/order/add", "{\"orderNo\":\"M42\",\"orderStatus\":0,\"productName\":\"Roof box\","
                + "\"totalAmount\":120.0}");

        Activity orders = open("/message/my_orders_page");

        // the order kept last is listed last
        RecyclerView list = orders.findViewById(R.id.rv_orders);
        // A RecyclerView only binds the rows in view, so each try scrolls to the last row before
        // reading the screen. Math.max keeps the position at 0 for an empty list, where
        // getItemCount() - 1 would be -1.
        waitFor(() -> {
            list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
            return shows(orders, "M42");
        });
        // The status text is checked once the row is bound, so it comes from the same visible
        // rows.
        assertTrue(shows(orders, "待支付"));
    }

    @Test
    public void orderConfirmSendsTheOrderOnlyOnceAPhysicalOneHasAnAddress() {
        // The count before acting, so requests left in the log from earlier do not affect the
        // final comparison.
        long before = creates();
        // This page has no address_id extra, and relate_vehicle 0 makes it a physical order, so
        // its confirm click must not send a create.
        Activity physical = open("/message/order_confirm_page", "product_name", "Roof box", "product_price", 240.0,
                "product_quantity", 2, "relate_vehicle", 0, "product_spec_id", 8);
        // The product_price extra of 240.0 is shown with two decimals.
        assertTrue(shows(physical, "¥240.00"));
        physical.findViewById(R.id.tv_confirm_pay).performClick();

        // The same order with address_id "4", passed as a string.
        Activity confirm = open("/message/order_confirm_page", "product_name", "Roof box", "product_price", 240.0,
                "product_quantity", 2, "relate_vehicle", 0, "product_spec_id", 8, "address_id", "4");
        confirm.findViewById(R.id.tv_confirm_pay).performClick();

        waitFor(() -> received("POST /prod-api/app/driver/shop/order/create"));
        assertTrue(received("\"quantity\":2"));
        // Although the extra was the string "4", the request body carries addressId as the number
        // 4.
        assertTrue(received("\"addressId\":4"));
        // the order without an address was not sent
        assertEquals(before + 1, creates());
    }

    @Test
    public void mallOrderPaidByBankTransferReachesThePaymentStepUnpaid() {
        // One product with a single spec, id 8, that the confirm page takes as its spec.
        store("/prod-api/app/driver/shop/product/add", "{\"id\":\"S1\",\"productName\":\"Tow strap\",\"relateVehicle\":0,"
                + "\"specList\":[{\"id\":8,\"name\":\"5 t\",\"price\":60.0}]}");
        // A saved bank card, which the B2B bank list on the confirm page shows.
        store("/prod-api/app/driver/shop/order/savePayBankInfo", "{\"payrAcctNme\":\"Zaldevik Fleet\",\"payrAcctNo\":\"6222000011112222\","
                + "\"payrActopeBankNo\":\"102100099996\",\"payrActopeBankNme\":\"ICBC\"}");
        Activity product = open("/message/product_detail_mall", "product_id", "S1");
        waitFor(() -> shows(product, "Tow strap"));
        // Pay-now starts the order confirm page for this product.
        product.findViewById(R.id.tv_pay_now).performClick();
        Activity confirm = startNext();

        // B2B payment is chosen first and the looper idled, so the bank-pay option is ready to be
        // tapped.
        confirm.findViewById(R.id.ll_payment_b2b).performClick();
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.ll_b2b_bank_pay).performClick();
        ViewGroup cards = confirm.findViewById(R.id.ll_bank_card_list);
        // The card list is filled asynchronously, so the rows are read only once the saved holder
        // name is on screen.
        waitFor(() -> shows(confirm, "Zaldevik Fleet"));
        // Selects the row whose holder name matches the saved card by tapping its root view; break
        // stops at the first match.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if ("Zaldevik Fleet".contentEquals(((TextView) cards.getChildAt(i).findViewById(R.id.tv_card_holder_name)).getText())) {
                cards.getChildAt(i).findViewById(R.id.ll_bank_card_item_root).performClick();
                break;
            }
        }
        // Confirming now sends the create request with the selected card's details.
        confirm.findViewById(R.id.tv_confirm_pay).performClick();

        // the order kept by create goes on to payment under its new number, and stays unpaid
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        // payMethod 4 is the value sent for this bank-transfer path, together with the selected
        // card's holder name.
        String create = lastRequest("/shop/order/create");
        assertTrue(create.contains("\"payMethod\":4") && create.contains("\"payrAcctNme\":\"Zaldevik Fleet\""));
        Activity payment = startNext();
        // The order number shown on the payment page must be the one the status poll asks about,
        // tying the poll to the order just created.
        String orderNo = ((TextView) payment.findViewById(R.id.tv_order_no)).getText().toString();
        assertTrue(lastRequest("/shop/order/getPayStatus").contains("\"orderNo\":\"" + orderNo + "\""));
        waitFor(() -> shows(payment, "待支付"));
    }

    /**
     * Counts create requests by prefix, so a create with any body is counted.
     */
    private static long creates() {
        return server().received().stream().filter(r -> r.startsWith("POST /prod-api/app/driver/shop/order/create")).count();
    }

    @Test
    public void myInvoicesListsTheInvoicesIssued() {
        // The invoice number is the text the list is expected to show.
        store("/prod-api/app/driver/shop/invoice/add", "{\"invoiceNum\":\"INV9\",\"orderNo\":\"M7\",\"amount\":88.5}");

        Activity invoices = open("/message/my_invoices_page");

        waitFor(() -> shows(invoices, "INV9"));
    }

    @Test
    public void invoiceDetailShowsTheBuyersName() {
        // The id "31" and buyerName are what the detail sheet is checked against.
        store("/prod-api/app/driver/shop/invoice/add", "{\"id\":\"31\",\"invoiceNum\":\"INV31\",\"buyerName\":\"Acme Freight\","
                + "\"productName\":\"Roof rack\"}");
        Activity invoices = open("/message/my_invoices_page");
        RecyclerView list = invoices.findViewById(R.id.rv_invoice_list);
        // Rows are searched only once the invoice is visible, since getChildCount counts rows that
        // are attached.
        waitFor(() -> shows(invoices, "INV31"));

        // Taps view-detail on every visible row whose number is INV31; there is no break, so a
        // duplicate row would be tapped too.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("INV31".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_invoice_no)).getText())) {
                list.getChildAt(i).findViewById(R.id.btn_view_detail).performClick();
            }
        }

        // The detail opens as a BottomSheetDialog, so the test waits until the latest dialog is of
        // that type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        // The buyer name is read from the sheet's own view, not from the list row.
        assertEquals("Acme Freight", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail_buyer_name)).getText().toString());
    }

    @Test
    public void afterSaleProgressShowsTheReturnsStatus() {
        // auditStatus 1 with its stored name, the text the progress page must show.
        store("/prod-api/app/driver/shop/orderReturn/apply", "{\"returnNo\":\"R5\",\"orderNo\":\"M7\",\"auditStatus\":1,"
                + "\"auditStatusName\":\"审核中\"}");

        // The page looks the return up by both return_no and order_no.
        Activity progress = open("/message/after_sale_progress_page", "return_no", "R5", "order_no", "M7");

        waitFor(() -> shows(progress, "审核中"));
    }

    @Test
    public void trainingListShowsTheTasksInProgress() {
        // status 1 is the value for a task in progress, the kind this list shows.
        store("/prod-api/app/driver/driverTraining/task/add", "{\"taskId\":\"T1\",\"taskName\":\"Safe braking\",\"status\":1}");

        Activity training = open("/message/training_main");

        waitFor(() -> shows(training, "Safe braking"));
    }

    /**
     * setText on an EditText fires its TextWatchers, so the page reacts as if the text had been
     * typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Counts logged requests that start with the given method and path.
     */
    private static long count(String request) {
        return server().received().stream().filter(r -> r.startsWith(request)).count();
    }

    @Test
    public void addressIsAddedEditedAndListedButNotWithoutAPhone() {
        // Saves counted before acting, so the single save at the end can be told apart from
        // earlier ones.
        long saves = count("POST /prod-api/app/driver/shop/order/addUserAddress");
        Activity add = open("/message/address_add_page");
        type(add, R.id.et_address_name, "Wang Fang");
        type(add, R.id.et_address_detail, "Gate 3");
        // The region picker opens in the activity's own window, so its 确定 button is found in the
        // decor view; the first view whose text contains it is tapped, which accepts the default
        // region.
        add.findViewById(R.id.ll_select_region).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        add.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // Runs the work posted by the picker so the chosen region is set before saving.
        ShadowLooper.idleMainLooper();

        // Saving with no phone number must stop at a toast and send nothing.
        add.findViewById(R.id.btn_save_address).performClick();
        ShadowLooper.idleMainLooper();
        // The toast's text is read from the android.R.id.message view of its layout.
        assertEquals("请输入手机号", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        type(add, R.id.et_address_phone, "13900001111");
        add.findViewById(R.id.btn_save_address).performClick();
        // A successful save finishes the page.
        waitFor(add::isFinishing);
        // Exactly one save: the earlier attempt without a phone sent no request.
        assertEquals(saves + 1, count("POST /prod-api/app/driver/shop/order/addUserAddress"));

        Activity list = open("/message/address_manage_page");
        waitFor(() -> shows(list, "Wang Fang"));
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        // A manual layout to 1080×1920 creates the view holders; findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        rows.layout(0, 0, 1080, 1920);
        // The last row is taken as the address just added, since the list shows it last.
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.iv_address_edit).performClick();
        Activity edit = startNext();
        // The edit page fills its fields asynchronously, so it waits for the saved name before
        // changing it.
        waitFor(() -> "Wang Fang".contentEquals(((EditText) edit.findViewById(R.id.et_address_name)).getText()));
        type(edit, R.id.et_address_name, "Wang Li");
        edit.findViewById(R.id.btn_save_address).performClick();
        waitFor(edit::isFinishing);

        Activity again = open("/message/address_manage_page");
        // Reopening the list asks the server again, so it shows the edited name and no longer the
        // old one.
        waitFor(() -> shows(again, "Wang Li"));
        assertFalse(shows(again, "Wang Fang"));
    }

    @Test
    public void invoiceIsAppliedForAnOrder() {
        String issue = "/prod-api/app/driver/shop/order/invoice/issue";
        // the stand-in answers a write without data; this caller takes only a 1 as issued
        server().seed(issue, 200, "{\"code\":200,\"data\":1}");
        // The finally block clears the seeded answer even when an assertion fails.
        try {
            Activity apply = open("/message/invoice_apply_page", "order_no", "M61", "order_amount", 50.0);
            type(apply, R.id.et_invoice_title, "Zaldevik Ltd");
            type(apply, R.id.et_email, "billing@example.com");

            apply.findViewById(R.id.btn_submit_invoice).performClick();

            // The result page is started only after the issue request is answered with data 1.
            waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
            assertTrue(lastRequest(issue).contains("\"orderNo\":\"M61\""));
            assertTrue(lastRequest(issue).contains("\"buyerName\":\"Zaldevik Ltd\""));
            // The result screen shows the invoice title that was typed.
            Activity result = startNext();
            assertTrue(shows(result, "Zaldevik Ltd"));
        } finally {
            // Clears the seeded answer so the path no longer returns data 1.
            server().seed(issue, 200, null);
        }
    }

    @Test
    public void returnShippingNumberIsSent() {
        // The courier dictionary is seeded with a single entry, so the popup holds exactly one
        // row.
        String couriers = "/prod-api/app/driver/shop/dict/data/type/sys_express_type";
        server().seed(couriers, 200, "{\"code\":200,\"data\":[{\"dictLabel\":\"Swift\",\"dictValue\":\"SW\"}]}");
        try {
            Activity ship = open("/message/after_sale_return_ship_page", "order_no", "M7", "return_no", "R5");
            // the courier list arrives after the page opens
            waitFor(() -> {
                // Each try taps the courier field again until a popup has been shown.
                ship.findViewById(R.id.ll_return_ship_company).performClick();
                return Shadows.shadowOf(app()).getLatestPopupWindow() != null;
            });
            // The popup's first child is the one seeded courier.
            PopupWindow popup = Shadows.shadowOf(app()).getLatestPopupWindow();
            ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
            type(ship, R.id.et_return_ship_tracking_no, "SW123456");
            // Runs posted work so the courier choice and tracking number are applied before
            // submitting.
            ShadowLooper.idleMainLooper();

            ship.findViewById(R.id.btn_submit_return_ship).performClick();

            // The submit request is read from the log once it carries the typed tracking number.
            waitFor(() -> lastRequest("/orderReturn/submitReturnShipment").contains("\"expressTrackingNo\":\"SW123456\""));
            // The courier is sent as its dictValue SW, not as its label.
            assertTrue(lastRequest("/orderReturn/submitReturnShipment").contains("\"expressCompany\":\"SW\""));
        } finally {
            server().seed(couriers, 200, null);
        }
    }
}
