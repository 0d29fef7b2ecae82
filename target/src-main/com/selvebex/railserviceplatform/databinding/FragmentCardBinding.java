package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binds the card fragment layout. The included list layout gets its own nested binding rather than
 * a plain view field.
 */
public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also applies to every view it
   * references. That lets the prepaid block be shown or hidden as one.
   */
  @NonNull
  public final Group groupCardPrepaid;

  @NonNull
  public final ActivityBaseListBinding includeList;

  @NonNull
  public final TextView tvCardPrepaidBalance;

  @NonNull
  public final TextView tvCardPrepaidTitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCardNfc;

  @NonNull
  public final View viewCardPrepaid;

  @NonNull
  public final View viewCardPrepaidCharge;

  @NonNull
  public final ImageView viewCardPrepaidShow;

  private FragmentCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCardPrepaid,
      @NonNull ActivityBaseListBinding includeList, @NonNull TextView tvCardPrepaidBalance,
      @NonNull TextView tvCardPrepaidTitle, @NonNull TextView tvCardTitle, @NonNull TextView tvTitle,
      @NonNull View viewCardNfc, @NonNull View viewCardPrepaid,
      @NonNull View viewCardPrepaidCharge, @NonNull ImageView viewCardPrepaidShow) {
    this.rootView = rootView;
    this.groupCardPrepaid = groupCardPrepaid;
    this.includeList = includeList;
    this.tvCardPrepaidBalance = tvCardPrepaidBalance;
    this.tvCardPrepaidTitle = tvCardPrepaidTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvTitle = tvTitle;
    this.viewCardNfc = viewCardNfc;
    this.viewCardPrepaid = viewCardPrepaid;
    this.viewCardPrepaidCharge = viewCardPrepaidCharge;
    this.viewCardPrepaidShow = viewCardPrepaidShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_card_prepaid;
      Group groupCardPrepaid = rootView.findViewById(id);
      if (groupCardPrepaid == null) {
        break missingId;
      }

      // The id searched is the one set on the include tag, which replaces the id of the included
      // layout's root.
      id = R.id.include_list;
      View includeList = rootView.findViewById(id);
      if (includeList == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Any exception from it propagates
      // from here, ahead of a later missing view in this layout.
      ActivityBaseListBinding binding_includeList = ActivityBaseListBinding.bind(includeList);

      id = R.id.tv_card_prepaid_balance;
      TextView tvCardPrepaidBalance = rootView.findViewById(id);
      if (tvCardPrepaidBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_prepaid_title;
      TextView tvCardPrepaidTitle = rootView.findViewById(id);
      if (tvCardPrepaidTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_card_nfc;
      View viewCardNfc = rootView.findViewById(id);
      if (viewCardNfc == null) {
        break missingId;
      }

      id = R.id.view_card_prepaid;
      View viewCardPrepaid = rootView.findViewById(id);
      if (viewCardPrepaid == null) {
        break missingId;
      }

      id = R.id.view_card_prepaid_charge;
      View viewCardPrepaidCharge = rootView.findViewById(id);
      if (viewCardPrepaidCharge == null) {
        break missingId;
      }

      id = R.id.view_card_prepaid_show;
      ImageView viewCardPrepaidShow = rootView.findViewById(id);
      if (viewCardPrepaidShow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type throws
      // ClassCastException even when every id resolves.
      return new FragmentCardBinding((ConstraintLayout) rootView, groupCardPrepaid,
          binding_includeList, tvCardPrepaidBalance, tvCardPrepaidTitle, tvCardTitle, tvTitle,
          viewCardNfc, viewCardPrepaid, viewCardPrepaidCharge, viewCardPrepaidShow);
    }
    // getResourceName gives the package:id/name form, so the message names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
