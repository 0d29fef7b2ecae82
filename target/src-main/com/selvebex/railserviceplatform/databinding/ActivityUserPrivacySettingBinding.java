package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.ItemInfoView;

/**
 * Binds the activity_user_privacy_setting layout. The only child view, tvUserAgreement, is
 * required, so a binding exists only when the layout contains it.
 */
public final class ActivityUserPrivacySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemInfoView tvUserAgreement;

    private ActivityUserPrivacySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemInfoView tvUserAgreement) {
        this.rootView = rootView;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout_ attributes become LayoutParams, while false
        // defers attaching to addView below. A true flag with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_user_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserPrivacySettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            ItemInfoView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
            if (tvUserAgreement == null) {
                id = R.id.tv_user_agreement;
                break missingId;
            }
            // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
            return new ActivityUserPrivacySettingBinding((ConstraintLayout) rootView, tvUserAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
