/*
 * Wraps an Android PopupWindow that holds a report item and an unfollow item and is shown as a
 * drop-down below an anchor view. A tap on either item is passed to the registered
 * MenuItemClickListener, and then the popup closes. ForumPostInfoView creates one, sets itself as
 * the listener and calls showAt.
 */
package com.landavo.social.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavo.social.R;
import com.landavo.social.R2;

public class PostPopupWindow {
    @BindView(R2.id.action_report) TextView actionReport;
    @BindView(R2.id.action_unfollow) TextView actionUnfollow;

    private PopupWindow popupWindow;
    private Context context;
    private MenuItemClickListener listener;

    public PostPopupWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the popup's own WRAP_CONTENT size sets its bounds.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forum_post_menu, null);
        ButterKnife.bind(this, view);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the menu
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public void setActionListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchorView, int x, int y) {
        // x and y offset the popup from the anchor's bottom-left corner; a negative x moves it to
        // the left.
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    @OnClick({R2.id.action_report, R2.id.action_unfollow})
    public void onViewClicked(View view) {
        // Without a listener, the tap still closes the popup.
        if (listener != null) {
            listener.onMenuItemClick(view);
        }
        dismissPopup();
    }

    public interface MenuItemClickListener {
        /**
         * Receives the tapped item view, and callers compare its id with action_report or
         * action_unfollow.
         */
        void onMenuItemClick(View view);
    }
}
