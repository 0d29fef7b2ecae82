package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.ItemInfoView;

/**
 * Binding for R.layout.activity_permssions. The root must be a ConstraintLayout and all five ids
 * must be present, or bind throws.
 */
public final class ActivityPermssionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemInfoView tvCamera;

  @NonNull
  public final ItemInfoView tvLocation;

  @NonNull
  public final ItemInfoView tvPhoneState;

  @NonNull
  public final ItemInfoView tvPhoto;

  @NonNull
  public final ItemInfoView tvRecording;

  private ActivityPermssionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInfoView tvCamera, @NonNull ItemInfoView tvLocation,
      @NonNull ItemInfoView tvPhoneState, @NonNull ItemInfoView tvPhoto,
      @NonNull ItemInfoView tvRecording) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvLocation = tvLocation;
    this.tvPhoneState = tvPhoneState;
    this.tvPhoto = tvPhoto;
    this.tvRecording = tvRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermssionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermssionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_permssions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermssionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_camera;
      // findViewById is generic, so a view with this id that is not an ItemInfoView fails with
      // ClassCastException at this assignment, not as a missing view.
      ItemInfoView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ItemInfoView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      ItemInfoView tvPhoneState = rootView.findViewById(id);
      if (tvPhoneState == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      ItemInfoView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      ItemInfoView tvRecording = rootView.findViewById(id);
      if (tvRecording == null) {
        break missingId;
      }

      return new ActivityPermssionsBinding((ConstraintLayout) rootView, tvCamera, tvLocation,
          tvPhoneState, tvPhoto, tvRecording);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
