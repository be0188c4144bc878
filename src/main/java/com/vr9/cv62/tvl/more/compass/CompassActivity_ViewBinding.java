/*
 * Connects a CompassActivity to views found under a source view using ButterKnife's helpers. The
 * constructor fills the activity's screen and chaosCompassView fields and sends clicks on iv_back
 * through a debouncing listener to onViewClicked. unbind later removes that listener and nulls
 * every reference.
 */
package com.vr9.cv62.tvl.more.compass;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class CompassActivity_ViewBinding implements Unbinder {
  public CompassActivity target;

  public View backView;

  @UiThread
  public CompassActivity_ViewBinding(final CompassActivity target, View source) {
    this.target = target;

    View view;
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", ImageView.class);
    target.chaosCompassView = Utils.findRequiredViewAsType(source, R.id.chaosCompassView, "field 'chaosCompassView'", ChaosCompassView.class);
    // Kept in backView because unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    CompassActivity target = this.target;
    // A second unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen = null;
    target.chaosCompassView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
