package com.privovio.basebusiness.component.core

/** The app's component (what the feature parts' components depend on) under the name its callers import. */
typealias BaseComponent = com.privovio.basebusiness.injection.component.AppComponent
