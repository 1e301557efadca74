/*
 * Copies the launching intent's "address_id" string extra into a ChangeAddressActivity's addressId
 * field when inject is called with that activity, after first fetching ARouter's
 * SerializationService into a field.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeAddressActivity substitute = (ChangeAddressActivity)target;
    // getStringExtra returns null when the extra is absent, so this can replace the field's ""
    // default with null.
    substitute.addressId = substitute.getIntent().getStringExtra("address_id");
  }
}
