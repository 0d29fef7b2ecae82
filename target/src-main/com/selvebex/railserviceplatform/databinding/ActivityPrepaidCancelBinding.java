package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;

/**
 * Binding for R.layout.activity_prepaid_cancel. All twenty views below, including the tvDialog and
 * viewDialog ones, live under the same ConstraintLayout root and are required by bind.
 */
public final class ActivityPrepaidCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOp;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself. It is still looked up by id
   * like the other views and is just as required.
   */
  @NonNull
  public final Group groupCancelDialog;

  @NonNull
  public final TextView tvCancelBalance;

  @NonNull
  public final TextView tvCancelStatus;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvDialogActual;

  @NonNull
  public final TextView tvDialogActualIndex;

  @NonNull
  public final TextView tvDialogAmount;

  @NonNull
  public final TextView tvDialogAmountIndex;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogDiscount;

  @NonNull
  public final TextView tvDialogDiscountIndex;

  @NonNull
  public final TextView tvDialogTips;

  /**
   * Declared as plain View, so any widget type with this id passes the lookup. The other view
   * fields behave the same way.
   */
  @NonNull
  public final View viewCancelBg;

  @NonNull
  public final View viewDialogBg1;

  @NonNull
  public final View viewDialogBg2;

  @NonNull
  public final View viewDialogBg3;

  @NonNull
  public final View viewDialogLine1;

  @NonNull
  public final View viewDialogLine2;

  /**
   * Private, so instances come only from bind, which guarantees all twenty arguments are non-null.
   */
  private ActivityPrepaidCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOp, @NonNull Group groupCancelDialog,
      @NonNull TextView tvCancelBalance, @NonNull TextView tvCancelStatus,
      @NonNull TextView tvCancelTips, @NonNull TextView tvDialogActual,
      @NonNull TextView tvDialogActualIndex, @NonNull TextView tvDialogAmount,
      @NonNull TextView tvDialogAmountIndex, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogDiscount,
      @NonNull TextView tvDialogDiscountIndex, @NonNull TextView tvDialogTips,
      @NonNull View viewCancelBg, @NonNull View viewDialogBg1, @NonNull View viewDialogBg2,
      @NonNull View viewDialogBg3, @NonNull View viewDialogLine1, @NonNull View viewDialogLine2) {
    this.rootView = rootView;
    this.btnOp = btnOp;
    this.groupCancelDialog = groupCancelDialog;
    this.tvCancelBalance = tvCancelBalance;
    this.tvCancelStatus = tvCancelStatus;
    this.tvCancelTips = tvCancelTips;
    this.tvDialogActual = tvDialogActual;
    this.tvDialogActualIndex = tvDialogActualIndex;
    this.tvDialogAmount = tvDialogAmount;
    this.tvDialogAmountIndex = tvDialogAmountIndex;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogDiscount = tvDialogDiscount;
    this.tvDialogDiscountIndex = tvDialogDiscountIndex;
    this.tvDialogTips = tvDialogTips;
    this.viewCancelBg = viewCancelBg;
    this.viewDialogBg1 = viewDialogBg1;
    this.viewDialogBg2 = viewDialogBg2;
    this.viewDialogBg3 = viewDialogBg3;
    this.viewDialogLine1 = viewDialogLine1;
    this.viewDialogLine2 = viewDialogLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so layout_ attributes on the root are not turned into LayoutParams until the root
   * is added to a container.
   */
  @NonNull
  public static ActivityPrepaidCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent. bind would then
    // cast and search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_prepaid_cancel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it holds the first absent id. Lookups
    // run in this order, so moving a block changes which missing view is reported when several are
    // gone.
    missingId: {
      id = R.id.btn_op;
      TextView btnOp = rootView.findViewById(id);
      if (btnOp == null) {
        break missingId;
      }

      id = R.id.group_cancel_dialog;
      // findViewById returns a generic type, so a different widget under this id throws
      // ClassCastException at the assignment instead of reaching the missing-id path.
      Group groupCancelDialog = rootView.findViewById(id);
      if (groupCancelDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel_balance;
      TextView tvCancelBalance = rootView.findViewById(id);
      if (tvCancelBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel_status;
      TextView tvCancelStatus = rootView.findViewById(id);
      if (tvCancelStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      TextView tvCancelTips = rootView.findViewById(id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_actual;
      TextView tvDialogActual = rootView.findViewById(id);
      if (tvDialogActual == null) {
        break missingId;
      }

      id = R.id.tv_dialog_actual_index;
      TextView tvDialogActualIndex = rootView.findViewById(id);
      if (tvDialogActualIndex == null) {
        break missingId;
      }

      id = R.id.tv_dialog_amount;
      TextView tvDialogAmount = rootView.findViewById(id);
      if (tvDialogAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_amount_index;
      TextView tvDialogAmountIndex = rootView.findViewById(id);
      if (tvDialogAmountIndex == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_discount;
      TextView tvDialogDiscount = rootView.findViewById(id);
      if (tvDialogDiscount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_discount_index;
      TextView tvDialogDiscountIndex = rootView.findViewById(id);
      if (tvDialogDiscountIndex == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips;
      TextView tvDialogTips = rootView.findViewById(id);
      if (tvDialogTips == null) {
        break missingId;
      }

      id = R.id.view_cancel_bg;
      View viewCancelBg = rootView.findViewById(id);
      if (viewCancelBg == null) {
        break missingId;
      }

      id = R.id.view_dialog_bg1;
      View viewDialogBg1 = rootView.findViewById(id);
      if (viewDialogBg1 == null) {
        break missingId;
      }

      id = R.id.view_dialog_bg2;
      View viewDialogBg2 = rootView.findViewById(id);
      if (viewDialogBg2 == null) {
        break missingId;
      }

      id = R.id.view_dialog_bg3;
      View viewDialogBg3 = rootView.findViewById(id);
      if (viewDialogBg3 == null) {
        break missingId;
      }

      id = R.id.view_dialog_line1;
      View viewDialogLine1 = rootView.findViewById(id);
      if (viewDialogLine1 == null) {
        break missingId;
      }

      id = R.id.view_dialog_line2;
      View viewDialogLine2 = rootView.findViewById(id);
      if (viewDialogLine2 == null) {
        break missingId;
      }

      return new ActivityPrepaidCancelBinding((ConstraintLayout) rootView, btnOp, groupCancelDialog,
          tvCancelBalance, tvCancelStatus, tvCancelTips, tvDialogActual, tvDialogActualIndex,
          tvDialogAmount, tvDialogAmountIndex, tvDialogCancel, tvDialogConfirm, tvDialogDiscount,
          tvDialogDiscountIndex, tvDialogTips, viewCancelBg, viewDialogBg1, viewDialogBg2,
          viewDialogBg3, viewDialogLine1, viewDialogLine2);
    }
    // Converts the id to its full resource name so the exception message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
