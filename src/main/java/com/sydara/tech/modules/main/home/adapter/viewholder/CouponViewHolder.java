/*
 * Shows a horizontally scrolling strip of coupon cards in the home list, or a fallback text and
 * service icon when there are no coupons. The constructor builds the list, its snapping and
 * spacing, and one adapter that carries the caller's click listener. bindCoupons then only swaps
 * the items and toggles which of the two states is visible, so it can be called again whenever the
 * coupon list changes.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.sydara.tech.R;
import com.sydara.tech.modules.main.home.adapter.HomeCouponAdapter;
import com.sydara.tech.modules.service.ServiceActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.recycler.decoration.ItemDecorations;

import java.util.List;

/**
 * 优惠券滑动
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.home_page)
    TextView homePage;
    @BindView(R.id.home_service_iv)
    ImageView homeServiceIv;

    private HomeCouponAdapter adapter;

    public CouponViewHolder(@NonNull View itemView, HomeCouponAdapter.OnCouponClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The layout is horizontal and not reversed. GravitySnapHelper with START snaps the card
        // nearest the leading edge into alignment when a fling ends.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(recyclerView);

        // Adds an 8dp transparent gap between cards, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(
                new ItemDecorations.Builder(itemView.getContext())
                        .spacing(DisplayUtils.dpToPx(8.0F))
                        .color(Color.TRANSPARENT)
                        .build());
        // One adapter lives for the whole holder and later binds reuse it, so the listener set
        // here serves every coupon shown.
        adapter = new HomeCouponAdapter(itemView.getContext());
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);

        // The service icon is visible only in the empty state, so this tap opens the service
        // screen only when no coupons are shown.
        homeServiceIv.setOnClickListener(view -> ServiceActivity.launch());

    }

    public void bindCoupons(List<CouponInfo> couponList) {
        // A null or empty list shows the fallback. In that case the adapter keeps its previous
        // items, hidden along with the list.
        if (couponList != null && couponList.size() > 0) {
            adapter.setItems(couponList);
            recyclerView.setVisibility(View.VISIBLE);
            homePage.setVisibility(View.GONE);
            homeServiceIv.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            homePage.setVisibility(View.VISIBLE);
            homeServiceIv.setVisibility(View.VISIBLE);
        }
    }
}
