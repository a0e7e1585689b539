/*
 * Shows a list of function cells in a grid and lets callers change one cell's desc line or corner
 * flag by its FunctionType after the list is set. Each setter finds the cell with a linear search,
 * changes the item in place and redraws the whole list. When a cell is bound, its desc or flag is
 * hidden if that value is null or empty. A tap reports the holder's adapter position at the moment
 * of the click.
 */
package com.sydara.tech.modules.main.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.sydara.tech.R;
import com.sydara.tech.enums.FunctionType;

/**
 * The mine tab's function grid: one cell a FunctionItem, its icon and name, a line under it (desc)
 * and a flag over its corner. A tap goes to the click listener with the cell's position.
 */
public class UserFunctionAdapter extends BaseListAdapter<UserFunctionAdapter.FunctionItem, UserFunctionAdapter.ViewHolder> {

    public UserFunctionAdapter(Context context) {
        super(context);
    }

    /** The line under the cell of this type ("" hides it). */
    public void setFunctionDesc(FunctionType type, String desc) {
        // If no cell has this type, nothing changes and no redraw happens.
        FunctionItem item = find(type);
        if (item != null) {
            item.desc = desc;
            notifyDataSetChanged();
        }
    }

    /** Shows the flag of the cell of this type with this word, or hides it. */
    public void setFunctionFlag(FunctionType type, boolean show, String flag) {
        FunctionItem item = find(type);
        if (item != null) {
            // A show of false stores null, which binding hides; a show of true with an empty flag
            // is hidden as well.
            item.flag = show ? flag : null;
            notifyDataSetChanged();
        }
    }

    private FunctionItem find(FunctionType type) {
        // The items can still be unset before the first list is given; the lookup then finds
        // nothing.
        if (getItems() == null) {
            return null;
        }
        for (FunctionItem item : getItems()) {
            // Types are compared by identity; if two cells share a type, only the first is ever
            // changed.
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_user_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FunctionItem item = getItem(position);
        holder.iconIv.setImageResource(item.iconResId);
        holder.nameTv.setText(item.nameResId);
        holder.descTv.setText(item.desc);
        holder.descTv.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        holder.flagTv.setText(item.flag);
        holder.flagTv.setVisibility(TextUtils.isEmpty(item.flag) ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, and the position is read at click time, so it is
        // the row's position then; that can be RecyclerView.NO_POSITION (-1) while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> {
            // The click listener is checked when the tap happens, so a listener set after binding
            // still gets taps.
            if (getClickListener() != null) {
                getClickListener().onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /** A cell of the grid. */
    public static class FunctionItem {
        private final FunctionType type;
        @StringRes
        private final int nameResId;
        @DrawableRes
        private final int iconResId;
        /**
         * desc and flag are the only fields that change: the adapter's setters write them and
         * onBindViewHolder reads them.
         */
        private String desc;
        private String flag;

        public FunctionItem(FunctionType type, @StringRes int nameResId, @DrawableRes int iconResId) {
            this.type = type;
            this.nameResId = nameResId;
            this.iconResId = iconResId;
        }

        public FunctionType getType() {
            return type;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView nameTv;
        final TextView descTv;
        final TextView flagTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Each holder looks its views up once and reuses them on every bind.
            iconIv = itemView.findViewById(R.id.function_icon_iv);
            nameTv = itemView.findViewById(R.id.function_name_tv);
            descTv = itemView.findViewById(R.id.function_desc_tv);
            flagTv = itemView.findViewById(R.id.function_flag_tv);
        }
    }
}
