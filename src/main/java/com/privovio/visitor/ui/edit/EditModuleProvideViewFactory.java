/*
 * Provides the VisitorAddView used by the edit screen. The fragment from its provider is passed to
 * the module's addView, then checked for null and returned cast to VisitorAddView.
 */
package com.privovio.visitor.ui.edit;

import com.privovio.visitor.ui.add.VisitorAddView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditModuleProvideViewFactory implements Factory<VisitorAddView> {
  private final VisitorEditProvider module;

  private final Provider<VisitorEditFragment> fragmentProvider;

  public EditModuleProvideViewFactory(VisitorEditProvider module,
      Provider<VisitorEditFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static EditModuleProvideViewFactory create(VisitorEditProvider module,
      Provider<VisitorEditFragment> fragmentProvider) {
    return new EditModuleProvideViewFactory(module, fragmentProvider);
  }

  public static VisitorAddView provideView(VisitorEditProvider instance, VisitorEditFragment fragment) {
    // The provided view is the fragment itself.
    instance.addView(fragment);
    // This check comes after addView, so a null fragment reaches that method first and only then
    // fails here with a NullPointerException.
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    // The cast throws ClassCastException unless VisitorEditFragment implements VisitorAddView.
    return (VisitorAddView) fragment;
  }

  @Override
  public VisitorAddView get() {
    return provideView(module, fragmentProvider.get());
  }
}
