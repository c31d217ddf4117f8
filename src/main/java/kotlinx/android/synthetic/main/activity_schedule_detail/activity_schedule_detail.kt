/*
 * Views of the schedule detail screen, with ids from the policy module's R: a status view, name
 * and holiday controls, and a Sunday-to-Saturday set of edit layouts with matching add icons, plus
 * one of each for holidays. Each property repeats findViewById when read, so code touching every
 * day should read each view once and keep it.
 */
package kotlinx.android.synthetic.main.activity_schedule_detail

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.classic.common.MultipleStatusView
import com.google.android.flexbox.FlexboxLayout
import com.privovio.policy.ui.schedule.widget.ScheduleEditLayout
import com.privovio.policy.R

// Views of layout activity_schedule_detail, looked up in the activity.

val Activity.statusView: MultipleStatusView
    get() = findViewById(R.id.statusView)

val Activity.clHoliday: LinearLayout
    get() = findViewById(R.id.clHoliday)

val Activity.etName: EditText
    get() = findViewById(R.id.etName)

val Activity.flexHoliday: FlexboxLayout
    get() = findViewById(R.id.flexHoliday)

val Activity.llHolidays: LinearLayout
    get() = findViewById(R.id.llHolidays)

val Activity.tvHoliday: TextView
    get() = findViewById(R.id.tvHoliday)

val Activity.ivArrow: ImageView
    get() = findViewById(R.id.ivArrow)

/**
 * The holiday group detail package also defines toolbar; the import picks which one is used.
 */
val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

/**
 * The weekday edit layouts run Sunday first, with holidays last as an eighth entry.
 */
val Activity.editLayoutSun: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutSun)

val Activity.editLayoutMon: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutMon)

val Activity.editLayoutTue: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutTue)

val Activity.editLayoutWed: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutWed)

val Activity.editLayoutThu: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutThu)

val Activity.editLayoutFri: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutFri)

val Activity.editLayoutSat: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutSat)

val Activity.editLayoutHolidays: ScheduleEditLayout
    get() = findViewById(R.id.editLayoutHolidays)

/**
 * The add icons follow the same Sunday-first order with holidays last, each bound to its own id
 * rather than found through its edit layout.
 */
val Activity.ivSunAdd: ImageView
    get() = findViewById(R.id.ivSunAdd)

val Activity.ivMonAdd: ImageView
    get() = findViewById(R.id.ivMonAdd)

val Activity.ivTueAdd: ImageView
    get() = findViewById(R.id.ivTueAdd)

val Activity.ivWedAdd: ImageView
    get() = findViewById(R.id.ivWedAdd)

val Activity.ivThuAdd: ImageView
    get() = findViewById(R.id.ivThuAdd)

val Activity.ivFriAdd: ImageView
    get() = findViewById(R.id.ivFriAdd)

val Activity.ivSatAdd: ImageView
    get() = findViewById(R.id.ivSatAdd)

val Activity.ivHolidaysAdd: ImageView
    get() = findViewById(R.id.ivHolidaysAdd)
