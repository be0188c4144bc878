/*
 * Looks up HistoryTwoActivity's back text, title, list and empty note in the inflated layout, and
 * nulls them again on unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryTwoActivity_ViewBinding implements Unbinder {
  public HistoryTwoActivity target;

  @UiThread
  public HistoryTwoActivity_ViewBinding(HistoryTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is of another class.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTwoActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.rv_history = null;
    target.tv_empty = null;
  }
}
