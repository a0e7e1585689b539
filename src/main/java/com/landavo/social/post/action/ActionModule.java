/*
 * Keeps the ActionView passed to its constructor and supplies that same instance wherever an
 * ActionView is injected.
 */
package com.landavo.social.post.action;

import dagger.Module;
import dagger.Provides;

@Module
public class ActionModule {
    private PostActionContract.ActionView view;

    public ActionModule(PostActionContract.ActionView view) {
        this.view = view;
    }

    @Provides
    public PostActionContract.ActionView provideView() {
        return view;
    }
}
