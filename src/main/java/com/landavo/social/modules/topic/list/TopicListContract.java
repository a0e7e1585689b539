/*
 * Names the view and presenter roles for the topic list screen; both only extend the shared list
 * contracts and add no members of their own.
 */
package com.landavo.social.modules.topic.list;

import com.landavo.base.app.BaseListContract;
import com.landavo.social.beans.TopicInfo;

public interface TopicListContract {
    interface ViewContract extends BaseListContract.BaseView<TopicInfo> {
    }

    interface PresenterContract extends BaseListContract.BasePresenter {
    }
}
