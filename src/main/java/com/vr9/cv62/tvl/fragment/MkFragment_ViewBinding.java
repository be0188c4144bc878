/*
 * Binds MkFragment's tile view to its field by id and sets that field back to null on unbind.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class MkFragment_ViewBinding implements Unbinder {
  public MkFragment target;

  @UiThread
  public MkFragment_ViewBinding(MkFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or if the view there is not a ConstraintLayout.
    target.cl_jnr = Utils.findRequiredViewAsType(source, R.id.cl_jnr, "field 'cl_jnr'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MkFragment target = this.target;
    // Only one unbind is allowed for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_jnr = null;
  }
}
