package com.privovio.library.epoxy.status

import com.airbnb.epoxy.ModelCollector

/**
 * Adds the empty status model, set up by [modelInitializer], to this controller.
 */
inline fun ModelCollector.emptyView(modelInitializer: StatusModel.() -> Unit) {
    add(StatusModelImpl().apply { modelInitializer() })
}

/**
 * Adds the error status model, set up by [modelInitializer], to this controller.
 */
inline fun ModelCollector.errorView(modelInitializer: ErrorStatusModelBuilder.() -> Unit) {
    add(ErrorStatusViewModel().apply { modelInitializer() })
}

/**
 * Adds the loading status model, set up by [modelInitializer], to this controller.
 */
inline fun ModelCollector.loadingView(modelInitializer: LoadingStatusViewModelBuilder.() -> Unit) {
    add(LoadingStatusViewModel().apply { modelInitializer() })
}

/**
 * Adds the no-network status model, set up by [modelInitializer], to this controller.
 */
inline fun ModelCollector.netErrorView(modelInitializer: NetErrorStatusViewModelBuilder.() -> Unit) {
    add(NetErrorStatusViewModel().apply { modelInitializer() })
}
