/*
 * Connects SettingFragment to its layout. The constructor looks up each view by id in source,
 * stores six of them in the fragment's fields, and attaches click listeners to seven that all
 * forward to onViewClicked. unbind reverses this. The seven View fields keep the clickable views
 * so that unbind can detach their listeners. An instance can be unbound only once, because unbind
 * clears target and a second call throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings were already
   * cleared.
   */
  public SettingFragment target;

  /**
   * This and the six fields below exist only so unbind can remove each listener and then drop the
   * reference.
   */
  public View rlyMoreappView;

  public View rlyLAboutView;

  public View rlyFeedbackView;

  public View rlyScoreView;

  public View rlyShareView;

  public View ivCloseBannerView;

  public View rlyMoreToolView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // rly_moreapp is the only view that is both assigned to a fragment field and given a listener,
    // so one lookup serves both uses. The description string names both uses for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.rly_moreapp, "field 'rly_moreapp' and method 'onViewClicked'");
    target.rly_moreapp = Utils.castView(view, R.id.rly_moreapp, "field 'rly_moreapp'", ConstraintLayout.class);
    rlyMoreappView = view;
    // Each listener is a ButterKnife DebouncingOnClickListener, which calls doClick only when its
    // debounce state allows a click. It then passes the clicked view to onViewClicked, whose
    // switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views are looked up and cast in one call, so a missing id or a wrong view type
    // fails here at bind time rather than later in the fragment.
    target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
    target.ll_specification_top = Utils.findRequiredViewAsType(source, R.id.ll_specification_top, "field 'll_specification_top'", LinearLayout.class);
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.iv_about_back = Utils.findRequiredViewAsType(source, R.id.iv_about_back, "field 'iv_about_back'", ImageView.class);
    // Click-only views are not stored in the fragment; only this binding keeps a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.rly_l_about, "method 'onViewClicked'");
    rlyLAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_feedback, "method 'onViewClicked'");
    rlyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_score, "method 'onViewClicked'");
    rlyScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_share, "method 'onViewClicked'");
    rlyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_banner, "method 'onViewClicked'");
    ivCloseBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_more_tool, "method 'onViewClicked'");
    rlyMoreToolView = view;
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
    SettingFragment target = this.target;
    // Copying target into a local before nulling the field lets this guard reject a second unbind
    // while the rest of the method can still clear the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_moreapp = null;
    target.banner_more = null;
    target.ll_specification_top = null;
    target.iv_red = null;
    target.rl_banner = null;
    target.iv_about_back = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that capture the fragment.
    rlyMoreappView.setOnClickListener(null);
    rlyMoreappView = null;
    rlyLAboutView.setOnClickListener(null);
    rlyLAboutView = null;
    rlyFeedbackView.setOnClickListener(null);
    rlyFeedbackView = null;
    rlyScoreView.setOnClickListener(null);
    rlyScoreView = null;
    rlyShareView.setOnClickListener(null);
    rlyShareView = null;
    ivCloseBannerView.setOnClickListener(null);
    ivCloseBannerView = null;
    rlyMoreToolView.setOnClickListener(null);
    rlyMoreToolView = null;
  }
}
