/*
 * Registers the "common" group's two activities, ComBrowserActivity and VehicleSelectActivity, in
 * the caller's route map. Each key is the same string as the path stored in its metadata, and a
 * repeated call overwrites both keys with equal values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldevik.wit.iov.base.activity.ComBrowserActivity;
import com.zaldevik.wit.iov.base.activity.VehicleSelectActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/com_path_web_view", RouteMeta.build(RouteType.ACTIVITY, ComBrowserActivity.class, "/common/com_path_web_view", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/vehicle_select", RouteMeta.build(RouteType.ACTIVITY, VehicleSelectActivity.class, "/common/vehicle_select", "common", null, -1, Integer.MIN_VALUE));
  }
}
