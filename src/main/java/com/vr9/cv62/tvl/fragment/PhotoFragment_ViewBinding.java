/*
 * Connects PhotoFragment to its layout: it fills nine view fields by id and routes clicks on five
 * views to onViewClicked. The history and settings views serve both as fields and as click
 * sources, while the three bottom buttons are click-only and are kept just in this class. unbind
 * nulls the fragment's fields, detaches all five listeners, and may run only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  public PhotoFragment target;

  /**
   * These five views are held here only so unbind can remove their listeners later.
   */
  public View viewHomeHistory;

  public View viewHomeSet;

  public View viewBottom1;

  public View viewBottom2;

  public View viewBottom3;

  @UiThread
  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_now_day = Utils.findRequiredViewAsType(source, R.id.tv_now_day, "field 'tv_now_day'", TextView.class);
    target.tv_last_day = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'tv_last_day'", TextView.class);
    target.tv_next_day = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tv_next_day'", TextView.class);
    // No type is requested, so any View found at this id is accepted.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    // A single lookup serves both the field and the listener; castView throws if the view found is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_home_history, "field 'tv_home_history' and method 'onViewClicked'");
    target.tv_home_history = Utils.castView(view, R.id.tv_home_history, "field 'tv_home_history'", TextView.class);
    viewHomeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_set, "field 'iv_home_set' and method 'onViewClicked'");
    target.iv_home_set = Utils.castView(view, R.id.iv_home_set, "field 'iv_home_set'", ImageView.class);
    viewHomeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // The field banner_home is bound to the id banner, so the field name and the id differ here.
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner_home'", Banner.class);
    // The bottom buttons have no fragment fields; onViewClicked tells them apart by their view id.
    view = Utils.findRequiredView(source, R.id.iv_bottom_1, "method 'onViewClicked'");
    viewBottom1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_2, "method 'onViewClicked'");
    viewBottom2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_3, "method 'onViewClicked'");
    viewBottom3 = view;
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
    PhotoFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_now_day = null;
    target.tv_last_day = null;
    target.tv_next_day = null;
    target.viewTag = null;
    target.iv_new_update = null;
    target.tv_home_history = null;
    target.iv_home_set = null;
    target.iv_screen = null;
    target.banner_home = null;

    // Each listener has to be removed before its reference is dropped, or the view would keep the
    // fragment reachable.
    viewHomeHistory.setOnClickListener(null);
    viewHomeHistory = null;
    viewHomeSet.setOnClickListener(null);
    viewHomeSet = null;
    viewBottom1.setOnClickListener(null);
    viewBottom1 = null;
    viewBottom2.setOnClickListener(null);
    viewBottom2 = null;
    viewBottom3.setOnClickListener(null);
    viewBottom3 = null;
  }
}
