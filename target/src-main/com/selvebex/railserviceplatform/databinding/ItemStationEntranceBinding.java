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
 * View references for item_station_entrance. They belong only to the root passed to bind.
 */
public final class ItemStationEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEntrance;

  private ItemStationEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetail, @NonNull TextView tvEntrance) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the item root have nothing to resolve against
    // and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_station_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also matches rootView itself, so an id placed on the root would satisfy this
      // lookup.
      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      return new ItemStationEntranceBinding((ConstraintLayout) rootView, tvDetail, tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException naming the resource, rather than as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
