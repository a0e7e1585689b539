/*
 * Wires the activity's create button to its onCreate(View) handler and removes that wiring on
 * unbind.
 */
package com.landavo.social.modules.post.list.topic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

public class TopicPostListActivity_ViewBinding implements Unbinder {
  private TopicPostListActivity target;

  private View viewCreateIv;

  @UiThread
  public TopicPostListActivity_ViewBinding(TopicPostListActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicPostListActivity_ViewBinding(final TopicPostListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no create_iv view.
    view = Utils.findRequiredView(source, R.id.create_iv, "method 'onCreate'");
    viewCreateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on to match the handler's View parameter; debouncing drops rapid
        // repeat taps.
        target.onCreate(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPostListActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCreateIv.setOnClickListener(null);
    viewCreateIv = null;
  }
}
