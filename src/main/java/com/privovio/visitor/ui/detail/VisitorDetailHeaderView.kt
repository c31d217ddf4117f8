/*
 * Renders the header of the visitor detail screen: each setter looks up one child TextView by id
 * and changes its text, visibility or style. Company and phone collapse when empty, and setStatus
 * maps a numeric visitor status to a label, background and text color. The phone TextView serves
 * two roles: setMobilePhone fills it and setCallClicked makes it the tap target for calling.
 * Children are looked up on every call, so they must exist in this layout before any setter runs.
 */
package com.privovio.visitor.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privovio.visitor.ColorIds
import com.privovio.visitor.DrawableIds
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds

class VisitorDetailHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {




    /**
     * Wraps the callback in a listener on the phone view; with null the tap is still accepted but
     * does nothing. If setMobilePhone has hidden the view, there is nothing to tap.
     */
    fun setCallClicked(callback: (() -> Unit)?) {
        findViewById<TextView>(ViewIds.tvPhone).setOnClickListener { callback?.invoke() }
    }

    fun setCompany(company: CharSequence) {
        findViewById<TextView>(ViewIds.tvCompany).apply {
            // GONE rather than INVISIBLE, so an empty company takes no space in the header.
            visibility = if (company.isEmpty()) View.GONE else View.VISIBLE
            text = company
        }
    }

    fun setIsSchedule(isSchedule: Boolean) {
    }

    fun setIsScheduleBeDate(isScheduleBeDate: Boolean) {
    }

    fun setMobilePhone(phone: CharSequence) {
        findViewById<TextView>(ViewIds.tvPhone).apply {
            // An empty number hides the view, and with it the call tap target set in
            // setCallClicked.
            visibility = if (phone.isEmpty()) View.GONE else View.VISIBLE
            text = phone
        }
    }

    fun setName(name: CharSequence) {
        findViewById<TextView>(ViewIds.tvName).apply {
            // Unlike company and phone, the name view is never hidden for empty input.
            text = name
        }

    }

    fun setStatus(status: Int) {
        // Statuses 2 and 3 share the visiting background and color, and 4 and 5 share the plain
        // background and visited color, so only the label tells each pair apart. Any other value,
        // such as 0, leaves the status view as it was.
        when (status) {
            1 ->
                //访客状态为待来访；
                findViewById<TextView>(ViewIds.tvStatus).apply {
                    setText(StringResources.visitor_status_upcoming)
                    setBackgroundResource(DrawableIds.visitor_detail_status_upcoming_bg)
                    setTextColor(ContextCompat.getColor(this@VisitorDetailHeaderView.context, ColorIds.visitor_color_upcoming))
                }
            2 ->
                //访客状态为on-schedule；
                findViewById<TextView>(ViewIds.tvStatus).apply {
                    // Gives the same result as the setText(resId) calls in the other branches.
                    text = this@VisitorDetailHeaderView.context.getString(StringResources.visitor_status_on_schedule)
                    setBackgroundResource(DrawableIds.visitor_detail_status_visiting_bg)
                    setTextColor(ContextCompat.getColor(this@VisitorDetailHeaderView.context, ColorIds.visitor_color_visiting))
                }
            3 ->
                //访客状态为来访中;
                findViewById<TextView>(ViewIds.tvStatus).apply {
                    setText(StringResources.visitor_status_visiting)
                    setBackgroundResource(DrawableIds.visitor_detail_status_visiting_bg)
                    setTextColor(ContextCompat.getColor(this@VisitorDetailHeaderView.context, ColorIds.visitor_color_visiting))
                }
            4 ->
                //访客状态为已离开；
                findViewById<TextView>(ViewIds.tvStatus).apply {
                    setText(StringResources.visitor_status_visited)
                    setBackgroundResource(DrawableIds.visitor_detail_status_bg)
                    setTextColor(ContextCompat.getColor(this@VisitorDetailHeaderView.context, ColorIds.visitor_color_visited))
                }
            5 ->
                //访客状态为已取消；
                findViewById<TextView>(ViewIds.tvStatus).apply {
                    setText(StringResources.visitor_status_canceled)
                    setBackgroundResource(DrawableIds.visitor_detail_status_bg)
                    setTextColor(ContextCompat.getColor(this@VisitorDetailHeaderView.context, ColorIds.visitor_color_visited))
                }
            6 ->
                //访客状态为未赴约
                findViewById<TextView>(ViewIds.tvStatus).apply {
                    setText(StringResources.visitor_status_not_visited)
                    setBackgroundResource(DrawableIds.visitor_detail_status_not_visited_bg)
                    setTextColor(ContextCompat.getColor(this@VisitorDetailHeaderView.context, ColorIds.visitor_color_not_visited))
                }
            else -> {
            }
        }

    }
    //通过visitor返回的status值设定状态的样式


}
