/*
 * Given the Application, looks up the access DI component and returns its map from view-model
 * class to state view-model creator. The cast throws if the component is not an AccessComponent.
 */
package com.ui.access.ui.device.detail

import android.app.Application
import com.ui.access.di.AccessComponent
import com.ui.access.di.AccessComponentFactory
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel

internal object InjectorsMapper :
	(Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {

	override fun invoke(application: Application): Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
		return (AccessComponentFactory.getComponent(application) as AccessComponent).injectorMap
	}
}
