package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binding for activity_journey_repair_result, rooted in a LinearLayout. Its four child views are
 * required and never null once built.
 */
public final class ActivityJourneyRepairResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final ImageView ivRepairResult;

  @NonNull
  public final TextView repairErrorIntroduce;

  @NonNull
  public final TextView repairStatus;

  private ActivityJourneyRepairResultBinding(@NonNull LinearLayout rootView, @NonNull TextView iKnow,
      @NonNull ImageView ivRepairResult, @NonNull TextView repairErrorIntroduce,
      @NonNull TextView repairStatus) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.ivRepairResult = ivRepairResult;
    this.repairErrorIntroduce = repairErrorIntroduce;
    this.repairStatus = repairStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no parent-derived layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyRepairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout itself, not the parent, is passed to bind. Attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_journey_repair_result, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyRepairResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The first view not found stops the checks, and its id is the only one reported.
    missingId: {
      id = R.id.i_know;
      TextView iKnow = rootView.findViewById(id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.iv_repair_result;
      ImageView ivRepairResult = rootView.findViewById(id);
      if (ivRepairResult == null) {
        break missingId;
      }

      id = R.id.repair_error_introduce;
      TextView repairErrorIntroduce = rootView.findViewById(id);
      if (repairErrorIntroduce == null) {
        break missingId;
      }

      id = R.id.repair_status;
      TextView repairStatus = rootView.findViewById(id);
      if (repairStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityJourneyRepairResultBinding((LinearLayout) rootView, iKnow, ivRepairResult,
          repairErrorIntroduce, repairStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
