/*
 * Home tab screen with a paged set of lists under plain text tabs, plus avatar and service buttons
 * in its header. BaseTabFragment builds the pages and tabs by calling createFragment, getTitles
 * and getTitleView. Between onCreateView and onDestroyView the fragment listens on EventBus, and
 * login or user-info events redraw the avatar. Each page selection is reported to Umeng with that
 * page's title.
 */
package com.sydara.tech.modules.main.first;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.UserInfoUpdateEvent;
import com.sydara.tech.modules.account.userinfo.UserInfoActivity;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.information.InformationFragment;
import com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment;
import com.sydara.tech.modules.service.ServiceActivity;
import com.sydara.tech.utils.indicator.TabFactory;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FirstFragment extends BaseTabFragment {

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.base_magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.base_view_pager)
    ViewPager mViewPager;

    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_layout;
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 and 1 each get their own new QuotationListFragment, and position 2 gets the
        // information list. Any other position returns null, so the title array and this switch
        // must stay the same length.
        switch (position) {
            case 0:
            case 1:
                return QuotationListFragment.newInstance();
            case 2:
                return InformationFragment.newInstance(false);
        }
        return null;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns null, so no IPagerIndicator object is supplied for the tabs.
        return null;
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.front_fragment_titles);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index, final String title) {
        // Each tab is a plain title view built from its index and title, with this fragment passed
        // in.
        return TabFactory.createPlainTab(context, index, title, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the same array as getTitles(), so indexes in onPageSelected match page
        // positions.
        titles = Arrays.asList(getResources().getStringArray(R.array.front_fragment_titles));
        // Draws the avatar once when the view is built; the event handlers only cover later
        // changes.
        refreshAvatar();

        // BaseTabFragment.initView binds the indicator to the pager.
        addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the pager position as an index into titles; selecting page 2 reports the
                // third title as tabId.
                UmengEventReporter.reportEventWithParam(getContext(),
                        "top_tab_click", "tabId", titles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is tied to the view's lifetime, so the handlers that touch avatarIv only
        // run while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    // Shows the user's profile photo when logged in, otherwise the default avatar.
    private void refreshAvatar() {
        // Until the user's info has come (UserInfoUpdateEvent), the default avatar stays.
        User user = UserManager.getInstance().getUser();
        // Both checks are needed; a logged-in state with no User object still falls back to the
        // default image.
        if (UserManager.getInstance().isLogin() && user != null) {
            // The placeholder shows the default avatar while the photo loads, and circleCrop makes
            // it round.
            GlideCacheHelper.with(this)
                    .load(user.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
        } else {
            avatarIv.setImageResource(R.drawable.default_user);
        }
    }

    @OnClick({R.id.avatar_iv, R.id.service_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_iv:
                UserInfoActivity.openUserInfo();
                UmengEventReporter.reportEvent(getContext(), "index_head_userinfo_click");

                break;
            case R.id.service_iv:
                ServiceActivity.launch();
                UmengEventReporter.reportEvent(getContext(), "index_head_service_click");
                break;
        }
    }

    /**
     * MAIN delivery keeps the ImageView update on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        refreshAvatar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoUpdateEvent event) {
        refreshAvatar();
    }
}
