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
 * Holds the two TextViews of item_prepaid_usage, found once in bind so callers read fields instead
 * of repeating findViewById.
 */
public final class ItemPrepaidUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUsageAmount;

  @NonNull
  public final TextView tvUsageTime;

  private ItemPrepaidUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUsageAmount, @NonNull TextView tvUsageTime) {
    this.rootView = rootView;
    this.tvUsageAmount = tvUsageAmount;
    this.tvUsageTime = tvUsageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrepaidUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrepaidUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes resolve against
    // parent while returning the item's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prepaid_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrepaidUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.tv_usage_amount;
      TextView tvUsageAmount = rootView.findViewById(id);
      if (tvUsageAmount == null) {
        break missingId;
      }

      id = R.id.tv_usage_time;
      TextView tvUsageTime = rootView.findViewById(id);
      if (tvUsageTime == null) {
        break missingId;
      }

      return new ItemPrepaidUsageBinding((ConstraintLayout) rootView, tvUsageAmount, tvUsageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
