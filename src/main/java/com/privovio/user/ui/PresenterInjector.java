/*
 * Static setters that write each dependency into a UserPresenter field; PresenterFactory.get calls
 * them right after construction. Method and parameter names do not match the fields they fill: the
 * SessionManager goes to dialogHelper, the fragment to statusHelper, the int to pageIndex, the
 * ConfigStore to networkManager and the ErrorToaster to appToast.
 */
package com.privovio.user.ui;

import app.data.dao.StaffInfoDao;
import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class PresenterInjector {
  public static void setDataSource(UserPresenter presenter, UserRepository dataSource) {
    presenter.userRepository = dataSource;
  }

  public static void setPrivilegeValidator(UserPresenter presenter,
      PrivilegeValidator privilegeValidator) {
    presenter.privilegeValidator = privilegeValidator;
  }

  public static void setAccountManager(UserPresenter presenter,
      SessionManager accountManager) {
    presenter.dialogHelper = accountManager;
  }

  public static void setController(UserPresenter presenter, UserMainFragment controller) {
    presenter.statusHelper = controller;
  }

  public static void setIsForm(UserPresenter presenter, int isForm) {
    presenter.pageIndex = isForm;
  }

  public static void setSettings(UserPresenter presenter, StaffInfoDao settings) {
    presenter.staffInfoDao = settings;
  }

  public static void setPreferences(UserPresenter presenter, ConfigStore preferences) {
    presenter.networkManager = preferences;
  }

  public static void setLocationPreference(UserPresenter presenter,
      ErrorToaster locationPreference) {
    presenter.appToast = locationPreference;
  }
}
