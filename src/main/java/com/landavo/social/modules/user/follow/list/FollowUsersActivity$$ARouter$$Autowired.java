/*
 * When ARouter injects the activity, this copies the launching intent's "tab" string extra into
 * the activity's tab field, so the value is available before the activity builds its view.
 */
package com.landavo.social.modules.user.follow.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowUsersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowUsersActivity substitute = (FollowUsersActivity)target;
    // If the extra is absent, tab is null and the activity stays on the first page.
    substitute.tab = substitute.getIntent().getStringExtra("tab");
  }
}
