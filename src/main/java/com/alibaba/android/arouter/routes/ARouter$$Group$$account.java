/*
 * Fills a route map supplied by the caller with the "account" group's screens. loadInto makes
 * twelve puts. Each put keys a path string to route metadata that ties that path to one activity
 * class. The class keeps no state of its own, so every call writes the same twelve keys into
 * whatever map it is given, and Map.put replaces any earlier value stored under one of those keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldevik.wit.iov.account.activity.AccountInfoActivity;
import com.zaldevik.wit.iov.account.activity.AccountSafetyActivity;
import com.zaldevik.wit.iov.account.activity.ChangePasswordActivity;
import com.zaldevik.wit.iov.account.activity.ChangePhoneTipActivity;
import com.zaldevik.wit.iov.account.activity.DashboardActivity;
import com.zaldevik.wit.iov.account.activity.EmContactActivity;
import com.zaldevik.wit.iov.account.activity.FeedBackActivity;
import com.zaldevik.wit.iov.account.activity.LoginActivity;
import com.zaldevik.wit.iov.account.activity.PhoneActivity;
import com.zaldevik.wit.iov.account.activity.SetActivity;
import com.zaldevik.wit.iov.account.activity.SetPassWordActivity;
import com.zaldevik.wit.iov.account.activity.VerCodeActivity;

import java.util.Map;

/**
 * Implements ARouter's IRouteGroup contract, so the router fills in the "account" group by calling
 * loadInto with its route map; the group argument of every entry repeats the first path segment.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In this entry and the next, the map key keeps its upper-case last segment while the path
    // passed to RouteMeta.build is lower case, so the string a lookup must match and the path
    // recorded in the metadata differ in case; in every other entry here the two strings are
    // identical.
    atlas.put("/account/CHANGE_PHONE_TIP", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneTipActivity.class, "/account/change_phone_tip", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/PATH_SET_PASSWORD", RouteMeta.build(RouteType.ACTIVITY, SetPassWordActivity.class, "/account/path_set_password", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/account_info", RouteMeta.build(RouteType.ACTIVITY, AccountInfoActivity.class, "/account/account_info", "account", null, -1, Integer.MIN_VALUE));
    // Login has a path of its own; no other entry in this group targets LoginActivity.
    atlas.put("/account/account_login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/account_login_activity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/account_path_phone", RouteMeta.build(RouteType.ACTIVITY, PhoneActivity.class, "/account/account_path_phone", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/path_account_safety", RouteMeta.build(RouteType.ACTIVITY, AccountSafetyActivity.class, "/account/path_account_safety", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/path_dashboard", RouteMeta.build(RouteType.ACTIVITY, DashboardActivity.class, "/account/path_dashboard", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/path_em_contact", RouteMeta.build(RouteType.ACTIVITY, EmContactActivity.class, "/account/path_em_contact", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/path_feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/account/path_feed_back", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/path_ver_code", RouteMeta.build(RouteType.ACTIVITY, VerCodeActivity.class, "/account/path_ver_code", "account", null, -1, Integer.MIN_VALUE));
    // Paths need not echo class names: "re_set_password" opens ChangePasswordActivity, while
    // "PATH_SET_PASSWORD" above opens SetPassWordActivity, so find a screen by its literal path
    // rather than by guessing from the class.
    atlas.put("/account/re_set_password", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/account/re_set_password", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/set_main", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/account/set_main", "account", null, -1, Integer.MIN_VALUE));
  }
}
