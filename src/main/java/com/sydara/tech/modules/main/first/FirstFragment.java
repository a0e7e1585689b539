package com.sydara.tech.modules.main.first;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.o0;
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
import net.lucode.hackware.magicindicator.g.d.b.d_2;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.m_2;

/**
 * Home tab with three pages. Their titles come from R.array.front_fragment_titles.
 */
public class FirstFragment extends BaseTabFragment {

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_layout;
    }

    @Override
    public Fragment createFragment(int position) {
        // Pages 0 and 1 each get their own QuotationListFragment instance. Positions past 2 get
        // null, so the title array must not grow beyond three entries.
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
    public net.lucode.hackware.magicindicator.g.d.b.c createIndicator(Context context) {
        return null;
    }

    @Override
    public String[] getTitleArray() {
        return getResources().getStringArray(R.array.front_fragment_titles);
    }

    @Override
    public d_2 createTitleView(Context context, int index, final String title) {
        return TabFactory.createPlainTab(context, index, title, this);
    }

    @Override
    protected void initViews() {
        // Reads the same array as getTitleArray(), so indexes in onPageSelected match page
        // positions.
        titles = Arrays.asList(getResources().getStringArray(R.array.front_fragment_titles));
        refreshAvatar();

        net.lucode.hackware.magicindicator.e_2.a(mMagicIndicator, mViewPager);
        mViewPager.e(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's title goes out as the "tabId" event value. Renaming a title
                // string changes the reported value.
                UmengEventReporter.reportEventWithParam(getContext(),
                        "top_tab_click", "tabId", titles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @o0
    @Override
    public View onCreateView(LayoutInflater inflater, @o0 ViewGroup container, @o0 Bundle savedInstanceState) {
        // Balanced by the matching call in onDestroyView. Moving one without the other puts them
        // out of step when the view is recreated.
        c.f().v(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        c.f().A(this);
    }

    // Shows the user's profile photo when logged in, otherwise the default avatar.
    private void refreshAvatar() {
        // This relies on getUser() being non-null whenever isLoggedIn() is true.
        if (UserManager.getInstance().isLoggedIn()) {
            User user = UserManager.getInstance().getUser();
            GlideCacheHelper.with(this)
                    .q(user.getProfilePhoto())
                    .M0(R.drawable.default_user)
                    .a0()
                    .A(avatarIv);
        } else {
            avatarIv.setImageResource(R.drawable.default_user);
        }
    }

    @OnClick({R.id.avatar_iv, R.id.service_iv})
    public void onViewClicked(View view) {
        // Only the avatar and service icons are handled. Any other id is ignored.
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
     * ThreadMode.MAIN keeps refreshAvatar's change to avatarIv on the main thread.
     */
    @m_2(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        refreshAvatar();
    }

    /**
     * A profile update can change the photo, so it refreshes the avatar the same way a login
     * change does.
     */
    @m_2(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoUpdateEvent event) {
        refreshAvatar();
    }
}
