/*
 * Fills ManageAddressActivity's form field from the launching intent when ARouter injects the
 * activity, after fetching the SerializationService through ARouter.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManageAddressActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ManageAddressActivity substitute = (ManageAddressActivity)target;
        // If the intent has no form extra, getStringExtra returns null and replaces the
        // empty-string default, which the activity's TextUtils.isEmpty check accepts.
        substitute.form = substitute.getIntent().getStringExtra("form");
    }
}
