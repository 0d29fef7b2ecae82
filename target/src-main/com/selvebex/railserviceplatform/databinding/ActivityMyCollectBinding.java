package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * The layout root is itself the only bound view, so bind needs no ID lookup and cannot fail on a
 * missing ID.
 */
public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout collectionContainer;

  private ActivityMyCollectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout collectionContainer) {
    this.rootView = rootView;
    this.collectionContainer = collectionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // A null rootView fails fast with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // collectionContainer and rootView are the same object; a root that is not a FrameLayout
    // throws ClassCastException.
    FrameLayout collectionContainer = (FrameLayout) rootView;

    return new ActivityMyCollectBinding((FrameLayout) rootView, collectionContainer);
  }
}
