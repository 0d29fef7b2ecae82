package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the eleven views of activity_pwd_login. The constructor is private, so bind is the only
 * way to create one, and every field is guaranteed non-null.
 */
public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivGonePwd;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTipsPwd;

  @NonNull
  public final View vmLine;

  private ActivityPwdLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etPwd, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivGonePwd,
      @NonNull TextView tvCodeLogin, @NonNull TextView tvForgetPwd, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvTipsPwd, @NonNull View vmLine) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivClearPhone = ivClearPhone;
    this.ivGonePwd = ivGonePwd;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTipsPwd = tvTipsPwd;
    this.vmLine = vmLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params. Adding to the parent
    // happens once, below, and only on request.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // The lookups run in field order. The first one that returns null stops the rest, and id keeps
    // that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findViewById is generic. If the view with this ID is not a Button, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_gone_pwd;
      ImageView ivGonePwd = rootView.findViewById(id);
      if (ivGonePwd == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = rootView.findViewById(id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = rootView.findViewById(id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_tips_pwd;
      TextView tvTipsPwd = rootView.findViewById(id);
      if (tvTipsPwd == null) {
        break missingId;
      }

      id = R.id.vm_line;
      View vmLine = rootView.findViewById(id);
      if (vmLine == null) {
        break missingId;
      }

      return new ActivityPwdLoginBinding((ConstraintLayout) rootView, btnLogin, etPwd, ivBack, ivBg,
          ivClearPhone, ivGonePwd, tvCodeLogin, tvForgetPwd, tvPwdLogin, tvTipsPwd, vmLine);
    }
    // Reached only through a break, so id names the first missing view, checked from btn_login to
    // vm_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
