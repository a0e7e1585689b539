/*
 * Supplies the module's UploadView to Dagger and calls provideView on the held module each time
 * get runs.
 */
package com.landavo.social.upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadModule_ProvideViewFactory implements Factory<UploadContract.UploadView> {
  private final UploadModule module;

  public UploadModule_ProvideViewFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public UploadContract.UploadView get() {
    return provideInstance(module);
  }

  public static UploadModule_ProvideViewFactory create(UploadModule module) {
    return new UploadModule_ProvideViewFactory(module);
  }

  public static UploadContract.UploadView provideInstance(UploadModule module) {
    return proxyProvideView(module);
  }

  public static UploadContract.UploadView proxyProvideView(UploadModule instance) {
    // provideView is not @Nullable, so a null view from the module fails here with the quoted
    // message instead of being injected.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
