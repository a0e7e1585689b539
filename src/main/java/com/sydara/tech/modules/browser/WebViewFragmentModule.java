/*
 * Binds the fragment itself as BrowserContract.UploadView, so any request for that view inside the
 * PerActivity scope receives this WebViewFragment.
 */
package com.sydara.tech.modules.browser;

import com.landavo.base.inject.PerActivity;

import com.sydara.tech.shared.profile.upload.BrowserContract;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class WebViewFragmentModule {
  @PerActivity
  @Provides
  static BrowserContract.UploadView provideContract(WebViewFragment fragment) {
    return fragment;
  }
}
