/*
 * Pairs the home screen's view, which receives a loaded user, with a presenter that loads one by
 * id, where the id may be null.
 */
package com.landavo.social.modules.user.home;

import androidx.annotation.Nullable;

import com.landavo.base.app.mvp.BaseView;
import com.landavo.social.beans.ForumUser;

public interface ForumUserHomeContract {

    interface UserView extends BaseView {

        void showUser(ForumUser user);
    }

    interface UserPresenter {
        void loadUser(@Nullable String userId);

    }
}
