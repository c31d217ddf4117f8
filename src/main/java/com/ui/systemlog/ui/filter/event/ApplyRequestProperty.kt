/*
 * Exposes EventFilterViewState.applyRequest as a reflective Kotlin property reference: get casts
 * the receiver and reads the value, while name, owner and signature identify the property.
 */
package com.ui.systemlog.ui.filter.event

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object ApplyRequestProperty  : PropertyReference1() {
    override public fun get(receiver: Any?): Any? {
        return (receiver as EventFilterViewState).applyRequest
    }
    override public val name: String
        get() {
            return "applyRequest"
        }
    override public fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EventFilterViewState::class.java)
    }
    override public fun getSignature(): String {
        // JVM descriptor of the getter, whose return type is the Mavericks Async class.
        return "getApplyRequest()Lcom/airbnb/mvrx/Async;"
    }
}
