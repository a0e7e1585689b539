package com.sydara.tech.modules.main.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.sydara.tech.R;
import com.sydara.tech.beans.UserMenuInfo;
import com.sydara.tech.enums.MenuType;

/**
 * The mine tab's menu: one row a UserMenuInfo, its name with, at the right, its text, its badge
 * and its red dot. A tap goes to the click listener with the row's position.
 */
public class UserMenuAdapter extends BaseListAdapter<UserMenuInfo, UserMenuAdapter.ViewHolder> {

    public UserMenuAdapter(Context context) {
        super(context);
    }

    /** The badge of the row of this type ("" or null hides it). */
    public void setMenuTips(MenuType type, String tips) {
        UserMenuInfo item = find(type);
        if (item != null) {
            item.setTips(tips);
            notifyDataSetChanged();
        }
    }

    /** Shows or hides the red dot of the row of this type. */
    public void setMenuRedTips(MenuType type, boolean show) {
        UserMenuInfo item = find(type);
        if (item != null) {
            item.setRedTips(show);
            notifyDataSetChanged();
        }
    }

    /** The text at the right of the row of this type. */
    public void setMenuDesc(MenuType type, String desc) {
        UserMenuInfo item = find(type);
        if (item != null) {
            item.setDesc(desc);
            notifyDataSetChanged();
        }
    }

    private UserMenuInfo find(MenuType type) {
        if (getItems() == null) {
            return null;
        }
        for (UserMenuInfo item : getItems()) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_user_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserMenuInfo item = getItem(position);
        holder.nameTv.setText(item.getType().getNameResId());
        holder.descTv.setText(item.getDesc());
        holder.tipsTv.setText(item.getTips());
        holder.tipsTv.setVisibility(TextUtils.isEmpty(item.getTips()) ? View.GONE : View.VISIBLE);
        holder.redDot.setVisibility(item.isRedTips() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (getClickListener() != null) {
                getClickListener().onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView descTv;
        final TextView tipsTv;
        final View redDot;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.menu_name_tv);
            descTv = itemView.findViewById(R.id.menu_desc_tv);
            tipsTv = itemView.findViewById(R.id.menu_tips_tv);
            redDot = itemView.findViewById(R.id.menu_red_dot);
        }
    }
}
