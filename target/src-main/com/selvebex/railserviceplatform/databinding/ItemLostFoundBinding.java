package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binding for item_lost_found: seven required child views under a ConstraintLayout root.
 */
public final class ItemLostFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvFindAddress;

  @NonNull
  public final TextView tvFindTime;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBg;

  private ItemLostFoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCallPhone,
      @NonNull ImageView ivImg, @NonNull TextView tvFindAddress, @NonNull TextView tvFindTime,
      @NonNull TextView tvIdcard, @NonNull View view1, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivCallPhone = ivCallPhone;
    this.ivImg = ivImg;
    this.tvFindAddress = tvFindAddress;
    this.tvFindTime = tvFindTime;
    this.tvIdcard = tvIdcard;
    this.view1 = view1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLostFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLostFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Adding to it is done separately, so
    // the flag controls it.
    View root = inflater.inflate(R.layout.item_lost_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLostFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so a layout missing several ids reports only the earliest in
    // this order.
    missingId: {
      id = R.id.iv_call_phone;
      ImageView ivCallPhone = rootView.findViewById(id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_find_address;
      TextView tvFindAddress = rootView.findViewById(id);
      if (tvFindAddress == null) {
        break missingId;
      }

      id = R.id.tv_find_time;
      TextView tvFindTime = rootView.findViewById(id);
      if (tvFindTime == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      TextView tvIdcard = rootView.findViewById(id);
      if (tvIdcard == null) {
        break missingId;
      }

      // view_1 is the same id name used by ItemFragmentHomeBinding. Ids are resolved within this
      // root only, so the two do not clash.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new ItemLostFoundBinding((ConstraintLayout) rootView, ivCallPhone, ivImg,
          tvFindAddress, tvFindTime, tvIdcard, view1, viewBg);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
