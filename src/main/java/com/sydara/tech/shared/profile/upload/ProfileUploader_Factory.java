/*
 * Keeps one provider for each ProfileUploader dependency and calls none of them until get(), so
 * each uploader receives whatever instances the providers hand out at that call. The factory
 * caches nothing between calls, and create is only a static shortcut for the constructor.
 */
package com.sydara.tech.shared.profile.upload;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new ProfileUploader on every get(), from the API, the HTTP client and the view its
 * providers give.
 */
public final class ProfileUploader_Factory implements Factory<ProfileUploader> {
  private final Provider<ApiService> apiProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<BrowserContract.UploadView> viewProvider;

  public ProfileUploader_Factory(Provider<ApiService> apiProvider, Provider<OkHttpClient> clientProvider,
      Provider<BrowserContract.UploadView> viewProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProfileUploader get() {
    // The providers are asked in the constructor's parameter order: api, then client, then view.
    return new ProfileUploader(apiProvider.get(), clientProvider.get(), viewProvider.get());
  }

  public static ProfileUploader_Factory create(Provider<ApiService> apiProvider,
      Provider<OkHttpClient> clientProvider, Provider<BrowserContract.UploadView> viewProvider) {
    return new ProfileUploader_Factory(apiProvider, clientProvider, viewProvider);
  }
}
