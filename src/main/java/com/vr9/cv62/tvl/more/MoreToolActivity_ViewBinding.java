/*
 * Built with the activity and its root view: it stores iv_screen in the activity, finds the back
 * arrow and five tool rows, and gives each one a debouncing click listener that calls
 * onViewClicked with the clicked view. The six clickable views are kept in fields so unbind can
 * take their listeners off. Unbind also clears iv_screen and throws if it is called a second time.
 */
package com.vr9.cv62.tvl.more;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds MoreToolActivity.iv_screen and routes the back arrow and each tool row to onViewClicked.
 */
public class MoreToolActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on null here to detect a repeated call.
   */
  public MoreToolActivity target;

  /**
   * The clicked views are held only so unbind can remove their listeners; each listener holds the
   * activity, so removing it lets the views stop referring to the activity.
   */
  public View backView;

  public View calculatorView;

  public View colorPickerView;

  public View compassView;

  public View rulerView;

  public View riliView;

  @UiThread
  public MoreToolActivity_ViewBinding(final MoreToolActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; the per-view fields keep the references.
    View view;
    // Throws if the layout lacks iv_screen or it is not an ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for every row; the "method 'onViewClicked'" text appears in the exception if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_calculator, "method 'onViewClicked'");
    calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_picker, "method 'onViewClicked'");
    colorPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_compass, "method 'onViewClicked'");
    compassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ruler, "method 'onViewClicked'");
    rulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rili, "method 'onViewClicked'");
    riliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreToolActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    // Each listener is removed before its field is nulled; after this a tap on a row no longer
    // calls into the activity.
    backView.setOnClickListener(null);
    backView = null;
    calculatorView.setOnClickListener(null);
    calculatorView = null;
    colorPickerView.setOnClickListener(null);
    colorPickerView = null;
    compassView.setOnClickListener(null);
    compassView = null;
    rulerView.setOnClickListener(null);
    rulerView = null;
    riliView.setOnClickListener(null);
    riliView = null;
  }
}
