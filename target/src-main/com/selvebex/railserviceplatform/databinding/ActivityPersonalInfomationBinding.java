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
 * Binding for R.layout.activity_personal_infomation. All fourteen views are required, and bind
 * fails on the first one absent, so removing any of these ids from the layout makes bind throw.
 */
public final class ActivityPersonalInfomationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMobileNext;

  @NonNull
  public final ImageView ivRealNameNext;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserNicknameNext;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileShow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameStatus;

  @NonNull
  public final TextView tvUserIcon;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup. The same holds for
   * vmNickname and vmRealName.
   */
  @NonNull
  public final View vmIcon;

  @NonNull
  public final View vmNickname;

  @NonNull
  public final View vmRealName;

  /**
   * Only stores the references. It is reached solely from bind, after every lookup has succeeded.
   */
  private ActivityPersonalInfomationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMobileNext, @NonNull ImageView ivRealNameNext,
      @NonNull ImageView ivUserIcon, @NonNull ImageView ivUserNicknameNext,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileShow, @NonNull TextView tvNickname,
      @NonNull TextView tvRealName, @NonNull TextView tvRealNameStatus,
      @NonNull TextView tvUserIcon, @NonNull TextView tvUserNickname, @NonNull View vmIcon,
      @NonNull View vmNickname, @NonNull View vmRealName) {
    this.rootView = rootView;
    this.ivMobileNext = ivMobileNext;
    this.ivRealNameNext = ivRealNameNext;
    this.ivUserIcon = ivUserIcon;
    this.ivUserNicknameNext = ivUserNicknameNext;
    this.tvMobile = tvMobile;
    this.tvMobileShow = tvMobileShow;
    this.tvNickname = tvNickname;
    this.tvRealName = tvRealName;
    this.tvRealNameStatus = tvRealNameStatus;
    this.tvUserIcon = tvUserIcon;
    this.tvUserNickname = tvUserNickname;
    this.vmIcon = vmIcon;
    this.vmNickname = vmNickname;
    this.vmRealName = vmRealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Adding is done separately because with
    // attachToRoot true the inflater would return the parent, not this layout's root.
    View root = inflater.inflate(R.layout.activity_personal_infomation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its findViewById, so after a break it identifies the view that
    // was missing. The search covers rootView and all of its descendants.
    missingId: {
      id = R.id.iv_mobile_next;
      ImageView ivMobileNext = rootView.findViewById(id);
      if (ivMobileNext == null) {
        break missingId;
      }

      id = R.id.iv_real_name_next;
      ImageView ivRealNameNext = rootView.findViewById(id);
      if (ivRealNameNext == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_nickname_next;
      ImageView ivUserNicknameNext = rootView.findViewById(id);
      if (ivUserNicknameNext == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_show;
      TextView tvMobileShow = rootView.findViewById(id);
      if (tvMobileShow == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_status;
      TextView tvRealNameStatus = rootView.findViewById(id);
      if (tvRealNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_icon;
      TextView tvUserIcon = rootView.findViewById(id);
      if (tvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.vm_icon;
      View vmIcon = rootView.findViewById(id);
      if (vmIcon == null) {
        break missingId;
      }

      id = R.id.vm_nickname;
      View vmNickname = rootView.findViewById(id);
      if (vmNickname == null) {
        break missingId;
      }

      id = R.id.vm_real_name;
      View vmRealName = rootView.findViewById(id);
      if (vmRealName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gives ClassCastException here, even when every child
      // id was found.
      return new ActivityPersonalInfomationBinding((ConstraintLayout) rootView, ivMobileNext,
          ivRealNameNext, ivUserIcon, ivUserNicknameNext, tvMobile, tvMobileShow, tvNickname,
          tvRealName, tvRealNameStatus, tvUserIcon, tvUserNickname, vmIcon, vmNickname, vmRealName);
    }
    // getResourceName yields the full package:type/entry form, e.g. ending in id/tv_mobile when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
