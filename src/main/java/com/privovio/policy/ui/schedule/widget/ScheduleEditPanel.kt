/*
 * Overlays editing controls on one schedule item: a decor view drawn over the item, an options box
 * with delete and edit buttons, and a time box. show() binds a schedule and item view and listens
 * to that view's layout changes, so each move or resize re-runs updatePanelLayout to re-range the
 * decor and reposition the boxes; hide() undoes this. The panel is the decor view's drag listener
 * and forwards every drag event to dragListener, swapping the options box for the time box while
 * an accepted drag is under way. Taps and button clicks go out through scheduleEditListener.
 */
package com.privovio.policy.ui.schedule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import com.daimajia.androidanimations.library.Techniques
import com.privovio.basebusiness.helpers.ViewAnimationUtils
import com.privovio.data.models.permission.DaySchedule
import com.privovio.policy.R
import com.privovio.policy.widget.ItemEditDecorView
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

class ScheduleEditPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemEditDecorView.DragListener<DaySchedule> {

    var scheduleEditListener: ScheduleEditListener? = null

    /**
     * Receives every drag callback the decor view sends; its onDragStart answer decides whether
     * time editing begins.
     */
    var dragListener : ItemEditDecorView.DragListener<DaySchedule>? = null

    companion object{
        private val TIME_FORMAT = SimpleDateFormat("HH:mm")
    }

    /**
     * Set only by show(); the delete and edit buttons read it, so a click before any show() throws
     * because the property is lateinit.
     */
    private lateinit var schedule: DaySchedule
    /**
     * True between show() and hide(); it gates tap handling, touch claiming and the options box.
     */
    private var editing: Boolean = false
    /**
     * Last mode given to setTimeDisplayMode: 1 start, 2 start and end, 3 end. The initial -1
     * matches no branch, so updatePanelLayout leaves the time box in place.
     */
    private var editMode = -1
    /**
     * True only while a drag accepted by dragListener is in progress; cleared on drag end and by
     * hide().
     */
    private var timeEditing = false

    private val gestureDetector = GestureDetectorCompat(context, object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Scrolls are not consumed here.
            return false
        }

