/*
 * Empty DepartmentMarker implementation whose constructor takes a UserRepository provider.
 */
package com.privovio.user.ui.selectuser.department;

import com.privovio.user.api.UserRepository;
import javax.inject.Provider;

public final class DepartmentModule_ProvideFactory implements DepartmentMarker {

  public DepartmentModule_ProvideFactory(Provider<UserRepository> repositoryProvider) {
  }
}
