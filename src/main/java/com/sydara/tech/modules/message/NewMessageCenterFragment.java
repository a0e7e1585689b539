/*
 * Three overrides feed the tabs base class. request supplies the message categories, title labels
 * each tab with the category name, and createFragment gives each tab its page, a MessageFragment
 * filtered by that category's type.
 */
package com.sydara.tech.modules.message;

import androidx.fragment.app.Fragment;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.ListTabsFragment;
import com.sydara.tech.modules.message.beans.MessageCateInfo;
import com.sydara.tech.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;

/** The message centre: a tab for each message category (message/type), each its messages. */
public class NewMessageCenterFragment extends ListTabsFragment<MessageCateInfo> {

    @Override
    protected Observable<Result<List<MessageCateInfo>>> request() {
        return App.getAppComponent().getApiService().getMessageTypes();
    }

    @Override
    protected String title(MessageCateInfo category) {
        return category.getName();
    }

    @Override
    protected Fragment createFragment(MessageCateInfo category) {
        return MessageFragment.newInstance(category.getType());
    }
}
