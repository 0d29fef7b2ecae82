package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the eleven views of activity_advice_detail. All are required, so a layout lacking any of
 * them cannot be bound.
 */
public final class ActivityAdviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvResponseTime;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Typed as plain View, so any widget under vm_bottom_bg matches. The same holds for vmMiddleBg
   * and vmTopBg.
   */
  @NonNull
  public final View vmBottomBg;

  @NonNull
  public final View vmMiddleBg;

  @NonNull
  public final View vmTopBg;

  private ActivityAdviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPicture, @NonNull TextView tvAdvice, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMiddleTitle, @NonNull TextView tvResponse,
      @NonNull TextView tvResponseTime, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvTopTitle, @NonNull View vmBottomBg, @NonNull View vmMiddleBg,
      @NonNull View vmTopBg) {
    this.rootView = rootView;
    this.llPicture = llPicture;
    this.tvAdvice = tvAdvice;
    this.tvCreateTime = tvCreateTime;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvResponse = tvResponse;
    this.tvResponseTime = tvResponseTime;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTopTitle = tvTopTitle;
    this.vmBottomBg = vmBottomBg;
    this.vmMiddleBg = vmMiddleBg;
    this.vmTopBg = vmTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building from parent without attaching keeps the root's layout_ attributes and leaves the
    // choice to attach to the flag below.
    View root = inflater.inflate(R.layout.activity_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Lookups run in field order, starting at ll_picture. When several ids are absent, the
    // exception names the earliest one in this order.
    missingId: {
      id = R.id.ll_picture;
      LinearLayout llPicture = rootView.findViewById(id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = rootView.findViewById(id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = rootView.findViewById(id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      id = R.id.tv_response_time;
      TextView tvResponseTime = rootView.findViewById(id);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.vm_bottom_bg;
      View vmBottomBg = rootView.findViewById(id);
      if (vmBottomBg == null) {
        break missingId;
      }

      id = R.id.vm_middle_bg;
      View vmMiddleBg = rootView.findViewById(id);
      if (vmMiddleBg == null) {
        break missingId;
      }

      id = R.id.vm_top_bg;
      View vmTopBg = rootView.findViewById(id);
      if (vmTopBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. A root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view exception.
      return new ActivityAdviceDetailBinding((ConstraintLayout) rootView, llPicture, tvAdvice,
          tvCreateTime, tvMiddleTitle, tvResponse, tvResponseTime, tvServiceTitle, tvTopTitle,
          vmBottomBg, vmMiddleBg, vmTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, for example "Missing
    // required view with ID: …:id/tv_advice", never a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
