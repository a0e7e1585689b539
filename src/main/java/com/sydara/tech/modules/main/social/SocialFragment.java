/*
 * Shows the forum index as the social tab, and adds a toolbar menu whose home item sends guests to
 * login and sends signed-in users to their own forum home page.
 */
package com.sydara.tech.modules.main.social;

import android.view.View;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.utils.NotchUtils;
import com.landavo.social.modules.index.ForumIndexFragment;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;

public class SocialFragment extends ForumIndexFragment {

    /**
     * Spacer view whose height initView adjusts to fit a display notch.
     */
    @BindView(R.id.state_view)
    View stateVew;

    private void setupMenu() {
        toolbar.inflateMenu(R.menu.menu_social_user_home);
        // The handler returns true only for the home item, so other menu items stay unhandled. A
        // logged-in user with no cached user info gets no action.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_home) {
                if (!UserManager.getInstance().isLogin()) {
                    // The string tells the login flow where the request came from.
                    LoginActivity.openLoginRoute("资讯-社交菜单");
                } else {
                    if (UserManager.getInstance().getUserInfo() != null)
                        ForumUserHomeActivity.startForumUserHome(UserManager.getInstance().getUserInfo().getUserId());
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        NotchUtils.adjustViewHeightForNotch(getContext(), stateVew);
        setupMenu();
        setToolbarTitle(R.string.main_tab_social);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social;
    }
}
