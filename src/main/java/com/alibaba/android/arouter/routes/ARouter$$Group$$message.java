/*
 * Registers the ARouter activity routes of the "message" group by writing one RouteMeta per path
 * into the map the router supplies to loadInto. The class holds no state between calls. Each
 * entry's key equals its path argument, and each uses "message" as its group. Of the 40 entries,
 * only the address-adding route declares a parameter-type map, holding a single key; every other
 * entry passes null there, and all of them share the same priority and extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldevik.wit.iov.message.activity.AddAddressActivity;
import com.zaldevik.wit.iov.message.activity.AddressManageActivity;
import com.zaldevik.wit.iov.message.activity.AfterSaleApplyActivity;
import com.zaldevik.wit.iov.message.activity.AfterSaleProgressActivity;
import com.zaldevik.wit.iov.message.activity.AfterSaleReturnShipActivity;
import com.zaldevik.wit.iov.message.activity.CarOwnerCollegeActivity;
import com.zaldevik.wit.iov.message.activity.DiscoverConsultActivity;
import com.zaldevik.wit.iov.message.activity.DiscoverSearchActivity;
import com.zaldevik.wit.iov.message.activity.DiscoverServiceActivity;
import com.zaldevik.wit.iov.message.activity.FinanceCountEntryActivity;
import com.zaldevik.wit.iov.message.activity.FinanceCountMainActivity;
import com.zaldevik.wit.iov.message.activity.FinanceCountMateActivity;
import com.zaldevik.wit.iov.message.activity.FinanceCountResultActivity;
import com.zaldevik.wit.iov.message.activity.InvoiceApplyActivity;
import com.zaldevik.wit.iov.message.activity.InvoiceResultActivity;
import com.zaldevik.wit.iov.message.activity.MallProductDetailActivity;
import com.zaldevik.wit.iov.message.activity.MapPickerActivity;
import com.zaldevik.wit.iov.message.activity.MessageCenterActivity;
import com.zaldevik.wit.iov.message.activity.MessageDetailsActivity;
import com.zaldevik.wit.iov.message.activity.MessageMainActivity;
import com.zaldevik.wit.iov.message.activity.MyInvoicesActivity;
import com.zaldevik.wit.iov.message.activity.MyOrdersActivity;
import com.zaldevik.wit.iov.message.activity.NewsDetailsActivity;
import com.zaldevik.wit.iov.message.activity.NoticeSettingsActivity;
import com.zaldevik.wit.iov.message.activity.OnlineMallActivity;
import com.zaldevik.wit.iov.message.activity.OrderConfirmActivity;
import com.zaldevik.wit.iov.message.activity.OrderDetailActivity;
import com.zaldevik.wit.iov.message.activity.PaymentProcessingActivity;
import com.zaldevik.wit.iov.message.activity.PaymentSuccessActivity;
import com.zaldevik.wit.iov.message.activity.PaymentVoucherActivity;
import com.zaldevik.wit.iov.message.activity.PlayVideoActivity;
import com.zaldevik.wit.iov.message.activity.ProductHotActivity;
import com.zaldevik.wit.iov.message.activity.ProductInfoActivity;
import com.zaldevik.wit.iov.message.activity.ProductMainActivity;
import com.zaldevik.wit.iov.message.activity.ProductParameterActivity;
import com.zaldevik.wit.iov.message.activity.ServiceVideoListActivity;
import com.zaldevik.wit.iov.message.activity.TrainingActivity;
import com.zaldevik.wit.iov.message.activity.TrainingVideoPlayActivity;
import com.zaldevik.wit.iov.message.activity.ViewInvoiceActivity;
import com.zaldevik.wit.iov.message.activity.PdfPreviewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Its loadInto follows the same route-group contract: it fills the caller's map and returns
 * nothing, and the class name ends in the group string "message".
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace initializer creates an anonymous HashMap subclass whose instance
    // initializer puts one pair, so this route declares the parameter name address_id with the
    // library type code 8. Because it is created inside an instance method, that anonymous class
    // also keeps a reference to this group object. The router uses such a map to convert a
    // same-named value taken from a navigation URI.
    atlas.put("/message/address_add_page", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/message/address_add_page", "message", new HashMap<String, Integer>(){{put("address_id", 8); }}, -1, Integer.MIN_VALUE));
    // From here on, each route passes null for the parameter-type map, so these routes declare no
    // typed parameters.
    atlas.put("/message/address_manage_page", RouteMeta.build(RouteType.ACTIVITY, AddressManageActivity.class, "/message/address_manage_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/after_sale_apply_page", RouteMeta.build(RouteType.ACTIVITY, AfterSaleApplyActivity.class, "/message/after_sale_apply_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/after_sale_progress_page", RouteMeta.build(RouteType.ACTIVITY, AfterSaleProgressActivity.class, "/message/after_sale_progress_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/after_sale_return_ship_page", RouteMeta.build(RouteType.ACTIVITY, AfterSaleReturnShipActivity.class, "/message/after_sale_return_ship_page", "message", null, -1, Integer.MIN_VALUE));
    // Some paths end in _page and others do not. The suffix is part of the key, so a caller must
    // use /message/car_owner_college exactly, not a form with _page added.
    atlas.put("/message/car_owner_college", RouteMeta.build(RouteType.ACTIVITY, CarOwnerCollegeActivity.class, "/message/car_owner_college", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/discover_consult", RouteMeta.build(RouteType.ACTIVITY, DiscoverConsultActivity.class, "/message/discover_consult", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/discover_search", RouteMeta.build(RouteType.ACTIVITY, DiscoverSearchActivity.class, "/message/discover_search", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/discover_service", RouteMeta.build(RouteType.ACTIVITY, DiscoverServiceActivity.class, "/message/discover_service", "message", null, -1, Integer.MIN_VALUE));
    // The four finance_count_ routes are separate keys with separate activities. A lookup must
    // match the full path, so the shared prefix groups them only visually.
    atlas.put("/message/finance_count_entry", RouteMeta.build(RouteType.ACTIVITY, FinanceCountEntryActivity.class, "/message/finance_count_entry", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/finance_count_main", RouteMeta.build(RouteType.ACTIVITY, FinanceCountMainActivity.class, "/message/finance_count_main", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/finance_count_mate", RouteMeta.build(RouteType.ACTIVITY, FinanceCountMateActivity.class, "/message/finance_count_mate", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/finance_count_result", RouteMeta.build(RouteType.ACTIVITY, FinanceCountResultActivity.class, "/message/finance_count_result", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/invoice_apply_page", RouteMeta.build(RouteType.ACTIVITY, InvoiceApplyActivity.class, "/message/invoice_apply_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/invoice_result_page", RouteMeta.build(RouteType.ACTIVITY, InvoiceResultActivity.class, "/message/invoice_result_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/map_picker_page", RouteMeta.build(RouteType.ACTIVITY, MapPickerActivity.class, "/message/map_picker_page", "message", null, -1, Integer.MIN_VALUE));
    // message_center, message_details and message_main sit under the "message" group, so their
    // full paths repeat the word, as in /message/message_main. The group segment and the page name
    // are independent.
    atlas.put("/message/message_center", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/message_center", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/message_details", RouteMeta.build(RouteType.ACTIVITY, MessageDetailsActivity.class, "/message/message_details", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/message_main", RouteMeta.build(RouteType.ACTIVITY, MessageMainActivity.class, "/message/message_main", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/my_invoices_page", RouteMeta.build(RouteType.ACTIVITY, MyInvoicesActivity.class, "/message/my_invoices_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/my_orders_page", RouteMeta.build(RouteType.ACTIVITY, MyOrdersActivity.class, "/message/my_orders_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/news_details", RouteMeta.build(RouteType.ACTIVITY, NewsDetailsActivity.class, "/message/news_details", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/notice_settings", RouteMeta.build(RouteType.ACTIVITY, NoticeSettingsActivity.class, "/message/notice_settings", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/online_mall_page", RouteMeta.build(RouteType.ACTIVITY, OnlineMallActivity.class, "/message/online_mall_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/order_confirm_page", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/message/order_confirm_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/order_detail_page", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/message/order_detail_page", "message", null, -1, Integer.MIN_VALUE));
    // The payment routes are three distinct keys, processing, success and voucher, each bound to
    // its own activity.
    atlas.put("/message/payment_processing_page", RouteMeta.build(RouteType.ACTIVITY, PaymentProcessingActivity.class, "/message/payment_processing_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/payment_success_page", RouteMeta.build(RouteType.ACTIVITY, PaymentSuccessActivity.class, "/message/payment_success_page", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/payment_voucher_page", RouteMeta.build(RouteType.ACTIVITY, PaymentVoucherActivity.class, "/message/payment_voucher_page", "message", null, -1, Integer.MIN_VALUE));
    // pdf_preview sits between payment_voucher_page and play_video because the puts follow path
    // order, even though its activity import is listed last among the imports. Import order has no
    // effect on registration.
    atlas.put("/message/pdf_preview", RouteMeta.build(RouteType.ACTIVITY, PdfPreviewActivity.class, "/message/pdf_preview", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/play_video", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/message/play_video", "message", null, -1, Integer.MIN_VALUE));
    // /message/product_detail_mall resolves to MallProductDetailActivity. The path starts with
    // product_ while the class starts with Mall, so trace it by the path string.
    atlas.put("/message/product_detail_mall", RouteMeta.build(RouteType.ACTIVITY, MallProductDetailActivity.class, "/message/product_detail_mall", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/product_hot", RouteMeta.build(RouteType.ACTIVITY, ProductHotActivity.class, "/message/product_hot", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/product_info", RouteMeta.build(RouteType.ACTIVITY, ProductInfoActivity.class, "/message/product_info", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/product_main", RouteMeta.build(RouteType.ACTIVITY, ProductMainActivity.class, "/message/product_main", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/product_parameter", RouteMeta.build(RouteType.ACTIVITY, ProductParameterActivity.class, "/message/product_parameter", "message", null, -1, Integer.MIN_VALUE));
    // /message/service_video opens ServiceVideoListActivity; the path drops the List wording that
    // the class name carries.
    atlas.put("/message/service_video", RouteMeta.build(RouteType.ACTIVITY, ServiceVideoListActivity.class, "/message/service_video", "message", null, -1, Integer.MIN_VALUE));
    // /message/training_main resolves to TrainingActivity, and training_video_play, the next
    // entry, resolves to TrainingVideoPlayActivity.
    atlas.put("/message/training_main", RouteMeta.build(RouteType.ACTIVITY, TrainingActivity.class, "/message/training_main", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/training_video_play", RouteMeta.build(RouteType.ACTIVITY, TrainingVideoPlayActivity.class, "/message/training_video_play", "message", null, -1, Integer.MIN_VALUE));
    // Last entry. A new message route needs its activity import, a key equal to its path argument,
    // "message" as the group, and either null or a parameter-type map like the address route's.
    atlas.put("/message/view_invoice_page", RouteMeta.build(RouteType.ACTIVITY, ViewInvoiceActivity.class, "/message/view_invoice_page", "message", null, -1, Integer.MIN_VALUE));
  }
}
