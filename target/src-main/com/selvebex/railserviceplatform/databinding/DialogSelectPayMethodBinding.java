package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * References to the nine views of dialog_select_pay_method. bind fails on the first one that is
 * absent.
 */
public final class DialogSelectPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTips;

  @NonNull
  public final ConstraintLayout consTitle;

  @NonNull
  public final ConstraintLayout cstAddPayment;

  @NonNull
  public final ImageView ivAddPayment;

  /**
   * Typed View despite the iv prefix, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivCloseAddPaymentDialog;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvPayDialog;

  @NonNull
  public final TextView tvShareTo;

  @NonNull
  public final ImageView wxIcNext;

  private DialogSelectPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTips, @NonNull ConstraintLayout consTitle,
      @NonNull ConstraintLayout cstAddPayment, @NonNull ImageView ivAddPayment,
      @NonNull View ivCloseAddPaymentDialog, @NonNull RecyclerView rcView,
      @NonNull TextView tvPayDialog, @NonNull TextView tvShareTo, @NonNull ImageView wxIcNext) {
    this.rootView = rootView;
    this.consTips = consTips;
    this.consTitle = consTitle;
    this.cstAddPayment = cstAddPayment;
    this.ivAddPayment = ivAddPayment;
    this.ivCloseAddPaymentDialog = ivCloseAddPaymentDialog;
    this.rcView = rcView;
    this.tvPayDialog = tvPayDialog;
    this.tvShareTo = tvShareTo;
    this.wxIcNext = wxIcNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params but does not receive the view until the check
    // below.
    View root = inflater.inflate(R.layout.dialog_select_pay_method, parent, false);
    // attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cons_tips;
      // The assignment casts to ConstraintLayout. A view of another type with this id throws
      // ClassCastException rather than breaking out.
      ConstraintLayout consTips = rootView.findViewById(id);
      if (consTips == null) {
        break missingId;
      }

      id = R.id.cons_title;
      ConstraintLayout consTitle = rootView.findViewById(id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.cst_add_payment;
      ConstraintLayout cstAddPayment = rootView.findViewById(id);
      if (cstAddPayment == null) {
        break missingId;
      }

      id = R.id.iv_add_payment;
      ImageView ivAddPayment = rootView.findViewById(id);
      if (ivAddPayment == null) {
        break missingId;
      }

      id = R.id.iv_close_add_payment_dialog;
      // Any view class is accepted for this id because the variable is plain View.
      View ivCloseAddPaymentDialog = rootView.findViewById(id);
      if (ivCloseAddPaymentDialog == null) {
        break missingId;
      }

      id = R.id.rc_view;
      // rcView is only found here. Its adapter and layout manager are not set by this binding.
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_pay_dialog;
      TextView tvPayDialog = rootView.findViewById(id);
      if (tvPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_share_to;
      TextView tvShareTo = rootView.findViewById(id);
      if (tvShareTo == null) {
        break missingId;
      }

      id = R.id.wx_ic_next;
      ImageView wxIcNext = rootView.findViewById(id);
      if (wxIcNext == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup has passed.
      return new DialogSelectPayMethodBinding((ConstraintLayout) rootView, consTips, consTitle,
          cstAddPayment, ivAddPayment, ivCloseAddPaymentDialog, rcView, tvPayDialog, tvShareTo,
          wxIcNext);
    }
    // The message names only the first missing id, following the order of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
