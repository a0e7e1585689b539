/*
 * Binds the four views of a master card row to the fields of MasterCardAdapter.ViewHolder, and
 * clears them again on unbind. A lookup throws if an id is missing or if the view has another
 * type. A second unbind throws IllegalStateException.
 */
package com.sydara.tech.modules.trade.follow.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class MasterCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MasterCardAdapter.ViewHolder target;

    @UiThread
    public MasterCardAdapter$ViewHolder_ViewBinding(MasterCardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        // levelTv is looked up under R.id.level_iv as a TextView, so the view with that id in the
        // row layout must be a TextView or the lookup throws.
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only field references are cleared here; this binding sets no listeners, so there are
        // none to remove.
        target.avatarIv = null;
        target.levelTv = null;
        target.nameTv = null;
        target.profitRateTv = null;
    }
}
