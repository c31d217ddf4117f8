/*
 * Builds the AddDoorViewModel for a fragment through MvRxViewModelProvider, keyed by the class
 * name, with AddDoorViewState as its state type. It also subscribes the fragment, so every state
 * change posts an invalidate.
 */
package com.ui.location.ui.door.add

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class AddDoorViewModelInitializer(
    private val fragment: Fragment,
    private val viewModelClass: KClass<AddDoorViewModel>,
    private val modelName: KClass<AddDoorViewModel>
) : Function0<AddDoorViewModel> {

    override fun invoke(): AddDoorViewModel = MvRxViewModelProvider.get(
        viewModelClass.java,
        AddDoorViewState::class.java,
        FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
        modelName.java.name,
        false
    ).also {
        // The cast requires the fragment to implement MvRxView; passing the fragment as owner ties
        // the callback to its lifecycle.
        it.subscribe(fragment, subscriber = { (fragment as MvRxView).postInvalidate() })
    }
}
