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
 * Holds the thirteen views of activity_query_price. Every field is non-null, because bind
 * constructs an instance only after all lookups succeed.
 */
public final class ActivityQueryPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView endIndex;

  @NonNull
  public final ImageView ivTonext1;

  @NonNull
  public final ImageView ivTonext2;

  @NonNull
  public final ImageView startIndex;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectEnd;

  @NonNull
  public final TextView tvSelectStart;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvToRiding;

  @NonNull
  public final View view;

  @NonNull
  public final View viewCenter;

  private ActivityQueryPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView endIndex, @NonNull ImageView ivTonext1, @NonNull ImageView ivTonext2,
      @NonNull ImageView startIndex, @NonNull TextView tvEndText, @NonNull TextView tvPrice,
      @NonNull TextView tvSelectEnd, @NonNull TextView tvSelectStart,
      @NonNull TextView tvStartText, @NonNull TextView tvToRiding, @NonNull View view,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.endIndex = endIndex;
    this.ivTonext1 = ivTonext1;
    this.ivTonext2 = ivTonext2;
    this.startIndex = startIndex;
    this.tvEndText = tvEndText;
    this.tvPrice = tvPrice;
    this.tvSelectEnd = tvSelectEnd;
    this.tvSelectStart = tvSelectStart;
    this.tvStartText = tvStartText;
    this.tvToRiding = tvToRiding;
    this.view = view;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so the caller decides
    // whether the view joins the parent.
    View root = inflater.inflate(R.layout.activity_query_price, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryPriceBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When a lookup returns null, the break leaves id pointing
    // at that view, and the error below reports it.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.end_index;
      ImageView endIndex = rootView.findViewById(id);
      if (endIndex == null) {
        break missingId;
      }

      id = R.id.iv_tonext1;
      ImageView ivTonext1 = rootView.findViewById(id);
      if (ivTonext1 == null) {
        break missingId;
      }

      id = R.id.iv_tonext2;
      ImageView ivTonext2 = rootView.findViewById(id);
      if (ivTonext2 == null) {
        break missingId;
      }

      id = R.id.start_index;
      ImageView startIndex = rootView.findViewById(id);
      if (startIndex == null) {
        break missingId;
      }

      id = R.id.tv_end_text;
      TextView tvEndText = rootView.findViewById(id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_end;
      TextView tvSelectEnd = rootView.findViewById(id);
      if (tvSelectEnd == null) {
        break missingId;
      }

      id = R.id.tv_select_start;
      TextView tvSelectStart = rootView.findViewById(id);
      if (tvSelectStart == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = rootView.findViewById(id);
      if (tvStartText == null) {
        break missingId;
      }

      id = R.id.tv_to_riding;
      TextView tvToRiding = rootView.findViewById(id);
      if (tvToRiding == null) {
        break missingId;
      }

      // The field named view is bound to the ID literally named view. Its type is plain View, so
      // any widget under that ID is accepted.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // Each argument must match the constructor's parameter order. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityQueryPriceBinding((ConstraintLayout) rootView, bottomLine, endIndex,
          ivTonext1, ivTonext2, startIndex, tvEndText, tvPrice, tvSelectEnd, tvSelectStart,
          tvStartText, tvToRiding, view, viewCenter);
    }
    // Only the first missing view is reported. Views after it in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
