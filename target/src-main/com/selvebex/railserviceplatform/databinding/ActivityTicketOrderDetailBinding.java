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
 * Holds typed references to the seventeen views of the activity_ticket_order_detail layout. Most
 * values come in pairs: a tv...Index view next to the matching tv... view. Every field is final
 * and non-null once constructed.
 */
public final class ActivityTicketOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoIndex;

  @NonNull
  public final TextView tvOrderPaymethod;

  @NonNull
  public final TextView tvOrderPaymethodIndex;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeIndex;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundTimeIndex;

  @NonNull
  public final TextView tvTicketPay;

  @NonNull
  public final TextView tvTicketPayIndex;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketPriceIndex;

  @NonNull
  public final View viewBottomAnchor;

  @NonNull
  public final View viewStatusIcon;

  /**
   * Private: instances only come from bind, which guarantees that every argument was found. The
   * root is not checked again here.
   */
  private ActivityTicketOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvGoPay, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoIndex, @NonNull TextView tvOrderPaymethod,
      @NonNull TextView tvOrderPaymethodIndex, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTimeIndex,
      @NonNull TextView tvRefundTime, @NonNull TextView tvRefundTimeIndex,
      @NonNull TextView tvTicketPay, @NonNull TextView tvTicketPayIndex,
      @NonNull TextView tvTicketPrice, @NonNull TextView tvTicketPriceIndex,
      @NonNull View viewBottomAnchor, @NonNull View viewStatusIcon) {
    this.rootView = rootView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvGoPay = tvGoPay;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoIndex = tvOrderNoIndex;
    this.tvOrderPaymethod = tvOrderPaymethod;
    this.tvOrderPaymethodIndex = tvOrderPaymethodIndex;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeIndex = tvPayTimeIndex;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundTimeIndex = tvRefundTimeIndex;
    this.tvTicketPay = tvTicketPay;
    this.tvTicketPayIndex = tvTicketPayIndex;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketPriceIndex = tvTicketPriceIndex;
    this.viewBottomAnchor = viewBottomAnchor;
    this.viewStatusIcon = viewStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's own layout_ attributes are therefore
    // not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through. The inflater always returns the layout root itself,
    // which is what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_ticket_order_detail, parent, false);
    // Requires a non-null parent when true. Otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Each of the seventeen lookups either succeeds or breaks out. Only a run with all present
    // reaches the constructor. The order here fixes which id is reported when several are absent.
    missingId: {
      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = rootView.findViewById(id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_index;
      TextView tvOrderNoIndex = rootView.findViewById(id);
      if (tvOrderNoIndex == null) {
        break missingId;
      }

      id = R.id.tv_order_paymethod;
      TextView tvOrderPaymethod = rootView.findViewById(id);
      if (tvOrderPaymethod == null) {
        break missingId;
      }

      id = R.id.tv_order_paymethod_index;
      TextView tvOrderPaymethodIndex = rootView.findViewById(id);
      if (tvOrderPaymethodIndex == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      // findViewById searches the entire subtree, so views nested in child groups are found too.
      // Two views sharing an id would yield the first one found.
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_index;
      TextView tvPayTimeIndex = rootView.findViewById(id);
      if (tvPayTimeIndex == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_time_index;
      TextView tvRefundTimeIndex = rootView.findViewById(id);
      if (tvRefundTimeIndex == null) {
        break missingId;
      }

      id = R.id.tv_ticket_pay;
      TextView tvTicketPay = rootView.findViewById(id);
      if (tvTicketPay == null) {
        break missingId;
      }

      id = R.id.tv_ticket_pay_index;
      TextView tvTicketPayIndex = rootView.findViewById(id);
      if (tvTicketPayIndex == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = rootView.findViewById(id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price_index;
      TextView tvTicketPriceIndex = rootView.findViewById(id);
      if (tvTicketPriceIndex == null) {
        break missingId;
      }

      id = R.id.view_bottom_anchor;
      View viewBottomAnchor = rootView.findViewById(id);
      if (viewBottomAnchor == null) {
        break missingId;
      }

      id = R.id.view_status_icon;
      View viewStatusIcon = rootView.findViewById(id);
      if (viewStatusIcon == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child is present.
      return new ActivityTicketOrderDetailBinding((ConstraintLayout) rootView, tvCancelOrder,
          tvGoPay, tvOrderNo, tvOrderNoIndex, tvOrderPaymethod, tvOrderPaymethodIndex,
          tvOrderStatus, tvPayTime, tvPayTimeIndex, tvRefundTime, tvRefundTimeIndex, tvTicketPay,
          tvTicketPayIndex, tvTicketPrice, tvTicketPriceIndex, viewBottomAnchor, viewStatusIcon);
    }
    // Reached only through a break. The name gives the resource package, type and entry, which
    // pins down the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
