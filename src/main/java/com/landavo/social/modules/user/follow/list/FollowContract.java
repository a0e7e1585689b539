/*
 * Defines the follow-list contract: two list-type codes, a view that receives pages of forum
 * users, and a presenter that loads one page for a given type.
 */
package com.landavo.social.modules.user.follow.list;

import com.landavo.base.app.BaseListContract;
import com.landavo.social.beans.ForumUser;

import java.util.Map;

public interface FollowContract {

    /**
     * 用户类型：粉丝
     */
    int TYPE_FANS = 1;
    /**
     * 用户类型：关注
     */
    int TYPE_FOLLOW = 2;

    interface View extends BaseListContract.BaseView<ForumUser> {
    }

    interface Presenter {
        void loadList(int type, Map<String, String> params);
    }
}