        // Only gestures whose down event onDown claimed reach here, so this fires for taps above
        // the decor view while editing.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (editing){
                scheduleEditListener?.onEditPanelTapped()
                return true
            }
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            if (!editing) return false
            // Claims the gesture only for touches above the decor view's top. Returning false on
            // the down event leaves the rest of that gesture to views behind the panel.
            return e.y < findViewById<ScheduleItemEditDecorView>(R.id.decorView).y
        }
    })

    private var editingItemView: View? = null
    private var editingItemLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Creates the listener once and then returns the same instance, so the removal in hide()
     * matches the one added in show().
     */
    private fun getEditingItemViewLayoutChangeListener(): View.OnLayoutChangeListener{
        if (editingItemLayoutListener == null){
            editingItemLayoutListener = object: View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    updatePanelLayout()
                }
            }
        }
        return editingItemLayoutListener!!
    }

    private fun hideEditViews(){
        findViewById<ScheduleItemEditDecorView>(R.id.decorView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llOptions).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llTime).visibility = View.GONE
    }

    private fun formatTime(minutes: Int) : String{
        var hour = minutes / 60
        var minute = minutes - hour * 60
        if (hour == 24 && minute == 0){
            hour = 23
            minute = 59
        }
        val time = Calendar.getInstance()
        time[Calendar.HOUR_OF_DAY] = hour
        time[Calendar.MINUTE] = minute
        return TIME_FORMAT.format(time.time)
    }

    private fun updatePanelLayout() {
        val parentWidth = width
        // With no item, or before the panel has a width, there is nothing to align to, so all edit
        // views are hidden.
        if (editingItemView == null || parentWidth <= 0){
            hideEditViews()
            return
        }
        val itemViewLeft = editingItemView!!.left
        // Decor start is the item's left shifted by the decor's start padding; decor end is the
        // item's right minus the decor's right padding.
        val decorStartX = itemViewLeft - findViewById<ScheduleItemEditDecorView>(R.id.decorView).paddingStart
        val itemViewRight = editingItemView!!.right
        val decorEndX = itemViewRight - findViewById<ScheduleItemEditDecorView>(R.id.decorView).paddingRight
        // The decor's range is the item's span inset by innerPaddingHorizontal on each side: item
        // 100..300 with inset 8 gives 108..292.
        val innerPadding = findViewById<ScheduleItemEditDecorView>(R.id.decorView).innerPaddingHorizontal
        (findViewById<ScheduleItemEditDecorView>(R.id.decorView) as ScheduleItemEditDecorView).setRange(
            (itemViewLeft + innerPadding).toFloat(),
            (editingItemView!!.right - innerPadding).toFloat()
        )
        if (timeEditing){
            val llTime = findViewById<LinearLayout>(R.id.llTime)
            val layoutParams = llTime.layoutParams as LayoutParams
            when(editMode){
                // start time
                1 ->{
                    // Aligns the time box with the decor start, clamped to the panel: parent 1000,
                    // box 200 and decorStartX 900 give min(900, 800) = 800.
                    layoutParams.leftMargin = min(max(0, decorStartX),parentWidth - findViewById<LinearLayout>(R.id.llTime).width)
                    findViewById<LinearLayout>(R.id.llTime).layoutParams = layoutParams
                }

                // start and end time
                2 ->{
                    // Centres the time box over the item, then clamps it between 0 and parent
                    // width minus box width: item left 100, item width 60 and box 200 give 100 -
                    // 70 = 30.
                    val minLeft = max(0, itemViewLeft - (findViewById<LinearLayout>(R.id.llTime).width - editingItemView!!.width) / 2)
                    val maxLeft = findViewById<LinearLayout>(R.id.llTime).width
                    layoutParams.leftMargin = min(minLeft, parentWidth - maxLeft)
                    findViewById<LinearLayout>(R.id.llTime).layoutParams = layoutParams
                }

                // end time
                3 ->{
                    // Puts the box's right edge at decorEndX, but never left of decorStartX or 0:
                    // start 100, end 400 and box 200 give max(100, 200) = 200.
                    layoutParams.leftMargin = max(max(0, decorStartX), decorEndX - findViewById<LinearLayout>(R.id.llTime).width)
                    findViewById<LinearLayout>(R.id.llTime).layoutParams = layoutParams
                }
            }
        }
        if (editing) {
            // left margin
            val layoutParams = findViewById<LinearLayout>(R.id.llOptions).layoutParams as LayoutParams
            // Same centring and clamping as mode 2, but based on the options box's layout-param
            // width rather than its measured width.
            val minLeft = max(0, itemViewLeft - (layoutParams!!.width - editingItemView!!.width) / 2)
            val maxLeft = layoutParams.width
            layoutParams.leftMargin = min(minLeft, parentWidth - maxLeft)
            findViewById<LinearLayout>(R.id.llOptions).layoutParams = layoutParams
        }
    }

    private fun setEditControllersVisible(visible: Boolean){
        if (visible){
            ViewAnimationUtils.fadeInWithDuration(findViewById<ScheduleItemEditDecorView>(R.id.decorView), 100L)
            ViewAnimationUtils.animateIn(findViewById<LinearLayout>(R.id.llOptions), Techniques.FadeInUp, 100L)
        }else{
            ViewAnimationUtils.animateOutInvisible(findViewById<ScheduleItemEditDecorView>(R.id.decorView), Techniques.FadeOut, 100L)
            ViewAnimationUtils.animateOutInvisible(findViewById<LinearLayout>(R.id.llOptions), Techniques.FadeOutDown, 100L)
        }
    }

    private fun setEditTimeVisible(visible: Boolean) {
        if (visible){
            // Skips the fade-in when the box is already visible, so repeated mode updates during a
            // drag don't restart the animation.
            if (findViewById<LinearLayout>(R.id.llTime).visibility != View.VISIBLE){
                ViewAnimationUtils.animateIn(findViewById<LinearLayout>(R.id.llTime), Techniques.FadeIn, 100L)
            }
        }else{
            ViewAnimationUtils.animateOutInvisible(findViewById<LinearLayout>(R.id.llTime), Techniques.FadeOut, 100L)
        }
    }

    override fun onDragMove(x: Float, y: Float) {
        dragListener?.onDragMove(x, y)
    }

    /**
     * Must run before the delete and edit buttons are used; the given item view is the one the
     * decor and boxes follow until hide().
     */
    fun show(itemView: View?, schedule: DaySchedule){
        this.schedule = schedule
        findViewById<ScheduleItemEditDecorView>(R.id.decorView).setItemData(schedule)
        editing = true
        editingItemView = itemView
        postInvalidate()
        setEditControllersVisible(true)
        editingItemView?.addOnLayoutChangeListener(getEditingItemViewLayoutChangeListener())
        // Positions the views for the current layout at once; later layout changes of the item
        // reach here again through the listener.
        updatePanelLayout()
    }

    fun hide(){
        setEditControllersVisible(false)
        setEditTimeVisible(false)
        editingItemView?.removeOnLayoutChangeListener(getEditingItemViewLayoutChangeListener())
        editingItemView = null
        postInvalidate()
        editing = false
        timeEditing = false
        // The listener is told last, after the editing state has been cleared.
        scheduleEditListener?.onEditPanelHidden()
    }

    override fun onDragRelease(schedule: DaySchedule, direction: Int) {
        dragListener?.onDragRelease(schedule, direction)
        if (editing) {
            // While editing, the options box is hidden once a drag is released; onDragEnd shows it
            // again.
            findViewById<LinearLayout>(R.id.llOptions).visibility = View.INVISIBLE
        }
    }

    override fun onDragEnd(schedule: DaySchedule) {
        dragListener?.onDragEnd(schedule)
        // Ends time editing regardless of dragListener and always hides the time box; the options
        // box returns only if the panel is still editing.
        timeEditing = false
        if (editing) {
            findViewById<LinearLayout>(R.id.llOptions).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.llTime).visibility = View.INVISIBLE
    }

    override fun onDragStart(schedule: DaySchedule, direction: Int, x: Float): Boolean {
        // With no dragListener the drag is refused and the options box stays as it is.
        timeEditing = dragListener?.onDragStart(schedule, direction, x) ?: false
        if (timeEditing){
            findViewById<LinearLayout>(R.id.llOptions).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.llTime).visibility = View.VISIBLE
        }
        return timeEditing
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs after this panel is itself inflated from XML, so the drag and click
        // wiring below depends on the panel being created that way.
        findViewById<ScheduleItemEditDecorView>(R.id.decorView).setDragListener(this)
        findViewById<LinearLayout>(R.id.llDelete).setOnClickListener{
            scheduleEditListener?.onDeleteClicked(schedule)
        }
        findViewById<LinearLayout>(R.id.llEdit).setOnClickListener {
            scheduleEditListener?.onEditClicked(schedule)
        }
    }

    init {
        // Adds the panel's children at construction, so the findViewById calls elsewhere can find
        // them.
        LayoutInflater.from(context).inflate(com.privovio.policy.R.layout.policy_schedule_edit_panel, this, true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns the detector's verdict; on a down event that is onDown's answer, which decides
        // whether the panel gets the rest of the gesture.
        return gestureDetector.onTouchEvent(event)
    }

    @SuppressLint("SetTextI18n")
    fun setTimeDisplayMode(schedule: DaySchedule, mode: Int){
        // Mode 1 shows the start time, 2 shows both as start - end, and 3 shows the end time; any
        // other mode leaves the text unchanged but is still stored.
        when (mode) {
            1 -> {
                findViewById<TextView>(R.id.tvTime).text = formatTime(schedule.startTime)
            }

            2 -> {
                findViewById<TextView>(R.id.tvTime).text = formatTime(schedule.startTime) + " - " + formatTime(schedule.endTime)
            }

            3 -> {
                findViewById<TextView>(R.id.tvTime).text = formatTime(schedule.endTime)
            }
        }
        editMode = mode
        // The time box is shown only during an accepted drag; otherwise this call hides it.
        setEditTimeVisible(timeEditing)
    }
}
