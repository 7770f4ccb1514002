/*
 * These tests cover the lease flow, from nearby stores through product choice and the
 * customer-data form to the order confirmation. They also cover reopening a rejected order,
 * reloading an order screen, and the purchase tabs. Each test seeds answers for the lease paths
 * and either opens screens through the router or hosts a fragment in a bare AppCompatActivity. It
 * then follows the started intents or activities. Every path any test seeds is listed in SEEDED,
 * and dropSeeds resets each one after every test, together with the location property.
 */
package com.zaldevik.wit.iov.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.dortatra.android.wui.widget.tab.WUITabLayout;
import com.google.gson.Gson;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.ScreenPrinter;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreItemBean;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductItemBean;
import com.zaldevik.wit.iov.car.activity.LeaseInfoCompleteActivity;
import com.zaldevik.wit.iov.car.activity.LeaseInfoConfirmActivity;
import com.zaldevik.wit.iov.car.activity.LeaseSelectProductActivity;
import com.zaldevik.wit.iov.car.fragment.LeaseStoreListFragment;
import com.zaldevik.wit.iov.car.fragment.PurchaseMainFragment;
import com.zaldevik.wit.iov.car.view.impl.LeaseInfoCompleteView;
import com.zaldevik.wit.iov.order.activity.LeaseOrderInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * Renting a car (store, product, customer data, confirmation) and browsing cars to buy, against
 * the server stand-in.
 */
public class LeaseJobsTest extends AppTestBase {

    /**
     * All lease store, product, photo and order paths sit under this prefix.
     */
    private static final String LEASE = "/prod-api/app/driver/lease";
    /**
     * This open store, S1, is used both as a list answer and, parsed by bean(), as the
     * "lease_store" extra, so the ids agree across tests.
     */
    private static final String STORE = "{\"id\":\"S1\",\"shopname\":\"东门店\",\"shopstatus\":\"shop_OpeningBusiness\","
            + "\"productcount\":2,\"mendianaddressarea\":[\"广东省\",\"深圳市\"],\"detailedaddress\":\"东门路1号\"}";
    /**
     * This product is reused as a list row, as the "lease_product" extra and as the carmodeldetail
     * of a rejected order.
     */
    private static final String PRODUCT = "{\"id\":\"P1\",\"priceid\":\"R1\",\"productname\":\"K5 纯电\",\"price\":\"199\","
            + "\"pricingmethod\":\"price_Day\",\"personscapacity\":5,\"theoreticalrange\":402.6}";

    /**
     * This must include every path that any test seeds, or dropSeeds leaves that answer in place
     * for later tests.
     */
    private static final String[] SEEDED = {LEASE + "/store/list", LEASE + "/store/classification/list", LEASE + "/product/list",
            LEASE + "/photo/upload", LEASE + "/order/add", LEASE + "/order/simpleInfo", LEASE + "/order/info",
            "/prod-api/basic/vehicleSeries/list", "/prod-api/basic/discoveryProduct/selectPage"};

    @Before
    public void login() {
        LoginManager.getInstance().loginSuccess();
    }

