/*
 * updateField sends a one-entry map of field name to value, wraps the call in the view's loading
 * state and lifecycle binding, and on success copies the value into the cached User for the two
 * known keys before calling view.onFieldUpdated. Any other key still reaches the server and the
 * view, but the cached user is left unchanged.
 */
package com.sydara.tech.modules.account.userinfo;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.UserManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves one field of the user's info with user/info/update. Once the server has it, the signed-in
 * user held by UserManager takes the new value and the view is told which field changed.
 */
public class UserInfoPresenter implements UserInfoContract.Presenter {

    private final ApiService api;
    private final UserInfoContract.View2 view;

    /**
     * Both arguments come from Dagger, for example through UserInfoPresenter_Factory.
     */
    @Inject
    public UserInfoPresenter(ApiService api, UserInfoContract.View2 view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void updateField(String fieldName, String fieldValue) {
        // One key per request: updateField(KEY_NICKNAME, "Lee") sends a map whose single entry
        // maps the KEY_NICKNAME value to "Lee".
        Map<String, String> request = new HashMap<>();
        request.put(fieldName, fieldValue);
        view.showLoading(R.string.waiting, false);
        // The lifecycle binding comes from the view, so the request ends with that screen.
        api.updateUserInfo(request)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        // The held user takes the saved value.
                        User user = UserManager.getInstance().getUser();
                        // A null user is skipped rather than failing; onFieldUpdated still runs
                        // with no user held.
                        if (user != null && KEY_PROFILE_PHOTO.equals(fieldName)) {
                            user.setProfilePhoto(fieldValue);
                        } else if (user != null && KEY_NICKNAME.equals(fieldName)) {
                            user.setNickname(fieldValue);
                        }
                        // Called for every successful save, known key or not, after the cache
                        // update, so a view that reads UserManager sees the new value.
                        view.onFieldUpdated(fieldName);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // No onFieldUpdated on failure; only the error toast is shown and the view
                        // stays as it was.
                        view.hideLoading();
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}
