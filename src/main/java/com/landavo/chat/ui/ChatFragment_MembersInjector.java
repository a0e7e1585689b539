/*
 * Fills ChatFragment's injected fields from providers. injectMembers first gives the fragment its
 * Android injector through BaseFragmentInjector. It then sets baseUrl, okHttpClient and presenter
 * in that order, each from a new get() on its provider. The static inject methods each set one
 * field and depend on those fields being package-visible.
 */
package com.landavo.chat.ui;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChatFragment_MembersInjector implements dagger.MembersInjector<ChatFragment> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<ChatPresenter> presenterProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The okHttpClientProvider parameter comes before presenterProvider, the reverse of the field
     * order, so create() and callers must pass the providers in this parameter order.
     */
    public ChatFragment_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ChatPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ChatFragment> create(Provider<dagger.android.DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ChatPresenter> presenterProvider) {
        return new ChatFragment_MembersInjector(androidInjectorProvider, baseUrlProvider, okHttpClientProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ChatFragment instance) {
        // This must run before ChatFragment.onCreate, which builds the socket client from baseUrl
        // and okHttpClient.
        BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectBaseUrl(instance, baseUrlProvider.get());
        injectOkHttpClient(instance, okHttpClientProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectBaseUrl(ChatFragment instance, String baseUrl) {
        instance.baseUrl = baseUrl;
    }

    public static void injectPresenter(ChatFragment instance, ChatPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectOkHttpClient(ChatFragment instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }
}
