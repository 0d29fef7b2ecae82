package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds item_ticket_buy. The price field is an AppCompatTextView while the other texts are plain
 * TextViews, so the layout must match each declared type.
 */
public final class ItemTicketBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTicketCover;

  @NonNull
  public final AppCompatTextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketPriceUnit;

  @NonNull
  public final TextView tvTicketTitle;

  private ItemTicketBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTicketCover,
      @NonNull AppCompatTextView tvTicketPrice, @NonNull TextView tvTicketPriceUnit,
      @NonNull TextView tvTicketTitle) {
    this.rootView = rootView;
    this.ivTicketCover = ivTicketCover;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketPriceUnit = tvTicketPriceUnit;
    this.tvTicketTitle = tvTicketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve without attaching it. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_ticket_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_ticket_cover;
      ImageView ivTicketCover = rootView.findViewById(id);
      if (ivTicketCover == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      // The id must refer to an AppCompatTextView or a subclass. Otherwise this assignment throws
      // ClassCastException before the null check.
      AppCompatTextView tvTicketPrice = rootView.findViewById(id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price_unit;
      TextView tvTicketPriceUnit = rootView.findViewById(id);
      if (tvTicketPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_ticket_title;
      TextView tvTicketTitle = rootView.findViewById(id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast requires a ConstraintLayout
      // root.
      return new ItemTicketBuyBinding((ConstraintLayout) rootView, ivTicketCover, tvTicketPrice,
          tvTicketPriceUnit, tvTicketTitle);
    }
    // id holds the first missing view in lookup order, e.g. "package:id/tv_ticket_price" if only
    // the price is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
