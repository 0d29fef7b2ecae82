package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.ItemInfoView;

/**
 * Holds the views of activity_setting. Seven rows are ItemInfoView and the logout entry is a
 * TextView. All are non-null once built.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemInfoView tvAuthManage;

  @NonNull
  public final ItemInfoView tvCancelUser;

  @NonNull
  public final ItemInfoView tvChangePwd;

  @NonNull
  public final ItemInfoView tvClearCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final ItemInfoView tvPrivacyPolicy;

  @NonNull
  public final ItemInfoView tvPush;

  @NonNull
  public final ItemInfoView tvUserAgreement;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInfoView tvAuthManage, @NonNull ItemInfoView tvCancelUser,
      @NonNull ItemInfoView tvChangePwd, @NonNull ItemInfoView tvClearCache,
      @NonNull TextView tvLogout, @NonNull ItemInfoView tvPrivacyPolicy,
      @NonNull ItemInfoView tvPush, @NonNull ItemInfoView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAuthManage = tvAuthManage;
    this.tvCancelUser = tvCancelUser;
    this.tvChangePwd = tvChangePwd;
    this.tvClearCache = tvClearCache;
    this.tvLogout = tvLogout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPush = tvPush;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params. The flag below adds the view exactly
    // once.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_auth_manage;
      // If the view with this ID is not an ItemInfoView, the generic findViewById throws
      // ClassCastException rather than breaking to the missing-ID error.
      ItemInfoView tvAuthManage = rootView.findViewById(id);
      if (tvAuthManage == null) {
        break missingId;
      }

      id = R.id.tv_cancel_user;
      ItemInfoView tvCancelUser = rootView.findViewById(id);
      if (tvCancelUser == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd;
      ItemInfoView tvChangePwd = rootView.findViewById(id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      ItemInfoView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      // tv_logout is typed as a plain TextView, unlike the ItemInfoView rows around it.
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      ItemInfoView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_push;
      ItemInfoView tvPush = rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      ItemInfoView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ActivitySettingBinding((ConstraintLayout) rootView, tvAuthManage, tvCancelUser,
          tvChangePwd, tvClearCache, tvLogout, tvPrivacyPolicy, tvPush, tvUserAgreement);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
