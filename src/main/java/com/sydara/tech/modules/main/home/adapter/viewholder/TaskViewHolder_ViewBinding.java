/*
 * Binds TaskViewHolder's recyclerView from the root view, throwing when the id is missing or the
 * view is not a RecyclerView. unbind clears the field once; a later call throws
 * IllegalStateException.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class TaskViewHolder_ViewBinding implements Unbinder {
  private TaskViewHolder target;

  @UiThread
  public TaskViewHolder_ViewBinding(TaskViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskViewHolder target = this.target;
    // target is cleared before the field, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
