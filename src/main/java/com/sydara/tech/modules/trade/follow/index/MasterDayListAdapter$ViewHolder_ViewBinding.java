/*
 * Connects a MasterDayListAdapter.ViewHolder to the views in its item layout and later releases
 * them. The constructor looks up each of seven views by resource id, checks its type and stores it
 * in the holder's matching field. unbind sets all seven fields to null and clears the target, so
 * it can succeed only once per binding.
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

public class MasterDayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasterDayListAdapter.ViewHolder target;

  @UiThread
  public MasterDayListAdapter$ViewHolder_ViewBinding(MasterDayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rankingIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    // The rankIv field is filled from the first_img view, a RoundedImageView, and not from an id
    // named after the field.
    target.rankIv = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'rankIv'", RoundedImageView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelIv'", TextView.class);
    target.profitRateTag = Utils.findRequiredViewAsType(source, R.id.profit_rate_tag, "field 'profitRateTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterDayListAdapter.ViewHolder target = this.target;
    // A second unbind call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
