package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Typed handles to the views of update_app_tips. All of them are required, and bind throws instead
 * of leaving any one null.
 */
public final class UpdateAppTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView repairText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvSure;

  /**
   * vmLine and vmLine2 are bound as plain View, so only View methods can be used on them without a
   * cast.
   */
  @NonNull
  public final View vmLine;

  @NonNull
  public final View vmLine2;

  private UpdateAppTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ProgressBar progress, @NonNull TextView repairText, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvInstall, @NonNull TextView tvSure,
      @NonNull View vmLine, @NonNull View vmLine2) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.repairText = repairText;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvInstall = tvInstall;
    this.tvSure = tvSure;
    this.vmLine = vmLine;
    this.vmLine2 = vmLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied, because the inflater has no
   * parent to build layout params for.
   */
  @NonNull
  public static UpdateAppTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent only gives the root matching layout
    // params.
    View root = inflater.inflate(R.layout.update_app_tips, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppTipsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.repair_text;
      TextView repairText = rootView.findViewById(id);
      if (repairText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vm_line;
      View vmLine = rootView.findViewById(id);
      if (vmLine == null) {
        break missingId;
      }

      id = R.id.vm_line2;
      View vmLine2 = rootView.findViewById(id);
      if (vmLine2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new UpdateAppTipsBinding((ConstraintLayout) rootView, content, progress, repairText,
          title, tvCancel, tvInstall, tvSure, vmLine, vmLine2);
    }
    // The message gives the name in "package:id/entry" form, for example ending in "id/tv_install"
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
