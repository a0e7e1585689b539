/*
 * Assigns ForumPostSimpleContentView's title, body and picture views to its fields and clears them
 * in unbind. No click listeners are attached here, because that view sets its own listener on
 * itself.
 */
package com.landavo.social.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class ForumPostSimpleContentView_ViewBinding implements Unbinder {
  private ForumPostSimpleContentView target;

  @UiThread
  public ForumPostSimpleContentView_ViewBinding(ForumPostSimpleContentView target) {
    this(target, target);
  }

  @UiThread
  public ForumPostSimpleContentView_ViewBinding(ForumPostSimpleContentView target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, if the layout lacks that id or the
    // view has a different type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'pictureIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPostSimpleContentView target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.pictureIv = null;
  }
}
