package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds activity_charge_rule. An instance exists only if the charge button and both rule text
 * views are found.
 */
public final class ActivityChargeRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCharge;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvRuleTitle;

  private ActivityChargeRuleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCharge,
      @NonNull TextView tvRuleContent, @NonNull TextView tvRuleTitle) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.tvRuleContent = tvRuleContent;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the view afterwards keeps bind working on the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_charge_rule, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_charge;
      Button btnCharge = rootView.findViewById(id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = rootView.findViewById(id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ActivityChargeRuleBinding((ConstraintLayout) rootView, btnCharge, tvRuleContent,
          tvRuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
