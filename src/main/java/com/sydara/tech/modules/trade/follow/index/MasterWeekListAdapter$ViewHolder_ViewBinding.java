/*
 * Connects a MasterWeekListAdapter.ViewHolder to its seven item views and later releases them. The
 * constructor finds each view by id, checks it against the expected class and assigns it to the
 * holder field of the same name. unbind drops the target and nulls every field, so a holder is
 * unbound once per binding.
 */
package com.sydara.tech.modules.trade.follow.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.sydara.tech.R;

public class MasterWeekListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasterWeekListAdapter.ViewHolder target;

  @UiThread
  public MasterWeekListAdapter$ViewHolder_ViewBinding(MasterWeekListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rankingIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    target.rankIv = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'rankIv'", RoundedImageView.class);
    // levelIv is a TextView despite its name, matching TextView.class in the lookup.
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelIv'", TextView.class);
    target.profitRateTag = Utils.findRequiredViewAsType(source, R.id.profit_rate_tag, "field 'profitRateTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterWeekListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.rankingIv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.profitRateTv = null;
    target.rankIv = null;
    target.levelIv = null;
    target.profitRateTag = null;
  }
}
