package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the list views of activity_base_list. ivEmpty and tvEmpty are required like the rest, so
 * they must exist in the layout whatever the list holds.
 */
public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityBaseListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    // parent may be null only when attachToParent is false. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = rootView.findViewById(id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Every argument is non-null here, which the @NonNull fields rely on. The root cast needs a
      // ConstraintLayout.
      return new ActivityBaseListBinding((ConstraintLayout) rootView, ivEmpty, rvList, srlList,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
