/*
 * Loads a user profile for the home activity. It shows loading, fetches on an IO thread and
 * reports back on the main thread with either the user or a load error.
 */
package com.landavo.social.modules.user.home;

import androidx.annotation.Nullable;

import com.sydara.tech.api.ApiCallback;
import com.landavo.social.beans.ForumUser;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForumUserHomePresenter implements ForumUserHomeContract.UserPresenter {
    private ForumApi userService;
    private ForumUserHomeActivity view;

    @Inject
    public ForumUserHomePresenter(ForumApi userService, ForumUserHomeActivity view) {
        this.userService = userService;
        this.view = view;
    }

    @Override
    public void loadUser(@Nullable String userId) {
        view.showLoading();
        // A null id is sent as an empty string rather than passed through.
        userService.getUserInfo(userId == null ? "" : userId)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ForumUser>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure only shows the error state; the activity's reload hook calls
                        // loadUser again.
                        view.showLoadError();
                    }

                    @Override
                    public void onSuccess(ForumUser user) {
                        // Loading is hidden before the user is drawn.
                        view.hideLoading();
                        view.showUser(user);
                    }
                });
    }

}
