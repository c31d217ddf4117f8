/*
 * Shows a bottom sheet with month, day and year wheels preset from an epoch-millisecond argument,
 * and reports the chosen date back as a parsed timestamp. newInstance puts the starting date in
 * the arguments. onViewCreated reads that date, positions the wheels, and attaches listeners that
 * pull the day wheel back when it passes the end of the chosen month. The confirm button builds a
 * year-month-day string, parses it with the file-level DATE_FORMAT, and hands the result to the
 * listener set through setDateListener. That listener is dropped when the view is destroyed.
 */
package com.privovio.basebusiness.ui.datepicker.range

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import base.common.util.date.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.ui.wheelview.adapter.ArrayWheelAdapter
import com.privovio.basebusiness.ui.wheelview.adapter.NumericWheelAdapter
import com.privovio.basebusiness.ui.wheelview.gesture.OnValueChangedListener
import com.privovio.basebusiness.ui.wheelview.view.WheelView
import app.core.log.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateWheelDialogFragment : BottomSheetDialogFragment() {

    /**
     * Indexed 0 to 11 to match Calendar.MONTH, so a calendar month value can be used directly as
     * the wheel position.
     */
    private val   MONTHS = arrayListOf<String>(
        "January", "February", "March", "April",
        "May", "June", "July", "August", "September", "October",
        "November", "December")

    /**
     * Nulled in onDestroyView, so a view that is recreated needs setDateListener to be called
     * again before a selection is reported.
     */
    private var dateListener: OnDateSelectedListener? = null

    private val logger = AnalyticsTracker.getInstance().getLogger("ui", "DateWheelDialogFragment")

    companion object {
        fun newInstance(curDate: Long): DateWheelDialogFragment {
            val fragment = DateWheelDialogFragment()
            // onViewCreated reads this key back; without it the dialog opens on the epoch date,
            // because getLong returns 0 for a missing key.
            fragment.arguments = bundleOf("EXTRA_CUR_DATE" to curDate)
            return fragment
        }

        fun getDateFormat(): SimpleDateFormat {
            return DATE_FORMAT
        }
    }

    fun getDateListener(): OnDateSelectedListener? {
        return dateListener
    }

    fun setDateListener(listener: OnDateSelectedListener?) {
        dateListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.uum_time_date_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dateListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //提前展开BottomSheetDialog
        isCancelable = true
        // After the first layout that finds the sheet frame, this forces the sheet expanded and
        // not hideable, then removes itself so it runs only once. If the frame is absent it
        // throws.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                ((dialog as BottomSheetDialog))!!.findViewById<FrameLayout>(BaseBusinessIds.design_bottom_sheet)
                    ?.let { d ->
                        val behavior = BottomSheetBehavior.from(d)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.isHideable = false
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    } ?: throw NullPointerException()
            }

        })

        // The current time is used only when there are no arguments at all. Arguments that lack
        // the key give 0.
        var curDate = arguments?.getLong("EXTRA_CUR_DATE") ?: System.currentTimeMillis()

        logger.log("=init=$curDate")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = curDate
        val currDay = calendar.get(Calendar.DATE)
        // Calendar.MONTH is zero-based, so it can be used directly as the month wheel index. For
        // example, March gives 2.
        val currMouth = calendar.get(Calendar.MONTH)
        val currYear = calendar.get(Calendar.YEAR)
        logger.log("=init=" + currYear + currMouth + currDay)

        val wv_mouth = view.findViewById<WheelView>(BaseBusinessIds.wheelMouth)
        wv_mouth.setAdapter(ArrayWheelAdapter(MONTHS))
        wv_mouth.setGravity(Gravity.CENTER)

        wv_mouth.setCurrentItem(currMouth)

        val wv_day = view.findViewById<WheelView>(BaseBusinessIds.wheelDay)
        wv_day.setAdapter(NumericWheelAdapter(1, 31))
        wv_day.setGravity(Gravity.CENTER)

        // Day wheel positions start at 0 for day 1, so day 15 is position 14.
        wv_day.setCurrentItem(currDay - 1)

        val wv_year = view.findViewById<WheelView>(BaseBusinessIds.wheelYear)

        // Year positions are offsets from 1970. For example, 2024 is position 54.
        wv_year.setAdapter(NumericWheelAdapter(1970, 5000))
        wv_year.setGravity(Gravity.CENTER)

        // For a year outside 1970 to 5000, the year wheel is left on whatever item it starts on.
        if (1970 <= currYear && 5000 >= currYear) {
            wv_year.setCurrentItem(currYear - 1970)
        }
        // A year change can only shorten February, so the day wheel is clamped only when the month
        // wheel shows 2. For example, 29 February moves to 28 when the year becomes 2023.
        wv_year.setOnItemSelectedListener(object : OnValueChangedListener{
            override fun onItemSelected(position: Int) {
                val year: Int = wv_year.getCurrentItem() + 1970
                logger.log("=year=$year")
                val mouth = wv_mouth.getCurrentItem() + 1
                if (mouth == 2) {
                    val dayOfMouth: Int = getDaysInMonth(year, "2")
                    val curDay = wv_day.getCurrentItem() + 1
                    if (curDay > dayOfMouth) {
                        wv_day.setCurrentItem(dayOfMouth - 1)
                    }
                }
            }

        })

        // Clamps the day to the new month's length. For example, 31 January becomes 30 after
        // switching to April.
        wv_mouth.setOnItemSelectedListener(object : OnValueChangedListener{
            override fun onItemSelected(position: Int) {
                val year: Int = wv_year.getCurrentItem() + 1970
                val mouth = wv_mouth.getCurrentItem() + 1

                val daysInMouth: Int = getDaysInMonth(year, mouth.toString())
                logger.log("=year=$year==mouth=$mouth")

                val currDay = wv_day.getCurrentItem() + 1
                if (currDay > daysInMouth) {
                    wv_day.setCurrentItem(daysInMouth - 1)
                }
            }

        })


        // The day wheel always offers 1 to 31, so this pulls an invalid pick back. For example, 31
        // in June goes to 30.
        wv_day.setOnItemSelectedListener(object : OnValueChangedListener{
            override fun onItemSelected(position: Int) {

                val year: Int = wv_year.getCurrentItem() + 1970
                val mouth = wv_mouth.getCurrentItem() + 1
                val daysInMouth: Int = getDaysInMonth(year, mouth.toString())
                logger.log("=year=$year==mouth=$mouth")

                val currDay = wv_day.getCurrentItem() + 1
                if (currDay > daysInMouth) {
                    wv_day.setCurrentItem(daysInMouth - 1)
                }

            }
        })


        view.findViewById<TextView>(BaseBusinessIds.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(BaseBusinessIds.tvDown).setOnClickListener {
            // Detaches all three clamping listeners, so none of them fires while the chosen values
            // are read and the sheet is dismissed.
            clearWheelListeners()
            val yearSelected: Int = wv_year.getCurrentItem() + 1970
            // formatMonth turns the zero-based index into a two-digit month. For example, index 2
            // gives "03".
            val monthSelected = formatMonth(wv_mouth.getCurrentItem()) ?: "01"
            val daySelected = wv_day.getCurrentItem() + 1
            // The day is not zero-padded. For example, 5 March 2024 becomes "2024-03-5" before
            // parsing with the "yyyy-MM-dd" pattern.
            val time = "$yearSelected-$monthSelected-$daySelected"
            logger.log(time)
            curDate = DateUtils.parseDate(time, DATE_FORMAT)
            logger.log("=cur=$curDate")
            dateListener?.onDateSelected(curDate)
            dismiss()
        }

    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Long)
    }

    /**
     * Any month string other than the listed ones, including "2", falls through to the leap-year
     * rule. For example, 2000 and 2024 give 29, while 1900 and 2023 give 28.
     */
    private fun getDaysInMonth(year: Int, month: String): Int {
        when (month) {
            "1", "3", "5", "7", "8", "10", "12" -> return 31
            "4", "6", "9", "11" -> return 30
            else -> return if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
        }
    }

    private fun clearWheelListeners() {
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelYear).setOnItemSelectedListener(null)
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelMouth).setOnItemSelectedListener(null)
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelDay).setOnItemSelectedListener(null)
    }


}

private val ZERO_PADDED_MONTHS = arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09")

/**
 * Indices 0 to 8 map to "01" to "09". Larger indices are turned into plain text after adding 1.
 * For example, 9 gives "10" and 11 gives "12".
 */
private fun formatMonth(month: Int): String? {
    return if (month in 0..8) {
        ZERO_PADDED_MONTHS[month]
    } else {
        "${month + 1}"
    }
}

/**
 * Shared at file level and returned by the companion's getDateFormat. The confirm handler parses
 * with this same pattern.
 */
private var DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
