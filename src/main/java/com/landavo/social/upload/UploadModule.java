/*
 * Dagger module that hands out the UploadView passed to its constructor, so that view can be
 * injected where an UploadView is needed.
 */
package com.landavo.social.upload;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadModule {
    private UploadContract.UploadView view;

    public UploadModule(UploadContract.UploadView view) {
        this.view = view;
    }

    @Provides
    public UploadContract.UploadView provideView() {
        return view;
    }
}
