package com.ui.location.ui.category;

import com.ui.location.ui.site.SiteTypes;

/**
 * Creates the category view model for one SiteTypes state, a new one for each call.
 */
public final class CategoryComponentFactory implements CategoryViewModel.AssistedFactory {
    public CategoryComponentFactory() {
    }

    @Override
    public CategoryViewModel create(SiteTypes.TypeState initialState) {
        return new CategoryViewModel(initialState);
    }
}
