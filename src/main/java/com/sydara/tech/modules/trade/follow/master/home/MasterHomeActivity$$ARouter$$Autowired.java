/*
 * Copies the "userId" string extra of the launching intent into MasterHomeActivity.userId when
 * ARouter injects the activity; the target must be a MasterHomeActivity, or the cast throws.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MasterHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MasterHomeActivity substitute = (MasterHomeActivity)target;
    // getStringExtra returns null when the intent carries no such extra, so userId is then null.
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
