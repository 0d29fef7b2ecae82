package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.ItemInfoView;

/**
 * Holds typed references to the activity_user_agreement_setting layout: a ConstraintLayout root
 * with one ItemInfoView.
 */
public final class ActivityUserAgreementSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemInfoView tvUserAgreement;

  private ActivityUserAgreementSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInfoView tvUserAgreement) {
    this.rootView = rootView;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root. Attaching is done below only when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_agreement_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_user_agreement;
      // If a view with this id exists but is not an ItemInfoView, this throws a ClassCastException
      // instead of taking the missing-view path.
      ItemInfoView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new ActivityUserAgreementSettingBinding((ConstraintLayout) rootView, tvUserAgreement);
    }
    // Reached only when the single lookup found nothing. The message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
