/*
 * Binds the header ViewHolder of MasterHomeFragment to its views, and undoes that binding. The
 * constructor finds seven views by id, and each is required, so a header layout missing any of
 * them throws at bind time. It also wires a debounced click on gain_square_tv to
 * ViewHolder.onViewClicked. unbind may run once: it nulls the holder's view fields and removes the
 * click listener, and a second call throws IllegalStateException.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class MasterHomeFragment$ViewHolder_ViewBinding implements Unbinder {
  private MasterHomeFragment.ViewHolder viewHolder;

  private View clickView;

  @UiThread
  public MasterHomeFragment$ViewHolder_ViewBinding(final MasterHomeFragment.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    viewHolder.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    viewHolder.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    viewHolder.levelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelIv'", TextView.class);
    viewHolder.returnPointTv = Utils.findRequiredViewAsType(source, R.id.return_point_tv, "field 'returnPointTv'", TextView.class);
    viewHolder.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    viewHolder.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    viewHolder.winsTv = Utils.findRequiredViewAsType(source, R.id.wins_tv, "field 'winsTv'", TextView.class);
    // Only the view is kept, so that unbind can later remove its listener.
    clickView = Utils.findRequiredView(source, R.id.gain_square_tv, "method 'onViewClicked'");
    // A DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap is handled once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the id check in onViewClicked sees gain_square_tv.
        viewHolder.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterHomeFragment.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the fields makes the check above catch any repeated
    // unbind.
    this.viewHolder = null;

    viewHolder.avatarIv = null;
    viewHolder.nicknameTv = null;
    viewHolder.levelIv = null;
    viewHolder.returnPointTv = null;
    viewHolder.profitRateTv = null;
    viewHolder.winRateTv = null;
    viewHolder.winsTv = null;

    // The anonymous listener holds the view holder, so removing it drops that reference from the
    // view.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
