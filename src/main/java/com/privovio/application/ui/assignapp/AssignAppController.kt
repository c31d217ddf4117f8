/*
 * Builds the Epoxy rows of the assign-app screen from state. A user-name row always comes first.
 * Then, when the state holds advanced entries and the template does not turn the assign or
 * advanced section off, it adds one row per entry whose form type is select, checkbox group or
 * password, and finally a 20 dp white spacer. Each row reports edits and clicks through callback,
 * which the host sets and onClear drops. gson must be assigned before a build reaches a password
 * entry, because that branch passes it to samlConf.
 */
package com.privovio.application.ui.assignapp

import com.google.gson.Gson
import com.privovio.application.R
import com.privovio.application.TemplateTranslator
import com.privovio.application.ui.assignapp.input.InputPwdTemplateModel
import com.privovio.application.ui.assignapp.input.SelectTemplateModel
import com.privovio.basebusiness.helpers.DimensionUtils
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.idp.TemplateAdvancedForm
import com.privovio.data.models.idp.TemplateResult
import com.privovio.data.models.idp.TemplateText
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

class AssignAppController(
) : MultiStatusController() {

    /**
     * Nullable so rows can be built with no listener; every forwarded event is skipped while it is
     * null.
     */
    var callback: AssignAppCallback? = null

    lateinit var gson: Gson

    var state: AssignAppState? by ModelProperty { null }

    interface AssignAppCallback {
        fun onUserNameChanged(userName: String)
        fun onPasswordChanged(templateResult: TemplateResult, value: String)
        fun onRoleClick(templateResult: TemplateResult)
        fun onAssignChanged(isChecked: Boolean)
    }

    override fun buildContentModels() {
        AppAssignUserNameModel().apply {
            id("appAssignUserName")
            firstName(state?.userInfo?.firstName ?: "")
            lastName(state?.userInfo?.lastName ?: "")
            userName(state?.accountName ?: "")
            // First-name edits are forwarded as user-name changes, and visibility toggles as the
            // assign flag.
            onFirstNameChanged{callback?.onUserNameChanged(it)}
            onVisibilityChanged{callback?.onAssignChanged(it)}
        }.addTo(this)

        // Each of these returns ends the build after the user-name row, so neither advanced fields
        // nor the spacer are added; the isShow checks stop only on an explicit false, and a
        // missing flag lets the fields through.
        val advanceInfo = state?.advanceInfo ?: return
        if (advanceInfo.isEmpty()) return
        if (state?.appTemplate?.templateText?.assign?.isShow == false) return
        if (state?.appTemplate?.templateText?.assign?.advanced?.isShow == false) return

        val text = state?.appTemplate?.templateText?.text ?: TemplateText()
        advanceInfo.forEach {
            val templateResult = it.value
            templateResult.form?.let { form ->
                val value =
                    it.value.content?.second ?: form.default ?: ""
                when (form.type) {
                    TemplateAdvancedForm.Type.SELECT -> {
                        // A select row needs at least one role, while the checkbox-group branch
                        // below accepts an empty role list and only skips null.
                        if (!it.value.roles.isNullOrEmpty()) {
                            SelectTemplateModel().apply {
                                id(form.field)
                                hint(TemplateTranslator.translate(form.label, text))
                                content(value)
                                clickListener { _ ->
                                    callback?.onRoleClick(it.value)
                                }
                            }.addTo(this)
                        }
                    }

                    TemplateAdvancedForm.Type.CHECKBOX_GROUP -> {
                        if (it.value.roles != null) {
                            SelectTemplateModel().apply {
                                id(form.field)
                                hint(TemplateTranslator.translate(form.label, text))
                                content(value)
                                clickListener { _ ->
                                    callback?.onRoleClick(it.value)
                                }
                            }.addTo(this)
                        }
                    }

                    TemplateAdvancedForm.Type.INPUT_PASSWORD -> {
                        // A null samlConf or a false result leaves the password row out.
                        if (state?.samlConf?.isShowPwdSetting(gson) == true) {
                            InputPwdTemplateModel().apply {
                                id(form.field)
                                pwd(value)
                                hint(TemplateTranslator.translate(form.label, text))
                                onPasswordChanged { value ->
                                    callback?.onPasswordChanged(it.value, value)
                                }
                            }.addTo(this)
                        }
                    }

                    else -> {}
                }

            }
        }
        SpaceEpoxyModel().apply {
            id("space_1")
            setHeight(DimensionUtils.dpIntToPx(20))
            setBackgroundColor(R.color.white)
        }.addTo(this)
    }

    /**
     * Dropping the listener makes any later row event a no-op.
     */
    override fun onClear() {
        callback = null
    }
}
