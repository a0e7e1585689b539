package com.landavo.social.modules.post.create;

import com.landavo.base.inject.PerApp;
import com.landavo.social.upload.UploadContract;

import dagger.Module;
import dagger.Provides;

/**
 * The create-post screen is the view of its upload presenter.
 */
@Module
public abstract class CreatePostModule {

    @Provides
    @PerApp
    public static UploadContract.UploadView provideUploadView(CreatePostActivity activity) {
        return activity;
    }
}
