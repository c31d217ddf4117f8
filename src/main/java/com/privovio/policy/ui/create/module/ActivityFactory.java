/*
 * Builds a new SetUserViewModel from the initial state alone, with no other dependencies.
 */
package com.privovio.policy.ui.create.module;

public final class ActivityFactory implements SetUserViewModel.Factory {
    @Override
    public SetUserViewModel createViewModel(SetUserViewState initialState) {
        return new SetUserViewModel(initialState);
    }
}
