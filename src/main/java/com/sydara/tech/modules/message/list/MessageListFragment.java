/*
 * Feeds SymbolPageFragment's paging with the message list request and draws each row as a text
 * line; no symbol is set here, so each request carries only pageNo and pageSize.
 */
package com.sydara.tech.modules.message.list;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/** The user's messages (message/list), paged, newest first, by title. */
public class MessageListFragment extends SymbolPageFragment<MessageInfo> {

    @Override
    protected Observable<Result<PageResult<MessageInfo>>> request(Map<String, String> params) {
        // The params pass through unchanged; loadData builds them and drops answers that arrive
        // after the symbol changed.
        return App.getAppComponent().getApiService().getMessages(params);
    }

    @Override
    protected CharSequence rowText(MessageInfo item) {
        return item.getTitle();
    }
}
