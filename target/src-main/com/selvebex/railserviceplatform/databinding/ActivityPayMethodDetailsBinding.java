package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds the thirteen views of activity_pay_method_details; all are required, so a layout lacking
 * any one of them fails in bind.
 */
public final class ActivityPayMethodDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgPayMethodDetails;

  @NonNull
  public final TextView btnPayMethodDetails;

  /**
   * Found by ID anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final ConstraintLayout cstPayMethodDetails;

  @NonNull
  public final ConstraintLayout cstSignInfoPaymentDetails;

  @NonNull
  public final ImageView ivPayMethodDetails;

  @NonNull
  public final ImageView ivTipsPaymentDetails;

  /**
   * Plain View type, so any widget with line_pay_method_details passes the lookup.
   */
  @NonNull
  public final View linePayMethodDetails;

  @NonNull
  public final TextView namePayMethodDetails;

  @NonNull
  public final TextView signInfoPayMethodDetails;

  @NonNull
  public final TextView signTimePayMethodDetails;

  @NonNull
  public final TextView stateIvPayMethodDetails;

  @NonNull
  public final TextView tvSignBusiness;

  @NonNull
  public final TextView unSignTips;

  private ActivityPayMethodDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgPayMethodDetails, @NonNull TextView btnPayMethodDetails,
      @NonNull ConstraintLayout cstPayMethodDetails,
      @NonNull ConstraintLayout cstSignInfoPaymentDetails, @NonNull ImageView ivPayMethodDetails,
      @NonNull ImageView ivTipsPaymentDetails, @NonNull View linePayMethodDetails,
      @NonNull TextView namePayMethodDetails, @NonNull TextView signInfoPayMethodDetails,
      @NonNull TextView signTimePayMethodDetails, @NonNull TextView stateIvPayMethodDetails,
      @NonNull TextView tvSignBusiness, @NonNull TextView unSignTips) {
    this.rootView = rootView;
    this.bgPayMethodDetails = bgPayMethodDetails;
    this.btnPayMethodDetails = btnPayMethodDetails;
    this.cstPayMethodDetails = cstPayMethodDetails;
    this.cstSignInfoPaymentDetails = cstSignInfoPaymentDetails;
    this.ivPayMethodDetails = ivPayMethodDetails;
    this.ivTipsPaymentDetails = ivTipsPaymentDetails;
    this.linePayMethodDetails = linePayMethodDetails;
    this.namePayMethodDetails = namePayMethodDetails;
    this.signInfoPayMethodDetails = signInfoPayMethodDetails;
    this.signTimePayMethodDetails = signTimePayMethodDetails;
    this.stateIvPayMethodDetails = stateIvPayMethodDetails;
    this.tvSignBusiness = tvSignBusiness;
    this.unSignTips = unSignTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayMethodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_* attributes on the root element are ignored and the view stays
    // unattached until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.activity_pay_method_details, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMethodDetailsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the first view found missing, e.g.
    // bg_pay_method_details if all thirteen are absent.
    int id;
    missingId: {
      id = R.id.bg_pay_method_details;
      ImageView bgPayMethodDetails = rootView.findViewById(id);
      if (bgPayMethodDetails == null) {
        break missingId;
      }

      id = R.id.btn_pay_method_details;
      // A view with this ID of another type throws ClassCastException here instead of reaching the
      // missing-ID message.
      TextView btnPayMethodDetails = rootView.findViewById(id);
      if (btnPayMethodDetails == null) {
        break missingId;
      }

      id = R.id.cst_pay_method_details;
      ConstraintLayout cstPayMethodDetails = rootView.findViewById(id);
      if (cstPayMethodDetails == null) {
        break missingId;
      }

      id = R.id.cst_sign_info_payment_details;
      ConstraintLayout cstSignInfoPaymentDetails = rootView.findViewById(id);
      if (cstSignInfoPaymentDetails == null) {
        break missingId;
      }

      id = R.id.iv_pay_method_details;
      ImageView ivPayMethodDetails = rootView.findViewById(id);
      if (ivPayMethodDetails == null) {
        break missingId;
      }

      id = R.id.iv_tips_payment_details;
      ImageView ivTipsPaymentDetails = rootView.findViewById(id);
      if (ivTipsPaymentDetails == null) {
        break missingId;
      }

      id = R.id.line_pay_method_details;
      View linePayMethodDetails = rootView.findViewById(id);
      if (linePayMethodDetails == null) {
        break missingId;
      }

      id = R.id.name_pay_method_details;
      TextView namePayMethodDetails = rootView.findViewById(id);
      if (namePayMethodDetails == null) {
        break missingId;
      }

      id = R.id.sign_info_pay_method_details;
      TextView signInfoPayMethodDetails = rootView.findViewById(id);
      if (signInfoPayMethodDetails == null) {
        break missingId;
      }

      id = R.id.sign_time_pay_method_details;
      TextView signTimePayMethodDetails = rootView.findViewById(id);
      if (signTimePayMethodDetails == null) {
        break missingId;
      }

      id = R.id.state_iv_pay_method_details;
      TextView stateIvPayMethodDetails = rootView.findViewById(id);
      if (stateIvPayMethodDetails == null) {
        break missingId;
      }

      id = R.id.tv_sign_business;
      TextView tvSignBusiness = rootView.findViewById(id);
      if (tvSignBusiness == null) {
        break missingId;
      }

      id = R.id.un_sign_tips;
      TextView unSignTips = rootView.findViewById(id);
      if (unSignTips == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout; several arguments share
      // the TextView type, so a swapped order still compiles but binds the wrong views.
      return new ActivityPayMethodDetailsBinding((ConstraintLayout) rootView, bgPayMethodDetails,
          btnPayMethodDetails, cstPayMethodDetails, cstSignInfoPaymentDetails, ivPayMethodDetails,
          ivTipsPaymentDetails, linePayMethodDetails, namePayMethodDetails,
          signInfoPayMethodDetails, signTimePayMethodDetails, stateIvPayMethodDetails,
          tvSignBusiness, unSignTips);
    }
    // Turns the numeric ID into its resource name, in package:id/name form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
