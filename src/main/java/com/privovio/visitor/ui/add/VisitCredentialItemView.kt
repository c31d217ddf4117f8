/*
 * A list row that shows an icon, a name and either a check box or an arrow. Callers set its look
 * through setSelectable, setIcon, setName and setItemEnabled. Input reaches callers in two ways:
 * check-box toggles go to setOnCheckedListener and row taps go to setOnItemClick. setChecked
 * detaches the check-box listener and does not restore it, so setOnCheckedListener must be called
 * after setChecked for later toggles to be reported.
 */
package com.privovio.visitor.ui.add

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.privovio.basebusiness.result.EmptyHolder
import com.privovio.basebusiness.result.ValueHolder
import com.privovio.visitor.ViewIds

class VisitCredentialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
{

    // The listener is removed first so that changing the state does not notify it
    fun setChecked(checked: Boolean) {
        findViewById<CheckBox>(ViewIds.cbCheck).setOnCheckedChangeListener(null)
        findViewById<CheckBox>(ViewIds.cbCheck).isChecked = checked
    }

    fun setItemEnabled(enabled: Boolean) {
        // The row is dimmed to half opacity while disabled. Disabling the view itself also stops
        // it from delivering taps to the listener set by setOnItemClick.
        alpha = if (enabled) 1f else 0.5f
        findViewById<CheckBox>(ViewIds.cbCheck).isEnabled = enabled
        this.isEnabled = enabled
    }

    fun setOnCheckedListener(listener: ((Boolean) -> Unit)?)
    {
        // This replaces any earlier listener, including the null one that setChecked leaves. A
        // null lambda still installs a listener that does nothing.
        findViewById<CheckBox>(ViewIds.cbCheck).setOnCheckedChangeListener { _, isChecked ->
            listener?.invoke(isChecked)
        }
    }

    fun setOnItemClick(onClick: (() -> Unit)?)
    {
        setOnClickListener {
            onClick?.invoke()
        }
    }

    // Selectable items show the check box, the others show the arrow
    fun setSelectable(selectable: Boolean) {
        // The selectable branch applies its visibility and yields ValueHolder, whose case below
        // does nothing. false yields EmptyHolder, whose case hides the check box and shows the
        // arrow instead.
        when (if (selectable) {
            findViewById<CheckBox>(ViewIds.cbCheck).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ivArrow).visibility = View.GONE
            ValueHolder(Unit)
        } else {
            EmptyHolder
        }) {
            is EmptyHolder -> {
                findViewById<CheckBox>(ViewIds.cbCheck).visibility = View.GONE
                findViewById<ImageView>(ViewIds.ivArrow).visibility = View.VISIBLE
            }
            is ValueHolder<*> -> {
            }
        }
    }
    fun setIcon(iconRes: Int)
    {
        findViewById<ImageView>(ViewIds.ivIcon).setImageResource(iconRes)
    }
    fun setName(name: CharSequence)
    {
        findViewById<TextView>(ViewIds.tvName).text = name
    }
}
