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
 * Holds the four text views of the share dialog layout. Instances come only from bind, so every
 * field is non-null once a binding exists.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareCopy;

  @NonNull
  public final TextView tvShareTo;

  @NonNull
  public final TextView wxChat;

  @NonNull
  public final TextView wxFriend;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareCopy,
      @NonNull TextView tvShareTo, @NonNull TextView wxChat, @NonNull TextView wxFriend) {
    this.rootView = rootView;
    this.shareCopy = shareCopy;
    this.tvShareTo = tvShareTo;
    this.wxChat = wxChat;
    this.wxFriend = wxFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, and passing
    // true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.share_copy;
      TextView shareCopy = rootView.findViewById(id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.tv_share_to;
      TextView tvShareTo = rootView.findViewById(id);
      if (tvShareTo == null) {
        break missingId;
      }

      id = R.id.wx_chat;
      TextView wxChat = rootView.findViewById(id);
      if (wxChat == null) {
        break missingId;
      }

      id = R.id.wx_friend;
      TextView wxFriend = rootView.findViewById(id);
      if (wxFriend == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException, and only after all four
      // lookups have succeeded.
      return new DialogShareBinding((ConstraintLayout) rootView, shareCopy, tvShareTo, wxChat,
          wxFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
