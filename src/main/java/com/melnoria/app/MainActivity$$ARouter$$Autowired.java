/*
 * Copies the String extra "position" of the activity's intent into MainActivity.position. inject
 * casts its target to MainActivity, so any other target type throws ClassCastException.
 */
package com.melnoria.app;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.position = substitute.getIntent().getStringExtra("position");
  }
}
