/*
 * View binding for lp_appointment_week_day_layout, whose root is the AppCompatTextView that shows
 * the day of the month.
 */
package com.evdedex.lpappointmentscheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.evdedex.lpappointmentscheduler.R;

/** Binds lp_appointment_week_day_layout, whose root is the day-of-month text. */
public final class LpAppointmentWeekDayLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView dayOfMonthText;

  private LpAppointmentWeekDayLayoutBinding(@NonNull AppCompatTextView dayOfMonthText) {
    this.dayOfMonthText = dayOfMonthText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return dayOfMonthText;
  }

  @NonNull
  public static LpAppointmentWeekDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached here.
    View root = inflater.inflate(R.layout.lp_appointment_week_day_layout, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and a null parent this
      // throws.
      parent.addView(root);
    }
    return new LpAppointmentWeekDayLayoutBinding((AppCompatTextView) root);
  }
}
