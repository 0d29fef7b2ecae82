package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binding for item_message_type, whose root is a LinearLayout rather than a ConstraintLayout.
 */
public final class ItemMessageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvReadmore;

  @NonNull
  public final TextView tvTime;

  private ItemMessageTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageType,
      @NonNull TextView tvReadmore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageType = tvMessageType;
    this.tvReadmore = tvReadmore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.item_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tv_message_content and tv_message_type share id names with ItemMessageBinding. Lookups only
    // search this root, so they do not clash.
    missingId: {
      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = rootView.findViewById(id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tv_readmore;
      TextView tvReadmore = rootView.findViewById(id);
      if (tvReadmore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemMessageTypeBinding((LinearLayout) rootView, tvMessageContent, tvMessageType,
          tvReadmore, tvTime);
    }
    // id is the lookup that failed, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
