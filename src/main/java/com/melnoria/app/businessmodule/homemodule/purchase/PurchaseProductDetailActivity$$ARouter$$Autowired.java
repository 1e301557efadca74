/*
 * Copies four string extras from the launching Intent of a PurchaseProductDetailActivity into its
 * fields, reading keys product_id, params, groupType and gradeType. inject casts target, so it
 * must be handed that activity.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseProductDetailActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseProductDetailActivity substitute = (PurchaseProductDetailActivity)target;
    // An absent extra leaves the field null. The activity reads params only after a
    // TextUtils.isEmpty check.
    substitute.productId = substitute.getIntent().getStringExtra("product_id");
    substitute.params = substitute.getIntent().getStringExtra("params");
    substitute.groupType = substitute.getIntent().getStringExtra("groupType");
    substitute.gradeType = substitute.getIntent().getStringExtra("gradeType");
  }
}
