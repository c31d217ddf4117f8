/*
 * Builds an ActivityFilterViewModel for a given view state. It pulls the filter manager, session
 * manager, staff DAO, log repository and worker DAO from injected providers when the view model is
 * created.
 */
package com.ui.systemlog.ui.filter.activity;

import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;
import com.ui.systemlog.api.SystemLogRepository;
import com.ui.systemlog.ui.filter.FilterManager;
import com.privovio.basebusiness.permission3.SessionManager;
import javax.inject.Provider;

public final class ActivityFilterPresenterFactory implements ActivityFilterViewModel.Factory {
  private final Provider<SimpleWorkerInfoDao> cacheProvider;
  private final Provider<FilterManager> presenterProvider;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<StaffInfoDao> settingsProvider;
  private final Provider<SystemLogRepository> repositoryProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until create is called.
   */
  public ActivityFilterPresenterFactory(Provider<FilterManager> presenterProvider,
         Provider<SessionManager> sessionProvider,
         Provider<StaffInfoDao> settingsProvider,
         Provider<SystemLogRepository> repositoryProvider,
         Provider<SimpleWorkerInfoDao> cacheProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ActivityFilterViewModel create(ActivityFilterViewState activityFilterState) {
    // Each create calls get once on every provider, so values come from the providers at that
    // moment rather than at factory construction.
    return new ActivityFilterViewModel(activityFilterState, presenterProvider.get(), sessionProvider.get(), settingsProvider.get(), repositoryProvider.get(), cacheProvider.get());
  }
}
