package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the two RecyclerViews of activity_more_service; both must exist or bind throws.
 */
public final class ActivityMoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServiceLife;

  @NonNull
  public final RecyclerView rvServiceOp;

  private ActivityMoreServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvServiceLife, @NonNull RecyclerView rvServiceOp) {
    this.rootView = rootView;
    this.rvServiceLife = rvServiceLife;
    this.rvServiceOp = rvServiceOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_more_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreServiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both views are missing only rv_service_life is reported.
    missingId: {
      id = R.id.rv_service_life;
      RecyclerView rvServiceLife = rootView.findViewById(id);
      if (rvServiceLife == null) {
        break missingId;
      }

      id = R.id.rv_service_op;
      RecyclerView rvServiceOp = rootView.findViewById(id);
      if (rvServiceOp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ActivityMoreServiceBinding((LinearLayout) rootView, rvServiceLife, rvServiceOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
