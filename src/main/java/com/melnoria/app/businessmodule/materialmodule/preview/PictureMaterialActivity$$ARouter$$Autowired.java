/*
 * Reads the routing extras from the activity's launch Intent and writes them into its @Autowired
 * fields. It must run before those fields are used.
 */
package com.melnoria.app.businessmodule.materialmodule.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PictureMaterialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PictureMaterialActivity substitute = (PictureMaterialActivity)target;
    // The serializable extra is cast to a String list, and it is null when no "urlList" extra was
    // sent.
    substitute.urlList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("urlList");
    // A missing int extra falls back to the field's current value, so the field default survives.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    // A missing string extra leaves the field null.
    substitute.product_id = substitute.getIntent().getStringExtra("product_id");
    substitute.material_id = substitute.getIntent().getStringExtra("material_id");
    substitute.data_position = substitute.getIntent().getIntExtra("data_position", substitute.data_position);
    substitute.pointX = substitute.getIntent().getIntExtra("point_x", substitute.pointX);
    substitute.pointY = substitute.getIntent().getIntExtra("point_y", substitute.pointY);
  }
}
