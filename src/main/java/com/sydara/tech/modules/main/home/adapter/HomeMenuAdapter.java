/*
 * Binds home-menu entries into inflated item views, each showing an icon, a name and an optional
 * badge. The badge is hidden on every bind. It is shown again only when the menu-flag switch is on
 * and the entry's name matches one of three fixed names, each with its own condition read from
 * preferences or from the logged-in user. An optional width, applied as layout params when a
 * holder is built, gives every cell the same fixed width.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.beans.HomeMenuInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.utils.DateUtils;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

public class HomeMenuAdapter extends BaseListAdapter<HomeMenuInfo, HomeMenuAdapter.MenuViewHolder> {

    /**
     * Null means cells keep the width from the inflated layout. It is read only in the holder
     * constructor, so it has to be set before holders are created to affect them.
     */
    private Integer width;

    public HomeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout root's XML params are resolved, but attachToRoot is
        // false because the RecyclerView attaches the view itself.
        View inflate = getInflater().inflate(R.layout.item_home_menu, parent, false);
        return new MenuViewHolder(inflate, getClickListener());
    }

    /**
     * Holders that already exist keep their old layout params, so only cells created after this
     * call get the new width.
     */
    public void setWidth(Integer width) {
        this.width = width;
    }

    class MenuViewHolder extends BaseViewHolder {

        ImageView icon;

        TextView name;

        TextView flag;

        public MenuViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);
            icon = itemView.findViewById(R.id.icon_iv);
            name = itemView.findViewById(R.id.name_tv);
            flag = itemView.findViewById(R.id.flag_tv);

            if (width != null) {
                // This fresh params object replaces the one from the inflated XML. Height wraps
                // content, and any margins declared on the layout root are not carried over.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams
                        .WRAP_CONTENT);
                itemView.setLayoutParams(lp);
            }
        }

        void bind(HomeMenuInfo info) {
            // The badge is reset first because rows are recycled. Without this, a badge shown for
            // one entry would stay on whatever entry later reuses the view.
            flag.setVisibility(View.GONE);
            // The placeholder drawable is shown in the icon view until the image from the entry's
            // icon value loads.
            GlideCacheHelper.with(icon.getContext()).load(info.getIcon()).placeholder(R.drawable.circle_placeholder).into(icon);

            String menuName = info.getName();
            name.setText(menuName);
            if (UserManager2.getInstance().isMenuFlagEnabled()) {
                // A switch on a null String throws, so this guard keeps null and empty names out,
                // and those names get no badge.
                if (!TextUtils.isEmpty(menuName)) {
                    switch (menuName) {
                        case "新手指南":
                            // The badge shows whenever the boolean stored under "click_new_school"
                            // reads false.
                            if (!PreferenceStore.getBoolean("click_new_school")) {
                                flag.setVisibility(View.VISIBLE);
                                flag.setText("小白必读");
                            }
                            break;
                        case "任务中心":
                            // The badge shows unless the stored "click_task_center" time falls on
                            // today. For example, a value stored yesterday evening shows the badge
                            // again this morning.
                            if (!DateUtils.isSameDay(System.currentTimeMillis(), PreferenceStore.getLong("click_task_center"))) {
                                flag.setVisibility(View.VISIBLE);
                                flag.setText("赚积分");
                            }
                            break;
                        case "支付中心":
                            // The badge is skipped only when the user is logged in, has a user
                            // object, and isFirstPay is true. Any other case shows it, including a
                            // logged-out user.
                            boolean isLogin = UserManager.getInstance().isLogin();
                            User userInfo = UserManager.getInstance().getUser();
                            if (isLogin && userInfo != null && (userInfo == null || userInfo.isFirstPay())) {
                                break;
                            }
                            flag.setVisibility(View.VISIBLE);
                            flag.setText("送90元");
                            break;
                    }
                }
            }
        }
    }
}
