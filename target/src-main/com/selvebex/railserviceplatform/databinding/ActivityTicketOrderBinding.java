package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvebex.railserviceplatform.R;

/**
 * Holds typed references to the activity_ticket_order layout: two text views, two plain views and
 * a ViewPager. All are non-null once built.
 */
public final class ActivityTicketOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderCard;

  @NonNull
  public final TextView tvOrderPrepaid;

  @NonNull
  public final View viewOrderCard;

  @NonNull
  public final View viewOrderPrepaid;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityTicketOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderCard, @NonNull TextView tvOrderPrepaid,
      @NonNull View viewOrderCard, @NonNull View viewOrderPrepaid, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.tvOrderCard = tvOrderCard;
    this.tvOrderPrepaid = tvOrderPrepaid;
    this.viewOrderCard = viewOrderCard;
    this.viewOrderPrepaid = viewOrderPrepaid;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching only happens below, when asked.
    View root = inflater.inflate(R.layout.activity_ticket_order, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only path to the exception. The id left in id is the first
    // view missing, in field order.
    missingId: {
      id = R.id.tv_order_card;
      TextView tvOrderCard = rootView.findViewById(id);
      if (tvOrderCard == null) {
        break missingId;
      }

      id = R.id.tv_order_prepaid;
      TextView tvOrderPrepaid = rootView.findViewById(id);
      if (tvOrderPrepaid == null) {
        break missingId;
      }

      id = R.id.view_order_card;
      View viewOrderCard = rootView.findViewById(id);
      if (viewOrderCard == null) {
        break missingId;
      }

      id = R.id.view_order_prepaid;
      View viewOrderPrepaid = rootView.findViewById(id);
      if (viewOrderPrepaid == null) {
        break missingId;
      }

      id = R.id.vp_order;
      // The view with this id must be a ViewPager or a subclass, or the assignment throws a
      // ClassCastException.
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityTicketOrderBinding((ConstraintLayout) rootView, tvOrderCard, tvOrderPrepaid,
          viewOrderCard, viewOrderPrepaid, vpOrder);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
