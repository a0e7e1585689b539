package com.landavo.social.follow;

import com.landavo.base.app.BaseContract;

/**
 * In showFollowSuccess and showFollowError, isFollow is the attempted action: true for follow,
 * false for unfollow.
 */
public interface FollowContract {
    /**
     * 关注视图
     */
    interface FollowView extends BaseContract.ErrorView, BaseContract.LoadingView {
        /**
         * 关注操作成功
         *
         * @param userId   用户ID
         * @param isFollow true: 关注；false: 未关注
         */
        void showFollowSuccess(String userId, boolean isFollow);

        /**
         * 关注操作失败
         *
         * @param userId   用户ID
         * @param isFollow 关注动作
         */
        void showFollowError(String userId, boolean isFollow);
    }

    /**
     * Each call sends a single followAction request.
     */
    interface FollowActions {
        /**
         * 取消关注
         *
         * @param userId 用户ID
         */
        void unfollow(String userId);

        /**
         * 关注
         *
         * @param userId 用户ID
         */
        void follow(String userId);
    }
}
