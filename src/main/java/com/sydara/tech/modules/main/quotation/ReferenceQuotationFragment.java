/*
 * Shows one contract list page per market channel and lets the user sort the current page by
 * amount or by rate through two toggle controls. Loading starts in initData and in lazyLoad, both
 * of which ask the presenter for channels. The presenter's reply, showMarketChannels, stores the
 * channels and builds the tabs, and createFragment then makes a ContractListFragment for each
 * channel with this fragment as its listener. Four icon selection states record the active
 * ordering: onViewClicked changes them, the page listener re-applies them to a newly shown page,
 * and onDataChanged clears them.
 */
package com.sydara.tech.modules.main.quotation;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.MarketChannel;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment;

import java.util.List;

import javax.inject.Inject;

public class ReferenceQuotationFragment extends BaseTabFragment implements QuotationContract2.View2, ContractListFragment.Listener {

    public static ReferenceQuotationFragment newInstance() {
        return new ReferenceQuotationFragment();
    }

    /**
     * Null until showMarketChannels runs; getTitles and createFragment read it, so tabs must only
     * be built after channels arrive.
     */
    private List<MarketChannel> channels;

    @Inject
    ReferenceQuotationPresenter presenter;

    @BindView(R.id.rate_up_iv)
    ImageView rateUpIv;
    @BindView(R.id.rate_down_iv)
    ImageView rateDownIv;
    @BindView(R.id.amount_up_iv)
    ImageView amountUpIv;
    @BindView(R.id.amount_down_iv)
    ImageView amountDownIv;


    @Override
    public String[] getTitles() {
        // Produces one title per channel, in the presenter's order; a channel list of size 3
        // yields a 3-element array.
        String[] title = new String[channels.size()];
        for (int i=0; i< channels.size(); i++) {
            title[i] = channels.get(i).getChannelName();
        }
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reference_quotation;
    }

    @Override
    protected void initData() {
        // initData and lazyLoad both go through loadData, so the channel request can be issued
        // more than once.
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();

        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Apply the currently selected ordering to the page now shown
                ContractListFragment fragment = (ContractListFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                if (fragment == null) return;
                // Checks the four icons in a fixed order and applies the first selected one:
                // amount up, amount down, rate up, rate down. With nothing selected, the page is
                // simply refreshed.
                if (amountUpIv.isSelected()) {
                    fragment.setRefreshEnabled(true);
                } else if (amountDownIv.isSelected()) {
                    fragment.setRefreshEnabled(false);
                } else if (rateUpIv.isSelected()) {
                    fragment.setLoadMoreEnabled(true);
                } else if (rateDownIv.isSelected()) {
                    fragment.setLoadMoreEnabled(false);
                } else {
                    fragment.refreshList();
                }
            }
        });

    }

    @Override
    public void onDataChanged() {
        // Called through the ContractListFragment listener; clearing all four icons returns the
        // ordering controls to their neutral state.
        amountUpIv.setSelected(false);
        amountDownIv.setSelected(false);
        rateUpIv.setSelected(false);
        rateDownIv.setSelected(false);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        // Enables lazy loading, so lazyLoad runs when the base tab fragment decides the page is
        // shown.
        return true;
    }

    /**
     * Both initData and lazyLoad ask the presenter for data.
     */
    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        presenter.loadMarketChannels();
    }

    @Override
    public void showMarketChannels(List<MarketChannel> channels) {
        // A null reply is ignored and leaves the previous tabs in place.
        if (channels == null) return;
        this.channels = channels;
        initTabs();
        // Keeps up to three pages on either side of the current page alive, so re-selecting a
        // nearby page reuses its existing fragment.
        viewPager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.change_amount_layout, R.id.change_rate_layout})
    public void onViewClicked(View view) {
        PagerAdapter adapter = viewPager.getAdapter();
        // Clicks before any channel pages exist are ignored.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // instantiateItem on the current index returns that page's fragment for the click to act
        // on.
        ContractListFragment fragment = (ContractListFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (fragment == null) return;
        // A page with no contracts cannot be sorted, so the click is ignored and the icons keep
        // their state.
        if (fragment.getContractCount() == 0) return;
        // Each click cycles the selection: none -> up -> down -> none
        switch (view.getId()) {
            // Clicking amount clears the rate icons first, so only one ordering is shown at a
            // time. Trace from neutral: first click selects up and calls setRefreshEnabled(true),
            // the second switches to down and calls setRefreshEnabled(false), and the third clears
            // both and calls refreshList.
            case R.id.change_amount_layout:
                rateUpIv.setSelected(false);
                rateDownIv.setSelected(false);
                if (amountUpIv.isSelected() || amountDownIv.isSelected()) {
                    if (amountUpIv.isSelected()) {
                        amountUpIv.setSelected(false);
                        amountDownIv.setSelected(true );
                        fragment.setRefreshEnabled(false);
                    } else if (amountDownIv.isSelected()) {
                        amountDownIv.setSelected(false);
                        amountUpIv.setSelected(false);
                        fragment.refreshList();
                    }
                } else {
                    amountUpIv.setSelected(true);
                    fragment.setRefreshEnabled(true);
                }
                break;
            case R.id.change_rate_layout:
                // The rate control mirrors the amount one: it clears the amount icons, then cycles
                // up with setLoadMoreEnabled(true), down with setLoadMoreEnabled(false), then back
                // to neutral with refreshList.
                amountUpIv.setSelected(false);
                amountDownIv.setSelected(false);
                if (rateUpIv.isSelected() || rateDownIv.isSelected()) {
                    if (rateUpIv.isSelected()) {
                        rateUpIv.setSelected(false);
                        rateDownIv.setSelected(true );
                        fragment.setLoadMoreEnabled(false);
                    } else if (rateDownIv.isSelected()) {
                        rateDownIv.setSelected(false);
                        rateUpIv.setSelected(false);
                        fragment.refreshList();
                    }
                } else {
                    rateUpIv.setSelected(true);
                    fragment.setLoadMoreEnabled(true);
                }
                break;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page receives its channel's code, and registering this fragment as listener lets
        // the page call onDataChanged when its data changes.
        ContractListFragment fragment = ContractListFragment.newInstance(channels.get(position).getChannelCode());
        fragment.setListener(this);
        return fragment;
    }

    @Override
    public boolean isAdjustMode() {
        return false;
    }

}
