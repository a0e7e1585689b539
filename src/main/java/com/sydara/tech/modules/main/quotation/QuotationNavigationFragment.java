/*
 * Shows four tabbed pages for one symbol: a web page, an analysis page, a recommendation list and
 * a profit-order list. createFragment builds each page and keeps a reference to it, which
 * setSymbol and loadWebUrl use to push a new symbol into pages that already exist. The tab
 * indicator is hidden and all pages are kept alive, so those references stay attached to live
 * fragments.
 */
package com.sydara.tech.modules.main.quotation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.feature.order.follow.recommend.RecommendFragment;
import com.sydara.tech.modules.analysis.AnalysisFragment;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.browser.NewQuotationWebFragment;
import com.sydara.tech.modules.square.ProfitOrderFragment;
import com.sydara.tech.utils.indicator.TabFactory;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class QuotationNavigationFragment extends BaseTabFragment {

    /**
     * Each reference stays null until createFragment builds its page, and the methods below skip a
     * page whose reference is still null.
     */
    private NewQuotationWebFragment webFragment;
    private AnalysisFragment analysisFragment;
    private RecommendFragment recommendFragment;
    private ProfitOrderFragment profitOrderFragment;
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index, String title) {
        return TabFactory.createUnderlineTab(context, index, title, this);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"商品信息","专家解读","推荐跟买","盈利订单"};
    }

    @Override
    protected void initView() {
        super.initView();
        // The indicator view is hidden, so only the underline tab titles are shown.
        indicatorView.setVisibility(View.GONE);
        // A limit of 4 exceeds the greatest distance between any two of the four pages, so the
        // pager keeps every page and the stored references stay valid.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void initData() {
    }


    /**
     * An empty or null symbol is ignored. Otherwise each created page gets the symbol and then
     * refresh is called, so the page reloads with the new value.
     */
    public void setSymbol(String symbol) {
        if (TextUtils.isEmpty(symbol)) return;
        if (analysisFragment != null) {
            analysisFragment.setSymbol(symbol);
            analysisFragment.refresh();
        }
        if (recommendFragment != null) {
            recommendFragment.setSymbol(symbol);
            recommendFragment.refresh();
        }
        if (profitOrderFragment != null) {
            profitOrderFragment.setSymbol(symbol);
            profitOrderFragment.refresh();
        }
    }

    public void loadWebUrl(String symbol) {
        if (webFragment != null) {
            // Fills the symbol into the ApiConfig template with String.format. Nothing loads if
            // the web page has not been created yet.
            webFragment.loadUrl(String.format(ApiConfig.AppLinks.QUOTATION_WEB_URL, symbol));
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 1 and 2 are listed out of order in the switch, but each position still maps to
        // the page at the same index in getTitles.
        switch (position) {
            case 0:
                webFragment = NewQuotationWebFragment.newInstance();
                return webFragment;
            case 2:
                recommendFragment = RecommendFragment.newInstance();
                return recommendFragment;
            case 1:
                analysisFragment = AnalysisFragment.newInstance();
                return analysisFragment;
            case 3:
                profitOrderFragment = ProfitOrderFragment.newInstance();
                return profitOrderFragment;
        }
        // Any position outside 0 to 3 returns null. getTitles has four entries, so in practice
        // only positions 0 to 3 are requested.
        return null;
    }

}
