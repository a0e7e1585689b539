/*
 * Butterknife binding that puts the status bar placeholder from the inflated layout into
 * ChanceFragment.statusBarView and nulls it on unbind; because target is cleared first, a second
 * unbind throws.
 */
package com.sydara.tech.modules.main.chance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class ChanceFragment_ViewBinding implements Unbinder {
    private ChanceFragment target;

    @UiThread
    public ChanceFragment_ViewBinding(ChanceFragment target, View source) {
        this.target = target;

        // A plain View lookup, since the fragment only changes its height and background colour.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
    }
}
