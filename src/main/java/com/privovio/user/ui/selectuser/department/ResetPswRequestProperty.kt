/*
 * Exposes the resetPswRequest field of SelectUserViewState as a one-argument Kotlin property
 * reference, so code taking a KProperty1 can read it. The name, owner class and getter signature
 * together identify the field.
 */
package com.privovio.user.ui.selectuser.department

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object ResetPswRequestProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as SelectUserViewState).resetPswRequest
    }

    override val name: String
        get() = "resetPswRequest"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SelectUserViewState::class.java)
    }

    /**
     * This is the JVM descriptor of a no-argument getter that returns com.airbnb.mvrx.Async.
     */
    override fun getSignature(): String {
        return "getResetPswRequest()Lcom/airbnb/mvrx/Async;"
    }
}
