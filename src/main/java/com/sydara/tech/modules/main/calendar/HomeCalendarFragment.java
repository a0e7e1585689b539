package com.sydara.tech.modules.main.calendar;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseFragment;

/**
 * The finance calendar page of the home side: its toolbar with the page's title. Nothing in the
 * program opens it yet (AppComponent only registers it).
 */
public class HomeCalendarFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_calendar;
    }

    @Override
    protected void initViews() {
        mToolbarTitle.setText(R.string.home_calendar_title);
    }
}
