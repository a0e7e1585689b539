/*
 * Hosts the plain message list on a single-fragment screen registered at route
 * /app/message/center. start() navigates there through ARouter, createFragment supplies the
 * MessageListFragment for the base class to show, and initData sets the screen title.
 */
package com.sydara.tech.modules.message;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.modules.message.list.MessageListFragment;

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
}
