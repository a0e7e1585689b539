/*
 * ButterKnife binding for a task grid cell. The constructor resolves the image, finished marker
 * and progress text views by id into the holder and fails on a missing or mistyped view. unbind
 * sets them to null and throws if it is called a second time.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class TaskInfoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TaskInfoAdapter.ItemHolder holder;

  @UiThread
  public TaskInfoAdapter$ItemHolder_ViewBinding(TaskInfoAdapter.ItemHolder holder, View source) {
    this.holder = holder;

    holder.taskImg = Utils.findRequiredViewAsType(source, R.id.task_img, "field 'taskImg'", ImageView.class);
    holder.taskPoint = Utils.findRequiredViewAsType(source, R.id.task_point, "field 'taskPoint'", TextView.class);
    holder.taskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'taskNum'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    TaskInfoAdapter.ItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind reaches the exception above.
    this.holder = null;

    holder.taskImg = null;
    holder.taskPoint = null;
    holder.taskNum = null;
  }
}
