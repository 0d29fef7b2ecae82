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

/**
 * Holds the views of fragment_station_facility. bind is the only way to build one, so rlvContent
 * is never null.
 */
public final class FragmentStationFacilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvContent;

  private FragmentStationFacilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvContent) {
    this.rootView = rootView;
    this.rlvContent = rlvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent set layout params while leaving the view unattached until the
    // check below.
    View root = inflater.inflate(R.layout.fragment_station_facility, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationFacilityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.rlv_content;
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      // A layout root other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentStationFacilityBinding((ConstraintLayout) rootView, rlvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
