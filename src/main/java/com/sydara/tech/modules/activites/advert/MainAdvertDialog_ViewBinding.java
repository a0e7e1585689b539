/*
 * Wires MainAdvertDialog's views. The constructor finds the advert image and the close button in
 * the window, stores the image in mainAvert, and routes their clicks to onClick and onCloseClick;
 * unbind reverses this exactly once.
 */
package com.sydara.tech.modules.activites.advert;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class MainAdvertDialog_ViewBinding implements Unbinder {
    private MainAdvertDialog target;

    private View mainAdvertView;
    private View closeView;

    @UiThread
    public MainAdvertDialog_ViewBinding(MainAdvertDialog target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainAdvertDialog_ViewBinding(final MainAdvertDialog target, View source) {
        this.target = target;

        View view;
        // Throws with this description in its message if the id is not in the layout, instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.main_advert_iv, "field 'mainAvert' and method 'onClick'");
        target.mainAvert = Utils.castView(view, R.id.main_advert_iv, "field 'mainAvert'", ImageView.class);
        mainAdvertView = view;
        // The debouncing listener filters a repeated click fired before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainAdvertDialog target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainAvert = null;

        // Detaching the listeners drops the anonymous classes that hold the activity.
        mainAdvertView.setOnClickListener(null);
        mainAdvertView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
