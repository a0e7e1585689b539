/*
 * Copies the route extras into CreatePostActivity's topicId and title. CreatePostActivity.onCreate
 * runs this before anything else.
 */
package com.landavo.social.modules.post.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills CreatePostActivity's @Autowired extras, in the form arouter-compiler gives it (no
 * annotation processor runs).
 */
public class CreatePostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreatePostActivity substitute = (CreatePostActivity)target;
    // If there is no "topicId" extra, the field keeps its current value; a missing "title" extra
    // leaves title null.
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
