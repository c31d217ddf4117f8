package com.ui.chooseuser.inject

import com.privovio.basebusiness.component.BaseComponentProvider
import com.privovio.basebusiness.injection.component.BaseComponent
import app.core.inject.component.DaggerComponent

object ChooseUserComponentHolder: BaseComponentProvider<ChooseUserComponent>() {
    /**
     * The cast throws ClassCastException when the given component is not a
     * BaseComponent.
     */
    override fun createComponent(daggerComponent: DaggerComponent): ChooseUserComponent {
        return DaggerChooseUserComponent
            .builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
