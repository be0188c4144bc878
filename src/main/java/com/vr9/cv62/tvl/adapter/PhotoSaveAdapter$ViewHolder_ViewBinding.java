/*
 * Looks up seven views of one photo-save row inside the row's root view and stores them in the
 * holder's public fields, and unbind nulls them again. The constructor has to run before any of
 * those fields are read, and unbind may run only once after it.
 */
package com.vr9.cv62.tvl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds a PhotoSaveAdapter row. ButterKnife finds this class by the holder's binary name,
 * PhotoSaveAdapter$ViewHolder, plus "_ViewBinding".
 */
public class PhotoSaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to tell that the bindings are
   * already gone.
   */
  public PhotoSaveAdapter.ViewHolder target;

  @UiThread
  public PhotoSaveAdapter$ViewHolder_ViewBinding(PhotoSaveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view has another
    // type, so the layout must hold all seven ids with these view classes.
    target.rtl_main = Utils.findRequiredViewAsType(source, R.id.rtl_main, "field 'rtl_main'", RelativeLayout.class);
    target.rtl_image = Utils.findRequiredViewAsType(source, R.id.rtl_image, "field 'rtl_image'", ConstraintLayout.class);
    target.iv_bg_color = Utils.findRequiredViewAsType(source, R.id.iv_bg_color, "field 'iv_bg_color'", ImageView.class);
    target.iv_foreground = Utils.findRequiredViewAsType(source, R.id.iv_foreground, "field 'iv_foreground'", ImageView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.tv_down_success = Utils.findRequiredViewAsType(source, R.id.tv_down_success, "field 'tv_down_success'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSaveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind stops at the check above and
    // throws.
    this.target = null;

    target.rtl_main = null;
    target.rtl_image = null;
    target.iv_bg_color = null;
    target.iv_foreground = null;
    target.iv_ad = null;
    target.tv_down = null;
    target.tv_down_success = null;
  }
}
