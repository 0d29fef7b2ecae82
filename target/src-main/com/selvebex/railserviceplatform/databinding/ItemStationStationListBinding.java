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
 * Binds item_station_station_list. Both TextViews are non-null for any instance, since the
 * constructor is reached only from bind.
 */
public final class ItemStationStationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineNumberItemStation;

  @NonNull
  public final TextView titleItemStation;

  private ItemStationStationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lineNumberItemStation, @NonNull TextView titleItemStation) {
    this.rootView = rootView;
    this.lineNumberItemStation = lineNumberItemStation;
    this.titleItemStation = titleItemStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root detached, so the method returns the item root rather than
    // parent, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_station_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationStationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id must be assigned before each lookup. Otherwise a break would report the id of an
      // earlier, present view.
      id = R.id.line_number_item_station;
      TextView lineNumberItemStation = rootView.findViewById(id);
      if (lineNumberItemStation == null) {
        break missingId;
      }

      id = R.id.title_item_station;
      TextView titleItemStation = rootView.findViewById(id);
      if (titleItemStation == null) {
        break missingId;
      }

      return new ItemStationStationListBinding((ConstraintLayout) rootView, lineNumberItemStation,
          titleItemStation);
    }
    // If both views are missing, only line_number_item_station is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
