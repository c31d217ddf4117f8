/*
 * Keeps one notification component and builds it on demand from the app-wide DaggerComponent,
 * which is passed in as a BaseComponent.
 */
package com.ui.notification.component

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.injection.component.BaseComponent

object NotificationComponentProvider : com.privovio.basebusiness.di.ComponentProvider<NotificationComponent>() {

    override fun createComponent(daggerComponent: DaggerComponent): NotificationComponent {
        // The cast requires a BaseComponent. Any other DaggerComponent throws ClassCastException
        // before the builder runs.
        return DaggerNotificationComponent.builder().webComponent(daggerComponent as BaseComponent).build()
    }
}
