package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a RecyclerView and a SmartRefreshLayout from activity_advice_record. Each is looked up
 * from the root on its own, so neither has to contain the other.
 */
public final class ActivityAdviceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentAdvice;

  @NonNull
  public final SmartRefreshLayout smartRefreshAdvice;

  private ActivityAdviceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFragmentAdvice, @NonNull SmartRefreshLayout smartRefreshAdvice) {
    this.rootView = rootView;
    this.rvFragmentAdvice = rvFragmentAdvice;
    this.smartRefreshAdvice = smartRefreshAdvice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_fragment_advice;
      RecyclerView rvFragmentAdvice = rootView.findViewById(id);
      if (rvFragmentAdvice == null) {
        break missingId;
      }

      id = R.id.smart_refresh_advice;
      // The SmartRefreshLayout type is checked on assignment. A different view class under
      // smart_refresh_advice throws ClassCastException rather than breaking out.
      SmartRefreshLayout smartRefreshAdvice = rootView.findViewById(id);
      if (smartRefreshAdvice == null) {
        break missingId;
      }

      return new ActivityAdviceRecordBinding((ConstraintLayout) rootView, rvFragmentAdvice,
          smartRefreshAdvice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
