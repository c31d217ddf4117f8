/*
 * Exposes the moveToUnassignedRequest field of SelectUserViewState as a one-argument Kotlin
 * property reference, so code taking a KProperty1 can read it. The name, owner class and getter
 * signature together identify the field.
 */
package com.privovio.user.ui.selectuser.department

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object MoveToUnassignedRequestProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // The receiver is cast without a check, so any other type throws ClassCastException.
        return (receiver as SelectUserViewState).moveToUnassignedRequest
    }

    override val name: String
        get() = "moveToUnassignedRequest"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SelectUserViewState::class.java)
    }

    override fun getSignature(): String {
        return "getMoveToUnassignedRequest()Lcom/airbnb/mvrx/Async;"
    }
}
