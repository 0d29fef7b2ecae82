package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the views of activity_prepaid_record. Every field is non-null, because bind builds an
 * instance only after all five views have been found.
 */
public final class ActivityPrepaidRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecordCharge;

  @NonNull
  public final TextView tvRecordUsage;

  @NonNull
  public final View viewRecordCharge;

  @NonNull
  public final View viewRecordUsage;

  @NonNull
  public final ViewPager vpRecord;

  private ActivityPrepaidRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecordCharge, @NonNull TextView tvRecordUsage,
      @NonNull View viewRecordCharge, @NonNull View viewRecordUsage, @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.tvRecordCharge = tvRecordCharge;
    this.tvRecordUsage = tvRecordUsage;
    this.viewRecordCharge = viewRecordCharge;
    this.viewRecordUsage = viewRecordUsage;
    this.vpRecord = vpRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attach is forced to false.
    // Attaching is left to the flag below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_prepaid_record, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidRecordBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so a failed lookup reports exactly that view.
    int id;
    missingId: {
      id = R.id.tv_record_charge;
      TextView tvRecordCharge = rootView.findViewById(id);
      if (tvRecordCharge == null) {
        break missingId;
      }

      id = R.id.tv_record_usage;
      TextView tvRecordUsage = rootView.findViewById(id);
      if (tvRecordUsage == null) {
        break missingId;
      }

      id = R.id.view_record_charge;
      View viewRecordCharge = rootView.findViewById(id);
      if (viewRecordCharge == null) {
        break missingId;
      }

      id = R.id.view_record_usage;
      View viewRecordUsage = rootView.findViewById(id);
      if (viewRecordUsage == null) {
        break missingId;
      }

      id = R.id.vp_record;
      ViewPager vpRecord = rootView.findViewById(id);
      if (vpRecord == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type throws ClassCastException
      // here, even when every child was found.
      return new ActivityPrepaidRecordBinding((ConstraintLayout) rootView, tvRecordCharge,
          tvRecordUsage, viewRecordCharge, viewRecordUsage, vpRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
