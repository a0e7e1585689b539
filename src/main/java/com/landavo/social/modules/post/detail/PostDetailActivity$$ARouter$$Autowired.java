package com.landavo.social.modules.post.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PostDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = f.a.a.a.f.a.i().o(SerializationService.class);
    PostDetailActivity substitute = (PostDetailActivity)target;
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");

  }
}
