package com.ui.armap.adapter

/**
 * code：业务侧逻辑错误code
 * msg：接口返回错误信息
 * error：调用接口抛出异常信息
 */
class RetrofitResponseException: Exception() {
    /**
     * Fields are private with no setter, so outside code only ever sees the defaults: code 0, msg
     * and error null.
     */
    private var code: Int = 0
    private var msg: String? = null
    private var error: String? = null

    fun getMsg(): String? {
        return this.msg
    }

    override fun toString(): String {
        return "code: $code msg: $msg error: $error"
    }
}
