package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the app's route groups. Groups are looked up by class name, so a group table
 * that is not in the build leaves its group unregistered instead of breaking the others.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  private static final String[] GROUPS = {"account", "arouter", "car", "common", "insider", "main", "manager", "message", "order"};

  @Override
  @SuppressWarnings("unchecked")
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    for (String group : GROUPS) {
      try {
        routes.put(group, (Class<? extends IRouteGroup>) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group));
      } catch (ClassNotFoundException ignored) {
        // group table not built
      }
    }
  }
}
