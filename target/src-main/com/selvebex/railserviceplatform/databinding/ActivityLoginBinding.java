package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds activity_login. All eleven child views are required. The constructor is private, so
 * instances come only from bind and every field is non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox cbAgreeCheck;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final TextView tvFastLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView tvTipsAutoRegister;

  @NonNull
  public final TextView tvTipsWelcome;

  @NonNull
  public final View vmLine;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep,
      @NonNull CheckBox cbAgreeCheck, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearPhone, @NonNull TextView tvFastLogin, @NonNull TextView tvProtocol,
      @NonNull TextView tvQuickLogin, @NonNull TextView tvTipsAutoRegister,
      @NonNull TextView tvTipsWelcome, @NonNull View vmLine) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.cbAgreeCheck = cbAgreeCheck;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClearPhone = ivClearPhone;
    this.tvFastLogin = tvFastLogin;
    this.tvProtocol = tvProtocol;
    this.tvQuickLogin = tvQuickLogin;
    this.tvTipsAutoRegister = tvTipsAutoRegister;
    this.tvTipsWelcome = tvTipsWelcome;
    this.vmLine = vmLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Lookups follow field order and end at the first absent view. If several are missing, only
    // the earliest in this order appears in the error.
    missingId: {
      id = R.id.btn_next_step;
      // findViewById returns the first match in the root's subtree. A duplicated id in the layout
      // binds only that match.
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cb_agree_check;
      CheckBox cbAgreeCheck = rootView.findViewById(id);
      if (cbAgreeCheck == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.tv_fast_login;
      TextView tvFastLogin = rootView.findViewById(id);
      if (tvFastLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      TextView tvQuickLogin = rootView.findViewById(id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.tv_tips_auto_register;
      TextView tvTipsAutoRegister = rootView.findViewById(id);
      if (tvTipsAutoRegister == null) {
        break missingId;
      }

      id = R.id.tv_tips_welcome;
      TextView tvTipsWelcome = rootView.findViewById(id);
      if (tvTipsWelcome == null) {
        break missingId;
      }

      id = R.id.vm_line;
      View vmLine = rootView.findViewById(id);
      if (vmLine == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds. A root other than ConstraintLayout
      // throws ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnNextStep, cbAgreeCheck,
          etPhone, ivBack, ivClearPhone, tvFastLogin, tvProtocol, tvQuickLogin, tvTipsAutoRegister,
          tvTipsWelcome, vmLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes NullPointerException whose message ends with the resource name of
    // that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
