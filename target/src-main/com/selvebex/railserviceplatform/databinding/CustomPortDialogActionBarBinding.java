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
 * Binds the custom_port_dialog_action_bar layout: a ConstraintLayout root with a close image and a
 * title. Both children are required.
 */
public final class CustomPortDialogActionBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView, so a view of another class under btn_close fails the assignment in bind
     * with ClassCastException.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView tvTitle;

    private CustomPortDialogActionBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPortDialogActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPortDialogActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that attaching happens only through addView below. A true flag with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.custom_port_dialog_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPortDialogActionBarBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // btn_close is checked before tv_title, so if both are missing only btn_close is named.
        missingId: {
            ImageView btnClose = rootView.findViewById(R.id.btn_close);
            if (btnClose == null) {
                id = R.id.btn_close;
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }
            return new CustomPortDialogActionBarBinding((ConstraintLayout) rootView, btnClose,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
