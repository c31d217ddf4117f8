package com.ui.location.ui.category;

/**
 * The category screen's title: the activity's own.
 */
public class CategoryModule {

    String provideTitle(CategoryActivity activity) {
        return String.valueOf(activity.getTitle());
    }
}
