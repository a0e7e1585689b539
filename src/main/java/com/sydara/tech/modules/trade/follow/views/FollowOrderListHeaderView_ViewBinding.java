/*
 * Connects the header's layout to its fields and handlers. It assigns four views to fields, routes
 * clicks on the filter button to onViewClicked, and routes check changes on the three sort radios
 * to onRadioCheck. The button and the radios are also kept here, because unbind must remove their
 * listeners and the header holds no fields for the radios.
 */
package com.sydara.tech.modules.trade.follow.views;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class FollowOrderListHeaderView_ViewBinding implements Unbinder {
  private FollowOrderListHeaderView target;

  private View filterProductBtnView;

  private View sortOverallRbView;

  private View sortWinsRbView;

  private View sortTimeRbView;

  @UiThread
  public FollowOrderListHeaderView_ViewBinding(FollowOrderListHeaderView target) {
    // The header is its own root, so lookups search its inflated children; binding must come after
    // inflation.
    this(target, target);
  }

  @UiThread
  public FollowOrderListHeaderView_ViewBinding(final FollowOrderListHeaderView target,
      View source) {
    this.target = target;

    View view;
    target.sortRg = Utils.findRequiredViewAsType(source, R.id.sort_rg, "field 'sortRg'", RadioGroup.class);
    target.productArrowIv = Utils.findRequiredViewAsType(source, R.id.product_arrow_iv, "field 'productArrowIv'", ImageView.class);
    // The message names both the field and the method, so a missing view reports every use of it.
    view = Utils.findRequiredView(source, R.id.filter_product_btn, "field 'filterProductBtn' and method 'onViewClicked'");
    target.filterProductBtn = Utils.castView(view, R.id.filter_product_btn, "field 'filterProductBtn'", LinearLayout.class);
    filterProductBtnView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.filterProductTv = Utils.findRequiredViewAsType(source, R.id.filter_product_tv, "field 'filterProductTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_overall_rb, "method 'onRadioCheck'");
    // Each radio is kept in a field for unbind. Its listener forwards both checks and unchecks,
    // and onRadioCheck ignores the unchecks.
    sortOverallRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_wins_rb, "method 'onRadioCheck'");
    sortWinsRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_time_rb, "method 'onRadioCheck'");
    sortTimeRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowOrderListHeaderView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRg = null;
    target.productArrowIv = null;
    target.filterProductBtn = null;
    target.filterProductTv = null;

    // Listeners are removed so the views no longer call into the header after unbinding.
    filterProductBtnView.setOnClickListener(null);
    filterProductBtnView = null;
    ((CompoundButton) sortOverallRbView).setOnCheckedChangeListener(null);
    sortOverallRbView = null;
    ((CompoundButton) sortWinsRbView).setOnCheckedChangeListener(null);
    sortWinsRbView = null;
    ((CompoundButton) sortTimeRbView).setOnCheckedChangeListener(null);
    sortTimeRbView = null;
  }
}
