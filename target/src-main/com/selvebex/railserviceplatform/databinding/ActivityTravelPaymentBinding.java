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
 * Holds typed references to the activity_travel_payment layout: three ConstraintLayout groups,
 * three ImageViews and one TextView. All fields are final and non-null once built.
 */
public final class ActivityTravelPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAli;

  @NonNull
  public final ConstraintLayout clCloud;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final TextView tvTitleTips;

  private ActivityTravelPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAli, @NonNull ConstraintLayout clCloud,
      @NonNull ConstraintLayout clWx, @NonNull ImageView ivAli, @NonNull ImageView ivCloud,
      @NonNull ImageView ivWeChat, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.clAli = clAli;
    this.clCloud = clCloud;
    this.clWx = clWx;
    this.ivAli = ivAli;
    this.ivCloud = ivCloud;
    this.ivWeChat = ivWeChat;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_travel_payment, parent, false);
    // Fails with a NullPointerException when the flag is true and the parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor. id then names the first absent view,
    // in field order.
    missingId: {
      id = R.id.cl_ali;
      // The view with this id must be a ConstraintLayout, or the assignment throws a
      // ClassCastException rather than breaking out.
      ConstraintLayout clAli = rootView.findViewById(id);
      if (clAli == null) {
        break missingId;
      }

      id = R.id.cl_cloud;
      ConstraintLayout clCloud = rootView.findViewById(id);
      if (clCloud == null) {
        break missingId;
      }

      id = R.id.cl_wx;
      ConstraintLayout clWx = rootView.findViewById(id);
      if (clWx == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = rootView.findViewById(id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView ivWeChat = rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ActivityTravelPaymentBinding((ConstraintLayout) rootView, clAli, clCloud, clWx,
          ivAli, ivCloud, ivWeChat, tvTitleTips);
    }
    // Resolves the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
