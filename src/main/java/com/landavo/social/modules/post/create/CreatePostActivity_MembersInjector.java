/*
 * Fills CreatePostActivity's injected fields from three providers. Each injectMembers call asks
 * every provider for an instance and assigns, in order, the base class's fragment injector, then
 * uploadPresenter, then forumApi. The static inject methods each write a single field, and create
 * builds the same object as the constructor.
 */
package com.landavo.social.modules.post.create;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.landavo.social.net.ForumApi;
import com.landavo.social.upload.UploadPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills CreatePostActivity's injected members, in the shape Dagger gives it (no annotation
 * processor runs): the base fragment injector, then the upload presenter and the forum API.
 */
public final class CreatePostActivity_MembersInjector implements MembersInjector<CreatePostActivity> {
  /**
   * Providers are kept rather than instances. get() is called on each injectMembers, so each
   * binding's scope decides whether activities share an instance.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UploadPresenter> uploadPresenterProvider;

  private final Provider<ForumApi> forumApiProvider;

  public CreatePostActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UploadPresenter> uploadPresenterProvider, Provider<ForumApi> forumApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.uploadPresenterProvider = uploadPresenterProvider;
    this.forumApiProvider = forumApiProvider;
  }

  public static MembersInjector<CreatePostActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UploadPresenter> uploadPresenterProvider, Provider<ForumApi> forumApiProvider) {
    return new CreatePostActivity_MembersInjector(fragmentInjectorProvider, uploadPresenterProvider, forumApiProvider);
  }

  @Override
  public void injectMembers(CreatePostActivity instance) {
    // The base class's own injected field is set through BaseActivityInjector before this screen's
    // fields.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectUploadPresenter(instance, uploadPresenterProvider.get());
    injectForumApi(instance, forumApiProvider.get());
  }

  /**
   * This writes the field directly, which works because the field is package-private and this
   * class is in the same package as the activity.
   */
  public static void injectUploadPresenter(CreatePostActivity instance, UploadPresenter uploadPresenter) {
    instance.uploadPresenter = uploadPresenter;
  }

  public static void injectForumApi(CreatePostActivity instance, ForumApi forumApi) {
    instance.forumApi = forumApi;
  }
}
