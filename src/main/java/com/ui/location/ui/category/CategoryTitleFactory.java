/*
 * Provides the title string for a CategoryActivity by passing the activity to
 * CategoryModule.provideTitle, taking the activity from its provider on each get call. The static
 * create and proxyProvideTitle helpers build the factory or compute a title without a factory
 * instance, and CategoryActivityInjector.injectTitle is where such a title is applied.
 */
package com.ui.location.ui.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryTitleFactory implements Factory<String> {
    private final CategoryModule module;

    private final Provider<CategoryActivity> activityProvider;

    public CategoryTitleFactory(CategoryModule module,
            Provider<CategoryActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        return proxyProvideTitle(module, activityProvider.get());
    }

    public static CategoryTitleFactory create(CategoryModule module,
            Provider<CategoryActivity> activityProvider) {
        return new CategoryTitleFactory(module, activityProvider);
    }

    public static String proxyProvideTitle(CategoryModule instance, CategoryActivity activity) {
        // If the module returns a null title, dagger's checkNotNull throws a NullPointerException
        // with this message instead of passing null to the activity.
        return Preconditions.checkNotNull(instance.provideTitle(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
