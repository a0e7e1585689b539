/*
 * Looks up NoticeViewHolder's flipper view and clears it again on unbind. It wires no clicks,
 * because the adapter handles them.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeViewHolder target;

  @UiThread
  public NoticeViewHolder_ViewBinding(NoticeViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AdapterViewFlipper.
    target.sysNoticeView = Utils.findRequiredViewAsType(source, R.id.sys_notice_view, "field 'sysNoticeView'", AdapterViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysNoticeView = null;
  }
}
