/*
 * Home row with two entry areas: one switches the main screen to the follow-order tab, the other
 * opens the live room. Both share onViewClicked, which branches on the clicked view's id and
 * reports a separate analytics event after navigating.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.modules.live.room.LiveRoomActivity;
import com.sydara.tech.modules.main.MainActivity;

public class FollowAndLiveViewHolder extends RecyclerView.ViewHolder {

    public FollowAndLiveViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.master_follow_order_layout, R.id.text_live_layout})
    public void onViewClicked(View view) {
        // Ids other than the two bound ones fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.master_follow_order_layout:
                MainActivity.startTab("tab_follow_order");
                UmengEventReporter.reportEvent(itemView.getContext(), "index_master_follow_order_click");
                break;
            case R.id.text_live_layout:
                LiveRoomActivity.launch();
                UmengEventReporter.reportEvent(itemView.getContext(), "index_live_click");
                break;
        }
    }
}
