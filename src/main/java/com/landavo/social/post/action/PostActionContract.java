/*
 * Pairs a view notified when an action on an id completes with a presenter that performs it.
 */
package com.landavo.social.post.action;

import com.landavo.base.app.mvp.BaseView;

public interface PostActionContract {
    interface ActionView extends BaseView {
        void onActionCompleted(String id);
    }

    interface ActionPresenter {
        void performAction(String id);
    }
}
