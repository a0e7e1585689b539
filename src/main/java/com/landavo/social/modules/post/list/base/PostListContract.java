/*
 * Narrows the base list view and presenter contracts to post lists, with the view receiving
 * PostInfo items.
 */
package com.landavo.social.modules.post.list.base;

import com.landavo.base.app.BaseListContract;
import com.landavo.social.beans.PostInfo;

public interface PostListContract {

    interface PostListView extends BaseListContract.BaseView<PostInfo> {
    }

    interface PostListPresenter extends BaseListContract.BasePresenter {
    }
}
