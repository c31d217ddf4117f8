package com.privovio.user.ui.list;

import android.content.Context;

import com.privovio.user.api.UserRepository;

/**
 * Members injector of UserListPresenter (what UserListPresenterFactory.get() sets after the
 * constructor): the repository, the status filter (name), the count shown in the title (index) and
 * the context.
 */
public final class StaffSelectionInjector {
  private StaffSelectionInjector() {
  }

  public static void injectApi(UserListPresenter instance, UserRepository repository) {
    instance.setUserRepository(repository);
  }

  public static void injectName(UserListPresenter instance, String status) {
    instance.setStatusFilter(status);
  }

  public static void injectIndex(UserListPresenter instance, int count) {
    instance.setCount(count);
  }

  public static void injectContext(UserListPresenter instance, Context context) {
    instance.setContext(context);
  }
}
