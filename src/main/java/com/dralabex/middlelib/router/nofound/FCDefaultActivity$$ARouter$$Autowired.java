/*
 * Injector for FCDefaultActivity's @Autowired field: inject casts its target to FCDefaultActivity
 * and copies the intent's refPath string extra into refPath, which stays null when the extra is
 * absent. A target of any other class throws ClassCastException.
 */
package com.dralabex.middlelib.router.nofound;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FCDefaultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FCDefaultActivity substitute = (FCDefaultActivity)target;
        substitute.refPath = substitute.getIntent().getStringExtra("refPath");
    }
}
