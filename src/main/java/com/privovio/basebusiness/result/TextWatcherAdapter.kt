/*
 * Adapts TextWatcher to optional lambdas. Each override passes its arguments to the stored
 * function and does nothing when that function is null. Calling doAfterTextChanged or
 * doOnTextChanged again replaces the earlier lambda rather than adding a second one, so only the
 * last one set runs.
 */
package com.privovio.basebusiness.result

import android.text.Editable
import android.text.TextWatcher

/**
 * 继承自TextWatcher，内部封装个3个函数用来予外部/上层自行回调对应事件
 */
class TextWatcherAdapter : TextWatcher {
    private var beforeTextChangedFunc: ((value: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null //回调字符变动前
    private var onTextChangedFunc: ((value: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null //回调字符变动中
    private var afterTextChangedFunc: ((value: Editable?) -> Unit)? = null //回调字符变动后

    fun doAfterTextChanged(func: (value: Editable?) -> Unit) {
        afterTextChangedFunc = func
    }

    fun doOnTextChanged(func: (value: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        onTextChangedFunc = func
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedFunc?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedFunc?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedFunc?.invoke(s, start, before, count)
    }

}
