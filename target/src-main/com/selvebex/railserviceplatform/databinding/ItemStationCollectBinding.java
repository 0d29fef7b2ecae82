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
 * Binds item_station_collect. Fields are final and set once, so the binding never queries the view
 * tree again.
 */
public final class ItemStationCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvStationName;

  private ItemStationCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLineName, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.tvLineName = tvLineName;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the item itself. Adding it to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_station_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      return new ItemStationCollectBinding((ConstraintLayout) rootView, tvLineName, tvStationName);
    }
    // getResourceName yields the "package:type/entry" form, e.g. "package:id/tv_station_name" when
    // the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
