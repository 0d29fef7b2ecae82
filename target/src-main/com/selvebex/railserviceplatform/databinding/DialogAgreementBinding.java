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
 * Holds typed references to the views of the dialog_agreement layout. Every field is set once in
 * bind and is never null after that.
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvUserAgreement;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container.
   */
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's root and not the parent.
    // bind needs that root, which is why attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // mainView is the root view itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before any lookup runs.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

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

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new DialogAgreementBinding((ConstraintLayout) rootView, mainView, tvCancel, tvSure,
          tvTipsContent, tvTipsTitle, tvUserAgreement);
    }
    // Only the first absent view, in the order checked above, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
