/*
 * Pairs the chat view's callbacks with the presenter's requests: the presenter loads preset
 * questions and paged history, and it reports the results through the view methods.
 */
package com.sydara.tech.modules.service;

import com.sydara.tech.beans.Message;
import com.landavo.base.app.mvp.BaseView;

import java.util.List;
import java.util.Map;

public interface AiCustomerContract {
    interface View2 extends BaseView {
        void onHistoryLoaded(Boolean hasNext, List<Message> messages);
        void showPresetQuestions(List<String> questions);
    }

    interface Presenter{
        void loadPresetQuestions();//加载预设问题
        void loadMessages(Map<String, Integer> searchMap);//向服务器请求聊天记录
    }
}
