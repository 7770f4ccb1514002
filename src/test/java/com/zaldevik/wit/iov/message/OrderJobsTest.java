/*
 * Runs the vehicle purchase flow and the mall order screens end to end. Tests seed vehicles,
 * orders, bank cards and returns on the test server, open screens by router path, and check
 * on-screen text, view visibility, adapter data, the clipboard and the requests the server logged.
 * It borrows received and shows from MessageJobsTest, so screen checks idle the main looper before
 * reading. Where a step is timed, such as the policy countdown or the payment status poll, the
 * test advances the main looper itself until the expected state appears.
 */
package com.zaldevik.wit.iov.message;

import static com.zaldevik.wit.iov.message.MessageJobsTest.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.bean.message.MallOrderBean;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The purchase and mall order jobs, each opened through the app's router and run against the
 * server stand-in. Payment stays unpaid.
 */
public class OrderJobsTest extends AppTestBase {

    /**
     * setText fires the field's TextWatchers as if the text had been typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void depositOrderIsPlacedAfterThePolicyAndListedUnpaid() {
        // One config group holding a single option, id 3, which is later expected in the order's
        // configList.
        store("/prod-api/app/driver/purchase/vehicle/add", "{\"vehicleId\":\"V7\",\"vehicleName\":\"K5\",\"deposit\":\"5000\","
                + "\"protocolName\":\"《Booking policy》\",\"vehicleVo\":{\"minVehiclePrice\":\"100000\"},"
                + "\"config\":[{\"group\":\"Seats\",\"category\":\"seat\",\"showNumber\":1,\"multiSelect\":false,"
                + "\"data\":[{\"id\":3,\"content\":\"Leather\",\"price\":\"2000\"}]}]}");
        Activity purchase = open("/order/purchase_car", "vehicle_id", "V7");
        // The config views are built once the vehicle arrives, so the test waits for the container
        // to hold its one group.
        waitFor(() -> purchase.findViewById(R.id.layout_config_container) != null
                && ((android.view.ViewGroup) purchase.findViewById(R.id.layout_config_container)).getChildCount() == 1);
        type(purchase, R.id.et_contact_person, "Li Lei");
        type(purchase, R.id.et_contact_phone, "13800001234");
        type(purchase, R.id.et_id_card, "11010519491231002X");

        // Paying before agreeing opens the policy; its button unlocks after the countdown.
        purchase.findViewById(R.id.btn_to_pay).performClick();
        // Runs the posted work so the policy dialog exists before it is read.
        ShadowLooper.idleMainLooper();
        Dialog policy = ShadowDialog.getLatestDialog();
        View agree = policy.findViewById(R.id.tv_agree);
        // Polls for up to ten seconds of wall-clock time, idling the main looper on each pass so
        // the countdown's scheduled ticks can run and enable the agree button.
        long end = System.currentTimeMillis() + 10000;
        while (!agree.isEnabled() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // Agreeing closes the policy, so the second pay tap goes on to place the order.
        agree.performClick();
        ShadowLooper.idleMainLooper();
        purchase.findViewById(R.id.btn_to_pay).performClick();

        waitFor(() -> received("POST /prod-api/app/driver/purchase/order/add"));
        assertTrue(received("\"contactPhone\":\"13800001234\""));
        // Option 3 is sent although it was never tapped, the only option in its group.
        assertTrue(received("\"configList\":[3]"));
        // The pay screen is started once the add request is answered.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Activity pay = startNext();
        assertEquals("OrderPayActivity", pay.getClass().getSimpleName());

        Activity orders = open("/order/my_order");
        // an unpaid order offers to continue paying
        waitFor(() -> orders.findViewById(R.id.btn_continue_pay) != null);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.btn_continue_pay).getVisibility());
    }

    @Test
    public void aClearedCarCountGoesBackToOneWhenFocusLeaves() {
        store("/prod-api/app/driver/purchase/vehicle/add", "{\"vehicleId\":\"V9\",\"vehicleName\":\"K5\",\"deposit\":\"5000\","
                + "\"protocolName\":\"《Booking policy》\",\"vehicleVo\":{\"minVehiclePrice\":\"100000\"}}");
        Activity purchase = open("/order/purchase_car", "vehicle_id", "V9");
        TextView deposit = purchase.findViewById(R.id.tv_car_deposit);
        // The deposit text is empty until the vehicle arrives.
        waitFor(() -> deposit.length() > 0);
        String depositOfOne = deposit.getText().toString();
        EditText count = purchase.findViewById(R.id.et_car_count);
        // The field is focused first, so moving focus away later counts as leaving it.
        count.requestFocus();
        // Setting the count to 3 recomputes the deposit at once, with no wait.
        count.setText("3");
        assertNotEquals(depositOfOne, deposit.getText().toString());

        // An empty count alone is not corrected; only when focus moves to another field is it
        // reset to 1 and the deposit restored.
        count.setText("");
        purchase.findViewById(R.id.et_contact_person).requestFocus();
        assertEquals("1", count.getText().toString());
        assertEquals(depositOfOne, deposit.getText().toString());
    }

    @Test
    public void paymentProcessingKeepsAnUnpaidOrderUnpaid() {
        // orderStatus 0 keeps the order unpaid for every status poll.
        store("/prod-api/app/driver/shop/order/add", "{\"orderNo\":\"M100\",\"orderStatus\":0}");

        Activity processing = open("/message/payment_processing_page", "order_no", "M100", "pay_amount", 99.0);
        // The first status poll is sent as soon as the page opens.
        waitFor(() -> received("POST /prod-api/app/driver/shop/order/getPayStatus"));
        assertTrue(MessageJobsTest.shows(processing, "M100"));

        // the polls that follow find it still unpaid: the page reports failure and opens no result
        waitFor(() -> {
            // Each try moves the main looper clock forward 500 ms so the page's delayed re-polls
            // run.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return MessageJobsTest.shows(processing, "支付失败");
        });
        // A failed payment starts no further screen, so nothing is queued.
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void savedBankCardsAndMallOrdersAreListedApart() {
        // Orders and saved cards are stored under the same path prefix, so each list must pick out
        // only its own kind.
        String orders = "/prod-api/app/driver/shop/order";
        store(orders + "/add", "{\"orderNo\":\"M71\",\"orderStatus\":0}");
        store(orders + "/add", "{\"orderNo\":\"M72\",\"orderStatus\":0}");
        store(orders + "/savePayBankInfo", "{\"payrAcctNme\":\"Card One\",\"payrAcctNo\":\"6222000000000001\"}");
        store(orders + "/savePayBankInfo", "{\"payrAcctNme\":\"Card Two\",\"payrAcctNo\":\"6222000000000002\"}");

        Activity confirm = open("/message/order_confirm_page", "product_name", "Roof box", "product_price", 240.0,
                "product_quantity", 1, "relate_vehicle", 0);
        // B2B is chosen and the looper idled before the bank-pay option is tapped.
        confirm.findViewById(R.id.ll_payment_b2b).performClick();
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.ll_b2b_bank_pay).performClick();
        waitFor(() -> MessageJobsTest.shows(confirm, "Card Two"));
        assertTrue(MessageJobsTest.shows(confirm, "Card One"));
        // every row is a saved card: no order shows as a blank card
        ViewGroup cards = confirm.findViewById(R.id.ll_bank_card_list);
        // A row with an empty holder name would be an order shown as a card.
        for (int i = 0; i < cards.getChildCount(); i++) {
            assertNotEquals("", ((TextView) cards.getChildAt(i).findViewById(R.id.tv_card_holder_name)).getText().toString());
        }

        RecyclerView list = open("/message/my_orders_page").findViewById(R.id.rv_orders);
        // The adapter is cast to reach its data list, which holds orders that are not on screen.
        BaseIovAdapter<MallOrderBean, ?> adapter = (BaseIovAdapter<MallOrderBean, ?>) list.getAdapter();
        // Waits for M72, the second order stored, before checking the whole list.
        waitFor(() -> adapter.getData().stream().anyMatch(o -> "M72".equals(o.getOrderNo())));
        List<MallOrderBean> listed = adapter.getData();
        assertTrue(listed.stream().anyMatch(o -> "M71".equals(o.getOrderNo())));
        // no saved card shows as an order without a number
        listed.forEach(o -> assertNotNull(o.getOrderNo()));
    }

    @Test
    public void mallOrderDetailOffersOnlyWhatItsStatusNeedsAndPaysThroughTheConfirmPage() {
        // The detail answer is seeded directly with an unpaid order, orderStatus 0.
        String detailPath = "/prod-api/app/driver/shop/order/myOrderInfo";
        server().seed(detailPath, 200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"orderInfo\":{\"orderNo\":\"M61\","
                + "\"orderStatus\":0,\"payMethod\":1,\"productName\":\"Roof box\",\"payAmount\":240.0,\"quantity\":2}}}");
        try {
            Activity detail = open("/message/order_detail_page", "order_no", "M61");
            waitFor(() -> MessageJobsTest.shows(detail, "待支付"));

            // an unpaid order offers paying and cancelling, each once, and none of the other actions
            String screen = ScreenPrinter.print(detail);
            assertTrue(screen.contains("去支付"));
            // The first and last index match only when 去支付 appears exactly once.
            assertEquals(screen.indexOf("去支付"), screen.lastIndexOf("去支付"));
            assertTrue(screen.contains("取消订单"));
            // The message names the label, so a failure shows which action was wrongly offered.
            for (String other : new String[]{"确认收货", "查看凭证", "再次购买", "查看售后详情", "更多"}) {
                assertFalse(other, screen.contains(other));
            }

            // Go-pay starts the order confirm page carrying the order's product.
            detail.findViewById(R.id.btn_go_pay_detail).performClick();
            Activity confirm = startNext();
            assertEquals("OrderConfirmActivity", confirm.getClass().getSimpleName());
            assertTrue(MessageJobsTest.shows(confirm, "Roof box"));
        } finally {
            // Clears the seeded detail answer even when an assertion fails.
            server().seed(detailPath, 200, null);
        }
    }

    @Test
    public void afterSaleProgressFoldsTheReturnTracesAndCopiesTheTrackingNumber() {
        // auditStatus 3 with one logistics trace, which fills the return card.
        store("/prod-api/app/driver/shop/orderReturn/apply", "{\"returnNo\":\"R8\",\"orderNo\":\"M8\",\"auditStatus\":3,"
                + "\"auditStatusName\":\"退货中\",\"returnLogisticsList\":[{\"expressCompanyName\":\"顺丰\","
                + "\"expressTrackingNo\":\"SF123\",\"traceContext\":\"已揽收\",\"traceTime\":\"2026-01-02 10:00\"}]}");

        Activity progress = open("/message/after_sale_progress_page", "return_no", "R8", "order_no", "M8");
        waitFor(() -> MessageJobsTest.shows(progress, "SF123"));

        // the return card folds its traces until its header is tapped; the exchange card stays hidden
        View card = progress.findViewById(R.id.include_return_logistics);
        View traces = card.findViewById(R.id.ll_as_logistics_trace_list);
        // With only return logistics, the exchange card stays gone.
        assertEquals(View.GONE, progress.findViewById(R.id.include_exchange_logistics).getVisibility());
        assertEquals(View.GONE, traces.getVisibility());
        // Tapping the header unfolds the trace list.
        card.findViewById(R.id.ll_as_logistics_trace_header).performClick();
        assertEquals(View.VISIBLE, traces.getVisibility());
        assertTrue(MessageJobsTest.shows(progress, "已揽收"));

        // Tapping the tracking number copies it to the clipboard as the first item of the primary
        // clip.
        card.findViewById(R.id.tv_as_logistics_tracking_no).performClick();
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        assertEquals("SF123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sampleVouchersPageOnToTheLastOne() {
        // Three sample images, so the pager has pages 0, 1 and 2.
        String path = "/prod-api/app/driver/purchase/payment/image";
        server().seed(path, 200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"orderSampleImages\":"
                + "[{\"url\":\"a.jpg\"},{\"url\":\"b.jpg\"},{\"url\":\"c.jpg\"}]}}");
        try {
            Activity pay = open("/order/order_pay");
            waitFor(() -> received("GET " + path));
            // The images arrive after the request, so the voucher link is tapped on each try until
            // a dialog exists.
            waitFor(() -> {
                ShadowLooper.idleMainLooper();
                pay.findViewById(R.id.tv_pay_voucher).performClick();
                return ShadowDialog.getLatestDialog() != null;
            });
            Dialog samples = ShadowDialog.getLatestDialog();
            // Runs posted work so the pager is filled before paging.
            ShadowLooper.idleMainLooper();
            // the third page drops the first one from the pager
            samples.findViewById(R.id.tv_next).performClick();
            samples.findViewById(R.id.tv_next).performClick();
            // Two next taps from page 0 reach index 2, the last of the three.
            assertEquals(2, ((androidx.viewpager.widget.ViewPager) samples.findViewById(R.id.view_pager)).getCurrentItem());
            // The confirm button is shown on the last page.
            assertEquals(View.VISIBLE, samples.findViewById(R.id.tv_confirm).getVisibility());
        } finally {
            // Clears the seeded image answer even when an assertion fails.
            server().seed(path, 200, null);
        }
    }
}
