/*
 * Registers four activity routes in the "message" group: three list screens that each declare
 * "isRefresh", and one detail screen that declares "id".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnoria.app.businessmodule.minemodule.notice.activity.IntelligentReminderActivity;
import com.melnoria.app.businessmodule.minemodule.notice.activity.MessageDetailActivity;
import com.melnoria.app.businessmodule.minemodule.notice.activity.RevenueNoticeActivity;
import com.melnoria.app.businessmodule.minemodule.notice.activity.SystemNotificationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "isRefresh" is recorded with code 0, unlike the 3, 8 and 9 codes in other groups. The same
    // key and code appear on all three list routes, each with its own anonymous HashMap.
    atlas.put("/message/income/list", RouteMeta.build(RouteType.ACTIVITY, RevenueNoticeActivity.class, "/message/income/list", "message", new HashMap<String, Integer>() {{put("isRefresh", 0); }}, -1, Integer.MIN_VALUE));
    // The detail route's "id" uses code 8, so the two extra names in this group are typed
    // differently.
    atlas.put("/message/notice/detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/notice/detail", "message", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/notice/list", RouteMeta.build(RouteType.ACTIVITY, SystemNotificationActivity.class, "/message/notice/list", "message", new HashMap<String, Integer>() {{put("isRefresh", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/remind/list", RouteMeta.build(RouteType.ACTIVITY, IntelligentReminderActivity.class, "/message/remind/list", "message", new HashMap<String, Integer>() {{put("isRefresh", 0); }}, -1, Integer.MIN_VALUE));
  }
}
