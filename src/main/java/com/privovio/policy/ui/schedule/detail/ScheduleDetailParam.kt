/*
 * Mutable holder for one schedule detail: an optional holiday group and titles, plus several day
 * lists, with ScheduleDetailListGetter reading saveDays to pick the days to save.
 */
package com.privovio.policy.ui.schedule.detail

import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.HolidayGroup

class ScheduleDetailParam  {
     var holidayGroup: HolidayGroup ?= null
     var selectedDays: ArrayList<DaySchedule> = ArrayList()
     var title: String ?= null
     var subtitle: String ?= null
     var originalDays: List<DaySchedule> = ArrayList()
     var pendingDays: List<DaySchedule> = ArrayList()
     var addedDays: List<DaySchedule> = ArrayList()
     var removedDays: List<DaySchedule> = ArrayList()
     var changedDays: List<DaySchedule> = ArrayList()
     var allDays: List<DaySchedule> = ArrayList()
     /**
      * Starts empty, so ScheduleDetailListGetter returns an empty list until a caller assigns
      * this.
      */
     var saveDays: List<DaySchedule> = ArrayList()
     var edited: Boolean = false
}
