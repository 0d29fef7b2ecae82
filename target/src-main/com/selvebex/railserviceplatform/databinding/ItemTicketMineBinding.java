package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Typed handles to the views of item_ticket_mine. Instances come only from bind, which throws
 * rather than leave a field null.
 */
public final class ItemTicketMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTicketCover;

  @NonNull
  public final TextView tvTicketDeadline;

  @NonNull
  public final TextView tvTicketLabel;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketPriceUnit;

  @NonNull
  public final TextView tvTicketTime;

  @NonNull
  public final TextView tvTicketTitle;

  @NonNull
  public final AppCompatTextView tvToTake;

  /**
   * This field is a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View viewTicketRefundLabel;

  private ItemTicketMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTicketCover, @NonNull TextView tvTicketDeadline,
      @NonNull TextView tvTicketLabel, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTicketPriceUnit, @NonNull TextView tvTicketTime,
      @NonNull TextView tvTicketTitle, @NonNull AppCompatTextView tvToTake,
      @NonNull View viewTicketRefundLabel) {
    this.rootView = rootView;
    this.ivTicketCover = ivTicketCover;
    this.tvTicketDeadline = tvTicketDeadline;
    this.tvTicketLabel = tvTicketLabel;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketPriceUnit = tvTicketPriceUnit;
    this.tvTicketTime = tvTicketTime;
    this.tvTicketTitle = tvTicketTitle;
    this.tvToTake = tvToTake;
    this.viewTicketRefundLabel = viewTicketRefundLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout_
   * attributes from the XML are dropped.
   */
  @NonNull
  public static ItemTicketMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is always
    // left false here and is done by hand below.
    View root = inflater.inflate(R.layout.item_ticket_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_ticket_cover;
      AppCompatImageView ivTicketCover = rootView.findViewById(id);
      if (ivTicketCover == null) {
        break missingId;
      }

      id = R.id.tv_ticket_deadline;
      TextView tvTicketDeadline = rootView.findViewById(id);
      if (tvTicketDeadline == null) {
        break missingId;
      }

      id = R.id.tv_ticket_label;
      TextView tvTicketLabel = rootView.findViewById(id);
      if (tvTicketLabel == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = rootView.findViewById(id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price_unit;
      TextView tvTicketPriceUnit = rootView.findViewById(id);
      if (tvTicketPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_ticket_time;
      TextView tvTicketTime = rootView.findViewById(id);
      if (tvTicketTime == null) {
        break missingId;
      }

      id = R.id.tv_ticket_title;
      TextView tvTicketTitle = rootView.findViewById(id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_take;
      AppCompatTextView tvToTake = rootView.findViewById(id);
      if (tvToTake == null) {
        break missingId;
      }

      id = R.id.view_ticket_refund_label;
      View viewTicketRefundLabel = rootView.findViewById(id);
      if (viewTicketRefundLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemTicketMineBinding((ConstraintLayout) rootView, ivTicketCover, tvTicketDeadline,
          tvTicketLabel, tvTicketPrice, tvTicketPriceUnit, tvTicketTime, tvTicketTitle, tvToTake,
          viewTicketRefundLabel);
    }
    // getResourceName returns the "package:id/entry" form, so the message ends in, for example,
    // "id/tv_ticket_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
