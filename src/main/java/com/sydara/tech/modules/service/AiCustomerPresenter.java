/*
 * Loads the chat screen's server data on an I/O thread and hands the results to the fragment on
 * the main thread. loadPresetQuestions asks createConversation for a list of question strings, and
 * loadMessages fetches one history page using the given paging map. Both requests are tied to the
 * fragment's lifecycle through bindToLifecycle.
 */
package com.sydara.tech.modules.service;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.beans.Message;
import com.sydara.tech.net.beans.PageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AiCustomerPresenter implements AiCustomerContract.Presenter {
    private ApiService apiService;
    private AiCustomerFragment view;

    @Inject
    public AiCustomerPresenter(ApiService apiService, AiCustomerFragment view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadPresetQuestions() {
        apiService.createConversation()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> questions) {
                        view.showPresetQuestions(questions);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 可以在这里处理错误情况
                    }
                });
    }

    @Override
    public void loadMessages(Map<String, Integer> searchMap) {
        apiService.getChatList(searchMap)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<Message>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // hideLoading runs on both outcomes so that the loading state always ends.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(PageResult<Message> messagePageResult) {
                        view.hideLoading();
                        // Passes the server's hasNext flag and the page list to the view, which
                        // prepends the messages and advances the page number.
                        view.onHistoryLoaded(messagePageResult.isHaveNext(), messagePageResult.getList());
                    }
                });
    }
}
