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
 * References to the views of dialog_select_image. All six lookups must succeed, or bind throws.
 */
public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoicePicture;

  @NonNull
  public final TextView tvTakePicture;

  @NonNull
  public final View vmLine1;

  @NonNull
  public final View vmLine2;

  private DialogSelectImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvCancel, @NonNull TextView tvChoicePicture, @NonNull TextView tvTakePicture,
      @NonNull View vmLine1, @NonNull View vmLine2) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvChoicePicture = tvChoicePicture;
    this.tvTakePicture = tvTakePicture;
    this.vmLine1 = vmLine1;
    this.vmLine2 = vmLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view handed to bind is always the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_album;
      // findViewById also matches the root itself and returns the first view in the subtree with
      // this id. If the id is duplicated, only one of those views is bound.
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choice_picture;
      TextView tvChoicePicture = rootView.findViewById(id);
      if (tvChoicePicture == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = rootView.findViewById(id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.vm_line1;
      // Typed as View, so a divider of any widget class satisfies the lookup.
      View vmLine1 = rootView.findViewById(id);
      if (vmLine1 == null) {
        break missingId;
      }

      id = R.id.vm_line2;
      View vmLine2 = rootView.findViewById(id);
      if (vmLine2 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new DialogSelectImageBinding((ConstraintLayout) rootView, tvAlbum, tvCancel,
          tvChoicePicture, tvTakePicture, vmLine1, vmLine2);
    }
    // id still refers to the lookup that broke out of the block, so exactly that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
