package com.ui.access.ui.device.detail

/** The device detail screen's state (DetailViewState) under the names its reducers and view model use. */
typealias DetailState = DetailViewState

typealias DeviceDetailViewState = DetailViewState
