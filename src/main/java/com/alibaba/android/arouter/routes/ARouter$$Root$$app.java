/*
 * Fills a table from group name to the class that holds that group's routes. Only classes go into
 * the map, so no route entries exist until some caller instantiates a group class and calls its
 * loadInto with an atlas. Each group class shown here puts routes whose group argument equals the
 * name it is registered under in this table, so renaming a group consistently means changing both
 * places.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Thirty group names are put in alphabetical order; the keys are all distinct, so the order does
   * not change the result, and a repeated key would replace the class stored before it.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("achievement", ARouter$$Group$$achievement.class);
    routes.put("bank", ARouter$$Group$$bank.class);
    routes.put("cash", ARouter$$Group$$cash.class);
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("customer", ARouter$$Group$$customer.class);
    routes.put("dealer", ARouter$$Group$$dealer.class);
    routes.put("exchange", ARouter$$Group$$exchange.class);
    routes.put("finanacial", ARouter$$Group$$finanacial.class);
    routes.put("income", ARouter$$Group$$income.class);
    routes.put("index", ARouter$$Group$$index.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("material", ARouter$$Group$$material.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("notFound", ARouter$$Group$$notFound.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("pick_up", ARouter$$Group$$pick_up.class);
    routes.put("preview", ARouter$$Group$$preview.class);
    routes.put("purchase", ARouter$$Group$$purchase.class);
    routes.put("sale", ARouter$$Group$$sale.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("square", ARouter$$Group$$square.class);
    routes.put("team", ARouter$$Group$$team.class);
    routes.put("upload", ARouter$$Group$$upload.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
