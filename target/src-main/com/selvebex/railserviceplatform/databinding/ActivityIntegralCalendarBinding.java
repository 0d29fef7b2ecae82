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
import com.haibin.calendarview.CalendarView;

/**
 * Holds every view of activity_integral_calendar. Instances come only from bind, which passes no
 * null view, so each public field is set once and never null.
 */
public final class ActivityIntegralCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivCalendarNext;

  @NonNull
  public final ImageView ivCalendarPre;

  @NonNull
  public final TextView tvCalendarDate;

  @NonNull
  public final TextView tvCalendarEnglish;

  @NonNull
  public final TextView tvCalendarTitle;

  @NonNull
  public final View viewBottomAnchor;

  @NonNull
  public final View viewNoTouch;

  private ActivityIntegralCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivCalendarNext,
      @NonNull ImageView ivCalendarPre, @NonNull TextView tvCalendarDate,
      @NonNull TextView tvCalendarEnglish, @NonNull TextView tvCalendarTitle,
      @NonNull View viewBottomAnchor, @NonNull View viewNoTouch) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivCalendarNext = ivCalendarNext;
    this.ivCalendarPre = ivCalendarPre;
    this.tvCalendarDate = tvCalendarDate;
    this.tvCalendarEnglish = tvCalendarEnglish;
    this.tvCalendarTitle = tvCalendarTitle;
    this.viewBottomAnchor = viewBottomAnchor;
    this.viewNoTouch = viewNoTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so inflate returns the layout root rather than the parent;
    // attaching is done by the addView below when requested.
    View root = inflater.inflate(R.layout.activity_integral_calendar, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Lookups run in field order and stop at the first absent view, so only that one id is
    // reported even if several are missing.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_calendar_next;
      ImageView ivCalendarNext = rootView.findViewById(id);
      if (ivCalendarNext == null) {
        break missingId;
      }

      id = R.id.iv_calendar_pre;
      ImageView ivCalendarPre = rootView.findViewById(id);
      if (ivCalendarPre == null) {
        break missingId;
      }

      id = R.id.tv_calendar_date;
      TextView tvCalendarDate = rootView.findViewById(id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_english;
      TextView tvCalendarEnglish = rootView.findViewById(id);
      if (tvCalendarEnglish == null) {
        break missingId;
      }

      id = R.id.tv_calendar_title;
      TextView tvCalendarTitle = rootView.findViewById(id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_anchor;
      View viewBottomAnchor = rootView.findViewById(id);
      if (viewBottomAnchor == null) {
        break missingId;
      }

      id = R.id.view_no_touch;
      View viewNoTouch = rootView.findViewById(id);
      if (viewNoTouch == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A layout root that is not a
      // ConstraintLayout fails here with ClassCastException, not the missing-view error.
      return new ActivityIntegralCalendarBinding((ConstraintLayout) rootView, calendarView,
          ivCalendarNext, ivCalendarPre, tvCalendarDate, tvCalendarEnglish, tvCalendarTitle,
          viewBottomAnchor, viewNoTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name returned by getResourceName for the first absent
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
