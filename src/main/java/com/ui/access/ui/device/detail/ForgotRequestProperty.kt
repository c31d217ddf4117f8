/*
 * Property reference that exposes DetailState.forgotRequest to the reflection API; get casts its
 * receiver, so anything other than a DetailState throws ClassCastException.
 */
package com.ui.access.ui.device.detail

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object ForgotRequestProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? = (receiver as DetailState).forgotRequest

  override val name: String get() = "forgotRequest"

  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(DetailState::class.java)

  override fun getSignature(): String = "getForgotRequest()Lcom/airbnb/mvrx/Async;"
}
