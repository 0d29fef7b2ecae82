package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Five required views of activity_pay_method_change; a layout missing any of them fails in bind
 * rather than on later use.
 */
public final class ActivityPayMethodChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying line_pay_method_change satisfies the lookup.
   */
  @NonNull
  public final View linePayMethodChange;

  @NonNull
  public final RecyclerView rvPayMethodChange;

  @NonNull
  public final TextView submitPayMethodChange;

  @NonNull
  public final TextView tipsPayMethodChange;

  @NonNull
  public final TextView tvPaymentMethod;

  private ActivityPayMethodChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View linePayMethodChange, @NonNull RecyclerView rvPayMethodChange,
      @NonNull TextView submitPayMethodChange, @NonNull TextView tipsPayMethodChange,
      @NonNull TextView tvPaymentMethod) {
    this.rootView = rootView;
    this.linePayMethodChange = linePayMethodChange;
    this.rvPayMethodChange = rvPayMethodChange;
    this.submitPayMethodChange = submitPayMethodChange;
    this.tipsPayMethodChange = tipsPayMethodChange;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayMethodChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMethodChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the layout root; an attached inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_pay_method_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMethodChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; with several views absent, only the first in this order is named
    // in the exception.
    missingId: {
      id = R.id.line_pay_method_change;
      View linePayMethodChange = rootView.findViewById(id);
      if (linePayMethodChange == null) {
        break missingId;
      }

      id = R.id.rv_pay_method_change;
      RecyclerView rvPayMethodChange = rootView.findViewById(id);
      if (rvPayMethodChange == null) {
        break missingId;
      }

      id = R.id.submit_pay_method_change;
      // A view with this ID that is not a TextView throws ClassCastException at this assignment
      // rather than breaking out.
      TextView submitPayMethodChange = rootView.findViewById(id);
      if (submitPayMethodChange == null) {
        break missingId;
      }

      id = R.id.tips_pay_method_change;
      TextView tipsPayMethodChange = rootView.findViewById(id);
      if (tipsPayMethodChange == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityPayMethodChangeBinding((ConstraintLayout) rootView, linePayMethodChange,
          rvPayMethodChange, submitPayMethodChange, tipsPayMethodChange, tvPaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
