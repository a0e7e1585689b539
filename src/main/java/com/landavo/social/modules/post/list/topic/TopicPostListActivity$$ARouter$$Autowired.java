/*
 * Copies the navigation extras into a TopicPostListActivity's topicId and title fields.
 */
package com.landavo.social.modules.post.list.topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicPostListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicPostListActivity substitute = (TopicPostListActivity)target;
    // A missing topicId extra leaves the field at its current value, which is 0 unless it was set
    // earlier; a missing title extra sets title to null.
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
