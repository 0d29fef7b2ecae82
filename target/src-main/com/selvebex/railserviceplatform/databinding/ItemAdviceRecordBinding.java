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
 * Holds the two text views of item_advice_record. Only bind builds an instance, so neither field
 * is null.
 */
public final class ItemAdviceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdviceTime;

  @NonNull
  public final TextView tvAdviceTitle;

  private ItemAdviceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdviceTime, @NonNull TextView tvAdviceTitle) {
    this.rootView = rootView;
    this.tvAdviceTime = tvAdviceTime;
    this.tvAdviceTitle = tvAdviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while leaving the view unattached, unless
    // attachToParent asks for it below.
    View root = inflater.inflate(R.layout.item_advice_record, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdviceRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.tv_advice_time;
      TextView tvAdviceTime = rootView.findViewById(id);
      if (tvAdviceTime == null) {
        break missingId;
      }

      // This is reached only when tvAdviceTime was found. If both views are missing, the error
      // names tv_advice_time.
      id = R.id.tv_advice_title;
      TextView tvAdviceTitle = rootView.findViewById(id);
      if (tvAdviceTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemAdviceRecordBinding((ConstraintLayout) rootView, tvAdviceTime, tvAdviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
