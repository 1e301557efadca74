/*
 * Fills FinanacialDetailsActivity.pageType from the launching intent's "page_type" int extra. When
 * the extra is absent, the field keeps its current value (0 unless set earlier), which the
 * activity treats as the income-balance page.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FinanacialDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinanacialDetailsActivity substitute = (FinanacialDetailsActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("page_type", substitute.pageType);
  }
}
