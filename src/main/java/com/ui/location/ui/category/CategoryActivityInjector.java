/*
 * Gives a CategoryActivity its view model factory and its title. The factory is stored in a field,
 * but the title goes through setTitle, so it takes effect as soon as it is injected.
 */
package com.ui.location.ui.category;

public final class CategoryActivityInjector {
    public static void injectFactory(CategoryActivity instance,
            CategoryViewModel.AssistedFactory componentBuilder) {
        instance.viewModelFactory = componentBuilder;
    }

    public static void injectTitle(CategoryActivity instance, String title) {
        instance.setTitle(title);
    }
}
