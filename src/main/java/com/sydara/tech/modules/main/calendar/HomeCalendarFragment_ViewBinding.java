/*
 * Butterknife binding for HomeCalendarFragment: the constructor looks up the toolbar and its title
 * view in the given root and writes them into the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.sydara.tech.modules.main.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class HomeCalendarFragment_ViewBinding implements Unbinder {
    private HomeCalendarFragment target;

    @UiThread
    public HomeCalendarFragment_ViewBinding(HomeCalendarFragment target, View source) {
        this.target = target;

        // Both lookups are required and typed, so source must contain each id with a matching view
        // class; the quoted field name is used in the failure message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCalendarFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
    }
}
