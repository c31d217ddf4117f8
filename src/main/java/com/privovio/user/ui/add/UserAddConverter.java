package com.privovio.user.ui.add;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the add-user fragment as its presenter's view.
 */
@Module
public class UserAddConverter {
  @Provides
  AddUserView convert(AddUserFragment fragment) {
    return fragment;
  }
}
