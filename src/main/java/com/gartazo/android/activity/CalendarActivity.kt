/*
 * Calendar reminder screen: once calendar permission is granted, its button writes a daily
 * repeating event plus an alert through the calendar provider and shows the outcome in
 * reminderText. addReminder runs in order: calendar id, start time, event, reminder.
 */
package com.gartazo.android.activity

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityCalendarBinding
import com.gartazo.android.extends_.checkCalendarPermission
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import java.util.Calendar
import java.util.TimeZone

/** Puts a daily study reminder at 20:00 into the first calendar on the device. */
class CalendarActivity : BaseActivity<ActivityCalendarBinding, BaseViewModel>(R.layout.activity_calendar) {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CalendarActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, getString(R.string.calendar_title))
        dataBinding.reminderText.text = getString(R.string.calendar_event)
        dataBinding.addButton.setOnClickListener {
            // Because of &&, addReminder runs only after permission is granted; a denied request
            // skips it and shows the denied text.
            checkCalendarPermission { granted ->
                dataBinding.reminderText.text =
                    if (granted && addReminder()) getString(R.string.calendar_added, "20:00") else getString(R.string.calendar_denied)
            }
        }
    }

    private fun addReminder(): Boolean {
        // Takes the first row's _ID; a null cursor or no rows returns false before any write, and
        // use closes the cursor.
        val calendarId = contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            // If today's 20:00 has passed, say at 21:30, the start moves to tomorrow at 20:00;
            // milliseconds stay as read from now.
            if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        val event = contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, getString(R.string.calendar_event))
            put(CalendarContract.Events.DTSTART, start.timeInMillis)
            // A repeating event takes a duration instead of an end time; PT10M is ten minutes.
            put(CalendarContract.Events.DURATION, "PT10M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }) ?: return false
        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            // parseId reads the new event's id from its URI, and 0 minutes alerts at the event's
            // start.
            put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(event))
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        // True once the event exists; the reminder insert's result is not checked.
        return true
    }
}
