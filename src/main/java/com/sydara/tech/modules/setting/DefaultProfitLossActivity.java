/*
 * Screen for the default profit and loss setting: two seek-bar views, one given a rise style and
 * one a fall style, plus a description text. initData asks the presenter to load the settings, and
 * showPLInfo fills both views and the description from one DefaultPLInfo. The save menu item sends
 * both views' current progress to the presenter, and launch navigates by the same path declared in
 * @Route.
 */
package com.sydara.tech.modules.setting;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.beans.DefaultPLInfo;
import com.sydara.tech.views.DefaultProfitLossSeekBarView;
import com.landavo.base.app.BaseActivity;

import javax.inject.Inject;

@Route(path = "/app/setting/profit/loss")
public class DefaultProfitLossActivity extends BaseActivity {

    @BindView(R.id.default_loss_view)
    DefaultProfitLossSeekBarView defaultLossView;
    @BindView(R.id.default_profit_view)
    DefaultProfitLossSeekBarView defaultProfitView;
    @BindView(R.id.desc_tv)
    TextView descTv;

    @Inject
    ProfitLossPresenter presenter;

    public static void launch() {
        ARouter.getInstance()
                .build("/app/setting/profit/loss")
                .navigation();
    }

    @Override
    protected void initView() {
        setTitle(R.string.setting_default_profit_loss);
        defaultProfitView.applyRiseStyle();
        defaultLossView.applyFallStyle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default_profit_loss, menu);
        MenuItem menuItem = menu.findItem(R.id.save_tv);
        // The span runs from 0 to the title's length, so every character of the save title is
        // drawn red.
        SpannableString spanString = new SpannableString(menuItem.getTitle());
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, spanString.length(), 0);
        menuItem.setTitle(spanString);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_tv) {
            // Argument order is profit progress first, then loss progress.
            presenter.saveDefaultPL(defaultProfitView.getProgress(), defaultLossView.getProgress());
        }
        // The save item is still passed to the base handler, and its result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both views receive the same DefaultPLInfo object, and the description comes from it as well.
     */
    public void showPLInfo(DefaultPLInfo defaultPLInfo) {
        defaultProfitView.setDefaultPLInfo(defaultPLInfo);
        defaultLossView.setDefaultPLInfo(defaultPLInfo);

        descTv.setText(defaultPLInfo.getDesc());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_profit_loss;
    }

    @Override
    protected void initData() {
        presenter.loadDefaultPLInfo();
    }
}
