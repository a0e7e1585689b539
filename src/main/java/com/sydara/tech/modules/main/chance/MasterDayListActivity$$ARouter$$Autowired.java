/*
 * ARouter autowiring for MasterDayListActivity. When inject runs, it copies the "date" intent
 * extra into the activity's date field; the cast requires the target to be that activity.
 */
package com.sydara.tech.modules.main.chance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MasterDayListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MasterDayListActivity substitute = (MasterDayListActivity)target;
    substitute.date = substitute.getIntent().getStringExtra("date");
  }
}
