/*
 * Shows a four-dot PIN entry that keeps the typed digits in a StringBuilder and fills one dot per
 * digit. addDigit fills dots from left to right and notifies the listener when the fourth digit
 * arrives. deleteDigit clears the last dot. reset locks input, clears everything after a short
 * pause, and unlocks later.
 */
package com.raldero.watchdog.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.raldero.watchdog.R
import com.privovio.basebusiness.helpers.AppUtils

class PinEditText(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Digits entered so far; its length is the index of the next dot to fill.
     */
    var password = StringBuilder()

    /**
     * While true, addDigit ignores input. Only reset sets it and later clears it.
     */
    var lock: Boolean = false
    var listener: PasswordListener? = null

    init {
        orientation = HORIZONTAL
        initDots()
    }


    /**
     * 创建圆点，初始为未选中状态
     */
    private fun createDot(addMargin: Boolean): ImageView {
        val dot = ImageView(context)
        val params = LayoutParams(
            AppUtils.dpToPixels(context, 16f),
            AppUtils.dpToPixels(context, 16f)
        )
        // Example: four 16dp dots with a 16dp gap between them make a row 4×16 + 3×16 = 112dp
        // wide.
        if (addMargin) {
            params.marginStart = AppUtils.dpToPixels(context, 16f)
        }
        dot.layoutParams = params
        dot.setImageResource(R.drawable.ic_pin_code_normal)
        return dot
    }

    /**
     * 初始化4个圆点
     */
    private fun initDots() {
        repeat(4) {
            // 在前三个点后面添加
            val addMargin = it != 0
            addView(createDot(addMargin))
        }
    }

    /**
     * 更新点状态
     */
    private fun updateDot(isEmpty: Boolean, dot: ImageView) {
        dot.setImageResource(if (isEmpty) R.drawable.ic_pin_code_normal else R.drawable.ic_pin_code_select)
    }

    /**
     * 添加数字：将对应位置的圆点设为选中状态
     */
    fun addDigit(digit: String) {
        // 锁定期间忽略所有输入
        if (lock) return
        val currentSize = password.length // 当前已输入数字数量
        // A fifth digit is ignored, so the listener fires once per fill until reset or deleteDigit
        // shortens the input.
        if (currentSize < 4) {
            password.append(digit) // 添加到StringBuilder
            // 将当前索引位置的圆点设为选中状态
            val dot = getChildAt(currentSize) as ImageView
            updateDot(false, dot)

            // 密码完成回调
            if (password.length == 4) {
                listener?.onPasswordComplete(password.toString())
            }
        }
    }

    /**
     * 重置所有状态
     */
    fun reset() {
        // 锁定输入
        lock = true

        // 先让已选中的圆点停留200ms
        postDelayed({
            // 清空所有圆点和输入内容
            val size = password.length // 获取当前密码长度
            if (size > 0) {
                // Clears the dots from last to first. The length is read after the delay, so any
                // deletes made in the meantime are already counted.
                for (i in size - 1 downTo 0) {
                    val dot = getChildAt(i) as ImageView
                    updateDot(true, dot)
                }
                // 清空StringBuilder
                password.setLength(0)
            }

            // 解锁输入
            postDelayed({
                // Unlocks about 1200 ms after reset was called. Digits typed during that window
                // are dropped.
                lock = false
            }, 1000)
        }, 200)


    }

    /**
     * 删除最后一位：将最后一个选中的圆点恢复为未选中状态
     */
    fun deleteDigit() {
        val size = password.length // 当前密码长度
        // Unlike addDigit, this does not check lock, so it can shorten the input while a reset is
        // pending.
        if (size > 0) {
            val lastIndex = size - 1
            // 将最后一个位置的圆点恢复为未选中状态
            val dot = getChildAt(lastIndex) as ImageView
            updateDot(true, dot)
            // 删除StringBuilder中最后一个字符
            password.deleteCharAt(lastIndex)
        }
    }

    /**
     * addDigit calls this with the buffered string as soon as it reaches four characters.
     */
    interface PasswordListener {
        /**
         * 密码输入完成回调
         *
         * @param password 4位密码字符串
         */
        fun onPasswordComplete(password: String)
    }

}
