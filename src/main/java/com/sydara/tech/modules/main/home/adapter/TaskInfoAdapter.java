/*
 * Shows home-screen tasks as at most three cells, each with an image, a progress line and a
 * finished marker. getItemCount caps the visible count. Each bind loads the task image over a
 * placeholder, shows progress only when the task has a non-zero total, and shows the marker only
 * for finished tasks.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.TaskInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;

public class TaskInfoAdapter extends BaseListAdapter<TaskInfo, TaskInfoAdapter.ItemHolder> {

    public TaskInfoAdapter(Context context) {
        super(context);
    }


    /**
     * Capped at three: five items show three cells and two show two, so positions from three up
     * are never bound.
     */
    @Override
    public int getItemCount() {
        // No items until setData: an empty grid.
        return getItems() == null ? 0 : getItems().size() > 3 ? 3 : getItems().size();
    }

    @Override
    public void onBindViewHolder(@NonNull TaskInfoAdapter.ItemHolder holder, int position) {

        holder.bind(getItem(position));
    }

    @Override
    @NonNull
    public TaskInfoAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(getInflater().inflate(R.layout.layout_home_task_item, parent, false), getClickListener());

    }

    /**
     * Static, so holders keep no adapter reference; everything they show comes from the TaskInfo
     * passed to bind.
     */
    public static class ItemHolder extends BaseViewHolder {

        @BindView(R.id.task_img)
        ImageView taskImg;
        @BindView(R.id.task_point)
        TextView taskPoint;
        @BindView(R.id.task_num)
        TextView taskNum;


        public ItemHolder(View view, ItemClickListener clickListener) {
            super(view, clickListener);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A total of zero hides the text; otherwise the format string gets the finished count
         * first and the total second.
         */
        private void bindProgress(int sumNum, int finNum, TextView textView) {
            if (sumNum != 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(textView.getContext().getString(R.string.task_process, finNum, sumNum));
            } else
                textView.setVisibility(View.GONE);
        }

        /**
         * true makes the view VISIBLE, false makes it GONE, so a hidden marker takes no space in
         * the cell.
         */
        private void toggleVisibility(boolean visibility, View taskPoint) {
            if (visibility) {
                taskPoint.setVisibility(View.VISIBLE);
            } else {
                taskPoint.setVisibility(View.GONE);
            }
        }

        /**
         * Every bind sets the image, the progress visibility and the marker visibility, so a
         * recycled cell keeps nothing from its previous task.
         */
        public void bind(TaskInfo taskInfo) {
            GlideCacheHelper.with(itemView.getContext())
                    .load(taskInfo.getImg())
                    .placeholder(R.drawable.corner_placeholder)
                    .into(taskImg);
            bindProgress(taskInfo.getNum(), taskInfo.getFinNum(), taskNum);
            toggleVisibility(taskInfo.isFinish(), taskPoint);
        }
    }

}
