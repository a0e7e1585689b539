package com.sydara.tech.modules.message;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The user's messages (message/list), newest first, by title.
 */
@Route(path = "/app/message/center", extras = 1)
public class MessageCenterActivity extends SingleFragActivity {

    public static void start() {
        ARouter.getInstance().build("/app/message/center").navigation();
    }

    @Override
    protected Fragment createFragment() {
        return new MessageListFragment();
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_message_center_title);
    }

    /** The paged message list. */
    public static class MessageListFragment extends SymbolPageFragment<MessageInfo> {

        @Override
        protected Observable<Result<PageResult<MessageInfo>>> request(Map<String, String> params) {
            return App.getAppComponent().getApiService().getMessages(params);
        }

        @Override
        protected CharSequence rowText(MessageInfo item) {
            return item.getTitle();
        }
    }
}
