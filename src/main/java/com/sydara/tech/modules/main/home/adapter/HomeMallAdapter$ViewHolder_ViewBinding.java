/*
 * ButterKnife binding for the mall item holder. The constructor resolves the picture, name, price
 * and weight views by id into the holder's fields and fails when any is missing or of another
 * type. unbind clears them, and can do so only once. No click handlers are wired here.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class HomeMallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMallAdapter.ViewHolder holder;

  @UiThread
  public HomeMallAdapter$ViewHolder_ViewBinding(HomeMallAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivMallSkuPicture = Utils.findRequiredViewAsType(source, R.id.iv_mall_sku_picture, "field 'ivMallSkuPicture'", ImageView.class);
    holder.tvMallSkuName = Utils.findRequiredViewAsType(source, R.id.tv_mall_sku_name, "field 'tvMallSkuName'", TextView.class);
    holder.tvMallSkuMonkey = Utils.findRequiredViewAsType(source, R.id.tv_mall_sku_monkey, "field 'tvMallSkuMonkey'", TextView.class);
    holder.tvMallSkuWeight = Utils.findRequiredViewAsType(source, R.id.tv_mall_sku_weight, "field 'tvMallSkuWeight'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    HomeMallAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws rather than passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before the fields are cleared, so any later unbind sees the
    // cleared state and throws.
    this.holder = null;

    holder.ivMallSkuPicture = null;
    holder.tvMallSkuName = null;
    holder.tvMallSkuMonkey = null;
    holder.tvMallSkuWeight = null;
  }
}
