package com.privovio.policy.ui.create

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a clickable name row (PolicySelectModel) built by modelInitializer.
 */
inline fun ModelCollector.policySelectModel(modelInitializer: PolicySelectModel.() -> Unit) {
    add(PolicySelectModel().apply { modelInitializer() })
}
