/*
 * Chainable setter contract for AddUserModel covering the row's id, the UnassignedUser shown, its
 * click callback and its assigned flag.
 */
package com.privovio.application.ui.adduser;

import com.privovio.data.models.idp.UnassignedUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddUserModelBuilder {
  AddUserModelBuilder id(CharSequence key);

  AddUserModelBuilder user(UnassignedUser user);

  AddUserModelBuilder onClick(Function0<Unit> onClick);

  AddUserModelBuilder assigned(boolean assigned);
}
