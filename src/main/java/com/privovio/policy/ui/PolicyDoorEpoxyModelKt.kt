package com.privovio.policy.ui

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a door row (PolicyDoorEpoxyModel) built by modelInitializer.
 */
inline fun ModelCollector.policyDoorEpoxyModel(modelInitializer: PolicyItemBuilder.() -> Unit) {
    add(PolicyDoorEpoxyModel().apply { modelInitializer() })
}
