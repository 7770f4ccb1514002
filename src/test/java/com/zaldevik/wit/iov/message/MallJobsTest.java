package com.zaldevik.wit.iov.message;

import static com.zaldevik.wit.iov.message.MessageJobsTest.received;
import static com.zaldevik.wit.iov.message.MessageJobsTest.shows;
import static com.zaldevik.wit.iov.message.MessageJobsTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaldevik.wit.iov.AppTestBase;

import org.junit.Test;

/**
 * The home tabs of the message part, products, the mall's orders, invoices and after-sale, and
 * the training list, each opened through the app's router against the server stand-in.
 */
public class MallJobsTest extends AppTestBase {

    @Test
    public void discoverHomeTabShowsTheRecommendedNews() {
        store("/prod-api/basic/discoveryNews/add", "{\"title\":\"Dealer open day\",\"newsType\":\"1\"}");

        Activity home = open("/main/home_page");

        waitFor(() -> shows(home, "Dealer open day"));
    }

    @Test
    public void productTabListsTheProductsOfTheFirstLabel() {
        store("/prod-api/app/driver/product/add", "{\"id\":\"P1\",\"name\":\"H6 Hauler\",\"label\":1}");
        Activity home = open("/main/home_page");

        home.findViewById(R.id.main_tab_product_text).performClick();

        waitFor(() -> shows(home, "H6 Hauler"));
        waitFor(() -> received("\"label\":1"));
    }

    @Test
    public void productDetailOpensItsParameters() {
        store("/prod-api/app/driver/product/add", "{\"id\":\"P2\",\"name\":\"K7 Tractor\",\"engine\":\"WP13\"}");
        Activity info = open("/message/product_info", "product_id", "P2");
        waitFor(() -> shows(info, "K7 Tractor"));

        info.findViewById(R.id.bt_parameter).performClick();

        Activity parameters = startNext();
        waitFor(() -> shows(parameters, "WP13"));
    }

    @Test
    public void myOrdersListsTheMallOrders() {
        server().seed("/prod-api/app/driver/shop/order/myOrders", 200, "{\"code\":200,\"data\":{\"rows\":"
                + "[{\"orderNo\":\"M42\",\"orderStatus\":0,\"productName\":\"Roof box\",\"totalAmount\":120.0}],\"total\":1}}");
        try {
            Activity orders = open("/message/my_orders_page");

            waitFor(() -> shows(orders, "M42"));
            assertTrue(shows(orders, "待支付"));
        } finally {
            server().seed("/prod-api/app/driver/shop/order/myOrders", 200, null);
        }
    }

    @Test
    public void orderConfirmSendsTheOrderOnlyOnceAPhysicalOneHasAnAddress() {
        long before = creates();
        Activity physical = open("/message/order_confirm_page", "product_name", "Roof box", "product_price", 240.0,
                "product_quantity", 2, "relate_vehicle", 0, "product_spec_id", 8);
        assertTrue(shows(physical, "¥240.00"));
        physical.findViewById(R.id.tv_confirm_pay).performClick();

        Activity confirm = open("/message/order_confirm_page", "product_name", "Roof box", "product_price", 240.0,
                "product_quantity", 2, "relate_vehicle", 0, "product_spec_id", 8, "address_id", "4");
        confirm.findViewById(R.id.tv_confirm_pay).performClick();

        waitFor(() -> received("POST /prod-api/app/driver/shop/order/create"));
        assertTrue(received("\"quantity\":2"));
        assertTrue(received("\"addressId\":4"));
        // the order without an address was not sent
        assertEquals(before + 1, creates());
    }

    private static long creates() {
        return server().received().stream().filter(r -> r.startsWith("POST /prod-api/app/driver/shop/order/create")).count();
    }

    @Test
    public void myInvoicesListsTheInvoicesIssued() {
        store("/prod-api/app/driver/shop/invoice/add", "{\"invoiceNum\":\"INV9\",\"orderNo\":\"M7\",\"amount\":88.5}");

        Activity invoices = open("/message/my_invoices_page");

        waitFor(() -> shows(invoices, "INV9"));
    }

    @Test
    public void afterSaleProgressShowsTheReturnsStatus() {
        store("/prod-api/app/driver/shop/orderReturn/apply", "{\"returnNo\":\"R5\",\"orderNo\":\"M7\",\"auditStatus\":1,"
                + "\"auditStatusName\":\"审核中\"}");

        Activity progress = open("/message/after_sale_progress_page", "return_no", "R5", "order_no", "M7");

        waitFor(() -> shows(progress, "审核中"));
    }

    @Test
    public void trainingListShowsTheTasksInProgress() {
        store("/prod-api/app/driver/driverTraining/task/add", "{\"taskId\":\"T1\",\"taskName\":\"Safe braking\",\"status\":1}");

        Activity training = open("/message/training_main");

        waitFor(() -> shows(training, "Safe braking"));
    }
}
