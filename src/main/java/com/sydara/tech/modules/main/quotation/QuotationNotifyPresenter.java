/*
 * Fetches the notice list off the main thread and tells the quotation container fragment whether
 * there is a notice to show. The request is bound to the fragment's lifecycle, so the callback
 * arrives on the main thread only while that binding lets it through.
 */
package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.landavo.base.common.prefs.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class QuotationNotifyPresenter {

    private ApiService messageRepository;
    private QuotationContainerFragment containerFragment;

    @Inject
    public QuotationNotifyPresenter(ApiService messageRepository, QuotationContainerFragment containerFragment) {
        this.messageRepository = messageRepository;
        this.containerFragment = containerFragment;
    }

    /**
     * Request runs on the io scheduler, result is delivered on the main thread; compose comes
     * first so the lifecycle binding wraps the whole chain.
     */
    public void checkNotifyMessages() {
        messageRepository.getNotices()
                .compose(containerFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<MessageInfo>>() {

                    @Override
                    public void onSuccess(List<MessageInfo> messageInfos) {
                        // Only the first notice is checked: for ids [42, 40] with 42 stored under
                        // the key, null is passed; with 41 stored, the whole list is passed.
                        if (messageInfos != null && messageInfos.size() > 0) {
                            MessageInfo messageInfo = messageInfos.get(0);
                            if(messageInfo != null){
                                // the newest notice was already shown: nothing to display
                                int lastNotiId = PreferenceStore.getInt("quotation_notify_show");
                                if(messageInfo.getId() == lastNotiId){
                                    containerFragment.updateNotifications(null);
                                }else{
                                    containerFragment.updateNotifications(messageInfos);
                                }
                            }
                        }
                    }

                    // A failed request leaves the container's notifications untouched.
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }
}
