package com.landavo.social.modules.comment;

import com.landavo.base.app.ListContract;
import com.landavo.social.beans.CommentInfo;

/**
 * Comment list contract. Both sides use the generic list contract unchanged.
 */
public interface CommentContract {
    interface CommentPresenterApi extends ListContract.BasePresenter {

    }

    interface CommentView extends ListContract.BaseView<CommentInfo> {

    }
}