    /** The seeded answers and the position would outlive this class in the shared stand-in and JVM. */
    @After
    public void dropSeeds() {
        // Clearing a property that was never set has no effect, so this is done after every test.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        for (String path : SEEDED) {
            server().seed(path, 200, null);
        }
    }

    @Test
    public void storesNearbyAreListedAndAnOpenOneLeadsToItsProducts() {
        // The position is given as a "lat,lng" string in the location client's system property.
        // With GPS enabled and the permission granted below, the fragment can ask for nearby
        // stores.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "22.54,114.05");
        Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(app()).grantPermissions(PermissionConst.PERMISSION_LOCATION);
        // The second store is not open, and the test still expects both rows to be listed.
        server().seed(LEASE + "/store/list", 200, "{\"code\":200,\"data\":{\"list\":[" + STORE + ","
                + "{\"id\":\"S2\",\"shopname\":\"西门店\",\"shopstatus\":\"shop_GoOutBusiness\"}]}}");
        // A bare activity hosts the fragment, and commitNow attaches it at once so its views exist
        // for findViewById.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LeaseStoreListFragment()).commitNow();
        RecyclerView stores = home.findViewById(R.id.rv_lease_store_list);
        waitFor(() -> stores.getAdapter().getItemCount() == 2);
        // Without measure and layout the list creates no view holders, and the click target would
        // be null.
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 1000);
        // Row 0 is S1, the open store, so its click must start the product screen.
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The posted click work is run before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent products = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(LeaseSelectProductActivity.class.getName(), products.getComponent().getClassName());
        // The store is passed as a Serializable extra, so its id survives into the product screen.
        assertEquals("S1", ((LeaseStoreItemBean) products.getSerializableExtra("lease_store")).getId());
    }

    @Test
    public void aPickedProductOpensTheOrderForm() {
        server().seed(LEASE + "/store/classification/list", 200,
                "{\"code\":200,\"data\":{\"list\":[{\"id\":\"C1\",\"classificationname\":\"轿车\"}]}}");
        server().seed(LEASE + "/product/list", 200, "{\"code\":200,\"data\":{\"list\":[" + PRODUCT + "],"
                + "\"pagination\":{\"currentPage\":1,\"pageSize\":10,\"total\":1}}}");
        Activity page = open("/car/lease_select_product", "lease_store", bean(STORE, LeaseStoreItemBean.class));
        RecyclerView products = page.findViewById(R.id.rv_vehicle_list_content);
        // The wait is on the adapter's data list, not its item count, so the count excludes any
        // rows the adapter adds itself.
        waitFor(() -> ((BaseIovAdapter<?, ?>) products.getAdapter()).getData().size() == 1);
        // The product query body must carry the store's id as shopid.
        assertTrue(lastRequest(LEASE + "/product/list").contains("\"shopid\":\"S1\""));
        products.measure(0, 0);
        products.layout(0, 0, 1000, 1000);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity form = startNext();
        assertTrue(form instanceof LeaseInfoCompleteActivity);
        // The form shows the name of the product passed from the clicked row.
        assertEquals("K5 纯电", ((TextView) form.findViewById(R.id.tv_product_name)).getText().toString());
    }

    @Test
    public void theCustomerDataReachesTheServerAndTheConfirmationOpens() throws Exception {
        Activity form = open("/car/lease_info_complete", "lease_product", bean(PRODUCT, LeaseStoreProductItemBean.class),
                "lease_store", bean(STORE, LeaseStoreItemBean.class));
        LeaseInfoCompleteView view = view(form);
        // pickup and return both start today: the order is refused
        form.findViewById(R.id.btn_complete).performClick();
        assertEquals("还车时间不能早与取车时间", toastText());
        // This moves the return three days after pickup (3 × 86400000 = 259200000 ms), so the date
        // check passes on the next submit.
        view.returnTimeMillis = view.pickupTimeMillis + 3 * 86400000L;

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        // The phone has to be confirmed before submitting; isPhoneConfirm turns true once the
        // confirmation succeeds.
        form.findViewById(R.id.btn_phone_sure).performClick();
        waitFor(() -> view.isPhoneConfirm);
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("440301199001011234");
        form.findViewById(R.id.btn_complete).performClick();
        // With name, phone and dates valid, the missing photos are what blocks the order now.
        assertEquals("请选择身份证正反面照片", toastText());

        // The same seeded URL comes back for each upload, so every photo field in the request ends
        // up holding it.
        server().seed(LEASE + "/photo/upload", 200, "{\"code\":200,\"data\":{\"url\":\"/files/card.jpg\"}}");
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        int[] slots = {LeaseInfoCompleteView.SELECTED_IMAGE_ID_CARD_FRONT, LeaseInfoCompleteView.SELECTED_IMAGE_ID_CARD_BACK,
                LeaseInfoCompleteView.SELECTED_IMAGE_LICENSE_1, LeaseInfoCompleteView.SELECTED_IMAGE_LICENSE_2};
        for (int slot : slots) {
            // The presenter is called directly for the two id-card slots and the two licence
            // slots, which bypasses the image picker.
            view.mPresenter.uploadPhoto(photo.getPath(), slot);
        }
        // Each upload lands asynchronously, so the wait is for both lists to hold two entries, not
        // for a single field.
        waitFor(() -> view.leaseNewOrderRequest.getDriverlicensephoto() != null
                && view.leaseNewOrderRequest.getDriverlicensephoto().size() == 2
                && view.leaseNewOrderRequest.getIdcardphoto() != null && view.leaseNewOrderRequest.getIdcardphoto().size() == 2);

        server().seed(LEASE + "/order/add", 200, "{\"code\":200,\"data\":{\"id\":\"77\"}}");
        form.findViewById(R.id.btn_complete).performClick();
        waitFor(() -> !lastRequest(LEASE + "/order/add").isEmpty());
        String sent = lastRequest(LEASE + "/order/add");
        // The body must carry the typed name and phone, the store id from the extra, and an
        // uploaded photo URL.
        assertTrue(sent.contains("\"customername\":\"张三\"") && sent.contains("\"contactinfo\":\"13800138000\"")
                && sent.contains("\"orderingstore\":\"S1\"") && sent.contains("/files/card.jpg"));
        // The form closes itself before the confirmation starts, and the confirmation gets the
        // order id from the add answer.
        waitFor(form::isFinishing);
        Activity confirm = startNext();
        assertTrue(confirm instanceof LeaseInfoConfirmActivity);
        assertEquals("77", confirm.getIntent().getStringExtra("lease_order_id"));
    }

    @Test
    public void aRejectedOrderOpensTheFormFilledForResubmission() {
        // idcardphoto is a JSON array encoded as a string inside the answer, and it must parse
        // into two photos. The return time is 259200000 ms (three days) after pickup.
        server().seed(LEASE + "/order/simpleInfo", 200, "{\"code\":200,\"data\":{\"carmodeldetail\":" + PRODUCT + ","
                + "\"customername\":\"张三\",\"contactinfo\":\"13800138000\",\"idnumber\":\"440301199001011234\","
                + "\"idcardphoto\":\"[{\\\"url\\\":\\\"/a.jpg\\\"},{\\\"url\\\":\\\"/b.jpg\\\"}]\","
                + "\"pickuptime\":1700000000000,\"returntime\":1700259200000}}");
        // Opening with only an order id puts the form into resubmission: it loads the order and
        // fills the fields instead of reading product and store extras.
        Activity form = open("/car/lease_info_complete", "lease_order_id", "5");
        EditText name = form.findViewById(R.id.et_name);
        waitFor(() -> "张三".contentEquals(name.getText()));
        assertTrue(lastRequest(LEASE + "/order/simpleInfo").contains("GET"));
        assertEquals("重新提交", ((TextView) form.findViewById(R.id.btn_complete)).getText().toString());
        assertEquals(2, ((LeaseInfoCompleteView) view(form)).leaseNewOrderRequest.getIdcardphoto().size());
    }

    @Test
    public void anOrderOpenedFromTheListAsksNothingWhenItsScreenResumes() throws Exception {
        server().seed(LEASE + "/order/info", 200, "{\"code\":200,\"data\":{\"productname\":\"K5 纯电\","
                + "\"order\":{\"id\":\"9\",\"orderstatus\":\"order_PendingPaidDeposit\"},"
                + "\"vehicleinformation\":{\"vehiclelist\":[{\"carnumber\":\"粤B12345\"}]}}}");
        // The router only records the started intent under Robolectric, so the test builds
        // LeaseOrderInfoActivity from that intent to drive its lifecycle.
        RouterUtils.navigation("/order/lease_order_info", "lease_order_id", "9", "lease_order_operate", -1);
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        ActivityController<LeaseOrderInfoActivity> screen = Robolectric.buildActivity(LeaseOrderInfoActivity.class,
                Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        Activity info = screen.get();
        TextView operate = info.findViewById(R.id.bt_order_operate);
        // The operate button gets its text once the first info answer has been bound.
        waitFor(() -> operate.getText().length() > 0);
        // Counting earlier order-info requests lets the wait below detect the request made on
        // resume.
        long queries = server().received().stream().filter(r -> r.contains(LEASE + "/order/info")).count();

        // the user leaves the screen and comes back
        screen.pause().resume();

        waitFor(() -> server().received().stream().filter(r -> r.contains(LEASE + "/order/info")).count() > queries);
        awaitAnswers();
        // After the reload, the order is still in order_PendingPaidDeposit, and the printed screen
        // must not contain the label checked here.
        assertFalse(ScreenPrinter.print(info).contains("付款完成"));
    }

    @Test
    public void purchaseShowsTheSeriesAndTheirProducts() {
        // Two series give two tabs and two pages, each with its own product list.
        server().seed("/prod-api/basic/vehicleSeries/list", 200, "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":\"1\",\"name\":\"K5\"},{\"id\":\"2\",\"name\":\"K7\"}]}}");
        server().seed("/prod-api/basic/discoveryProduct/selectPage", 200, "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":3,\"brand\":\"W\",\"vehicleSeries\":\"K5\",\"vehicleModel\":\"标准版\"}]}}");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PurchaseMainFragment()).commitNow();
        WUITabLayout tabs = home.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_main_content)).getAdapter().getCount());
        waitFor(() -> {
            // The list is looked up inside the wait because the pager creates the page holding it
            // later, and it is null until then.
            RecyclerView list = home.findViewById(R.id.rv_purchase_list);
            return list != null && ((BaseIovAdapter<?, ?>) list.getAdapter()).getData().size() == 1;
        });
        assertTrue(lastRequest("/discoveryProduct/selectPage").contains("GET"));
    }

    /**
     * Builds an extra from the same JSON the server would send, with Gson mapping fields by name.
     */
    private static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
