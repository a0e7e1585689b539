/*
 * Fills the home activity's userId field from the string extra stored under the "userId" key on
 * the activity's launch intent.
 */
package com.landavo.social.modules.user.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForumUserHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForumUserHomeActivity substitute = (ForumUserHomeActivity)target;
    // The key must match the one startForumUserHome writes; a missing extra leaves the field null.
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
