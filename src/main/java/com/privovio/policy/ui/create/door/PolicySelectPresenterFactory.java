/*
 * Builds a SetDoorViewModel from its view state alone, with no injected dependencies.
 */
package com.privovio.policy.ui.create.door;

public final class PolicySelectPresenterFactory implements SetDoorViewModel.ViewModelFactory {

    @Override
    public SetDoorViewModel create(SetDoorViewState state) {
        return new SetDoorViewModel(state);
    }
}
