/*
 * Exposes the delRequest field of SelectUserViewState as a one-argument Kotlin property reference,
 * so code taking a KProperty1 can read it. The name, owner class and getter signature together
 * identify the field.
 */
package com.privovio.user.ui.selectuser.department

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object DelRequestProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a SelectUserViewState throws ClassCastException here.
        return (receiver as SelectUserViewState).delRequest
    }

    override val name: String
        get() = "delRequest"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SelectUserViewState::class.java)
    }

    override fun getSignature(): String {
        return "getDelRequest()Lcom/airbnb/mvrx/Async;"
    }
}
