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
 * Binds the dialog_add_pay_method layout. It holds three parallel rows (ali, cloud, wx), each with
 * a container, icon, next arrow, pay text and no-secret text, plus a close view, two separators
 * and tvShareTo. All nineteen children are required.
 */
public final class DialogAddPayMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView aliIcNext;

    @NonNull
    public final ImageView cloudIcNext;

    @NonNull
    public final ConstraintLayout cstAliAddPayment;

    @NonNull
    public final ConstraintLayout cstCloudAddPayment;

    @NonNull
    public final ConstraintLayout cstWxAddPayment;

    @NonNull
    public final ImageView ivAliAddPayment;

    /**
     * Typed as plain View, so the close control may be any view class in the layout.
     */
    @NonNull
    public final View ivCloseAddPaymentDialog;

    @NonNull
    public final ImageView ivCloudAddPayment;

    @NonNull
    public final ImageView ivWxAddPayment;

    /**
     * Both separators are bound as plain View, so their view class in the layout is free. Their
     * ids differ in spelling, lin2 versus line1, and each must match its layout id exactly.
     */
    @NonNull
    public final View lin2AddPaymentDialog;

    @NonNull
    public final View line1AddPaymentDialog;

    @NonNull
    public final TextView tvAliNoSecretPayDialog;

    @NonNull
    public final TextView tvAliPayDialog;

    @NonNull
    public final TextView tvCloudNoSecretPayDialog;

    @NonNull
    public final TextView tvCloudPayDialog;

    @NonNull
    public final TextView tvShareTo;

    @NonNull
    public final TextView tvWxNoSecretPayDialog;

    @NonNull
    public final TextView tvWxPayDialog;

    @NonNull
    public final ImageView wxIcNext;

    private DialogAddPayMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView aliIcNext, @NonNull ImageView cloudIcNext,
            @NonNull ConstraintLayout cstAliAddPayment,
            @NonNull ConstraintLayout cstCloudAddPayment,
            @NonNull ConstraintLayout cstWxAddPayment, @NonNull ImageView ivAliAddPayment,
            @NonNull View ivCloseAddPaymentDialog, @NonNull ImageView ivCloudAddPayment,
            @NonNull ImageView ivWxAddPayment, @NonNull View lin2AddPaymentDialog,
            @NonNull View line1AddPaymentDialog, @NonNull TextView tvAliNoSecretPayDialog,
            @NonNull TextView tvAliPayDialog, @NonNull TextView tvCloudNoSecretPayDialog,
            @NonNull TextView tvCloudPayDialog, @NonNull TextView tvShareTo,
            @NonNull TextView tvWxNoSecretPayDialog, @NonNull TextView tvWxPayDialog,
            @NonNull ImageView wxIcNext) {
        this.rootView = rootView;
        this.aliIcNext = aliIcNext;
        this.cloudIcNext = cloudIcNext;
        this.cstAliAddPayment = cstAliAddPayment;
        this.cstCloudAddPayment = cstCloudAddPayment;
        this.cstWxAddPayment = cstWxAddPayment;
        this.ivAliAddPayment = ivAliAddPayment;
        this.ivCloseAddPaymentDialog = ivCloseAddPaymentDialog;
        this.ivCloudAddPayment = ivCloudAddPayment;
        this.ivWxAddPayment = ivWxAddPayment;
        this.lin2AddPaymentDialog = lin2AddPaymentDialog;
        this.line1AddPaymentDialog = line1AddPaymentDialog;
        this.tvAliNoSecretPayDialog = tvAliNoSecretPayDialog;
        this.tvAliPayDialog = tvAliPayDialog;
        this.tvCloudNoSecretPayDialog = tvCloudNoSecretPayDialog;
        this.tvCloudPayDialog = tvCloudPayDialog;
        this.tvShareTo = tvShareTo;
        this.tvWxNoSecretPayDialog = tvWxNoSecretPayDialog;
        this.tvWxPayDialog = tvWxPayDialog;
        this.wxIcNext = wxIcNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPayMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout_ attributes become LayoutParams, while
        // attaching is left to addView below. attachToParent true therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_add_pay_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPayMethodBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // Lookups follow alphabetical field order, not row order. The first absent id stops the
        // search, so only that one is reported even when several rows are missing.
        missingId: {
            ImageView aliIcNext = rootView.findViewById(R.id.ali_ic_next);
            if (aliIcNext == null) {
                id = R.id.ali_ic_next;
                break missingId;
            }
            ImageView cloudIcNext = rootView.findViewById(R.id.cloud_ic_next);
            if (cloudIcNext == null) {
                id = R.id.cloud_ic_next;
                break missingId;
            }
            // findViewById is generic. A view under this id that is not a ConstraintLayout throws
            // ClassCastException here instead of being reported as missing.
            ConstraintLayout cstAliAddPayment = rootView.findViewById(R.id.cst_ali_add_payment);
            if (cstAliAddPayment == null) {
                id = R.id.cst_ali_add_payment;
                break missingId;
            }
            ConstraintLayout cstCloudAddPayment = rootView.findViewById(R.id.cst_cloud_add_payment);
            if (cstCloudAddPayment == null) {
                id = R.id.cst_cloud_add_payment;
                break missingId;
            }
            ConstraintLayout cstWxAddPayment = rootView.findViewById(R.id.cst_wx_add_payment);
            if (cstWxAddPayment == null) {
                id = R.id.cst_wx_add_payment;
                break missingId;
            }
            ImageView ivAliAddPayment = rootView.findViewById(R.id.iv_ali_add_payment);
            if (ivAliAddPayment == null) {
                id = R.id.iv_ali_add_payment;
                break missingId;
            }
            // Only existence is checked for this id. Any view class satisfies it because the field
            // is typed View.
            View ivCloseAddPaymentDialog = rootView.findViewById(R.id.iv_close_add_payment_dialog);
            if (ivCloseAddPaymentDialog == null) {
                id = R.id.iv_close_add_payment_dialog;
                break missingId;
            }
            ImageView ivCloudAddPayment = rootView.findViewById(R.id.iv_cloud_add_payment);
            if (ivCloudAddPayment == null) {
                id = R.id.iv_cloud_add_payment;
                break missingId;
            }
            ImageView ivWxAddPayment = rootView.findViewById(R.id.iv_wx_add_payment);
            if (ivWxAddPayment == null) {
                id = R.id.iv_wx_add_payment;
                break missingId;
            }
            View lin2AddPaymentDialog = rootView.findViewById(R.id.lin2_add_payment_dialog);
            if (lin2AddPaymentDialog == null) {
                id = R.id.lin2_add_payment_dialog;
                break missingId;
            }
            View line1AddPaymentDialog = rootView.findViewById(R.id.line1_add_payment_dialog);
            if (line1AddPaymentDialog == null) {
                id = R.id.line1_add_payment_dialog;
                break missingId;
            }
            TextView tvAliNoSecretPayDialog = rootView.findViewById(R.id.tv_ali_no_secret_pay_dialog);
            if (tvAliNoSecretPayDialog == null) {
                id = R.id.tv_ali_no_secret_pay_dialog;
                break missingId;
            }
            TextView tvAliPayDialog = rootView.findViewById(R.id.tv_ali_pay_dialog);
            if (tvAliPayDialog == null) {
                id = R.id.tv_ali_pay_dialog;
                break missingId;
            }
            TextView tvCloudNoSecretPayDialog = rootView.findViewById(R.id.tv_cloud_no_secret_pay_dialog);
            if (tvCloudNoSecretPayDialog == null) {
                id = R.id.tv_cloud_no_secret_pay_dialog;
                break missingId;
            }
            TextView tvCloudPayDialog = rootView.findViewById(R.id.tv_cloud_pay_dialog);
            if (tvCloudPayDialog == null) {
                id = R.id.tv_cloud_pay_dialog;
                break missingId;
            }
            TextView tvShareTo = rootView.findViewById(R.id.tv_share_to);
            if (tvShareTo == null) {
                id = R.id.tv_share_to;
                break missingId;
            }
            TextView tvWxNoSecretPayDialog = rootView.findViewById(R.id.tv_wx_no_secret_pay_dialog);
            if (tvWxNoSecretPayDialog == null) {
                id = R.id.tv_wx_no_secret_pay_dialog;
                break missingId;
            }
            TextView tvWxPayDialog = rootView.findViewById(R.id.tv_wx_pay_dialog);
            if (tvWxPayDialog == null) {
                id = R.id.tv_wx_pay_dialog;
                break missingId;
            }
            ImageView wxIcNext = rootView.findViewById(R.id.wx_ic_next);
            if (wxIcNext == null) {
                id = R.id.wx_ic_next;
                break missingId;
            }
            // The root cast throws ClassCastException when the dialog layout's root is not a
            // ConstraintLayout. Argument order must match the constructor, which takes several
            // same-typed parameters in sequence, so a swap would still compile.
            return new DialogAddPayMethodBinding((ConstraintLayout) rootView, aliIcNext, cloudIcNext,
                    cstAliAddPayment, cstCloudAddPayment, cstWxAddPayment, ivAliAddPayment,
                    ivCloseAddPaymentDialog, ivCloudAddPayment, ivWxAddPayment,
                    lin2AddPaymentDialog, line1AddPaymentDialog, tvAliNoSecretPayDialog,
                    tvAliPayDialog, tvCloudNoSecretPayDialog, tvCloudPayDialog, tvShareTo,
                    tvWxNoSecretPayDialog, tvWxPayDialog, wxIcNext);
        }
        // The error carries the full resource name, for example "<package>:id/wx_ic_next". It is
        // thrown as a NullPointerException rather than a resource exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
