package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the views of item_select_pay_method. Every field is non-null because bind builds an
 * instance only after all six lookups succeed.
 */
public final class ItemSelectPayMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cstAddPayment;

  @NonNull
  public final ImageView ivAddPayment;

  @NonNull
  public final View lin2AddPaymentDialog;

  @NonNull
  public final TextView tvNoSecretPayDialog;

  @NonNull
  public final TextView tvPayDialog;

  @NonNull
  public final ImageView wxIcNext;

  private ItemSelectPayMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cstAddPayment, @NonNull ImageView ivAddPayment,
      @NonNull View lin2AddPaymentDialog, @NonNull TextView tvNoSecretPayDialog,
      @NonNull TextView tvPayDialog, @NonNull ImageView wxIcNext) {
    this.rootView = rootView;
    this.cstAddPayment = cstAddPayment;
    this.ivAddPayment = ivAddPayment;
    this.lin2AddPaymentDialog = lin2AddPaymentDialog;
    this.tvNoSecretPayDialog = tvNoSecretPayDialog;
    this.tvPayDialog = tvPayDialog;
    this.wxIcNext = wxIcNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, not parent. The optional addView
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.lin2_add_payment_dialog;
      // Typed as plain View, so any widget under this id satisfies the lookup. The typed lookups
      // throw ClassCastException if their id belongs to a view of another type.
      View lin2AddPaymentDialog = rootView.findViewById(id);
      if (lin2AddPaymentDialog == null) {
        break missingId;
      }

      id = R.id.tv_no_secret_pay_dialog;
      TextView tvNoSecretPayDialog = rootView.findViewById(id);
      if (tvNoSecretPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_pay_dialog;
      TextView tvPayDialog = rootView.findViewById(id);
      if (tvPayDialog == null) {
        break missingId;
      }

      id = R.id.wx_ic_next;
      ImageView wxIcNext = rootView.findViewById(id);
      if (wxIcNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemSelectPayMethodBinding((RelativeLayout) rootView, cstAddPayment, ivAddPayment,
          lin2AddPaymentDialog, tvNoSecretPayDialog, tvPayDialog, wxIcNext);
    }
    // Lookups run in field order, so when several views are missing only the first is reported,
    // e.g. "package:id/cst_add_payment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
