/*
 * ButterKnife binding that fills the view fields of MasterDayAdapter.ViewHolder from an inflated
 * row and clears them on unbind. rank_tv is looked up as optional, so a layout without it leaves
 * rankTv null. Every other view is required, and if one is missing the constructor throws. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.sydara.tech.modules.main.chance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class MasterDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasterDayAdapter.ViewHolder target;

  @UiThread
  public MasterDayAdapter$ViewHolder_ViewBinding(MasterDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The optional lookup matches the @Nullable field in the holder.
    target.rankTv = Utils.findOptionalViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.rankingIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    // leaveTv is bound to the id level_iv and cast to TextView, so that id must name a TextView in
    // item_master_day_list.
    target.leaveTv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'leaveTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.avatarIvBg = Utils.findRequiredViewAsType(source, R.id.avatar_iv_bg, "field 'avatarIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails fast at the check above.
    this.target = null;

    target.rankTv = null;
    target.avatarIv = null;
    target.nicknameTv = null;
    target.rankingIv = null;
    target.leaveTv = null;
    target.profitTv = null;
    target.avatarIvBg = null;
  }
}
