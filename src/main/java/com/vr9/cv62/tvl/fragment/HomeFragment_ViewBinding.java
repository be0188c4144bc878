/*
 * Connects a HomeFragment to the views of its inflated layout and takes that connection down
 * again. The constructor looks up five required views by id, stores them in the fragment's fields,
 * and attaches debounced click listeners to the "more" and "history" views that forward to the
 * fragment's onViewClicked. The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once per binding and clears everything the constructor set.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; it being null marks the binding as already cleared.
   */
  public HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the fragment has no field
   * for it.
   */
  public View viewHomeMore;

  public View viewHomeHistory;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", Banner.class);
    target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", LinearLayout.class);
    target.rc_home = Utils.findRequiredViewAsType(source, R.id.rc_home, "field 'rc_home'", RecyclerView.class);
    target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'iv_home_bg'", ImageView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // This view has no field on the fragment, so it is looked up without a type cast; the
    // description names the method that needs it and appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_home_more, "method 'onViewClicked'");
    viewHomeMore = view;
    // The debounced listener drops a second click that arrives right after the first, even on
    // another bound view, before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_history, "method 'onViewClicked'");
    viewHomeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind call throw here instead of running on
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_home = null;
    target.ll_point_group = null;
    target.rc_home = null;
    target.iv_home_bg = null;
    target.ll_top = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    viewHomeMore.setOnClickListener(null);
    viewHomeMore = null;
    viewHomeHistory.setOnClickListener(null);
    viewHomeHistory = null;
  }
}
