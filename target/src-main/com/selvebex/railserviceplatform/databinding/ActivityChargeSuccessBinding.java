package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds activity_charge_success. The amount, back and confirm text views must all exist for bind
 * to return.
 */
public final class ActivityChargeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChargeSuccessAmount;

  @NonNull
  public final TextView tvChargeSuccessBack;

  @NonNull
  public final TextView tvChargeSuccessConfirm;

  private ActivityChargeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChargeSuccessAmount, @NonNull TextView tvChargeSuccessBack,
      @NonNull TextView tvChargeSuccessConfirm) {
    this.rootView = rootView;
    this.tvChargeSuccessAmount = tvChargeSuccessAmount;
    this.tvChargeSuccessBack = tvChargeSuccessBack;
    this.tvChargeSuccessConfirm = tvChargeSuccessConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. Attaching by hand keeps the
    // inflated root as the bound view.
    View root = inflater.inflate(R.layout.activity_charge_success, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tv_charge_success_amount;
      TextView tvChargeSuccessAmount = rootView.findViewById(id);
      if (tvChargeSuccessAmount == null) {
        break missingId;
      }

      id = R.id.tv_charge_success_back;
      TextView tvChargeSuccessBack = rootView.findViewById(id);
      if (tvChargeSuccessBack == null) {
        break missingId;
      }

      id = R.id.tv_charge_success_confirm;
      TextView tvChargeSuccessConfirm = rootView.findViewById(id);
      if (tvChargeSuccessConfirm == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast fails.
      return new ActivityChargeSuccessBinding((LinearLayout) rootView, tvChargeSuccessAmount,
          tvChargeSuccessBack, tvChargeSuccessConfirm);
    }
    // Names the first of the three ids that was not found; any later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
