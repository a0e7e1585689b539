/*
 * Wires the image and title fields of a hot-topic row holder to the matching views in the row's
 * layout, and clears both fields again on unbind.
 */
package com.landavo.social.modules.topic.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class HotTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotTopicAdapter.ViewHolder target;

  @UiThread
  public HotTopicAdapter$ViewHolder_ViewBinding(HotTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws at construction if the layout lacks this id or holds another view type
    // there, so a layout change breaks here first.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls the target, any later call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.titleTv = null;
  }
}
