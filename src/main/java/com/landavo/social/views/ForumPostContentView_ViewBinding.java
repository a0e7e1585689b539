/*
 * Wires ForumPostContentView's three child views into its fields and routes picture taps to its
 * onViewClicked; unbind undoes all of this. The picture view is also kept in a field here, so
 * unbind can still remove its click listener after the target's fields are cleared.
 */
package com.landavo.social.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class ForumPostContentView_ViewBinding implements Unbinder {
  private ForumPostContentView target;

  private View pictureIvView;

  @UiThread
  public ForumPostContentView_ViewBinding(ForumPostContentView target) {
    this(target, target);
  }

  @UiThread
  public ForumPostContentView_ViewBinding(ForumPostContentView target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The picture is looked up once as a plain view and then cast, because the same view serves as
    // both a field and a click source.
    view = Utils.findRequiredView(source, R.id.picture_iv, "field 'pictureIv' and method 'onViewClicked'");
    target.pictureIv = Utils.castView(view, R.id.picture_iv, "field 'pictureIv'", ImageView.class);
    pictureIvView = view;
    // DebouncingOnClickListener ignores extra clicks posted in the same frame, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPostContentView target = this.target;
    // A second unbind fails loudly here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.pictureIv = null;

    pictureIvView.setOnClickListener(null);
    pictureIvView = null;
  }
}
