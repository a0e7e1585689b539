/*
 * Fills MasterListActivity.isWeek from the launching intent when ARouter injection is requested
 * for that activity.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MasterListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MasterListActivity substitute = (MasterListActivity)target;
    // The field's current value is the fallback, so a missing "isWeek" extra leaves it unchanged,
    // which is false by default.
    substitute.isWeek = substitute.getIntent().getBooleanExtra("isWeek", substitute.isWeek);
  }
}
