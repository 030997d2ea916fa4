/*
 * Works out how many milliseconds to wait until a target moment. The target is a time of day,
 * optionally combined with a calendar date or a weekday. The setters store raw strings and replace
 * null or empty input with the marker "Invalid". getWaitUntilDuration treats that marker, in any
 * case, as unset. The current time comes from BralatroTime rather than the system clock. The
 * result is -1 when no usable time of day is set, or when a given date is not in the future.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.timesyncapi.BralatroTime;

import java.util.Calendar;

public class WaitUntil extends BaseTest {
	private String timeOfDay;
	private String dayOfWeek;
	private String date;
	
	public WaitUntil() {
	}
	
	public void setTimeOfDay(String timeOfDay) {
		try {
			if (timeOfDay!=null&&timeOfDay.length()!=0) {
				this.timeOfDay = timeOfDay;
			} else {
				this.timeOfDay = "Invalid";
			}
		} catch (Exception e) {
			this.timeOfDay = "Invalid";
		}
	}
	
	public void setDayOfWeek(String dayOfWeek) {
		try {
			if (dayOfWeek!=null&&dayOfWeek.length()!=0) {
				this.dayOfWeek = dayOfWeek;
			} else {
				this.dayOfWeek = "Invalid";
			}
		} catch (Exception e) {
			this.dayOfWeek = "Invalid";
		}		
	}
	
	public void setDate(String date) {
		try {
			if (date!=null&&date.length()!=0) {
				this.date = date;
			} else {
				this.date = "Invalid";
			}
		} catch (Exception e) {
			this.date = "Invalid";
		}
	}
	
	public long getWaitUntilDuration() {
		long duration = -1;

		// Let's work out the duration to wait
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(BralatroTime.currentTimeMillis());
		long initTime = cal.getTimeInMillis();
		
		// Now let's parse the time of day
		if (timeOfDay!=null&&!timeOfDay.equalsIgnoreCase("Invalid")) {
			// The time must be "HH:MM:SS". With fewer than three parts nothing is computed and -1
			// is returned; non-numeric parts throw NumberFormatException out of this method.
			// Milliseconds keep the current value because only hour, minute and second are set.
			String parts[] = timeOfDay.split(":");			
			if (parts!=null&&parts.length>=3) {
				int hours = Integer.parseInt(parts[0]);
				int minutes = Integer.parseInt(parts[1]);
				int seconds = Integer.parseInt(parts[2]);
				cal.set(Calendar.HOUR_OF_DAY, hours);
				cal.set(Calendar.MINUTE, minutes);
				cal.set(Calendar.SECOND, seconds);

				// Date parsed next, it takes precedence over day
				int dayOfWeekInt = -1;				
				if (date!=null&&!date.equalsIgnoreCase("Invalid")) {
					// The date is "year-month-day" with a 1-based month, shifted to Calendar's
					// 0-based month. A target at or before now returns -1 with no rollover. A date
					// with fewer than three parts falls through to the next-day rule below.
					String dateParts[] = date.split("-");
					if (dateParts!=null&&dateParts.length>=3) {
						int year = Integer.parseInt(dateParts[0]);
						int month = Integer.parseInt(dateParts[1])-1;
						int day = Integer.parseInt(dateParts[2]);
						cal.set(year, month, day);
						duration = cal.getTimeInMillis()-initTime;
						if (duration>0) {
							BralatroTools.utcToPrettyTimestamp(cal.getTimeInMillis());
							return duration;
						} else {
							return -1;
						}
					}
				} else if (dayOfWeek!=null&&!dayOfWeek.equalsIgnoreCase("Invalid")) {				
					// The weekday is read only when no date is set, so a date always wins over a
					// weekday.
					dayOfWeekInt = dayOfWeekIndex(dayOfWeek);
				}

				// Last, is day of week set?
				if (dayOfWeekInt>0) {
					// Days ahead until the requested weekday
					int days = (7+dayOfWeekInt-cal.get(Calendar.DAY_OF_WEEK))%7;
					// Example: today is Wednesday (4) and the target is Monday (2), so (7+2-4)%7 =
					// 5 days ahead. A Wednesday target gives 0 and keeps today, unless the time
					// has already passed, in which case 7 days are added below.
					cal.add(Calendar.DAY_OF_WEEK, days);
					// If in the past, add another week
					duration = cal.getTimeInMillis()-initTime;
					if (duration<0) {
						cal.add(Calendar.DAY_OF_WEEK, 7);
					}
					duration = cal.getTimeInMillis()-initTime;
				} else {
					// Past time, so next day this time 
					duration = cal.getTimeInMillis()-initTime;
					// Without a weekday the target is today at the given time; if that is at or
					// before now it moves 24 hours on. For example, 08:00:00 requested at 09:00
					// waits about 23 hours.
					if (duration<=0) {
						cal.add(Calendar.HOUR_OF_DAY, 24);
						duration = cal.getTimeInMillis()-initTime;
					}
				}
				
				// Format the next wake time
				BralatroTools.utcToPrettyTimestamp(cal.getTimeInMillis());
			}
		}
		return duration;
	}

	/**
	 * Maps English weekday names, ignoring case, to Calendar.DAY_OF_WEEK numbers from Sunday 1 to
	 * Saturday 7. Any other text yields -1, which the caller treats as no weekday.
	 */
	private int dayOfWeekIndex(String day) {
		if (day == null) return -1;
		if (day.equalsIgnoreCase("sunday")) {
			return 1;
		} else if (day.equalsIgnoreCase("monday")) {
			return 2;
		} else if (day.equalsIgnoreCase("tuesday")) {
			return 3;
		} else if (day.equalsIgnoreCase("wednesday")) {
			return 4;
		} else if (day.equalsIgnoreCase("thursday")) {
			return 5;
		} else if (day.equalsIgnoreCase("friday")) {
			return 6;
		} else if (day.equalsIgnoreCase("saturday")) {
			return 7;
		}
		return -1;
	}
}
