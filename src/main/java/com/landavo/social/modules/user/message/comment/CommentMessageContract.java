/*
 * Ties the reply list's view, which takes PostReplyInfo items, to a presenter with only the base
 * list methods.
 */
package com.landavo.social.modules.user.message.comment;

import com.landavo.base.app.BaseListContract;
import com.landavo.social.beans.PostReplyInfo;

public interface CommentMessageContract {
    interface View extends BaseListContract.BaseView<PostReplyInfo>{

    }

    interface Presenter extends BaseListContract.BasePresenter {
    }
}
