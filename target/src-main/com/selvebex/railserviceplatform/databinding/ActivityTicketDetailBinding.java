package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Holds typed references to the views of the activity_ticket_detail layout. They are all looked up
 * once in bind, so callers never search the tree again. Every field is final and non-null once an
 * instance exists.
 */
public final class ActivityTicketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTicket;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeIndex;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvTicketDesc;

  @NonNull
  public final TextView tvTicketLabel;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketRemain;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUseInfoTitle;

  @NonNull
  public final View viewRefundLabel;

  private ActivityTicketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTicket, @NonNull TextView tvExpireTime,
      @NonNull TextView tvExpireTimeIndex, @NonNull TextView tvPayTime,
      @NonNull TextView tvSecondTime, @NonNull TextView tvTicketDesc,
      @NonNull TextView tvTicketLabel, @NonNull TextView tvTicketNo,
      @NonNull TextView tvTicketPrice, @NonNull TextView tvTicketRemain, @NonNull TextView tvUnit,
      @NonNull TextView tvUseInfoTitle, @NonNull View viewRefundLabel) {
    this.rootView = rootView;
    this.ivTicket = ivTicket;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeIndex = tvExpireTimeIndex;
    this.tvPayTime = tvPayTime;
    this.tvSecondTime = tvSecondTime;
    this.tvTicketDesc = tvTicketDesc;
    this.tvTicketLabel = tvTicketLabel;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketRemain = tvTicketRemain;
    this.tvUnit = tvUnit;
    this.tvUseInfoTitle = tvUseInfoTitle;
    this.viewRefundLabel = viewRefundLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it. Attaching is always done by the next
    // step, so with attachToParent false the root stays detached.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so when a break leaves the block, the message
    // below names the view that was not found.
    int id;
    // Any break skips the return and falls through to the exception. Lookups run in field order,
    // so with several views absent only the first is reported.
    missingId: {
      id = R.id.iv_ticket;
      // findViewById searches the whole subtree, so the view may sit at any depth. A view with
      // this id but of another type fails here with a ClassCastException.
      AppCompatImageView ivTicket = rootView.findViewById(id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_time_index;
      TextView tvExpireTimeIndex = rootView.findViewById(id);
      if (tvExpireTimeIndex == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_second_time;
      TextView tvSecondTime = rootView.findViewById(id);
      if (tvSecondTime == null) {
        break missingId;
      }

      id = R.id.tv_ticket_desc;
      TextView tvTicketDesc = rootView.findViewById(id);
      if (tvTicketDesc == null) {
        break missingId;
      }

      id = R.id.tv_ticket_label;
      TextView tvTicketLabel = rootView.findViewById(id);
      if (tvTicketLabel == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView tvTicketNo = rootView.findViewById(id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = rootView.findViewById(id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_remain;
      TextView tvTicketRemain = rootView.findViewById(id);
      if (tvTicketRemain == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_use_info_title;
      TextView tvUseInfoTitle = rootView.findViewById(id);
      if (tvUseInfoTitle == null) {
        break missingId;
      }

      id = R.id.view_refund_label;
      View viewRefundLabel = rootView.findViewById(id);
      if (viewRefundLabel == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityTicketDetailBinding((ConstraintLayout) rootView, ivTicket, tvExpireTime,
          tvExpireTimeIndex, tvPayTime, tvSecondTime, tvTicketDesc, tvTicketLabel, tvTicketNo,
          tvTicketPrice, tvTicketRemain, tvUnit, tvUseInfoTitle, viewRefundLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
