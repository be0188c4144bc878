/*
 * Wires ColorPickerActivity to its inflated layout. The constructor looks up required views by id
 * and stores them in the activity's fields. It also attaches click listeners that forward to
 * onViewClicked. unbind reverses all of this and can succeed only once.
 */
package com.vr9.cv62.tvl.more.colorpicker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class ColorPickerActivity_ViewBinding implements Unbinder {
  public ColorPickerActivity target;

  public View btnSetColorView;

  public View ivBackView;

  @UiThread
  public ColorPickerActivity_ViewBinding(final ColorPickerActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.cl_bg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'cl_bg'", ConstraintLayout.class);
    // One lookup serves both the field, after a type-checked cast to Button, and the click
    // listener, so this view is kept for later detachment.
    view = Utils.findRequiredView(source, R.id.btn_set_color, "field 'btn_set_color' and method 'onViewClicked'");
    target.btn_set_color = Utils.castView(view, R.id.btn_set_color, "field 'btn_set_color'", Button.class);
    btnSetColorView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_back has no field on the activity, so this view is kept here only to clear its listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPickerActivity target = this.target;
    // Because this.target is cleared on the next line, a second call fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.cl_bg = null;
    target.btn_set_color = null;

    btnSetColorView.setOnClickListener(null);
    btnSetColorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
