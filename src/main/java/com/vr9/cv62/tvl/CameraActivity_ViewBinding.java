/*
 * Fills CameraActivity's seven @BindView fields from the inflated layout in the constructor, and
 * sets them back to null in unbind, which can run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds CameraActivity's views; TestCameraActivity, which has no binding of its own, gets this one
 * through ButterKnife's look-up of the superclass.
 */
public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the given
    // class. The error names the field from the quoted text.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pixel = Utils.findRequiredViewAsType(source, R.id.tv_pixel, "field 'tv_pixel'", TextView.class);
    target.tv_print = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tv_print'", TextView.class);
    target.tv_background = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
    target.tv_take = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tv_take'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // Unbinding twice throws. The activity's view fields are nulled so they no longer hold the
    // layout's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_pixel = null;
    target.tv_print = null;
    target.tv_background = null;
    target.tv_take = null;
    target.rv_photo = null;
  }
}
