package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.widget.MViewPager;

/**
 * Holds the views of activity_main, each looked up once by id. All 18 view fields are non-null
 * once bind has returned.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMall;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabNave;

  @NonNull
  public final ImageView ivTabQrCode;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvNave;

  @NonNull
  public final TextView tvTabQrCode;

  @NonNull
  public final MViewPager viewPager;

  @NonNull
  public final View vmTabHome;

  @NonNull
  public final View vmTabMall;

  @NonNull
  public final View vmTabMine;

  @NonNull
  public final View vmTabNave;

  @NonNull
  public final View vmTabQrCode;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ImageView ivTabBg,
      @NonNull ImageView ivTabHome, @NonNull ImageView ivTabMall, @NonNull ImageView ivTabMine,
      @NonNull ImageView ivTabNave, @NonNull ImageView ivTabQrCode, @NonNull TextView tvHome,
      @NonNull TextView tvMall, @NonNull TextView tvMe, @NonNull TextView tvNave,
      @NonNull TextView tvTabQrCode, @NonNull MViewPager viewPager, @NonNull View vmTabHome,
      @NonNull View vmTabMall, @NonNull View vmTabMine, @NonNull View vmTabNave,
      @NonNull View vmTabQrCode) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.ivTabBg = ivTabBg;
    this.ivTabHome = ivTabHome;
    this.ivTabMall = ivTabMall;
    this.ivTabMine = ivTabMine;
    this.ivTabNave = ivTabNave;
    this.ivTabQrCode = ivTabQrCode;
    this.tvHome = tvHome;
    this.tvMall = tvMall;
    this.tvMe = tvMe;
    this.tvNave = tvNave;
    this.tvTabQrCode = tvTabQrCode;
    this.viewPager = viewPager;
    this.vmTabHome = vmTabHome;
    this.vmTabMall = vmTabMall;
    this.vmTabMine = vmTabMine;
    this.vmTabNave = vmTabNave;
    this.vmTabQrCode = vmTabQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root for bind. The parent is still
    // passed so that LayoutParams are generated, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_main or of a layout with the same ids; the root itself
   * must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Only the first missing view in this order is reported.
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = rootView.findViewById(id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.iv_tab_bg;
      ImageView ivTabBg = rootView.findViewById(id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.iv_tab_home;
      ImageView ivTabHome = rootView.findViewById(id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.iv_tab_mall;
      ImageView ivTabMall = rootView.findViewById(id);
      if (ivTabMall == null) {
        break missingId;
      }

      id = R.id.iv_tab_mine;
      ImageView ivTabMine = rootView.findViewById(id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.iv_tab_nave;
      ImageView ivTabNave = rootView.findViewById(id);
      if (ivTabNave == null) {
        break missingId;
      }

      id = R.id.iv_tab_qr_code;
      ImageView ivTabQrCode = rootView.findViewById(id);
      if (ivTabQrCode == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mall;
      TextView tvMall = rootView.findViewById(id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = rootView.findViewById(id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_nave;
      TextView tvNave = rootView.findViewById(id);
      if (tvNave == null) {
        break missingId;
      }

      id = R.id.tv_tab_qr_code;
      TextView tvTabQrCode = rootView.findViewById(id);
      if (tvTabQrCode == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under this id must be an MViewPager, or the assignment throws ClassCastException.
      MViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vm_tab_home;
      View vmTabHome = rootView.findViewById(id);
      if (vmTabHome == null) {
        break missingId;
      }

      id = R.id.vm_tab_mall;
      View vmTabMall = rootView.findViewById(id);
      if (vmTabMall == null) {
        break missingId;
      }

      id = R.id.vm_tab_mine;
      View vmTabMine = rootView.findViewById(id);
      if (vmTabMine == null) {
        break missingId;
      }

      id = R.id.vm_tab_nave;
      View vmTabNave = rootView.findViewById(id);
      if (vmTabNave == null) {
        break missingId;
      }

      id = R.id.vm_tab_qr_code;
      View vmTabQrCode = rootView.findViewById(id);
      if (vmTabQrCode == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, consBottom, ivTabBg, ivTabHome,
          ivTabMall, ivTabMine, ivTabNave, ivTabQrCode, tvHome, tvMall, tvMe, tvNave, tvTabQrCode,
          viewPager, vmTabHome, vmTabMall, vmTabMine, vmTabNave, vmTabQrCode);
    }
    // id names the lookup that broke out, since it is set before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
