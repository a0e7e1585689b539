/*
 * Declares the presenter and view roles for the comment list, adding nothing beyond the base list
 * contract.
 */
package com.landavo.social.modules.comment;

import com.landavo.base.app.BaseListContract;
import com.landavo.social.beans.CommentInfo;

public interface CommentContract {
    interface CommentPresenterApi extends BaseListContract.BasePresenter {

    }

    interface CommentView extends BaseListContract.BaseView<CommentInfo> {

    }
}
