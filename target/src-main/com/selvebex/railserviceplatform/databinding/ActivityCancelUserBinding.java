package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the thirteen views of activity_cancel_user besides the root. An instance exists only after
 * every one of them was found.
 */
public final class ActivityCancelUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageView ivXingcheng;

  @NonNull
  public final ImageView ivZhifu;

  @NonNull
  public final TextView tvCancelUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvXingcheng;

  @NonNull
  public final TextView tvZhifu;

  /**
   * Bound from the id view_2, not view2. view3 to view6 follow the same mapping.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, so bind is the only way to construct one and no null can reach these final fields.
   */
  private ActivityCancelUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull ImageView ivXingcheng, @NonNull ImageView ivZhifu,
      @NonNull TextView tvCancelUser, @NonNull TextView tvContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvXingcheng, @NonNull TextView tvZhifu, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivXingcheng = ivXingcheng;
    this.ivZhifu = ivZhifu;
    this.tvCancelUser = tvCancelUser;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvXingcheng = tvXingcheng;
    this.tvZhifu = tvZhifu;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the binding's root is the inflated
    // ConstraintLayout even when attaching. Inflating with true would hand back the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_cancel_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // With thirteen checks, a layout missing several ids reports only the earliest in this order,
    // starting at btn_next_step. Restoring that one can then surface the next.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.iv_xingcheng;
      ImageView ivXingcheng = rootView.findViewById(id);
      if (ivXingcheng == null) {
        break missingId;
      }

      id = R.id.iv_zhifu;
      ImageView ivZhifu = rootView.findViewById(id);
      if (ivZhifu == null) {
        break missingId;
      }

      id = R.id.tv_cancel_user;
      TextView tvCancelUser = rootView.findViewById(id);
      if (tvCancelUser == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_xingcheng;
      TextView tvXingcheng = rootView.findViewById(id);
      if (tvXingcheng == null) {
        break missingId;
      }

      id = R.id.tv_zhifu;
      TextView tvZhifu = rootView.findViewById(id);
      if (tvZhifu == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a wrong root type shows up as
      // ClassCastException, never as a missing view.
      return new ActivityCancelUserBinding((ConstraintLayout) rootView, btnNextStep, ivXingcheng,
          ivZhifu, tvCancelUser, tvContent, tvContentTitle, tvXingcheng, tvZhifu, view2, view3,
          view4, view5, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name from getResourceName, for example ending in
    // ":id/view_6".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
