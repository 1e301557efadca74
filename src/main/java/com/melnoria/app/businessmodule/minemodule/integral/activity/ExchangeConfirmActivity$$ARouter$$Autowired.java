/*
 * Copies the Intent string extra named "product_id" into ExchangeConfirmActivity's product_id
 * field, the name matching that field's @Autowired annotation.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeConfirmActivity$$ARouter$$Autowired implements ISyringe {
private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any other target, and getStringExtra yields null
        // when the extra is absent, leaving product_id null.
        ExchangeConfirmActivity substitute = (ExchangeConfirmActivity)target;
        substitute.product_id = substitute.getIntent().getStringExtra("product_id");
    }
}
