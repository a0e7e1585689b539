/*
 * Supplies the module's view to Dagger: get, provideInstance and proxyProvideView all end in
 * VersionModule.getView.
 */
package com.sydara.tech.modules.version;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionModule_ProvideViewFactory implements Factory<VersionContract.View2> {
  private final VersionModule module;

  public VersionModule_ProvideViewFactory(VersionModule module) {
    this.module = module;
  }

  @Override
  public VersionContract.View2 get() {
    return provideInstance(module);
  }

  public static VersionModule_ProvideViewFactory create(VersionModule module) {
    return new VersionModule_ProvideViewFactory(module);
  }

  public static VersionContract.View2 provideInstance(VersionModule module) {
    return proxyProvideView(module);
  }

  public static VersionContract.View2 proxyProvideView(VersionModule instance) {
    // A null view from getView fails here with a NullPointerException carrying this message, at
    // provision time rather than later inside the presenter.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
