package com.sydara.tech.modules.base;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.landavo.base.R;
import com.landavo.base.app.BaseActivity;

/**
 * An activity that shows one fragment, made by createFragment(), below a toolbar with a back
 * arrow. Its layout must hold the ids base_toolbar and base_fragment_container.
 */
public abstract class SingleFragActivity extends BaseActivity {

    protected Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_single_fragment;
    }

    protected abstract Fragment createFragment();

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        if (getSupportFragmentManager().findFragmentById(R.id.base_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_fragment_container, createFragment())
                    .commit();
        }
    }

    /** Sets the toolbar as the action bar, with a back arrow that closes the screen. */
    protected void initToolbar() {
        toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
