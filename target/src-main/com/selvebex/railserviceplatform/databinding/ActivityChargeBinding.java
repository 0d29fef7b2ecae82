package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the views of activity_charge. bind checks all 21 child fields, so a layout missing any one
 * of them, even a plain background View, cannot be bound.
 */
public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Group is also a View, so findViewById locates it like any other child.
   */
  @NonNull
  public final Group groupChargeOp;

  @NonNull
  public final TextView tvChargeAlipay;

  @NonNull
  public final TextView tvChargeAmount1;

  @NonNull
  public final TextView tvChargeAmount2;

  @NonNull
  public final TextView tvChargeAmount3;

  @NonNull
  public final TextView tvChargeAmount4;

  @NonNull
  public final TextView tvChargeAmount5;

  @NonNull
  public final TextView tvChargeAmount6;

  @NonNull
  public final TextView tvChargeBalance;

  @NonNull
  public final TextView tvChargeCancel;

  /**
   * Typed as Button although its id starts with tv_. The layout element must be a Button or a
   * subclass.
   */
  @NonNull
  public final Button tvChargeConfirm;

  @NonNull
  public final TextView tvChargeIndex;

  @NonNull
  public final TextView tvChargeRule;

  @NonNull
  public final TextView tvChargeTake;

  @NonNull
  public final TextView tvChargeTips;

  @NonNull
  public final TextView tvChargeUsage;

  @NonNull
  public final TextView tvChargeWx;

  @NonNull
  public final View viewChargeBg;

  @NonNull
  public final View viewChargeBottom;

  @NonNull
  public final View viewCheckAli;

  @NonNull
  public final View viewCheckWx;

  private ActivityChargeBinding(@NonNull ScrollView rootView, @NonNull Group groupChargeOp,
      @NonNull TextView tvChargeAlipay, @NonNull TextView tvChargeAmount1,
      @NonNull TextView tvChargeAmount2, @NonNull TextView tvChargeAmount3,
      @NonNull TextView tvChargeAmount4, @NonNull TextView tvChargeAmount5,
      @NonNull TextView tvChargeAmount6, @NonNull TextView tvChargeBalance,
      @NonNull TextView tvChargeCancel, @NonNull Button tvChargeConfirm,
      @NonNull TextView tvChargeIndex, @NonNull TextView tvChargeRule,
      @NonNull TextView tvChargeTake, @NonNull TextView tvChargeTips,
      @NonNull TextView tvChargeUsage, @NonNull TextView tvChargeWx, @NonNull View viewChargeBg,
      @NonNull View viewChargeBottom, @NonNull View viewCheckAli, @NonNull View viewCheckWx) {
    this.rootView = rootView;
    this.groupChargeOp = groupChargeOp;
    this.tvChargeAlipay = tvChargeAlipay;
    this.tvChargeAmount1 = tvChargeAmount1;
    this.tvChargeAmount2 = tvChargeAmount2;
    this.tvChargeAmount3 = tvChargeAmount3;
    this.tvChargeAmount4 = tvChargeAmount4;
    this.tvChargeAmount5 = tvChargeAmount5;
    this.tvChargeAmount6 = tvChargeAmount6;
    this.tvChargeBalance = tvChargeBalance;
    this.tvChargeCancel = tvChargeCancel;
    this.tvChargeConfirm = tvChargeConfirm;
    this.tvChargeIndex = tvChargeIndex;
    this.tvChargeRule = tvChargeRule;
    this.tvChargeTake = tvChargeTake;
    this.tvChargeTips = tvChargeTips;
    this.tvChargeUsage = tvChargeUsage;
    this.tvChargeWx = tvChargeWx;
    this.viewChargeBg = viewChargeBg;
    this.viewChargeBottom = viewChargeBottom;
    this.viewCheckAli = viewCheckAli;
    this.viewCheckWx = viewCheckWx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding the view afterwards keeps the returned
    // root the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    // A null parent with attachToParent true throws on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order. Only the first missing id is reported, even
      // when several are absent.
      id = R.id.group_charge_op;
      Group groupChargeOp = rootView.findViewById(id);
      if (groupChargeOp == null) {
        break missingId;
      }

      id = R.id.tv_charge_alipay;
      TextView tvChargeAlipay = rootView.findViewById(id);
      if (tvChargeAlipay == null) {
        break missingId;
      }

      // The six amount views are looked up one by one. A layout with fewer fails at the first gap:
      // with only five, the message names tv_charge_amount6.
      id = R.id.tv_charge_amount1;
      TextView tvChargeAmount1 = rootView.findViewById(id);
      if (tvChargeAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount2;
      TextView tvChargeAmount2 = rootView.findViewById(id);
      if (tvChargeAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount3;
      TextView tvChargeAmount3 = rootView.findViewById(id);
      if (tvChargeAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount4;
      TextView tvChargeAmount4 = rootView.findViewById(id);
      if (tvChargeAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount5;
      TextView tvChargeAmount5 = rootView.findViewById(id);
      if (tvChargeAmount5 == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount6;
      TextView tvChargeAmount6 = rootView.findViewById(id);
      if (tvChargeAmount6 == null) {
        break missingId;
      }

      id = R.id.tv_charge_balance;
      TextView tvChargeBalance = rootView.findViewById(id);
      if (tvChargeBalance == null) {
        break missingId;
      }

      id = R.id.tv_charge_cancel;
      TextView tvChargeCancel = rootView.findViewById(id);
      if (tvChargeCancel == null) {
        break missingId;
      }

      id = R.id.tv_charge_confirm;
      // Assigning to Button casts the found view. A non-Button element with this id throws
      // ClassCastException instead of taking the missing-view path.
      Button tvChargeConfirm = rootView.findViewById(id);
      if (tvChargeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_charge_index;
      TextView tvChargeIndex = rootView.findViewById(id);
      if (tvChargeIndex == null) {
        break missingId;
      }

      id = R.id.tv_charge_rule;
      TextView tvChargeRule = rootView.findViewById(id);
      if (tvChargeRule == null) {
        break missingId;
      }

      id = R.id.tv_charge_take;
      TextView tvChargeTake = rootView.findViewById(id);
      if (tvChargeTake == null) {
        break missingId;
      }

      id = R.id.tv_charge_tips;
      TextView tvChargeTips = rootView.findViewById(id);
      if (tvChargeTips == null) {
        break missingId;
      }

      id = R.id.tv_charge_usage;
      TextView tvChargeUsage = rootView.findViewById(id);
      if (tvChargeUsage == null) {
        break missingId;
      }

      id = R.id.tv_charge_wx;
      TextView tvChargeWx = rootView.findViewById(id);
      if (tvChargeWx == null) {
        break missingId;
      }

      id = R.id.view_charge_bg;
      View viewChargeBg = rootView.findViewById(id);
      if (viewChargeBg == null) {
        break missingId;
      }

      id = R.id.view_charge_bottom;
      View viewChargeBottom = rootView.findViewById(id);
      if (viewChargeBottom == null) {
        break missingId;
      }

      id = R.id.view_check_ali;
      View viewCheckAli = rootView.findViewById(id);
      if (viewCheckAli == null) {
        break missingId;
      }

      id = R.id.view_check_wx;
      View viewCheckWx = rootView.findViewById(id);
      if (viewCheckWx == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws.
      return new ActivityChargeBinding((ScrollView) rootView, groupChargeOp, tvChargeAlipay,
          tvChargeAmount1, tvChargeAmount2, tvChargeAmount3, tvChargeAmount4, tvChargeAmount5,
          tvChargeAmount6, tvChargeBalance, tvChargeCancel, tvChargeConfirm, tvChargeIndex,
          tvChargeRule, tvChargeTake, tvChargeTips, tvChargeUsage, tvChargeWx, viewChargeBg,
          viewChargeBottom, viewCheckAli, viewCheckWx);
    }
    // id is the last value set before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
