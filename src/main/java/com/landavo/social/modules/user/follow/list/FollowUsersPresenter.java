/*
 * Loads one page of followers or followed users for the list view. loadList picks the API call by
 * type, applies the view's lifecycle binding, and runs the request on an IO thread. It then
 * delivers the outcome on the main thread to the view's success or failure callback.
 */
package com.landavo.social.modules.user.follow.list;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.ForumUser;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class FollowUsersPresenter implements FollowContract.Presenter {

    private ForumApi api;
    private FollowContract.View view;

    @Inject
    public FollowUsersPresenter(ForumApi api, FollowContract.View view) {
        this.api = api;
        this.view = view;
    }

    /**
     * Only TYPE_FANS selects the follower list, and TYPE_FOLLOW or any other value fetches the
     * following list. The params map is passed to the API call unchanged.
     */
    @Override
    public void loadList(int type, Map<String, String> params) {
        (type == FollowContract.TYPE_FANS ? api.getFollowerList(params) : api.getFollowingList(params))
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<ForumUser>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message is handed to the view; the error code is dropped.
                        view.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(PageResult<ForumUser> result) {
                        // isHaveNext tells the view whether another page can be requested after
                        // this one.
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }
}
