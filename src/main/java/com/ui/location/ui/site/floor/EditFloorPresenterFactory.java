package com.ui.location.ui.site.floor;

/**
 * Makes the floors screen's view model for its first state.
 */
public final class EditFloorPresenterFactory implements EditFloorViewModel.AssistedFactory {

    @Override
    public EditFloorViewModel createViewModel(EditFloorState state) {
        return new EditFloorViewModel(state);
    }
}
