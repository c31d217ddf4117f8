/*
 * Dagger factory that supplies a UserChooserDialogProvider by calling getChooseService on its
 * VisitorAddModule each time get runs. The static provide passes the result through
 * Preconditions.checkNotNull, so a null from the module throws with the given message rather than
 * being returned. create is a static shortcut for the constructor.
 */
package com.privovio.visitor.ui.add;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitorModule_ProvideSecondFactory implements Factory<UserChooserDialogProvider> {

      private final VisitorAddModule module;

      public VisitorModule_ProvideSecondFactory(VisitorAddModule module) {
            this.module = module;
      }

      public static VisitorModule_ProvideSecondFactory create(VisitorAddModule module) {
            return new VisitorModule_ProvideSecondFactory(module);
      }

      public static UserChooserDialogProvider provide(VisitorAddModule module) {
            return Preconditions.checkNotNull(module.getChooseService(),
                      "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public UserChooserDialogProvider get() {
            return provide(module);
      }
}
