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

/**
 * Binding for item_integral_history: a ConstraintLayout root with three text views.
 */
public final class ItemIntegralHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryDetail;

  @NonNull
  public final TextView tvHistoryType;

  private ItemIntegralHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryDetail,
      @NonNull TextView tvHistoryType) {
    this.rootView = rootView;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryDetail = tvHistoryDetail;
    this.tvHistoryType = tvHistoryType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_integral_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Date, detail, then type are checked in that order. The first one absent ends the search and
    // is the one named in the exception.
    missingId: {
      id = R.id.tv_history_date;
      TextView tvHistoryDate = rootView.findViewById(id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_detail;
      TextView tvHistoryDetail = rootView.findViewById(id);
      if (tvHistoryDetail == null) {
        break missingId;
      }

      id = R.id.tv_history_type;
      TextView tvHistoryType = rootView.findViewById(id);
      if (tvHistoryType == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemIntegralHistoryBinding((ConstraintLayout) rootView, tvHistoryDate,
          tvHistoryDetail, tvHistoryType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
