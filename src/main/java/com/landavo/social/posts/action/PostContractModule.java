/*
 * Hands Dagger the view passed to the constructor, so the module must be built with that view
 * before anything asks for one.
 */
package com.landavo.social.posts.action;

import dagger.Module;
import dagger.Provides;

@Module
public class PostContractModule {
    private PostContract.PostContractView view;

    public PostContractModule(PostContract.PostContractView view) {
        this.view = view;
    }


    @Provides
    public PostContract.PostContractView provideView() {
        return view;
    }
}
