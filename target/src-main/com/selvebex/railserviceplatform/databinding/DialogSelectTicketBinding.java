package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * References to the views of dialog_select_ticket, whose root is a LinearLayoutCompat.
 */
public final class DialogSelectTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvTicketSelect;

  @NonNull
  public final TextView tvCancel;

  private DialogSelectTicketBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvTicketSelect, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvTicketSelect = rvTicketSelect;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching is done by hand below, only
    // when requested.
    View root = inflater.inflate(R.layout.dialog_select_ticket, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_ticket_select;
      RecyclerView rvTicketSelect = rootView.findViewById(id);
      if (rvTicketSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogSelectTicketBinding((LinearLayoutCompat) rootView, rvTicketSelect, tvCancel);
    }
    // id holds whichever lookup failed, so the error names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
