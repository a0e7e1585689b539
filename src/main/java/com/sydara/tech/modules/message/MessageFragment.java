/*
 * Shows one message category as a paged message list. newInstance stores the category type in the
 * arguments bundle. Each page request then adds that type to the paging parameters and calls the
 * new-messages endpoint instead of the general one.
 */
package com.sydara.tech.modules.message;

import android.os.Bundle;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.modules.message.list.MessageListFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/** A page of the message centre: the messages of one category (message/newList with its type). */
public class MessageFragment extends MessageListFragment {

    private static final String ARG_TYPE = "type";

    public static MessageFragment newInstance(String type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<Result<PageResult<MessageInfo>>> request(Map<String, String> params) {
        // requireArguments throws if the fragment was not built through newInstance. The put
        // writes into the map passed in and replaces any existing "type" entry.
        params.put(ARG_TYPE, requireArguments().getString(ARG_TYPE));
        return App.getAppComponent().getApiService().getNewMessages(params);
    }
}
