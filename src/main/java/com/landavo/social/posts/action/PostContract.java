/*
 * Declares the view type that the report presenter drives and the callback it implements to report
 * a post with a reason.
 */
package com.landavo.social.posts.action;

import com.landavo.base.app.mvp.BaseView;

public interface PostContract {
    interface PostContractView extends BaseView {

    }

    interface ActionListener {
        void perform(String postId, String reason);
    }

}
