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
 * References to the views of dialog_permission_hint. The fields match DialogNormalBinding, but
 * each binding looks up its ids only under its own root.
 */
public final class DialogPermissionHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final View vmLine;

  @NonNull
  public final View vmLine2;

  private DialogPermissionHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTipsContent,
      @NonNull TextView tvTipsTitle, @NonNull View vmLine, @NonNull View vmLine2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
    this.vmLine = vmLine;
    this.vmLine2 = vmLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller must place getRoot() in a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_hint, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.vm_line;
      // The field is plain View, so only the id has to match, not the widget class.
      View vmLine = rootView.findViewById(id);
      if (vmLine == null) {
        break missingId;
      }

      id = R.id.vm_line2;
      View vmLine2 = rootView.findViewById(id);
      if (vmLine2 == null) {
        break missingId;
      }

      return new DialogPermissionHintBinding((ConstraintLayout) rootView, tvCancel, tvSure,
          tvTipsContent, tvTipsTitle, vmLine, vmLine2);
    }
    // Resolving the failed id to its resource name gives a readable message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
