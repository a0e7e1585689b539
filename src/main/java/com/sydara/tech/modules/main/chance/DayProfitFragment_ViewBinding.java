/*
 * Butterknife binding for DayProfitFragment's header card: the constructor pulls the rank, avatar,
 * name, profit, tag, gap label and amount views plus their container out of the inflated layout
 * into the fragment's fields, and unbind sets each of them back to null. The binding keeps its
 * reference to the fragment only until unbind.
 */
package com.sydara.tech.modules.main.chance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class DayProfitFragment_ViewBinding implements Unbinder {
    private DayProfitFragment target;

    @UiThread
    public DayProfitFragment_ViewBinding(DayProfitFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so the layout must contain every one of these ids
        // with a matching view class; the quoted field name appears in the failure message.
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.myProfitTv = Utils.findRequiredViewAsType(source, R.id.my_profit_tv, "field 'myProfitTv'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
        target.differenceTv = Utils.findRequiredViewAsType(source, R.id.difference_tv, "field 'differenceTv'", TextView.class);
        target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayProfitFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // rather than clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankTv = null;
        target.userAvatarIv = null;
        target.nicknameTv = null;
        target.myProfitTv = null;
        target.tagTv = null;
        target.differenceTv = null;
        target.accountTv = null;
        target.userInfoLayout = null;
    }
}
