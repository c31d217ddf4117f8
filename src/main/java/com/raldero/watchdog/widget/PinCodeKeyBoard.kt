/*
 * Provides a digit keypad view that inflates its own layout and reports each tap through one
 * optional callback. The init block wires the ten digit TextViews and the delete ImageButton to
 * this view's onClick. It also gives the digits a shared color state list. onClick maps the tapped
 * view's id to either a digit string or a delete call. Nothing is reported until mCallback is set,
 * so taps made before then are dropped.
 */
package com.raldero.watchdog.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raldero.watchdog.R

class PinCodeKeyBoard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {

    private val viewCache = HashMap<Int, View?>()

    init {
        // The layout must be inflated into this view first, because every findCachedView call
        // below searches this view and its children.
        inflate(context, R.layout.layout_pin_code_keyboard, this)
        (findCachedView(R.id.tvOne) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvTwo) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvOne) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvThree) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvFour) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvFive) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvSix) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvSeven) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvEight) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvNine) as TextView).setOnClickListener(this)
        (findCachedView(R.id.tvZero) as TextView).setOnClickListener(this)
        (findCachedView(R.id.ivDel) as ImageButton).setOnClickListener(this)
        // Applies the digit colors once at creation; callers can run resetNumberColors again later
        // to reapply them.
        resetNumberColors()
    }


    /**
     * Sets a color state list rather than a single color, so a digit's text color can change with
     * the view's state.
     */
    private fun setTextViewColorList(tv: TextView) {
        tv.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.color_pin_code_num
            )
        )
    }

    fun resetNumberColors() {
        setTextViewColorList(findCachedView(R.id.tvOne) as TextView)
        setTextViewColorList(findCachedView(R.id.tvTwo) as TextView)
        setTextViewColorList(findCachedView(R.id.tvThree) as TextView)
        setTextViewColorList(findCachedView(R.id.tvFour) as TextView)
        setTextViewColorList(findCachedView(R.id.tvFive) as TextView)
        setTextViewColorList(findCachedView(R.id.tvSix) as TextView)
        setTextViewColorList(findCachedView(R.id.tvSeven) as TextView)
        setTextViewColorList(findCachedView(R.id.tvEight) as TextView)
        setTextViewColorList(findCachedView(R.id.tvNine) as TextView)
        setTextViewColorList(findCachedView(R.id.tvZero) as TextView)
    }

    override fun onClick(v: View?) {
        // A null view, or an id not listed below, is ignored.
        if (v != null) {
            if (v.id == R.id.ivDel) {
                // Each branch forwards only when mCallback is set. For example, tapping tvSeven
                // calls onNumInput("7"), and ivDel calls onDeleteInput.
                mCallback?.let {
                    it.onDeleteInput()
                }
            } else if (v.id == R.id.tvOne) {
                mCallback?.let {
                    it.onNumInput("1")
                }
            } else if (v.id == R.id.tvTwo) {
                mCallback?.let {
                    it.onNumInput("2")
                }
            } else if (v.id == R.id.tvThree) {
                mCallback?.let {
                    it.onNumInput("3")
                }
            } else if (v.id == R.id.tvFour) {
                mCallback?.let {
                    it.onNumInput("4")
                }
            } else if (v.id == R.id.tvFive) {
                mCallback?.let {
                    it.onNumInput("5")
                }
            } else if (v.id == R.id.tvSix) {
                mCallback?.let {
                    it.onNumInput("6")
                }
            } else if (v.id == R.id.tvSeven) {
                mCallback?.let {
                    it.onNumInput("7")
                }
            } else if (v.id == R.id.tvEight) {
                mCallback?.let {
                    it.onNumInput("8")
                }
            } else if (v.id == R.id.tvNine) {
                mCallback?.let {
                    it.onNumInput("9")
                }
            } else if (v.id == R.id.tvZero) {
                mCallback?.let {
                    it.onNumInput("0")
                }
            }
        }
    }

    /**
     * Holds a single listener; assigning a new one replaces the old one.
     */
    var mCallback: KeyBoardCallback? = null

    /**
     * Digits arrive as one-character strings from "0" to "9". The parameter is nullable, but this
     * class never passes null.
     */
    interface KeyBoardCallback {
        /**
         * 密码键盘中数字点击回调
         */
        fun onNumInput(num: String?)

        /**
         * 密码键盘删除键点击回调
         */
        fun onDeleteInput()
    }

    /**
     * Caches child lookups by id. A null lookup is stored but retried on the next call, because
     * only non-null entries are reused.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache[id] == null) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }
}
