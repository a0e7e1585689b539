/*
 * ButterKnife binding for PostDetailActivity. The constructor finds the comment field and the send
 * button in the given view tree. It stores the field on the activity and routes send-button taps
 * to onViewClicked. unbind clears both references and the listener so the activity and its views
 * can be released.
 */
package com.landavo.social.modules.post.detail;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity activity;

  private View sendButton;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity activity) {
    // With no root given, the activity's decor view is the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onViewClicked'");
    sendButton = view;
    // The debouncing listener ignores a tap that follows too closely on one already handled, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = activity;
    // A second unbind throws, because the first one has already set the activity reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.commentEt = null;

    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
