package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Handles to the four EditTexts of view_code. Unlike the other bindings, the root here is a
 * LinearLayout, not a ConstraintLayout.
 */
public final class ViewCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  private ViewCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4) {
    this.rootView = rootView;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below performs any attach.
    View root = inflater.inflate(R.layout.view_code, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      // Lookups run from et_code1 to et_code4, so if several are missing, the error names the
      // lowest-numbered one.
      id = R.id.et_code1;
      EditText etCode1 = rootView.findViewById(id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code2;
      EditText etCode2 = rootView.findViewById(id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code3;
      EditText etCode3 = rootView.findViewById(id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code4;
      EditText etCode4 = rootView.findViewById(id);
      if (etCode4 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCodeBinding((LinearLayout) rootView, etCode1, etCode2, etCode3, etCode4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
