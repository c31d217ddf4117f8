package com.privovio.application.ui.assignapp

import com.google.gson.Gson
import com.privovio.application.R
import com.privovio.application.TemplateTranslator
import com.privovio.application.ui.assignapp.input.AssignOptionModel_
import com.privovio.application.ui.assignapp.input.AssignPasswordModel_
import com.privovio.basebusiness.helpers.DimensionUtils
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.idp.TemplateAdvancedForm
import com.privovio.data.models.idp.TemplateResult
import com.privovio.data.models.idp.TemplateText
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

class AssignAppController(
) : MultiStatusController() {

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
        AssignUserNameModel_().apply {
            id("appAssignUserName")
            firstName(state?.userInfo?.firstName ?: "")
            lastName(state?.userInfo?.lastName ?: "")
            accountName(state?.accountName ?: "")
            onUserNameChanged{callback?.onUserNameChanged(it)}
            onAssignChanged{callback?.onAssignChanged(it)}
        }.addTo(this)

        // Without advanced info only the user name row is built; the trailing spacer is skipped as
        // well.
        val advanceInfo = state?.advanceInfo ?: return
        if (advanceInfo.isEmpty()) return
        // Only an explicit false hides the section; a missing template or missing flag still shows
        // it.
        if (state?.appTemplate?.templateText?.assign?.isShow == false) return
        if (state?.appTemplate?.templateText?.assign?.advanced?.isShow == false) return

        val text = state?.appTemplate?.templateText?.text ?: TemplateText()
        advanceInfo.forEach {
            val templateResult = it.value
            templateResult.form?.let { form ->
                val value =
                    it.value.content?.second ?: form.default ?: " "
                when (form.type) {
                    TemplateAdvancedForm.Type.SELECT -> {
                        // A select row needs at least one role, while a checkbox group below shows
                        // with an empty role list as long as it is not null.
                        if (!it.value.roles.isNullOrEmpty()) {
                            AssignOptionModel_().apply {
                                id(form.field)
                                label(TemplateTranslator.translate(form.label, text))
                                value(value)
                                // The listener passes the whole template result so the callback
                                // can open the roles for this field.
                                onClickListener { _ ->
                                    callback?.onRoleClick(it.value)
                                }
                            }.addTo(this)
                        }
                    }

                    TemplateAdvancedForm.Type.CHECKBOX_GROUP -> {
                        if (it.value.roles != null) {
                            AssignOptionModel_().apply {
                                id(form.field)
                                label(TemplateTranslator.translate(form.label, text))
                                value(value)
                                onClickListener { _ ->
                                    callback?.onRoleClick(it.value)
                                }
                            }.addTo(this)
                        }
                    }

                    TemplateAdvancedForm.Type.INPUT_PASSWORD -> {
                        // Password rows depend on the SAML setting; null config or a false result
                        // hides them.
                        if (state?.samlConf?.isShowPwdSetting(gson) == true) {
                            AssignPasswordModel_().apply {
                                id(form.field)
                                value(value)
                                label(TemplateTranslator.translate(form.label, text))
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
        // Added only after the advanced rows, so it stays at the end of the list.
        SpaceEpoxyModel().apply {
            id("space_1")
            height(DimensionUtils.dpIntToPx(20))
            backgroundColor(R.color.white)
        }.addTo(this)
    }

    /**
     * Drops the callback so the controller no longer holds onto its host after clearing.
     */
    override fun onClear() {
        callback = null
    }
}
