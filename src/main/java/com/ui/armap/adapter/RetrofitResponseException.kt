package com.ui.armap.adapter

/**
 * code：业务侧逻辑错误code
 * msg：接口返回错误信息
 * error：调用接口抛出异常信息
 */
class RetrofitResponseException(): Exception() {
    /**
     * Fields are private and set only through the constructor below; the no-argument form keeps
     * the defaults: code 0, msg and error null.
     */
    private var code: Int = 0
    private var msg: String? = null
    private var error: String? = null

    constructor(code: Int, msg: String?, error: String?) : this() {
        this.code = code
        this.msg = msg
        this.error = error
    }

    fun getMsg(): String? {
        return this.msg
    }

    override fun toString(): String {
        return "code: $code msg: $msg error: $error"
    }
}
