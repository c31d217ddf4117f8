/*
 * Dagger Android injector for CategoryActivity, with a nested Factory that creates it per
 * activity.
 */
package com.ui.location.di;

import com.ui.location.ui.category.CategoryActivity;
import dagger.android.AndroidInjector;

public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
  interface Factory extends AndroidInjector.Factory<CategoryActivity> {

  }
}
