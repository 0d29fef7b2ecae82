package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.VectorImageText;

/**
 * The layout's root is itself the tab view, so there are no child lookups.
 */
public final class ItemHomeRclBinding implements ViewBinding {
  @NonNull
  private final VectorImageText rootView;

  @NonNull
  public final VectorImageText vitTab;

  private ItemHomeRclBinding(@NonNull VectorImageText rootView, @NonNull VectorImageText vitTab) {
    this.rootView = rootView;
    this.vitTab = vitTab;
  }

  @Override
  @NonNull
  public VectorImageText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_rcl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRclBinding bind(@NonNull View rootView) {
    // This fails fast with the parameter name, since there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and vitTab are the same object. A root of any other type throws ClassCastException.
    VectorImageText vitTab = (VectorImageText) rootView;

    return new ItemHomeRclBinding((VectorImageText) rootView, vitTab);
  }
}
