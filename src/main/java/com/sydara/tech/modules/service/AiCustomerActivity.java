/*
 * Hosts the AI customer-service chat fragment on its own screen, which is reached through the
 * ARouter path that launch builds. The base class asks createFragment for its content and initData
 * for setup, and initData sets the title.
 */
package com.sydara.tech.modules.service;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.sydara.tech.modules.base.SingleFragActivity;

@Route(path = "/app/ai/service")
public class AiCustomerActivity extends SingleFragActivity {

    public static void launch() {
        ARouter.getInstance().build("/app/ai/service").navigation();
    }

    @Override
    protected Fragment createFragment() {
        ARouter.getInstance().inject(this);
        return AiCustomerFragment.newInstance();
    }

    @Override
    protected void initData() {
        setTitle("专属客服");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens so the message input can stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

}
