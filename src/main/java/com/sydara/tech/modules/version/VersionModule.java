/*
 * Hands the View2 given at construction to the Dagger graph, so VersionPresenter's injected
 * constructor receives that same view.
 */
package com.sydara.tech.modules.version;

import dagger.Module;
import dagger.Provides;

@Module
public class VersionModule {

    private VersionContract.View2 view;

    public VersionModule(VersionContract.View2 view) {
        this.view = view;
    }

    @Provides
    public VersionContract.View2 getView() {
        return view;
    }

}
