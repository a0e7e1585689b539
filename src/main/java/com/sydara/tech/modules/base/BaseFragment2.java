package com.sydara.tech.modules.base;

import com.landavo.base.app.BaseFragment;

/**
 * A page that loads its data the first time the user sees it (loadData) and, each time it comes
 * back into sight, refreshes it (refreshData) and whatever has grown stale (refreshIfStale).
 */
public abstract class BaseFragment2 extends BaseFragment {

    /** Whether the page was seen since its data was first loaded for this view. */
    private boolean loaded;

    /** Loads the page's data the first time its view is seen. */
    protected abstract void loadData();

    /** Loads the page's data again when the page comes back into sight. */
    protected void refreshData() {
    }

    /** Shows the page's empty state. */
    public void onEmptyState() {
    }

    /** Refreshes what was loaded too long ago, when the page comes back into sight. */
    public void refreshIfStale() {
    }

    @Override
    protected void lazyLoad() {
        loaded = false;
        loadData();
    }

    @Override
    protected void onVisible() {
        if (loaded) {
            refreshData();
            refreshIfStale();
        }
        loaded = true;
    }
}
