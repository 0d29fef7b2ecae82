package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds activity_feedback. bind returns only when all eight child views are present, so every
 * public field is non-null.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etAdvice;

  @NonNull
  public final ImageView ivChoosePicture;

  @NonNull
  public final RecyclerView rlvPicture;

  @NonNull
  public final TextView tvFeedbackRecord;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View vmBottomBg;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText etAdvice,
      @NonNull ImageView ivChoosePicture, @NonNull RecyclerView rlvPicture,
      @NonNull TextView tvFeedbackRecord, @NonNull TextView tvMiddleTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvTopTitle, @NonNull View vmBottomBg) {
    this.rootView = rootView;
    this.etAdvice = etAdvice;
    this.ivChoosePicture = ivChoosePicture;
    this.rlvPicture = rlvPicture;
    this.tvFeedbackRecord = tvFeedbackRecord;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvSubmit = tvSubmit;
    this.tvTopTitle = tvTopTitle;
    this.vmBottomBg = vmBottomBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Adding after inflating keeps the returned root the
    // inflated ScrollView, not the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Throws when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.et_advice;
      EditText etAdvice = rootView.findViewById(id);
      if (etAdvice == null) {
        break missingId;
      }

      id = R.id.iv_choose_picture;
      ImageView ivChoosePicture = rootView.findViewById(id);
      if (ivChoosePicture == null) {
        break missingId;
      }

      id = R.id.rlv_picture;
      // The found view must be a RecyclerView or a subclass. A different type with this id throws
      // ClassCastException instead of reaching the missing-view message.
      RecyclerView rlvPicture = rootView.findViewById(id);
      if (rlvPicture == null) {
        break missingId;
      }

      id = R.id.tv_feedback_record;
      TextView tvFeedbackRecord = rootView.findViewById(id);
      if (tvFeedbackRecord == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = rootView.findViewById(id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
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

      // The root must be a ScrollView; any other root type fails this cast.
      return new ActivityFeedbackBinding((ScrollView) rootView, etAdvice, ivChoosePicture, rlvPicture,
          tvFeedbackRecord, tvMiddleTitle, tvSubmit, tvTopTitle, vmBottomBg);
    }
    // id holds the first id whose lookup returned null. getResourceName renders it as a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
