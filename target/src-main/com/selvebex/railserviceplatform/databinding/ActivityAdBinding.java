package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds the views of activity_ad. csSeeDetail is a nested ConstraintLayout, distinct from the root
 * returned by getRoot.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csSeeDetail;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final AppCompatTextView tvSkip;

  private ActivityAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csSeeDetail, @NonNull ImageView ivAd, @NonNull TextView tvSeeMore,
      @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.csSeeDetail = csSeeDetail;
    this.ivAd = ivAd;
    this.tvSeeMore = tvSeeMore;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added, so the binding wraps the inflated root itself rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cs_see_detail;
      ConstraintLayout csSeeDetail = rootView.findViewById(id);
      if (csSeeDetail == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      // A view under tv_skip that is not an AppCompatTextView fails here with ClassCastException
      // rather than taking the missing-view path.
      AppCompatTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityAdBinding((ConstraintLayout) rootView, csSeeDetail, ivAd, tvSeeMore,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
