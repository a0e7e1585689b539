package com.landavo.social.modules.index;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.landavo.social.R;

/**
 * 论坛首页 as a screen of its own: the index fragment under the toolbar.
 */
@Route(path = "/forum/index")
public class ForumIndexActivity extends SingleFragActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.main_tab_social);
    }

    @Override
    protected Fragment createFragment() {
        return new ForumIndexFragment();
    }
}
