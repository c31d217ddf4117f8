/*
 * Supplies the Visitor being edited by passing the fragment from its provider to the
 * VisitorEditProvider module's visitor method, once per get call.
 */
package com.privovio.visitor.ui.edit;

import com.privovio.data.models.visitor.Visitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditModuleProvideVisitorFactory implements Factory<Visitor> {
  private final VisitorEditProvider module;

  private final Provider<VisitorEditFragment> fragmentProvider;

  public EditModuleProvideVisitorFactory(VisitorEditProvider module,
      Provider<VisitorEditFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static EditModuleProvideVisitorFactory create(VisitorEditProvider module,
      Provider<VisitorEditFragment> fragmentProvider) {
    return new EditModuleProvideVisitorFactory(module, fragmentProvider);
  }

  public static Visitor provideVisitor(VisitorEditProvider instance, VisitorEditFragment fragment) {
    // There is no null check here, unlike the other edit factories, so a null Visitor from the
    // module is returned as is to whoever injects it.
    return instance.visitor(fragment);
  }

  @Override
  public Visitor get() {
    return provideVisitor(module, fragmentProvider.get());
  }
}
