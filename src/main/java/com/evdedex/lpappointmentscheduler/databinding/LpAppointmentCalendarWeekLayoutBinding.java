/*
 * View binding for lp_appointment_calendar_week_layout, whose root LinearLayout is the only view
 * it exposes.
 */
package com.evdedex.lpappointmentscheduler.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.evdedex.lpappointmentscheduler.R;

/** Binds lp_appointment_calendar_week_layout, whose root holds the week's seven date views. */
public final class LpAppointmentCalendarWeekLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout weekDaysLayout;

  private LpAppointmentCalendarWeekLayoutBinding(@NonNull LinearLayout weekDaysLayout) {
    this.weekDaysLayout = weekDaysLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return weekDaysLayout;
  }

  @NonNull
  public static LpAppointmentCalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so it has no parent layout params until something
    // adds it.
    return new LpAppointmentCalendarWeekLayoutBinding((LinearLayout) inflater.inflate(R.layout.lp_appointment_calendar_week_layout, null, false));
  }
}
