package com.selvebex.railserviceplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvebex.railserviceplatform.R;

/**
 * Pairs the tab strip and pager of activity_my_tickets; both are required for bind to succeed.
 */
public final class ActivityMyTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabTickets;

  @NonNull
  public final ViewPager vpTickets;

  private ActivityMyTicketsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabTickets, @NonNull ViewPager vpTickets) {
    this.rootView = rootView;
    this.tabTickets = tabTickets;
    this.vpTickets = vpTickets;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout's own root rather than the parent;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTicketsBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookup; tab_tickets is checked before vp_tickets and is the
    // one named if both are absent.
    missingId: {
      id = R.id.tab_tickets;
      TabLayout tabTickets = rootView.findViewById(id);
      if (tabTickets == null) {
        break missingId;
      }

      id = R.id.vp_tickets;
      ViewPager vpTickets = rootView.findViewById(id);
      if (vpTickets == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayoutCompat.
      return new ActivityMyTicketsBinding((LinearLayoutCompat) rootView, tabTickets, vpTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
