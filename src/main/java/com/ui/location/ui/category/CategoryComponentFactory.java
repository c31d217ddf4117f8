package com.ui.location.ui.category;

import com.ui.location.ui.site.SiteTypes;

/**
 * Creates a CategoryComponent for one SiteTypes value, with a new component for each call.
 */
public final class CategoryComponentFactory implements CategoryComponent.Builder {
    public CategoryComponentFactory() {
    }

    @Override
    public CategoryComponent create(SiteTypes siteTypes) {
        return new CategoryComponent(siteTypes);
    }
}
