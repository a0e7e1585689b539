package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Looks up the banner view by id and stores it in the holder's field, then clears that field on
 * unbind. findRequiredViewAsType fails if the view is missing or of another type.
 */
public class AdvertViewHolder_ViewBinding implements Unbinder {
  private AdvertViewHolder target;

  @UiThread
  public AdvertViewHolder_ViewBinding(AdvertViewHolder target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
