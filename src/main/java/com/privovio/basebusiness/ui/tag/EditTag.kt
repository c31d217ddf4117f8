package com.privovio.basebusiness.ui.tag

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * A tag input: the tags entered so far as chips, followed by the text field for the next one.
 * The keyboard's done/enter adds the text as a tag (addTag); tapping a chip, or backspace in the
 * empty field on the last chip, deletes it.
 */
class EditTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    interface OnTagAddCallback {
        /** Return false to refuse the tag. */
        fun onTagAdd(s: String): Boolean
    }

    interface OnTagDeletedCallback {
        fun onTagDeleted(item: String)
    }

    private val tagValues = mutableListOf<String>()

    private var tagAddCallBack: OnTagAddCallback? = null

    private var tagDeletedCallback: OnTagDeletedCallback? = null

    val editText: EditText = EditText(context).apply {
        background = null
        minWidth = dp(80)
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_DONE
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    /** The tags shown, in order; setting it replaces them (no callbacks). */
    var tagList: List<String>
        get() = tagValues.toList()
        set(value) {
            tagValues.toList().forEach { removeTagView(it) }
            tagValues.clear()
            value.forEach { addTagView(it) }
        }

    init {
        flexWrap = FlexWrap.WRAP
        addView(editText, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        editText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                addTag(editText.text.toString())
                true
            } else {
                false
            }
        }
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                editText.text.isEmpty() && tagValues.isNotEmpty()
            ) {
                deleteTag(tagValues.last())
                true
            } else {
                false
            }
        }
    }

    fun setTagAddCallBack(callback: OnTagAddCallback?) {
        tagAddCallBack = callback
    }

    fun setTagDeletedCallback(callback: OnTagDeletedCallback?) {
        tagDeletedCallback = callback
    }

    /**
     * Adds the trimmed text as a tag when it is not empty, not already there and the add callback
     * accepts it; the text field is cleared then.
     */
    fun addTag(tag: String?) {
        val value = tag?.trim() ?: return
        if (value.isEmpty() || tagValues.contains(value)) {
            editText.setText("")
            return
        }
        if (tagAddCallBack?.onTagAdd(value) == false) return
        addTagView(value)
        editText.setText("")
    }

    private fun deleteTag(tag: String) {
        if (!tagValues.remove(tag)) return
        removeTagView(tag)
        tagDeletedCallback?.onTagDeleted(tag)
    }

    private fun addTagView(value: String) {
        tagValues.add(value)
        val chip = TextView(context).apply {
            text = value
            tag = value
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#006FFF"))
            setPadding(dp(8), dp(4), dp(8), dp(4))
            background = GradientDrawable().apply {
                cornerRadius = dp(4).toFloat()
                setColor(Color.parseColor("#1A006FFF"))
            }
            setOnClickListener { deleteTag(value) }
        }
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, dp(4), dp(8), dp(4))
        }
        addView(chip, indexOfChild(editText), params)
    }

    private fun removeTagView(value: String) {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child !== editText && child.tag == value) {
                removeViewAt(i)
                return
            }
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
