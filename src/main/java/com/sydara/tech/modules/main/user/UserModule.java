package com.sydara.tech.modules.main.user;

import com.sydara.tech.modules.version.VersionContract;

import dagger.Binds;
import dagger.Module;

/**
 * The views of the mine tab's presenters: the fragment is both the user view and the version view.
 */
@Module
public abstract class UserModule {

    @Binds
    abstract UserContract.UserView bindUserView(UserFragment fragment);

    @Binds
    abstract VersionContract.View2 bindVersionView(UserFragment fragment);
}
