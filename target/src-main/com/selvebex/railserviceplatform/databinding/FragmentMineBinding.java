package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.ItemInfoView;

/**
 * A view binding class for a layout file.  It provides direct access to the views
 * that have IDs in the layout file, and it is used to reference these views in code. Using
 * view binding avoids the need for {@code findViewById()} calls and improves type safety.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top-level view. It stays private and is exposed only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout consMyCardbag;

  @NonNull
  public final ConstraintLayout consMyTrip;

  @NonNull
  public final ConstraintLayout constLineCollect;

  @NonNull
  public final ConstraintLayout constPayManage;

  @NonNull
  public final ImageView ivMyCardBag;

  @NonNull
  public final ImageView ivMyCardTrip;

  @NonNull
  public final ImageView ivMyLineCollect;

  @NonNull
  public final ImageView ivMyPayManage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivToLogin;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ItemInfoView tvAbortUs;

  @NonNull
  public final TextView tvCertName;

  @NonNull
  public final ItemInfoView tvCollectArticle;

  @NonNull
  public final ItemInfoView tvHelp;

  @NonNull
  public final ItemInfoView tvInvitation;

  @NonNull
  public final TextView tvMineTips;

  @NonNull
  public final ItemInfoView tvMsg;

  @NonNull
  public final ItemInfoView tvTicketBuy;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final ItemInfoView tvVersionCheck;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View vmHeadBg;

  /**
   * Private, so instances come only from bind, after every view has been found. The arguments are
   * stored as given.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout consMyCardbag,
      @NonNull ConstraintLayout consMyTrip, @NonNull ConstraintLayout constLineCollect,
      @NonNull ConstraintLayout constPayManage, @NonNull ImageView ivMyCardBag,
      @NonNull ImageView ivMyCardTrip, @NonNull ImageView ivMyLineCollect,
      @NonNull ImageView ivMyPayManage, @NonNull ImageView ivSetting, @NonNull ImageView ivToLogin,
      @NonNull ImageView ivUserIcon, @NonNull ItemInfoView tvAbortUs, @NonNull TextView tvCertName,
      @NonNull ItemInfoView tvCollectArticle, @NonNull ItemInfoView tvHelp,
      @NonNull ItemInfoView tvInvitation, @NonNull TextView tvMineTips, @NonNull ItemInfoView tvMsg,
      @NonNull ItemInfoView tvTicketBuy, @NonNull TextView tvUnread, @NonNull TextView tvUserPhone,
      @NonNull ItemInfoView tvVersionCheck, @NonNull View viewLine, @NonNull View viewTopBg,
      @NonNull View vmHeadBg) {
    this.rootView = rootView;
    this.consMyCardbag = consMyCardbag;
    this.consMyTrip = consMyTrip;
    this.constLineCollect = constLineCollect;
    this.constPayManage = constPayManage;
    this.ivMyCardBag = ivMyCardBag;
    this.ivMyCardTrip = ivMyCardTrip;
    this.ivMyLineCollect = ivMyLineCollect;
    this.ivMyPayManage = ivMyPayManage;
    this.ivSetting = ivSetting;
    this.ivToLogin = ivToLogin;
    this.ivUserIcon = ivUserIcon;
    this.tvAbortUs = tvAbortUs;
    this.tvCertName = tvCertName;
    this.tvCollectArticle = tvCollectArticle;
    this.tvHelp = tvHelp;
    this.tvInvitation = tvInvitation;
    this.tvMineTips = tvMineTips;
    this.tvMsg = tvMsg;
    this.tvTicketBuy = tvTicketBuy;
    this.tvUnread = tvUnread;
    this.tvUserPhone = tvUserPhone;
    this.tvVersionCheck = tvVersionCheck;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
    this.vmHeadBg = vmHeadBg;
  }

  /**
   * Returns the same root on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have nothing to build layout params
    // from. They are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. That way bind always receives the inflated root, not
    // the parent that inflate(..., parent, true) would return. A non-null parent still supplies
    // the layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. The tree's root must be a ScrollView, and the tree must
   * contain every ID checked below.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If several IDs are absent,
      // only the first one in this sequence is reported. findViewById searches rootView and all
      // its descendants, so a matching ID anywhere in the tree passes.
      id = R.id.cons_my_cardbag;
      // findViewById is generic, so the cast to the field's type happens on assignment. A view
      // with this ID but of another class fails with ClassCastException rather than the
      // missing-view error.
      ConstraintLayout consMyCardbag = rootView.findViewById(id);
      if (consMyCardbag == null) {
        break missingId;
      }

      id = R.id.cons_my_trip;
      ConstraintLayout consMyTrip = rootView.findViewById(id);
      if (consMyTrip == null) {
        break missingId;
      }

      id = R.id.const_line_collect;
      ConstraintLayout constLineCollect = rootView.findViewById(id);
      if (constLineCollect == null) {
        break missingId;
      }

      id = R.id.const_pay_manage;
      ConstraintLayout constPayManage = rootView.findViewById(id);
      if (constPayManage == null) {
        break missingId;
      }

      id = R.id.iv_my_card_bag;
      ImageView ivMyCardBag = rootView.findViewById(id);
      if (ivMyCardBag == null) {
        break missingId;
      }

      id = R.id.iv_my_card_trip;
      ImageView ivMyCardTrip = rootView.findViewById(id);
      if (ivMyCardTrip == null) {
        break missingId;
      }

      id = R.id.iv_my_line_collect;
      ImageView ivMyLineCollect = rootView.findViewById(id);
      if (ivMyLineCollect == null) {
        break missingId;
      }

      id = R.id.iv_my_pay_manage;
      ImageView ivMyPayManage = rootView.findViewById(id);
      if (ivMyPayManage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_to_login;
      ImageView ivToLogin = rootView.findViewById(id);
      if (ivToLogin == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_abort_us;
      ItemInfoView tvAbortUs = rootView.findViewById(id);
      if (tvAbortUs == null) {
        break missingId;
      }

      id = R.id.tv_cert_name;
      TextView tvCertName = rootView.findViewById(id);
      if (tvCertName == null) {
        break missingId;
      }

      id = R.id.tv_collect_article;
      ItemInfoView tvCollectArticle = rootView.findViewById(id);
      if (tvCollectArticle == null) {
        break missingId;
      }

      id = R.id.tv_help;
      ItemInfoView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      ItemInfoView tvInvitation = rootView.findViewById(id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_mine_tips;
      TextView tvMineTips = rootView.findViewById(id);
      if (tvMineTips == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      ItemInfoView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ticket_buy;
      ItemInfoView tvTicketBuy = rootView.findViewById(id);
      if (tvTicketBuy == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_version_check;
      ItemInfoView tvVersionCheck = rootView.findViewById(id);
      if (tvVersionCheck == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.vm_head_bg;
      View vmHeadBg = rootView.findViewById(id);
      if (vmHeadBg == null) {
        break missingId;
      }

      // Reaching this point means all 25 lookups returned a view. That is why every field is
      // marked @NonNull. The cast throws ClassCastException if rootView is not a ScrollView, for
      // example when bind is given a child view.
      return new FragmentMineBinding((ScrollView) rootView, consMyCardbag, consMyTrip,
          constLineCollect, constPayManage, ivMyCardBag, ivMyCardTrip, ivMyLineCollect,
          ivMyPayManage, ivSetting, ivToLogin, ivUserIcon, tvAbortUs, tvCertName, tvCollectArticle,
          tvHelp, tvInvitation, tvMineTips, tvMsg, tvTicketBuy, tvUnread, tvUserPhone, tvVersionCheck,
          viewLine, viewTopBg, vmHeadBg);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the exact ID
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
