/*
 * Connects a NewUserCouponDialog to its layout. The three view stubs and the close button are
 * found under the given root, and close taps go to onCloseClick. unbind clears them all, once.
 */
package com.sydara.tech.modules.activites.coupon;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewUserCouponDialog_ViewBinding implements Unbinder {
    private NewUserCouponDialog target;

    private View closeBtnView;

    @UiThread
    public NewUserCouponDialog_ViewBinding(NewUserCouponDialog target) {
        // Searches the dialog window's decor view, so the content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserCouponDialog_ViewBinding(final NewUserCouponDialog target, View source) {
        this.target = target;

        View view;
        // All three stubs are required: a layout missing any of these ids makes the lookup throw,
        // naming the field.
        target.couponGetViewStub = Utils.findRequiredViewAsType(source, R.id.coupon_get_view_stub, "field 'couponGetViewStub'", ViewStub.class);
        target.couponUseViewStub = Utils.findRequiredViewAsType(source, R.id.new_coupon_use_view_stub, "field 'couponUseViewStub'", ViewStub.class);
        target.couponThirdGiveViewStub = Utils.findRequiredViewAsType(source, R.id.coupon_third_give_view_stub, "field 'couponThirdGiveViewStub'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onCloseClick'");
        // The same view is both the closeBtn field, cast to ImageView, and the click source kept
        // in closeBtnView for unbind.
        target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        closeBtnView = view;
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
        NewUserCouponDialog target = this.target;
        // Fails on a second unbind, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponGetViewStub = null;
        target.couponUseViewStub = null;
        target.couponThirdGiveViewStub = null;
        target.closeBtn = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
