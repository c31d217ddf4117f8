package com.privovio.basebusiness.injection.component

/** The app's component (what the feature parts' components depend on) under the name its callers import. */
typealias BaseComponent = AppComponent
