/*
 * Shows a users card: a name, an "active / total" caption and the active share as a colour-coded
 * whole percent. bindData computes that percent with calcPercent and styles it with setRateText,
 * whose thresholds match DashboardLogView's.
 */
package com.ui.android.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ui.android.ViewIds
import com.ui.uid.manager.R
import java.math.BigDecimal

class DashboardUsersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    init {
        inflate(context, R.layout.dashboard_ceo_site_user_item,this)
    }

    private fun calcPercent(active: Int, total: Int): Int {
        // A zero total yields -1, which setRateText shows as grey dashes. Otherwise the ratio is
        // rounded half up to two decimals and scaled to a whole percent: 1 / 8 = 0.125 becomes
        // 0.13, then 13. Active above total gives over 100, so 5 / 4 gives 125.
        return if (total == 0) {
            -1
        } else {
            val percent: BigDecimal = BigDecimal(active.toDouble() / total.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP) //保留两位小数
            percent.movePointRight(2).toInt()
        }
    }

    private fun setRateText(numView: TextView, rate: Int) {
        if (rate == -1) {
            numView.setTextColor(Color.parseColor("#a4a7b5"))
            numView.text = "--"
            return
        }
        if (rate >= 99) {
            numView.setTextColor(Color.parseColor("#39cc64"))
        } else {
            if (!(90 <= rate && 98 >= rate)) {
                numView.setTextColor(Color.parseColor("#f7151a"))
            } else {
                numView.setTextColor(Color.parseColor("#f5a623"))
            }
        }
        numView.text = "$rate%"
    }

    fun bindData(name: String, total: Int, active: Int, listener: () -> Unit) {
        findViewById<TextView>(ViewIds.tvName).text = name
        findViewById<TextView>(ViewIds.tvTip).text = "$active active / $total in total"
        // Each bind recomputes the percent and replaces the previous click listener.
        val num = calcPercent(active, total)
        setRateText(findViewById<TextView>(ViewIds.tvNum), num)

        findViewById<ConstraintLayout>(ViewIds.content).setOnClickListener { listener() }
    }
}
