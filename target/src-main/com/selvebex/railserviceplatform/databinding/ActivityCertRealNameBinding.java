package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the views of activity_cert_real_name. bind returns an instance only after every one of
 * them is found, so no public field is ever null.
 */
public final class ActivityCertRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final TextView tvCertTips;

  @NonNull
  public final TextView tvCertTitle;

  @NonNull
  public final EditText tvIdcard;

  @NonNull
  public final EditText tvNickname;

  @NonNull
  public final TextView tvUserIdcard;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final View vmNickname;

  private ActivityCertRealNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep,
      @NonNull TextView tvCertTips, @NonNull TextView tvCertTitle, @NonNull EditText tvIdcard,
      @NonNull EditText tvNickname, @NonNull TextView tvUserIdcard,
      @NonNull TextView tvUserNickname, @NonNull View vmNickname) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.tvCertTips = tvCertTips;
    this.tvCertTitle = tvCertTitle;
    this.tvIdcard = tvIdcard;
    this.tvNickname = tvNickname;
    this.tvUserIdcard = tvUserIdcard;
    this.tvUserNickname = tvUserNickname;
    this.vmNickname = vmNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, because inflating with attach set returns the parent rather
    // than the inflated root.
    View root = inflater.inflate(R.layout.activity_cert_real_name, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertRealNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.tv_cert_tips;
      TextView tvCertTips = rootView.findViewById(id);
      if (tvCertTips == null) {
        break missingId;
      }

      id = R.id.tv_cert_title;
      TextView tvCertTitle = rootView.findViewById(id);
      if (tvCertTitle == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      EditText tvIdcard = rootView.findViewById(id);
      if (tvIdcard == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      EditText tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_idcard;
      TextView tvUserIdcard = rootView.findViewById(id);
      if (tvUserIdcard == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.vm_nickname;
      View vmNickname = rootView.findViewById(id);
      if (vmNickname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCertRealNameBinding((ConstraintLayout) rootView, btnNextStep, tvCertTips,
          tvCertTitle, tvIdcard, tvNickname, tvUserIdcard, tvUserNickname, vmNickname);
    }
    // Reached only through a break, so id holds the first lookup that came back null.
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
