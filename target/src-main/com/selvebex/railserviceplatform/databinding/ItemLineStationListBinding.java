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
 * Binding for item_line_station_list with a title text view and a plain View line.
 */
public final class ItemLineStationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleItemLine;

  @NonNull
  public final View vLineItemLine;

  private ItemLineStationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleItemLine, @NonNull View vLineItemLine) {
    this.rootView = rootView;
    this.titleItemLine = titleItemLine;
    this.vLineItemLine = vLineItemLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the row from being added twice when the flag is true.
    View root = inflater.inflate(R.layout.item_line_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineStationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The title is looked up before the line, so if both are missing only the title id is
    // reported.
    missingId: {
      id = R.id.title_item_line;
      TextView titleItemLine = rootView.findViewById(id);
      if (titleItemLine == null) {
        break missingId;
      }

      id = R.id.v_line_item_line;
      // Any View type is accepted here, so no type mismatch can arise for this field.
      View vLineItemLine = rootView.findViewById(id);
      if (vLineItemLine == null) {
        break missingId;
      }

      return new ItemLineStationListBinding((ConstraintLayout) rootView, titleItemLine,
          vLineItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
