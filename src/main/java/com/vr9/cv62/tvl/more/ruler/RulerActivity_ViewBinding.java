/*
 * Connects a RulerActivity to views found under a source view. The constructor fills its iv_screen
 * field and sends clicks on iv_back, through a debouncing listener, to onViewClicked. unbind
 * clears the field and the listener, and a second call throws because target is already null.
 */
package com.vr9.cv62.tvl.more.ruler;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class RulerActivity_ViewBinding implements Unbinder {
  public RulerActivity target;

  public View backView;

  @UiThread
  public RulerActivity_ViewBinding(final RulerActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // The description string is what the library's error names if iv_back is absent from the
    // layout.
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
    RulerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    // backView is held only so this listener can be removed; until then the view still reaches
    // target.onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
  }
}
