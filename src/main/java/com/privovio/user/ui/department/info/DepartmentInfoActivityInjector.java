package com.privovio.user.ui.department.info;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

import app.mvp.ActivityPresenterBinder;

/**
 * Member injection of DepartmentInfoActivity (its fields and its presenter's are package-private):
 * the presenter with the team id of the launch intent (EXTRA_DEPARTMENT_ID), the list controller and
 * the helpers.
 */
public final class DepartmentInfoActivityInjector {
  private DepartmentInfoActivityInjector() {
  }

  public static void inject(DepartmentInfoActivity instance, UserRepository repository, Context context,
      ErrorToaster toaster, PrivilegeValidator privilegeValidator) {
    DepartmentInfoPresenter presenter = new DepartmentInfoPresenter(instance);
    presenter.repository = repository;
    presenter.context = context;
    presenter.toaster = toaster;
    presenter.departmentId = instance.getIntent().getStringExtra("EXTRA_DEPARTMENT_ID");
    ActivityPresenterBinder.bind(instance, presenter);
    instance.departmentController = new DepartmentInfoController(instance);
    instance.siteManager = privilegeValidator;
    instance.baseTitleBar = toaster;
  }
}
