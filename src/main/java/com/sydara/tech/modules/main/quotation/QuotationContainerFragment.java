/*
 * Hosts the quotation tab pager and a dismissible strip of notice messages above it. initView sets
 * up the notice flipper, the close button and a page listener that toggles the title bar, and
 * initData then asks the injected presenter to check for notices. The presenter answers through
 * updateNotifications, which shows or hides the strip and starts flipping. Flipping is tied to
 * visibility: onVisible starts it, while onInvisible and the close button stop it. Pages come from
 * createFragment: the commodity list at position 0 and the reference quotation page at any other
 * position.
 */
package com.sydara.tech.modules.main.quotation;

import android.content.Context;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.main.home.adapter.NoticeAdapter;
import com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.utils.NotchUtils;
import com.sydara.tech.utils.PreferenceKeys;
import com.sydara.tech.utils.indicator.TabFactory;

import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class QuotationContainerFragment extends BaseTabFragment {

    public static QuotationContainerFragment newInstance() {
        return new QuotationContainerFragment();
    }

    /**
     * Keeps the page-0 list fragment from the most recent createFragment call. It is assigned here
     * but never read in this class.
     */
    private QuotationListFragment listFragment;

    @BindView(R.id.state_view)
    View statusBarView;
    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.rate_up_iv)
    ImageView rateUpIv;
    @BindView(R.id.rate_down_iv)
    ImageView rateDownIv;
    @BindView(R.id.amount_up_iv)
    ImageView amountUpIv;
    @BindView(R.id.amount_down_iv)
    ImageView amountDownIv;

    @BindView(R.id.quotation_notify_layout)
    ConstraintLayout quotationNotifyLayout;
    @BindView(R.id.sys_notice_view)
    AdapterViewFlipper sysNoticeView;
    @BindView(R.id.close_notify_btn)
    ImageView closeNotifyBtn;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    /**
     * Supplied by field injection; the members injector assigns it before initData can call it.
     */
    @Inject
    QuotationNotifyPresenter presenter;
    NoticeAdapter adapter;
    /**
     * The last list passed to updateNotifications, possibly null or empty. The close button reads
     * its first element as the newest notice.
     */
    private List<MessageInfo> notifyMessages;


    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn under the tabs.
        return null;
    }

    @Override
    public boolean isAdjustMode() {
        return false;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index, String title) {
        return TabFactory.createMarginTab(context, index, title, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_quotation;
    }

    @Override
    public String[] getTitles() {
        // Exactly one title is returned, so the tab bar shows a single tab.
        return new String[]{"商品原料行情"};
    }

    @Override
    protected void initView() {
        super.initView();
        // Resizes the placeholder view to match the display notch or status bar, so the title bar
        // is not drawn under it.
        NotchUtils.adjustViewHeightForNotch(getContext(), statusBarView);
        adapter = new NoticeAdapter(getContext());
        sysNoticeView.setAdapter(adapter);
        // Each notice stays on screen for 5000 ms before the next one flips in.
        sysNoticeView.setFlipInterval(5000);
        sysNoticeView.setInAnimation(getContext(), R.animator.animator_notice_in);
        sysNoticeView.setOutAnimation(getContext(), R.animator.animator_notice_out);
        adapter.setTextColor(R.color.tab_text);
        // The adapter is given the detail text view, so it can route the shown notice's link
        // through it.
        adapter.setLinkView(detailTv);
        // Closing the strip marks the newest notice as shown, so the presenter skips it next time.
        closeNotifyBtn.setOnClickListener(v -> {
            quotationNotifyLayout.setVisibility(View.GONE);
            setNoticeFlipping(false);
            PreferenceStore.putInt(PreferenceKeys.quotationNotifyShow, notifyMessages.get(0).getId());
        });

        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title bar is only shown on the first page
                titleLayout.setVisibility(position == 0 ? View.VISIBLE: View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // Only starts the notice check; the result comes back asynchronously through
        // updateNotifications.
        presenter.checkNotifyMessages();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Stops the flipper while the tab is hidden so it does not keep animating in the
        // background.
        setNoticeFlipping(false);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        setNoticeFlipping(true);
    }

    /**
     * A null or empty list hides the strip and leaves the flipper in its current state. Otherwise
     * the adapter receives the list, is told to redraw, and flipping starts.
     */
    public void updateNotifications(List<MessageInfo> messages) {
        this.notifyMessages = messages;
        if (messages!=null && messages.size()>0) {
            quotationNotifyLayout.setVisibility(View.VISIBLE);
            adapter.setMessages(messages);
            adapter.notifyDataSetChanged();
            setNoticeFlipping(true);
        } else {
            quotationNotifyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * true starts the AdapterViewFlipper cycling at the interval set in initView; false stops it
     * on the current notice.
     */
    public void setNoticeFlipping(boolean isFlip){
        if (!isFlip){
            sysNoticeView.stopFlipping();
        } else {
            sysNoticeView.startFlipping();
        }
    }


    @Override
    public Fragment createFragment(int position) {
        // Position 0 also records the list fragment in listFragment; any other position gets a new
        // ReferenceQuotationFragment that is not stored.
        if (position == 0) {
            listFragment = QuotationListFragment.newInstance();
            return listFragment;
        }
        return ReferenceQuotationFragment.newInstance();
    }
}
