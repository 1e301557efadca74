/*
 * Copies the launching intent's extras "is_lading", "buy_type", "buy_product" and
 * "special_cart_type", plus the Serializable "confirm_order_data", into the matching fields of the
 * ConfirmOrderActivity passed in. The target must be that activity, because it is cast without a
 * check. Any extra that is absent leaves its field null.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.isLading = substitute.getIntent().getStringExtra("is_lading");
    substitute.buyType = substitute.getIntent().getStringExtra("buy_type");
    substitute.buyProduct = substitute.getIntent().getStringExtra("buy_product");
    // When this is null, the activity asks its presenter for the order instead of showing it
    // directly.
    substitute.data = (ConfirmOrderData) substitute.getIntent().getSerializableExtra("confirm_order_data");
    substitute.specialCartType = substitute.getIntent().getStringExtra("special_cart_type");
  }
}
