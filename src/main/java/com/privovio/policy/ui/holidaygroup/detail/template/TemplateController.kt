/*
 * Builds the template picker's rows: a fixed "do not use" row first, then one row per template id,
 * named through the formatter. checkedId decides which row shows as checked, and each row's click
 * is forwarded to callback.
 */
package com.privovio.policy.ui.holidaygroup.detail.template

import android.content.Context
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.policy.R

class TemplateController(
    val context: Context,
    val formatter: TemplateFormatter
) : MultiStatusController() {

    var callback: TemplateCallback? = null
    var checkedId: String? = null
    var templates: ArrayList<String>? by ModelProperty { arrayListOf<String>() }

    override fun buildContentModels() {
        TemplateModel().apply {
            id("do not use")
            name(context.getString(R.string.policy_do_not_use_template))
            // A null or empty checkedId checks this row, meaning no template is selected.
            checked(checkedId.isNullOrEmpty())
            clickListener { callback?.onNoneSelected() }
        }.also { add(it) }
        templates?.forEach {
            TemplateModel().apply {
                id(it)
                name(formatter.getCalendarName(it))
                // Exact string match, so a non-empty checkedId that is missing from templates
                // leaves every row unchecked.
                checked(checkedId == it)
                clickListener {
                    callback?.onTemplateSelected(it)
                }
            }.also { add(it) }
        }
    }
}
