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
 * Binds the single required TextView of activity_no_receive_code.
 */
public final class ActivityNoReceiveCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleTips;

  private ActivityNoReceiveCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null here; it only shapes the root's layout params, since attaching is done
    // separately.
    View root = inflater.inflate(R.layout.activity_no_receive_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoReceiveCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_tips;
      TextView tvTitleTips = rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNoReceiveCodeBinding((ConstraintLayout) rootView, tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
