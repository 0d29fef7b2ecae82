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
 * Binding for item_pay_method_change. rootItemPayMethodChange and getRoot() return the same
 * ConstraintLayout.
 */
public final class ItemPayMethodChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View linePayMethodChange;

  @NonNull
  public final TextView nameItemPayMethodChange;

  @NonNull
  public final ConstraintLayout rootItemPayMethodChange;

  private ItemPayMethodChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View linePayMethodChange, @NonNull TextView nameItemPayMethodChange,
      @NonNull ConstraintLayout rootItemPayMethodChange) {
    this.rootView = rootView;
    this.linePayMethodChange = linePayMethodChange;
    this.nameItemPayMethodChange = nameItemPayMethodChange;
    this.rootItemPayMethodChange = rootItemPayMethodChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_method_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The line view is checked before the name text view, so a layout lacking both reports
    // line_pay_method_change.
    missingId: {
      id = R.id.line_pay_method_change;
      View linePayMethodChange = rootView.findViewById(id);
      if (linePayMethodChange == null) {
        break missingId;
      }

      id = R.id.name_item_pay_method_change;
      TextView nameItemPayMethodChange = rootView.findViewById(id);
      if (nameItemPayMethodChange == null) {
        break missingId;
      }

      // This field is taken from rootView instead of looked up, so it can never be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootItemPayMethodChange = (ConstraintLayout) rootView;

      return new ItemPayMethodChangeBinding((ConstraintLayout) rootView, linePayMethodChange,
          nameItemPayMethodChange, rootItemPayMethodChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
