/*
 * Shows task entries in a three-column grid inside the bound recycler_view, through a
 * TaskInfoAdapter. A tap routes to the tapped task's link when the adapter has an item at that
 * position; setData replaces the items and redraws.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.TaskInfo;
import com.sydara.tech.modules.main.home.adapter.TaskInfoAdapter;
import com.sydara.tech.route.RouteNavigator;

import java.util.List;

public class TaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TaskInfoAdapter adapter;

    public TaskViewHolder(@NonNull View itemView) {
        super(itemView);
        // The fields must be bound before the grid setup below reads recyclerView.
        ButterKnife.bind(this, itemView);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        adapter = new TaskInfoAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this::onItemClick);
    }

    private void onItemClick(View itemView, int position) {
        // A null item leaves the tap without any effect.
        if(adapter.getItem(position) != null){
            RouteNavigator.navigatePath(adapter.getItem(position).getLink());
        }
    }

    public void setData(List<TaskInfo> datum) {
        adapter.setItems(datum);
        adapter.notifyDataSetChanged();
    }
}
