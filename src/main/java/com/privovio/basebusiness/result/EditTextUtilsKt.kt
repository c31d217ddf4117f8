/*
 * EditText helpers for tracked text watchers, the soft keyboard, change callbacks and setting text
 * only when it differs. Watchers added through addTextWatcher are also kept in a list stored as a
 * view tag, so clearWatchers removes exactly those. Watchers added straight through
 * addTextChangedListener are not tracked.
 */
package com.privovio.basebusiness.result

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

fun EditText.addTextWatcher(watcher: TextWatcher?) {
    watcher?.let {
        this.addTextChangedListener(it)
        watchersOf(this).add(it)
    }
}

inline fun EditText.clearTextChangedListeners() = this.clearWatchers()

fun EditText.clearWatchers() {
    val watchers = watchersOf(this)
    watchers.forEach { removeTextChangedListener(it) }
    watchers.clear()
}

/**
 * Uses the view's own id as the tag key. The list is created and stored on first use, so every
 * later call gets the same list.
 */
private fun watchersOf(text: EditText): MutableList<TextWatcher> {
    var watchers = text.getTag(text.id) as MutableList<TextWatcher>?

    if (watchers == null) {
        watchers = mutableListOf()
        text.setTag(text.id, watchers)
    }

    return watchers
}

inline fun EditText.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}


/**
 * Returns false for the same reference or two nulls, and true if only one side is null or the
 * lengths differ. A Spanned source is compared with equals, so spans can count; otherwise
 * characters are compared one by one, e.g. "abc" against "abd" differs at index 2.
 */
private fun isTextDifferent(source: CharSequence?, other: CharSequence?): Boolean {
    if (source === other) return false
    if (source == null || other == null) return true

    val len = source.length

    if (len != other.length) return true

    if (source is Spanned) {
        return source != other
    }

    for (i in 0 until len) {
        if (source[i] != other[i]) return true
    }

    return false
}

/**
 * @param listener 参数为最新的输入框内容
 * 添加文本改变监听
 */
fun EditText.onChange(listener: ((text: String) -> Unit)?) =
    addTextWatcher(object : TextWatcher {
        // Passes the whole current text after each edit, not just the changed range.
        override fun afterTextChanged(s: Editable) {
            listener?.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })


/**
 * 只有内容变更，才会设置TextView的文本
 */
private fun setTextIfChanged(view: TextView, text: CharSequence?): Boolean {
    return if (isTextDifferent(text, view.text)) {
        view.text = text
        true
    } else {
        false
    }
}

/**
 * 避免因文本没有更改而导致光标跳动；
 * 因为不直接依赖EditText的text对比，所以文本变更时，会先把文本更新为heredity;
 * 此处还有一个弊端，就是对于listener又会释放一次事件（内容没有变更，但会收到变更事件）
 */
fun EditText.setTextAndCursor(heredity: CharSequence?) {
    // The cursor moves to the end only when the text was actually replaced; setting "hi" on a
    // field that already shows "hi" leaves the cursor where it is.
    if (setTextIfChanged(this, heredity)) {
        this.setSelection(length())
    }
}

/**
 * 请求焦点并显示键盘
 */
inline fun EditText.showSoftInput() {
    // Focus is requested first, because the input method service shows the keyboard only for a
    // focused view. The request is explicit but not forced, so hideSoftInput closes it again.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
}
