/*
 * Lets the user pick a start and an end time of day on four wheels inside a bottom sheet, and
 * forces the sheet fully open after its first layout. Callers set optional initial times, a
 * minimum start and a maximum end through the setters before showing it, and each pair uses -1 to
 * mean unset. Wheel selection listeners snap values back into the allowed window and keep the
 * start hour from passing the end hour. The OK button hands the four current wheel positions to
 * listener and closes the sheet, while the close icon closes it with no callback.
 */
package com.privovio.basebusiness.ui.datepicker.range

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.ui.wheelview.adapter.NumericWheelAdapter
import com.privovio.basebusiness.ui.wheelview.view.WheelView

class TimeRangeDialog : BottomSheetDialogFragment() {

    /**
     * 记录最早开始时间
     */
    private var minStartHour = -1
    /**
     * An hour of -1 turns off the minimum entirely, and the minute applies only together with a
     * set hour. Both are read only when a wheel moves, so they may also be set after the view
     * exists.
     */
    private var minStartMinute = -1

    /**
     * 记录最晚结束时间
     */
    private var maxEndHour = -1
    /**
     * Same rule as the minimum: an hour of -1 disables the cap, and the minute is honoured only
     * alongside a set hour.
     */
    private var maxEndMinute = -1

    /**
     * 初始化开始结束时间
     */
    private var initStartHour = -1
    /**
     * These are read only once, in onViewCreated, so setInitialTimes must be called before the
     * view is created. A value of -1 leaves that wheel where it starts.
     */
    private var initStartMinute = -1
    private var initEndHour = -1
    private var initEndMinute = -1

    /**
     * Optional. When it is null, the OK button still dismisses the sheet but reports nothing.
     */
    var listener: TimeSelectListener? = null

    /**
     * 设置初始化时间
     */
    fun setInitialTimes(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        // Values are stored as given, with no range check, and are later used directly as wheel
        // positions.
        initStartHour = startHour
        initStartMinute = startMinute
        initEndHour = endHour
        initEndMinute = endMinute
    }

    fun setMaxEnd(hour: Int, minute: Int) {
        maxEndHour = hour
        maxEndMinute = minute
    }

    fun setMinStart(hour: Int, minute: Int) {
        minStartHour = hour
        minStartMinute = minute
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            LayoutIds.uum_time_range_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside do not close the sheet, so only the close icon and OK end
        // it.
        isCancelable = false

        // The sheet container is reachable only after layout. The listener expands it once and
        // then removes itself, so later layouts do not force it open again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val sheetDialog = dialog as BottomSheetDialog
                val bottomSheet = sheetDialog.findViewById<FrameLayout>(
                    BaseBusinessIds.design_bottom_sheet
                )
                // The !! throws if the dialog has no view with this id.
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
                    bottomSheet!!
                )
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The code below uses each wheel's currentItem directly as an hour or a minute, matching
        // these ranges that start at 0.
        val hourAdapter = NumericWheelAdapter(0, 23)
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour).apply {
            adapter = hourAdapter
        }
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour)
            .setGravity(Gravity.CENTER)
        // Skipped when no initial time was set, which leaves the wheel at its default position.
        if (initStartHour != -1) {
            requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour)
                .currentItem = initStartHour
        }

        val minuteAdapter = NumericWheelAdapter(0, 59)
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute).apply {
            adapter = minuteAdapter
        }
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute)
            .setGravity(Gravity.CENTER)
        if (initStartMinute != -1) {
            requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute)
                .currentItem = initStartMinute
        }

        requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour).apply {
            adapter = NumericWheelAdapter(0, 23)
        }
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour)
            .setGravity(Gravity.CENTER)
        if (initEndHour != -1) {
            requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour)
                .currentItem = initEndHour
        }

        requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute).apply {
            adapter = NumericWheelAdapter(0, 59)
        }
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute)
            .setGravity(Gravity.CENTER)
        if (initEndMinute != -1) {
            requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute)
                .currentItem = initEndMinute
        }

        // Example with a minimum of 9:30: scrolling the start to 7 while the minute shows 10 snaps
        // the start to 9:30, but a minute already at 45 stays.
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour)
            .setOnItemSelectedListener { index ->
                if (minStartHour != -1 && index < minStartHour) {
                    requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour)
                        .currentItem = minStartHour
                    if (minStartMinute != -1) {
                        if (requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute)
                                .currentItem < minStartMinute
                        ) {
                            requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute)
                                .currentItem = minStartMinute
                        }
                    }
                }
                // Runs after the minimum-start check above, so a clamp to the minimum hour can
                // still be overridden when it lies past the end hour. The start minute becomes one
                // less than the end minute, but no lower than 0.
                if (index > requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour).currentItem) {
                    // index is the scrolled value, not the clamped hour. With the end at 8:45,
                    // picking 10 sets the start to 8:44.
                    requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour)
                        .currentItem = requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour).currentItem
                    requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute)
                        .currentItem =
                        (requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute).currentItem - 1).coerceAtLeast(0)
                }
            }

        // The minute floor applies only while the start hour equals the minimum hour. With a
        // minimum of 9:30 and the start hour at 9, picking 15 snaps to 30, but at hour 10 any
        // minute stands.
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute)
            .setOnItemSelectedListener { index ->
                if (minStartMinute != -1 && minStartHour != -1) {
                    if (requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour).currentItem == minStartHour && index < minStartMinute) {
                        requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute)
                            .currentItem = minStartMinute
                    }
                }
            }

        // Example with a maximum of 18:15: picking 20 while the end minute shows 40 pulls the end
        // back to 18:15.
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour)
            .setOnItemSelectedListener { index ->
                if (maxEndHour != -1 && index > maxEndHour) {
                    requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour)
                        .currentItem = maxEndHour
                    if (maxEndMinute != -1) {
                        if (requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute)
                                .currentItem > maxEndMinute
                        ) {
                            requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute)
                                .currentItem = maxEndMinute
                        }
                    }
                }
                // Mirror of the start-hour check: the end hour is pulled back to the start hour
                // and the end minute set one past the start minute, but no higher than 59.
                if (index < requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour).currentItem) {
                    // With the start at 14:20, picking end hour 12 moves the end to 14:21.
                    requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour)
                        .currentItem = requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour).currentItem
                    requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute)
                        .currentItem =
                        (requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute).currentItem + 1).coerceAtMost(59)
                }
            }

        // Like the start-minute check, the cap applies only when the end hour sits exactly on the
        // maximum hour.
        requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute)
            .setOnItemSelectedListener { index ->
                if (maxEndMinute != -1 && maxEndHour != -1) {
                    if (requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour).currentItem == maxEndHour && index > maxEndMinute) {
                        requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute)
                            .currentItem = maxEndMinute
                    }
                }
            }

        requireView().findViewById<ImageView>(BaseBusinessIds.ivClose).setOnClickListener {
            dismiss()
        }

        // Values are read from the wheels at tap time, so they reflect any clamping done by the
        // listeners. The sheet closes after the callback, or directly when listener is null.
        requireView().findViewById<Button>(BaseBusinessIds.btOk).setOnClickListener {
            listener?.onTimeSelected(
                startHour = requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartHour).currentItem,
                startMinute = requireView().findViewById<WheelView>(BaseBusinessIds.wheelStartMinute).currentItem,
                endHour = requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndHour).currentItem,
                endMinute = requireView().findViewById<WheelView>(BaseBusinessIds.wheelEndMinute).currentItem
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the four wheel positions when OK is tapped.
     */
    interface TimeSelectListener {
        fun onTimeSelected(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int)
    }
}
