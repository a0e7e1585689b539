/*
 * Supplies the ActionView held by an ActionModule and asks the module again on every get call.
 */
package com.landavo.social.post.action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionModule_ProvideViewFactory implements Factory<PostActionContract.ActionView> {
  private final ActionModule module;

  public ActionModule_ProvideViewFactory(ActionModule module) {
    this.module = module;
  }

  @Override
  public PostActionContract.ActionView get() {
    return provideInstance(module);
  }

  public static ActionModule_ProvideViewFactory create(ActionModule module) {
    return new ActionModule_ProvideViewFactory(module);
  }

  public static PostActionContract.ActionView provideInstance(ActionModule module) {
    return proxyProvideView(module);
  }

  public static PostActionContract.ActionView proxyProvideView(ActionModule instance) {
    // checkNotNull throws with this message when provideView returns null, for example when the
    // module was built with a null view, so injection fails at once.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
