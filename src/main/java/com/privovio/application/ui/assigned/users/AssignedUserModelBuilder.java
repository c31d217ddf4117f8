/*
 * Declares the chained setters for an assigned-user row: one per displayed value and callback,
 * plus one for the swipe item manager and one for the group flag. Each setter returns the builder,
 * so a whole row can be configured in one expression.
 */
package com.privovio.application.ui.assigned.users;

import com.privovio.library.epoxy.SwipeItemManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AssignedUserModelBuilder {
  /**
   * Through this interface the id can only be set from text.
   */
  AssignedUserModelBuilder setIdText(CharSequence idText);

  AssignedUserModelBuilder setAvatar(String avatar);

  AssignedUserModelBuilder withName(String name);

  AssignedUserModelBuilder setFirstName(String firstName);

  AssignedUserModelBuilder setLastName(String lastName);

  AssignedUserModelBuilder withEmail(String email);

  AssignedUserModelBuilder setStatus(String status);

  /**
   * The color is a plain int. The three callbacks below are Kotlin no-argument functions returning
   * Unit.
   */
  AssignedUserModelBuilder setStatusColor(int color);

  AssignedUserModelBuilder setOnAvatarClick(Function0<Unit> onAvatarClick);

  AssignedUserModelBuilder setOnItemClick(Function0<Unit> onItemClick);

  AssignedUserModelBuilder setOnStatusClick(Function0<Unit> onStatusClick);

  AssignedUserModelBuilder withItemManager(SwipeItemManager itemManager);

  AssignedUserModelBuilder withGroup(boolean group);
}
