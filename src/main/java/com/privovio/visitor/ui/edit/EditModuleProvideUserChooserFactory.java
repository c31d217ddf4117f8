/*
 * Supplies a UserChooserDialogProvider from the VisitorEditProvider module's userChooser method,
 * with no inputs, and rejects a null result.
 */
package com.privovio.visitor.ui.edit;

import app.user.chooser.UserChooserDialogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditModuleProvideUserChooserFactory implements Factory<UserChooserDialogProvider> {
  private final VisitorEditProvider module;

  public EditModuleProvideUserChooserFactory(VisitorEditProvider module) {
    this.module = module;
  }

  public static EditModuleProvideUserChooserFactory create(VisitorEditProvider module) {
    return new EditModuleProvideUserChooserFactory(module);
  }

  public static UserChooserDialogProvider provideUserChooserDialogProvider(VisitorEditProvider instance) {
    // checkNotNull throws NullPointerException with this message when userChooser returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.userChooser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserChooserDialogProvider get() {
    return provideUserChooserDialogProvider(module);
  }
}
