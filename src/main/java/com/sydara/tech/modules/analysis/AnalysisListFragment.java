package com.sydara.tech.modules.analysis;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;

/**
 * "专家解读" tab of the chance tab: the experts' views on all commodities, newest first.
 */
public class AnalysisListFragment extends AnalysisFragment {

    public static AnalysisListFragment newInstance() {
        return new AnalysisListFragment();
    }

    /** The server has count new views: tells the user and loads the first page again to show them. */
    public void showNewCount(int count) {
        ToastUtils.show(getString(R.string.analysis_new_count, count));
        refresh();
    }
}
