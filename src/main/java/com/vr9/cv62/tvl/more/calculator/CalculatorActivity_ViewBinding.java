/*
 * Connects CalculatorActivity's @BindView fields to the views of a layout and releases them again.
 * The constructor looks up each id in the given root view and assigns the matching field; unbind
 * clears that link and sets every bound field back to null.
 */
package com.vr9.cv62.tvl.more.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can later call unbind to drop
 * the view references.
 */
public class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, which also marks the
   * binding as released.
   */
  public CalculatorActivity target;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    this.target = target;

    target.btn_one = Utils.findRequiredViewAsType(source, R.id.one_btn, "field 'btn_one'", Button.class);
    target.btn_two = Utils.findRequiredViewAsType(source, R.id.two_btn, "field 'btn_two'", Button.class);
    target.btn_three = Utils.findRequiredViewAsType(source, R.id.three_btn, "field 'btn_three'", Button.class);
    target.btn_four = Utils.findRequiredViewAsType(source, R.id.four_btn, "field 'btn_four'", Button.class);
    target.btn_five = Utils.findRequiredViewAsType(source, R.id.five_btn, "field 'btn_five'", Button.class);
    target.btn_six = Utils.findRequiredViewAsType(source, R.id.six_btn, "field 'btn_six'", Button.class);
    target.btn_seven = Utils.findRequiredViewAsType(source, R.id.seven_btn, "field 'btn_seven'", Button.class);
    target.btn_eight = Utils.findRequiredViewAsType(source, R.id.eight_btn, "field 'btn_eight'", Button.class);
    target.btn_nine = Utils.findRequiredViewAsType(source, R.id.nine_btn, "field 'btn_nine'", Button.class);
    target.btn_zero = Utils.findRequiredViewAsType(source, R.id.zero_btn, "field 'btn_zero'", Button.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'btn_del'", Button.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.c_btn, "field 'btn_clear'", Button.class);
    target.btn_percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'btn_percent'", Button.class);
    target.btn_divide = Utils.findRequiredViewAsType(source, R.id.divide_btn, "field 'btn_divide'", Button.class);
    target.btn_multiply = Utils.findRequiredViewAsType(source, R.id.multiply_btn, "field 'btn_multiply'", Button.class);
    target.btn_subtract = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'btn_subtract'", Button.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'btn_add'", Button.class);
    target.btn_point = Utils.findRequiredViewAsType(source, R.id.point_btn, "field 'btn_point'", Button.class);
    target.btn_equal = Utils.findRequiredViewAsType(source, R.id.equal_btn, "field 'btn_equal'", Button.class);
    target.btn_leftBracket = Utils.findRequiredViewAsType(source, R.id.btn_leftBracket, "field 'btn_leftBracket'", Button.class);
    target.btn_rightBracket = Utils.findRequiredViewAsType(source, R.id.btn_rightBracket, "field 'btn_rightBracket'", Button.class);
    target.contentBox = Utils.findRequiredViewAsType(source, R.id.content_box, "field 'contentBox'", TextView.class);
    target.show_input_tv = Utils.findRequiredViewAsType(source, R.id.show_input_tv, "field 'show_input_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc, "field 'recyclerView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    // A second call finds target already null and throws, so unbind can be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; any use of these fields
    // after this point sees null.
    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;
    target.btn_four = null;
    target.btn_five = null;
    target.btn_six = null;
    target.btn_seven = null;
    target.btn_eight = null;
    target.btn_nine = null;
    target.btn_zero = null;
    target.btn_del = null;
    target.btn_clear = null;
    target.btn_percent = null;
    target.btn_divide = null;
    target.btn_multiply = null;
    target.btn_subtract = null;
    target.btn_add = null;
    target.btn_point = null;
    target.btn_equal = null;
    target.btn_leftBracket = null;
    target.btn_rightBracket = null;
    target.contentBox = null;
    target.show_input_tv = null;
    target.recyclerView = null;
    target.iv_back = null;
    target.iv_screen = null;
  }
}
