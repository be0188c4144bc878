/*
 * Wires RiliActivity to its layout: three views go into the activity's fields, and four clickable
 * views get debouncing listeners that call onViewClicked. The clickable views are kept so unbind
 * can remove their listeners after clearing the fields, and a second unbind throws.
 */
package com.vr9.cv62.tvl.more.rili;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * ButterKnife finds this class by the activity's class name plus "_ViewBinding" and calls the
 * constructor with the activity and its root view.
 */
public class RiliActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public RiliActivity target;

  /**
   * These four fields keep the clickable views only so unbind can remove their listeners.
   */
  public View ivBackView;

  public View btnSolarView;

  public View btnLunarView;

  public View btnGetTimeView;

  @UiThread
  public RiliActivity_ViewBinding(final RiliActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // Throws if select_time_view is missing or is not a SelectTimeLunarView, so the layout must
    // declare that exact class.
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.select_time_view, "field 'selectTimeView'", SelectTimeLunarView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // All four buttons route to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled on the main thread, so a double tap on back finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_solar, "method 'onViewClicked'");
    btnSolarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lunar, "method 'onViewClicked'");
    btnLunarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_time, "method 'onViewClicked'");
    btnGetTimeView = view;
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
    RiliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.iv_screen = null;
    target.selectTimeView = null;
    target.tv_time = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSolarView.setOnClickListener(null);
    btnSolarView = null;
    btnLunarView.setOnClickListener(null);
    btnLunarView = null;
    btnGetTimeView.setOnClickListener(null);
    btnGetTimeView = null;
  }
}
