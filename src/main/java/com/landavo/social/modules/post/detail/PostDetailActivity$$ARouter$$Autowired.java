/*
 * Copies the "articleId" string extra from the launching intent into the activity's articleId
 * field when ARouter injects the activity, which onCreate does before super.onCreate.
 */
package com.landavo.social.modules.post.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostDetailActivity substitute = (PostDetailActivity)target;
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");

  }
}
