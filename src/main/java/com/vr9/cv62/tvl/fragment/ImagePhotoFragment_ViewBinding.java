/*
 * Binds ImagePhotoFragment's single camera tile from the inflated layout to its field, and clears
 * that field when unbind is called.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class ImagePhotoFragment_ViewBinding implements Unbinder {
  public ImagePhotoFragment target;

  @UiThread
  public ImagePhotoFragment_ViewBinding(ImagePhotoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a ConstraintLayout.
    target.cl_camera_xxz = Utils.findRequiredViewAsType(source, R.id.cl_camera_xxz, "field 'cl_camera_xxz'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePhotoFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_camera_xxz = null;
  }
}
