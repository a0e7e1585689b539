/*
 * Ties the likes list's view, which takes PostLikeInfo items, to a presenter with only the base
 * list methods.
 */
package com.landavo.social.modules.user.message.like;

import com.landavo.base.app.BaseListContract;
import com.landavo.social.beans.PostLikeInfo;

public interface LikeMessageContract {
    interface View extends BaseListContract.BaseView<PostLikeInfo>{

    }

    interface Presenter extends BaseListContract.BasePresenter {
    }
}
