package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.CodeView;

/**
 * Binds the activity_verification_code layout: a ConstraintLayout root and thirteen required
 * children. Every field is final and non-null, so no instance exists unless the layout holds all
 * of them.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRegisterOrLogin;

    @NonNull
    public final CheckBox cbAgreeCheck;

    @NonNull
    public final CodeView codeViewLogin;

    /**
     * This is a ConstraintLayout Group, which owns no children. Changing its visibility applies to
     * the views it references.
     */
    @NonNull
    public final Group groupAgree;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvCodeAgain;

    @NonNull
    public final TextView tvNoReceiveCode;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvTipsCode;

    @NonNull
    public final TextView tvTipsSendPhone;

    @NonNull
    public final TextView tvVerificationCode;

    /**
     * Typed as plain View, so the layout may use any view class under this id.
     */
    @NonNull
    public final View viewLine;

    private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRegisterOrLogin, @NonNull CheckBox cbAgreeCheck,
            @NonNull CodeView codeViewLogin, @NonNull Group groupAgree, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg, @NonNull TextView tvCodeAgain,
            @NonNull TextView tvNoReceiveCode, @NonNull TextView tvProtocol,
            @NonNull TextView tvTipsCode, @NonNull TextView tvTipsSendPhone,
            @NonNull TextView tvVerificationCode, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnRegisterOrLogin = btnRegisterOrLogin;
        this.cbAgreeCheck = cbAgreeCheck;
        this.codeViewLogin = codeViewLogin;
        this.groupAgree = groupAgree;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.tvCodeAgain = tvCodeAgain;
        this.tvNoReceiveCode = tvNoReceiveCode;
        this.tvProtocol = tvProtocol;
        this.tvTipsCode = tvTipsCode;
        this.tvTipsSendPhone = tvTipsSendPhone;
        this.tvVerificationCode = tvVerificationCode;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the layout's root are not turned into
        // LayoutParams. The root gets them only when some container adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps attaching in one place, the addView call below. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // Lookups run in field order and stop at the first absent id. When several views are
        // missing, only the earliest one in this order is named in the error.
        missingId: {
            Button btnRegisterOrLogin = rootView.findViewById(R.id.btn_register_or_login);
            if (btnRegisterOrLogin == null) {
                id = R.id.btn_register_or_login;
                break missingId;
            }
            CheckBox cbAgreeCheck = rootView.findViewById(R.id.cb_agree_check);
            if (cbAgreeCheck == null) {
                id = R.id.cb_agree_check;
                break missingId;
            }
            // findViewById is generic. A view of another class under this id fails with
            // ClassCastException at this assignment rather than being reported as missing.
            CodeView codeViewLogin = rootView.findViewById(R.id.code_view_login);
            if (codeViewLogin == null) {
                id = R.id.code_view_login;
                break missingId;
            }
            Group groupAgree = rootView.findViewById(R.id.group_agree);
            if (groupAgree == null) {
                id = R.id.group_agree;
                break missingId;
            }
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                id = R.id.iv_back;
                break missingId;
            }
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                id = R.id.iv_bg;
                break missingId;
            }
            TextView tvCodeAgain = rootView.findViewById(R.id.tv_code_again);
            if (tvCodeAgain == null) {
                id = R.id.tv_code_again;
                break missingId;
            }
            TextView tvNoReceiveCode = rootView.findViewById(R.id.tv_no_receive_code);
            if (tvNoReceiveCode == null) {
                id = R.id.tv_no_receive_code;
                break missingId;
            }
            TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
            if (tvProtocol == null) {
                id = R.id.tv_protocol;
                break missingId;
            }
            TextView tvTipsCode = rootView.findViewById(R.id.tv_tips_code);
            if (tvTipsCode == null) {
                id = R.id.tv_tips_code;
                break missingId;
            }
            TextView tvTipsSendPhone = rootView.findViewById(R.id.tv_tips_send_phone);
            if (tvTipsSendPhone == null) {
                id = R.id.tv_tips_send_phone;
                break missingId;
            }
            TextView tvVerificationCode = rootView.findViewById(R.id.tv_verification_code);
            if (tvVerificationCode == null) {
                id = R.id.tv_verification_code;
                break missingId;
            }
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                id = R.id.view_line;
                break missingId;
            }
            // The root cast throws ClassCastException when the layout root is not a
            // ConstraintLayout.
            return new ActivityVerificationCodeBinding((ConstraintLayout) rootView,
                    btnRegisterOrLogin, cbAgreeCheck, codeViewLogin, groupAgree, ivBack, ivBg,
                    tvCodeAgain, tvNoReceiveCode, tvProtocol, tvTipsCode, tvTipsSendPhone,
                    tvVerificationCode, viewLine);
        }
        // getResourceName gives the full name, for example "<package>:id/view_line". The failure
        // surfaces as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
