/*
 * Connects a MasterAdapter.ViewHolder's fields to the views inside one list row and later releases
 * them. The constructor looks up each id under the given row view and stores the view on the
 * holder; unbind clears those fields again and may be called only once per binding.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class MasterAdapter$ViewHolder_ViewBinding implements Unbinder {

  private MasterAdapter.ViewHolder target;

  @UiThread
  public MasterAdapter$ViewHolder_ViewBinding(MasterAdapter.ViewHolder target, View source) {
    this.target = target;

    // rank_tv is looked up optionally, so rankTv stays null when the row layout has no such view;
    // every other lookup below throws if its id is missing or the view has another type.
    target.rankTv = Utils.findOptionalViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    target.avatarIvBg = Utils.findRequiredViewAsType(source, R.id.avatar_iv_bg, "field 'avatarIvBg'", ImageView.class);
    target.rankingIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    target.leaveTv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'leaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankTv = null;
    target.avatarIv = null;
    target.nicknameTv = null;
    target.profitRateTv = null;
    target.avatarIvBg = null;
    target.rankingIv = null;
    target.leaveTv = null;
  }
}
