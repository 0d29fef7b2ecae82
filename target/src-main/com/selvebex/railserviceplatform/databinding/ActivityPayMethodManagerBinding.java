package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds direct references to the views of R.layout.activity_pay_method_manager. Every field is
 * non-null because the only constructor is private and is reached only after bind has found all
 * ten views.
 */
public final class ActivityPayMethodManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPayMethod;

  @NonNull
  public final ConstraintLayout cstAliPaymentManager;

  @NonNull
  public final ConstraintLayout cstCloudPaymentManager;

  @NonNull
  public final ConstraintLayout cstWxPaymentManager;

  @NonNull
  public final ImageView ivIcAliPay;

  @NonNull
  public final ImageView ivIcCloudPay;

  @NonNull
  public final ImageView ivIcWxPay;

  @NonNull
  public final TextView stateAliPaymentManager;

  @NonNull
  public final TextView stateCloudPaymentManager;

  @NonNull
  public final TextView stateWxPaymentManager;

  private ActivityPayMethodManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPayMethod, @NonNull ConstraintLayout cstAliPaymentManager,
      @NonNull ConstraintLayout cstCloudPaymentManager,
      @NonNull ConstraintLayout cstWxPaymentManager, @NonNull ImageView ivIcAliPay,
      @NonNull ImageView ivIcCloudPay, @NonNull ImageView ivIcWxPay,
      @NonNull TextView stateAliPaymentManager, @NonNull TextView stateCloudPaymentManager,
      @NonNull TextView stateWxPaymentManager) {
    this.rootView = rootView;
    this.addPayMethod = addPayMethod;
    this.cstAliPaymentManager = cstAliPaymentManager;
    this.cstCloudPaymentManager = cstCloudPaymentManager;
    this.cstWxPaymentManager = cstWxPaymentManager;
    this.ivIcAliPay = ivIcAliPay;
    this.ivIcCloudPay = ivIcCloudPay;
    this.ivIcWxPay = ivIcWxPay;
    this.stateAliPaymentManager = stateAliPaymentManager;
    this.stateCloudPaymentManager = stateCloudPaymentManager;
    this.stateWxPaymentManager = stateWxPaymentManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until the
   * root is added to a container.
   */
  @NonNull
  public static ActivityPayMethodManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMethodManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the new root, and bind would then search and cast the wrong view. The parent is still passed
    // so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_pay_method_manager, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMethodManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the first missing id. The
    // checks run in field order, which decides which id is reported when several are absent.
    missingId: {
      id = R.id.add_pay_method;
      TextView addPayMethod = rootView.findViewById(id);
      if (addPayMethod == null) {
        break missingId;
      }

      id = R.id.cst_ali_payment_manager;
      ConstraintLayout cstAliPaymentManager = rootView.findViewById(id);
      if (cstAliPaymentManager == null) {
        break missingId;
      }

      id = R.id.cst_cloud_payment_manager;
      ConstraintLayout cstCloudPaymentManager = rootView.findViewById(id);
      if (cstCloudPaymentManager == null) {
        break missingId;
      }

      id = R.id.cst_wx_payment_manager;
      ConstraintLayout cstWxPaymentManager = rootView.findViewById(id);
      if (cstWxPaymentManager == null) {
        break missingId;
      }

      id = R.id.iv_ic_ali_pay;
      ImageView ivIcAliPay = rootView.findViewById(id);
      if (ivIcAliPay == null) {
        break missingId;
      }

      id = R.id.iv_ic_cloud_pay;
      ImageView ivIcCloudPay = rootView.findViewById(id);
      if (ivIcCloudPay == null) {
        break missingId;
      }

      id = R.id.iv_ic_wx_pay;
      ImageView ivIcWxPay = rootView.findViewById(id);
      if (ivIcWxPay == null) {
        break missingId;
      }

      id = R.id.state_ali_payment_manager;
      TextView stateAliPaymentManager = rootView.findViewById(id);
      if (stateAliPaymentManager == null) {
        break missingId;
      }

      id = R.id.state_cloud_payment_manager;
      TextView stateCloudPaymentManager = rootView.findViewById(id);
      if (stateCloudPaymentManager == null) {
        break missingId;
      }

      id = R.id.state_wx_payment_manager;
      TextView stateWxPaymentManager = rootView.findViewById(id);
      if (stateWxPaymentManager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityPayMethodManagerBinding((LinearLayout) rootView, addPayMethod,
          cstAliPaymentManager, cstCloudPaymentManager, cstWxPaymentManager, ivIcAliPay,
          ivIcCloudPay, ivIcWxPay, stateAliPaymentManager, stateCloudPaymentManager,
          stateWxPaymentManager);
    }
    // Turns the numeric id into its resource name, in the form package:id/add_pay_method, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
