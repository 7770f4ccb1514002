/*
 * Fills ARouter's route map for the order group with six activity routes, each keyed by its path.
 * ARouter$$Root$$app finds this class by the name ARouter$$Group$$ plus the group name, so
 * renaming the class or the group leaves every order path unregistered. Each key must equal the
 * path passed to RouteMeta, and each path's first segment must match the group string order. Every
 * entry shares the same last three arguments: no parameter-type map, -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldevik.wit.iov.order.activity.LeaseOrderInfoActivity;
import com.zaldevik.wit.iov.order.activity.MyOrderActivity;
import com.zaldevik.wit.iov.order.activity.OrderDetailActivity;
import com.zaldevik.wit.iov.order.activity.OrderPayActivity;
import com.zaldevik.wit.iov.order.activity.PurchaseActivityDetailsActivity;
import com.zaldevik.wit.iov.order.activity.PurchaseCarActivity;

import java.util.Map;

/**
 * Routes of the "order" group, from the @Route annotations of the order screens.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A screen reached by a path not listed here cannot be opened through the router; adding a
    // screen means one more put with the same argument pattern.
    atlas.put("/order/lease_order_info", RouteMeta.build(RouteType.ACTIVITY, LeaseOrderInfoActivity.class, "/order/lease_order_info", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/my_order", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/order/my_order", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/order_detail", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/order_pay", RouteMeta.build(RouteType.ACTIVITY, OrderPayActivity.class, "/order/order_pay", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/purchase_activity_details", RouteMeta.build(RouteType.ACTIVITY, PurchaseActivityDetailsActivity.class, "/order/purchase_activity_details", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/purchase_car", RouteMeta.build(RouteType.ACTIVITY, PurchaseCarActivity.class, "/order/purchase_car", "order", null, -1, Integer.MIN_VALUE));
  }
}
