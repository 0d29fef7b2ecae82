package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the twenty views of fragment_vip_center. The constructor is private and only bind calls
 * it, so every field is non-null once an instance exists.
 */
public final class FragmentVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, whose visibility is applied to each view it references.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final ImageView ivVipAvatar;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryTips;

  @NonNull
  public final TextView tvIntegralRule;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTips;

  @NonNull
  public final TextView tvVipCurrent;

  @NonNull
  public final TextView tvVipIntegral;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipLimit;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final View viewHistory;

  @NonNull
  public final View viewSign;

  @NonNull
  public final View viewVipAnchor;

  @NonNull
  public final View viewVipLevel;

  @NonNull
  public final View viewVipMax;

  @NonNull
  public final View viewVipProgress;

  @NonNull
  public final View viewVipTitleBg;

  /**
   * The argument order must match the call in bind exactly. Many arguments share the TextView or
   * View type, so a swap still compiles but binds the wrong view to a field.
   */
  private FragmentVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLogin,
      @NonNull ImageView ivVipAvatar, @NonNull TextView tvHistory,
      @NonNull TextView tvHistoryTips, @NonNull TextView tvIntegralRule, @NonNull TextView tvSign,
      @NonNull TextView tvSignTips, @NonNull TextView tvVipCurrent,
      @NonNull TextView tvVipIntegral, @NonNull TextView tvVipLevel, @NonNull TextView tvVipLimit,
      @NonNull TextView tvVipName, @NonNull TextView tvVipTitle, @NonNull View viewHistory,
      @NonNull View viewSign, @NonNull View viewVipAnchor, @NonNull View viewVipLevel,
      @NonNull View viewVipMax, @NonNull View viewVipProgress, @NonNull View viewVipTitleBg) {
    this.rootView = rootView;
    this.groupLogin = groupLogin;
    this.ivVipAvatar = ivVipAvatar;
    this.tvHistory = tvHistory;
    this.tvHistoryTips = tvHistoryTips;
    this.tvIntegralRule = tvIntegralRule;
    this.tvSign = tvSign;
    this.tvSignTips = tvSignTips;
    this.tvVipCurrent = tvVipCurrent;
    this.tvVipIntegral = tvVipIntegral;
    this.tvVipLevel = tvVipLevel;
    this.tvVipLimit = tvVipLimit;
    this.tvVipName = tvVipName;
    this.tvVipTitle = tvVipTitle;
    this.viewHistory = viewHistory;
    this.viewSign = viewSign;
    this.viewVipAnchor = viewVipAnchor;
    this.viewVipLevel = viewVipLevel;
    this.viewVipMax = viewVipMax;
    this.viewVipProgress = viewVipProgress;
    this.viewVipTitleBg = viewVipTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching the view. Attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error below.
    int id;
    // The twenty lookups run in field order and stop at the first ID not found under rootView. The
    // message names only that ID, even if others are missing too.
    missingId: {
      id = R.id.group_login;
      // If a view is found under this ID but is of another class, assigning it throws
      // ClassCastException here instead of reaching the missing-view error. The same holds for
      // each typed lookup below.
      Group groupLogin = rootView.findViewById(id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.iv_vip_avatar;
      ImageView ivVipAvatar = rootView.findViewById(id);
      if (ivVipAvatar == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_tips;
      TextView tvHistoryTips = rootView.findViewById(id);
      if (tvHistoryTips == null) {
        break missingId;
      }

      id = R.id.tv_integral_rule;
      TextView tvIntegralRule = rootView.findViewById(id);
      if (tvIntegralRule == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      TextView tvSignTips = rootView.findViewById(id);
      if (tvSignTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_current;
      TextView tvVipCurrent = rootView.findViewById(id);
      if (tvVipCurrent == null) {
        break missingId;
      }

      id = R.id.tv_vip_integral;
      TextView tvVipIntegral = rootView.findViewById(id);
      if (tvVipIntegral == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_limit;
      TextView tvVipLimit = rootView.findViewById(id);
      if (tvVipLimit == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = rootView.findViewById(id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // From here on, the lookups are typed only as View, so a view of any class under these IDs
      // is accepted.
      id = R.id.view_history;
      View viewHistory = rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_sign;
      View viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      id = R.id.view_vip_anchor;
      View viewVipAnchor = rootView.findViewById(id);
      if (viewVipAnchor == null) {
        break missingId;
      }

      id = R.id.view_vip_level;
      View viewVipLevel = rootView.findViewById(id);
      if (viewVipLevel == null) {
        break missingId;
      }

      id = R.id.view_vip_max;
      View viewVipMax = rootView.findViewById(id);
      if (viewVipMax == null) {
        break missingId;
      }

      id = R.id.view_vip_progress;
      View viewVipProgress = rootView.findViewById(id);
      if (viewVipProgress == null) {
        break missingId;
      }

      id = R.id.view_vip_title_bg;
      View viewVipTitleBg = rootView.findViewById(id);
      if (viewVipTitleBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. The arguments
      // follow the constructor's order.
      return new FragmentVipCenterBinding((ConstraintLayout) rootView, groupLogin, ivVipAvatar,
          tvHistory, tvHistoryTips, tvIntegralRule, tvSign, tvSignTips, tvVipCurrent, tvVipIntegral,
          tvVipLevel, tvVipLimit, tvVipName, tvVipTitle, viewHistory, viewSign, viewVipAnchor,
          viewVipLevel, viewVipMax, viewVipProgress, viewVipTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
