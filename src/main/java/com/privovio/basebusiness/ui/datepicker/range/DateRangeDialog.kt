/*
 * Builds its view in code: two date texts, an error line and a Done text in a vertical layout.
 * Tapping a date opens a DateWheelDialogFragment seeded with that date; its answer replaces since
 * or until and redraws both texts. The arguments from newInstance set the starting dates, the
 * display time zone and the day limit each time the view is created.
 */
package com.privovio.basebusiness.ui.datepicker.range

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A start and an end date, each picked on the date wheels (DateWheelDialogFragment), shown in the
 * given time zone. Done hands the range to the listener when the end is not before the start and
 * the range spans at most [limitDays] days; the end date counts to its last millisecond.
 * [written by systemlog, from LogsFragment.openExportPage]
 */
class DateRangeDialog : BottomSheetDialogFragment() {

    companion object factory {
        /**
         * A null start or end becomes the current time.
         */
        fun newInstance(since: Long?, until: Long?, timeZone: String?, limitDays: Int): DateRangeDialog {
            return DateRangeDialog().apply {
                arguments = bundleOf(
                    "EXTRA_SINCE" to (since ?: System.currentTimeMillis()),
                    "EXTRA_UNTIL" to (until ?: System.currentTimeMillis()),
                    "EXTRA_TIME_ZONE" to timeZone,
                    "EXTRA_LIMIT" to limitDays
                )
            }
        }

        /**
         * 86,400,000 ms in one day.
         */
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }

    interface OnRangeSelectedListener {
        fun onRangeSelected(since: Long, until: Long)
    }

    private var listener: OnRangeSelectedListener? = null
    private var since = 0L
    private var until = 0L

    fun setListener(listener: OnRangeSelectedListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        since = args.getLong("EXTRA_SINCE")
        until = args.getLong("EXTRA_UNTIL")
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.US)
        // A null or empty time zone leaves the formatter on the device's default zone.
        args.getString("EXTRA_TIME_ZONE")?.takeIf { it.isNotEmpty() }?.let { format.timeZone = TimeZone.getTimeZone(it) }
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val start = TextView(context)
        val end = TextView(context)
        val error = TextView(context)
        val done = TextView(context).apply { text = "Done" }
        fun show() {
            start.text = format.format(since)
            end.text = format.format(until)
        }
        start.setOnClickListener { pick(since) { since = it; show() } }
        end.setOnClickListener { pick(until) { until = it; show() } }
        done.setOnClickListener {
            // Moves the end to the last millisecond of the day that starts at until. Worked case
            // with limit 7 and since at the start of a day: an until 6 days later gives a span of
            // 7 days minus 1 ms, which divides to 6 and passes. An until 7 days later divides to 7
            // and is rejected. A limit of 0 rejects every range.
            val last = until + DAY_MILLIS - 1
            val limit = args.getInt("EXTRA_LIMIT")
            when {
                until < since -> error.text = "The end date is before the start date"
                (last - since) / DAY_MILLIS >= limit -> error.text = "Choose at most $limit days"
                else -> {
                    listener?.onRangeSelected(since, last)
                    dismiss()
                }
            }
        }
        show()
        listOf(start, end, error, done).forEach { root.addView(it) }
        return root
    }

    private fun pick(current: Long, chosen: (Long) -> Unit) {
        DateWheelDialogFragment.newInstance(current).also {
            it.setDateListener(object : DateWheelDialogFragment.OnDateSelectedListener {
                override fun onDateSelected(date: Long) = chosen(date)
            })
            // Shown on the child fragment manager, so the wheel belongs to this dialog.
            it.show(childFragmentManager, "DateWheelDialogFragment")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is dropped with the view, so the dialog holds no reference to the caller
        // once its view is gone.
        listener = null
    }
}
