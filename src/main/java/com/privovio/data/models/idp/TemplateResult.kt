/*
 * Groups an optional form, a roles list, text and a pair of content strings into one result.
 */
package com.privovio.data.models.idp

data class TemplateResult(
    val form: TemplateAdvancedForm?,
    val roles: ArrayList<AppRole>?,
    val text: TemplateText?,
    //高级自定义操作 内容
    val content: Pair<String, String>? = null
)
