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
 * Binds activity_journey_repair. All nine child views are required. cstJourneyRepair is a nested
 * ConstraintLayout, separate from the private root.
 */
public final class ActivityJourneyRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cstJourneyRepair;

  @NonNull
  public final TextView endStation;

  @NonNull
  public final View endStationDot;

  @NonNull
  public final TextView journeyRepairTips;

  @NonNull
  public final View lineJourneyRepair;

  @NonNull
  public final TextView repair;

  @NonNull
  public final TextView showRepairTipsDialog;

  @NonNull
  public final TextView startStation;

  @NonNull
  public final View startStationDot;

  private ActivityJourneyRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cstJourneyRepair, @NonNull TextView endStation,
      @NonNull View endStationDot, @NonNull TextView journeyRepairTips,
      @NonNull View lineJourneyRepair, @NonNull TextView repair,
      @NonNull TextView showRepairTipsDialog, @NonNull TextView startStation,
      @NonNull View startStationDot) {
    this.rootView = rootView;
    this.cstJourneyRepair = cstJourneyRepair;
    this.endStation = endStation;
    this.endStationDot = endStationDot;
    this.journeyRepairTips = journeyRepairTips;
    this.lineJourneyRepair = lineJourneyRepair;
    this.repair = repair;
    this.showRepairTipsDialog = showRepairTipsDialog;
    this.startStation = startStation;
    this.startStationDot = startStationDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params are not resolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params. Attaching stays false so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_journey_repair, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyRepairBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Views are checked in field order, and the first null one ends the block. Later views are
    // never looked up, so one error names one id.
    missingId: {
      id = R.id.cst_journey_repair;
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // tree satisfies the check.
      ConstraintLayout cstJourneyRepair = rootView.findViewById(id);
      if (cstJourneyRepair == null) {
        break missingId;
      }

      id = R.id.end_station;
      TextView endStation = rootView.findViewById(id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.end_station_dot;
      View endStationDot = rootView.findViewById(id);
      if (endStationDot == null) {
        break missingId;
      }

      id = R.id.journey_repair_tips;
      TextView journeyRepairTips = rootView.findViewById(id);
      if (journeyRepairTips == null) {
        break missingId;
      }

      id = R.id.line_journey_repair;
      View lineJourneyRepair = rootView.findViewById(id);
      if (lineJourneyRepair == null) {
        break missingId;
      }

      id = R.id.repair;
      TextView repair = rootView.findViewById(id);
      if (repair == null) {
        break missingId;
      }

      id = R.id.show_repair_tips_dialog;
      TextView showRepairTipsDialog = rootView.findViewById(id);
      if (showRepairTipsDialog == null) {
        break missingId;
      }

      id = R.id.start_station;
      TextView startStation = rootView.findViewById(id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.start_station_dot;
      View startStationDot = rootView.findViewById(id);
      if (startStationDot == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type fails with ClassCastException only after
      // all children were found.
      return new ActivityJourneyRepairBinding((ConstraintLayout) rootView, cstJourneyRepair,
          endStation, endStationDot, journeyRepairTips, lineJourneyRepair, repair,
          showRepairTipsDialog, startStation, startStationDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views surface as NullPointerException with the resource name, not as null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
