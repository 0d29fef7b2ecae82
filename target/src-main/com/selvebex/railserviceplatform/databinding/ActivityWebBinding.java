package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds the activity_web layout with a RelativeLayout root. rlTotal is the same object as the
 * root, and the other five views are required children.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout consErroNetwork;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final ImageView ivNoNetworkBack;

    @NonNull
    public final ImageView ivNoNetworkError;

    @NonNull
    public final RelativeLayout rlTotal;

    @NonNull
    public final WebView wbContent;

    private ActivityWebBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout consErroNetwork,
            @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivNoNetworkBack,
            @NonNull ImageView ivNoNetworkError, @NonNull RelativeLayout rlTotal,
            @NonNull WebView wbContent) {
        this.rootView = rootView;
        this.consErroNetwork = consErroNetwork;
        this.flVideoContainer = flVideoContainer;
        this.ivNoNetworkBack = ivNoNetworkBack;
        this.ivNoNetworkError = ivNoNetworkError;
        this.rlTotal = rlTotal;
        this.wbContent = wbContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent supplies LayoutParams without attaching. Attaching happens only
        // through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // Children are checked in field order. The first absent id ends the search and is the only
        // one named in the error.
        missingId: {
            ConstraintLayout consErroNetwork = rootView.findViewById(R.id.cons_erro_network);
            if (consErroNetwork == null) {
                id = R.id.cons_erro_network;
                break missingId;
            }
            // This id keeps its camel-case spelling from the layout. A rename there must be
            // matched here.
            FrameLayout flVideoContainer = rootView.findViewById(R.id.flVideoContainer);
            if (flVideoContainer == null) {
                id = R.id.flVideoContainer;
                break missingId;
            }
            ImageView ivNoNetworkBack = rootView.findViewById(R.id.iv_no_network_back);
            if (ivNoNetworkBack == null) {
                id = R.id.iv_no_network_back;
                break missingId;
            }
            ImageView ivNoNetworkError = rootView.findViewById(R.id.iv_no_network_error);
            if (ivNoNetworkError == null) {
                id = R.id.iv_no_network_error;
                break missingId;
            }
            // rlTotal is taken from the root instead of a lookup, so it can never be reported
            // missing and always equals getRoot(). The cast throws ClassCastException for any
            // other root type.
            RelativeLayout rlTotal = (RelativeLayout) rootView;

            WebView wbContent = rootView.findViewById(R.id.wb_content);
            if (wbContent == null) {
                id = R.id.wb_content;
                break missingId;
            }
            // The root is cast a second time here, so both rootView and rlTotal hold the same
            // RelativeLayout.
            return new ActivityWebBinding((RelativeLayout) rootView, consErroNetwork,
                    flVideoContainer, ivNoNetworkBack, ivNoNetworkError, rlTotal, wbContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
