/*
 * Copies the "tab" string extra of MainActivity's launch intent into its tab field when the router
 * injects it, after fetching the router's SerializationService, which this injection does not use.
 */
package com.sydara.tech.modules.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.tab = substitute.getIntent().getStringExtra("tab");
  }
}
