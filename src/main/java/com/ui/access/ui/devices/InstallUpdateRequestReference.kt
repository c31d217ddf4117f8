/*
 * A hand-built Kotlin property reference that lets code refer to
 * DevicesViewState.installUpdateRequest as a KProperty1 value. Through that value, get reads the
 * property from a state object, and name, owner and signature describe the property for
 * reflection.
 */
package com.ui.access.ui.devices

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

// Property reference to the installUpdateRequest property of DevicesViewState
private class InstallUpdateRequestReference : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // The receiver must be a DevicesViewState; any other object or null makes the cast throw.
        return (receiver as DevicesViewState).installUpdateRequest
    }

    override val name: String
        get() = "installUpdateRequest"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DevicesViewState::class.java)
    }

    /**
     * The JVM getter name plus its descriptor, showing the property's type is
     * com.airbnb.mvrx.Async.
     */
    override fun getSignature(): String {
        return "getInstallUpdateRequest()Lcom/airbnb/mvrx/Async;"
    }

    companion object {
        /**
         * One shared instance serves every caller.
         */
        @JvmField
        val INSTANCE: KProperty1<*, *> = InstallUpdateRequestReference()
    }
}
