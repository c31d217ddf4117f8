package com.ui.chooseuser.inject

import com.privovio.basebusiness.component.BaseComponentHolder
import com.privovio.basebusiness.component.ComponentInitializer
import app.core.inject.component.DaggerComponent

object ChooseUserComponentHolder: BaseComponentHolder<ChooseUserComponent>() {
    /**
     * The cast throws ClassCastException when the given component is not a
     * ComponentInitializer.BaseAppComponent.
     */
    override fun createComponent(daggerComponent: DaggerComponent): ChooseUserComponent {
        return DaggerChooseUserComponent
            .builder()
            .baseComponent(daggerComponent as ComponentInitializer.BaseAppComponent)
            .build()
    }
}
