/*
 * Binds FollowOrderIndexFragment's four views from the inflated layout. Taps on the ranking-list
 * text and on the rules button go to the fragment's onViewClicked, with the tapped view passed
 * along so the fragment can switch on its id. unbind nulls the view fields, removes both
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package com.sydara.tech.modules.trade.follow.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.modules.trade.follow.views.FollowOrderListHeaderView;

public class FollowOrderIndexFragment_ViewBinding implements Unbinder {
    private FollowOrderIndexFragment target;

    /**
     * viewSource holds master_ranking_list_tv and viewSource2 holds follow_rules_btn, so unbind
     * can detach both listeners.
     */
    private View viewSource;
    private View viewSource2;

    @UiThread
    public FollowOrderIndexFragment_ViewBinding(final FollowOrderIndexFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout, or if a typed lookup
        // finds a view of another type; the error message names the field.
        target.masterRv = Utils.findRequiredViewAsType(source, R.id.master_rv, "field 'masterRv'", RecyclerView.class);
        target.masterTitleRv = Utils.findRequiredViewAsType(source, R.id.master_title_rv, "field 'masterTitleRv'", RecyclerView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", FollowOrderListHeaderView.class);
        target.stateView = Utils.findRequiredView(source, R.id.state_view, "field 'stateView'");
        view = Utils.findRequiredView(source, R.id.master_ranking_list_tv, "method 'onViewClicked'");
        viewSource = view;
        // The debouncing listener drops clicks that follow too closely after another, so a quick
        // double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_rules_btn, "method 'onViewClicked'");
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowOrderIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so a second unbind sees null and throws instead of
        // clearing the fields again.
        this.target = null;

        target.masterRv = null;
        target.masterTitleRv = null;
        target.headerView = null;
        target.stateView = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
    }
}
