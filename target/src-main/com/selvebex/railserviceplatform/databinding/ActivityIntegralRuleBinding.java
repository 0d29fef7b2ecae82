package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binding for activity_integral_rule: a ScrollView root with one required TextView.
 */
public final class ActivityIntegralRuleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvIntegralRule;

  private ActivityIntegralRuleBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvIntegralRule) {
    this.rootView = rootView;
    this.tvIntegralRule = tvIntegralRule;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the ScrollView itself is returned and handed to bind.
    View root = inflater.inflate(R.layout.activity_integral_rule, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_integral_rule;
      TextView tvIntegralRule = rootView.findViewById(id);
      if (tvIntegralRule == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a ScrollView.
      return new ActivityIntegralRuleBinding((ScrollView) rootView, tvIntegralRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
