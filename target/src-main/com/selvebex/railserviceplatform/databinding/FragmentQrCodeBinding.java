package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.AdViewPager;

/**
 * A view binding class for a layout file.  It provides direct access to the views
 * that have IDs in the layout file, and it is used to reference these views in code. Using
 * view binding avoids the need for {@code findViewById()} calls and improves type safety.
 */
public final class FragmentQrCodeBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is a NestedScrollView, so the layout's root element must be
   * that class and not a plain ScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AdViewPager bannerQrCode;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTicketInfo;

  @NonNull
  public final TextView btnError;

  @NonNull
  public final TextView btnErrorSub;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final CardView flQrcodeBottomAd;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayoutCompat llError;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvMyJourney;

  @NonNull
  public final AppCompatTextView tvNameQrCode;

  @NonNull
  public final TextView tvPaymentIndex;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvPrepaidLook;

  @NonNull
  public final TextView tvPrepaidName;

  @NonNull
  public final AppCompatTextView tvRefreshTips;

  @NonNull
  public final TextView tvTicketDeadline;

  @NonNull
  public final TextView tvTicketDeadlineIndex;

  @NonNull
  public final TextView tvTicketOrder;

  @NonNull
  public final TextView tvTicketRemain;

  @NonNull
  public final TextView tvTicketRemainIndex;

  @NonNull
  public final TextView tvTickets;

  @NonNull
  public final View viewBtnError;

  @NonNull
  public final View viewLineQrCode;

  @NonNull
  public final View viewQrcodeBg;

  @NonNull
  public final View viewTop;

  /**
   * Private, so only bind creates instances, after every view has been found. The views are stored
   * exactly as passed.
   */
  private FragmentQrCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull AdViewPager bannerQrCode, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTicketInfo, @NonNull TextView btnError,
      @NonNull TextView btnErrorSub, @NonNull ConstraintLayout clQrCode,
      @NonNull CardView flQrcodeBottomAd, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayoutCompat llError, @NonNull LinearLayout loadingLayout,
      @NonNull TextView tvError, @NonNull TextView tvLost, @NonNull TextView tvMyJourney,
      @NonNull AppCompatTextView tvNameQrCode, @NonNull TextView tvPaymentIndex,
      @NonNull TextView tvPaymentName, @NonNull TextView tvPrepaidLook,
      @NonNull TextView tvPrepaidName, @NonNull AppCompatTextView tvRefreshTips,
      @NonNull TextView tvTicketDeadline, @NonNull TextView tvTicketDeadlineIndex,
      @NonNull TextView tvTicketOrder, @NonNull TextView tvTicketRemain,
      @NonNull TextView tvTicketRemainIndex, @NonNull TextView tvTickets, @NonNull View viewBtnError,
      @NonNull View viewLineQrCode, @NonNull View viewQrcodeBg, @NonNull View viewTop) {
    this.rootView = rootView;
    this.bannerQrCode = bannerQrCode;
    this.barrierBottom = barrierBottom;
    this.barrierTicketInfo = barrierTicketInfo;
    this.btnError = btnError;
    this.btnErrorSub = btnErrorSub;
    this.clQrCode = clQrCode;
    this.flQrcodeBottomAd = flQrcodeBottomAd;
    this.ivError = ivError;
    this.ivQrCode = ivQrCode;
    this.layoutIndicator = layoutIndicator;
    this.llError = llError;
    this.loadingLayout = loadingLayout;
    this.tvError = tvError;
    this.tvLost = tvLost;
    this.tvMyJourney = tvMyJourney;
    this.tvNameQrCode = tvNameQrCode;
    this.tvPaymentIndex = tvPaymentIndex;
    this.tvPaymentName = tvPaymentName;
    this.tvPrepaidLook = tvPrepaidLook;
    this.tvPrepaidName = tvPrepaidName;
    this.tvRefreshTips = tvRefreshTips;
    this.tvTicketDeadline = tvTicketDeadline;
    this.tvTicketDeadlineIndex = tvTicketDeadlineIndex;
    this.tvTicketOrder = tvTicketOrder;
    this.tvTicketRemain = tvTicketRemain;
    this.tvTicketRemainIndex = tvTicketRemainIndex;
    this.tvTickets = tvTickets;
    this.viewBtnError = viewBtnError;
    this.viewLineQrCode = viewLineQrCode;
    this.viewQrcodeBg = viewQrcodeBg;
    this.viewTop = viewTop;
  }

  /**
   * Hands back the same inflated root on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot be turned into layout params. They
    // are ignored until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, so bind always gets the inflated root and not the
    // parent. A non-null parent is still used to build layout params from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. Its root must be a NestedScrollView, and it must contain
   * all 31 IDs below.
   */
  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error message.
    int id;
    missingId: {
      // The checks run in this order and the first null ends the block. Only the first absent ID
      // in this sequence appears in the error, even when more are missing. The search covers
      // rootView and every descendant, so nesting depth does not matter.
      id = R.id.banner_qr_code;
      // The generic findViewById casts on assignment. A view that has this ID but is not an
      // AdViewPager throws ClassCastException here, not the missing-view exception.
      AdViewPager bannerQrCode = rootView.findViewById(id);
      if (bannerQrCode == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper, but it is still a View. It is looked up and
      // required like any other view, so deleting it from the layout makes bind throw.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_ticket_info;
      Barrier barrierTicketInfo = rootView.findViewById(id);
      if (barrierTicketInfo == null) {
        break missingId;
      }

      id = R.id.btn_error;
      TextView btnError = rootView.findViewById(id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.btn_error_sub;
      TextView btnErrorSub = rootView.findViewById(id);
      if (btnErrorSub == null) {
        break missingId;
      }

      id = R.id.cl_qr_code;
      ConstraintLayout clQrCode = rootView.findViewById(id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.fl_qrcode_bottom_ad;
      CardView flQrcodeBottomAd = rootView.findViewById(id);
      // The field type is CardView even though the name starts with fl. Only the class declared in
      // the layout matters for this assignment.
      if (flQrcodeBottomAd == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayoutCompat llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_lost;
      TextView tvLost = rootView.findViewById(id);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tv_my_journey;
      TextView tvMyJourney = rootView.findViewById(id);
      if (tvMyJourney == null) {
        break missingId;
      }

      id = R.id.tv_name_qr_code;
      AppCompatTextView tvNameQrCode = rootView.findViewById(id);
      if (tvNameQrCode == null) {
        break missingId;
      }

      id = R.id.tv_payment_index;
      TextView tvPaymentIndex = rootView.findViewById(id);
      if (tvPaymentIndex == null) {
        break missingId;
      }

      id = R.id.tv_payment_name;
      TextView tvPaymentName = rootView.findViewById(id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_look;
      TextView tvPrepaidLook = rootView.findViewById(id);
      if (tvPrepaidLook == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_name;
      TextView tvPrepaidName = rootView.findViewById(id);
      if (tvPrepaidName == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tips;
      AppCompatTextView tvRefreshTips = rootView.findViewById(id);
      if (tvRefreshTips == null) {
        break missingId;
      }

      id = R.id.tv_ticket_deadline;
      TextView tvTicketDeadline = rootView.findViewById(id);
      if (tvTicketDeadline == null) {
        break missingId;
      }

      id = R.id.tv_ticket_deadline_index;
      TextView tvTicketDeadlineIndex = rootView.findViewById(id);
      if (tvTicketDeadlineIndex == null) {
        break missingId;
      }

      id = R.id.tv_ticket_order;
      TextView tvTicketOrder = rootView.findViewById(id);
      if (tvTicketOrder == null) {
        break missingId;
      }

      id = R.id.tv_ticket_remain;
      TextView tvTicketRemain = rootView.findViewById(id);
      if (tvTicketRemain == null) {
        break missingId;
      }

      id = R.id.tv_ticket_remain_index;
      TextView tvTicketRemainIndex = rootView.findViewById(id);
      if (tvTicketRemainIndex == null) {
        break missingId;
      }

      id = R.id.tv_tickets;
      TextView tvTickets = rootView.findViewById(id);
      if (tvTickets == null) {
        break missingId;
      }

      id = R.id.view_btn_error;
      View viewBtnError = rootView.findViewById(id);
      if (viewBtnError == null) {
        break missingId;
      }

      id = R.id.view_line_qr_code;
      View viewLineQrCode = rootView.findViewById(id);
      if (viewLineQrCode == null) {
        break missingId;
      }

      id = R.id.view_qrcode_bg;
      View viewQrcodeBg = rootView.findViewById(id);
      if (viewQrcodeBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Every lookup has succeeded when execution reaches here, so all fields hold views.
      // NestedScrollView does not extend ScrollView, so a root of the wrong scroll class throws
      // ClassCastException on this cast.
      return new FragmentQrCodeBinding((NestedScrollView) rootView, bannerQrCode, barrierBottom,
          barrierTicketInfo, btnError, btnErrorSub, clQrCode, flQrcodeBottomAd, ivError, ivQrCode,
          layoutIndicator, llError, loadingLayout, tvError, tvLost, tvMyJourney, tvNameQrCode,
          tvPaymentIndex, tvPaymentName, tvPrepaidLook, tvPrepaidName, tvRefreshTips,
          tvTicketDeadline, tvTicketDeadlineIndex, tvTicketOrder, tvTicketRemain, tvTicketRemainIndex,
          tvTickets, viewBtnError, viewLineQrCode, viewQrcodeBg, viewTop);
    }
    // The "package:id/name" form from getResourceName identifies exactly which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between this class and the layout surfaces at bind time, not as a null reference
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
