/*
 * Serves as a Dagger factory for SystemLogFilterManager. get builds a manager from a BaseContext,
 * a PrivilegeChecker and a FilterQueryBuilder through newInstance, then sets its FilterItemDao
 * through SystemLogFilterManagerInjector. Each get call builds a new manager and asks all four
 * providers again. create only stores the providers and resolves nothing until get is called.
 */
package com.ui.systemlog.ui.filter;

import app.data.dao.FilterItemDao;
import com.ui.systemlog.filter.query.FilterQueryBuilder;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemLogFilterManagerFactory implements Factory<SystemLogFilterManager> {

    private final Provider<BaseContext> contextProvider;

    /**
     * This supplies the PrivilegeChecker that is passed as the manager's second constructor
     * argument.
     */
    private final Provider<PrivilegeChecker> settingsProvider;

    private final Provider<FilterQueryBuilder> logSourceProvider;

    private final Provider<FilterItemDao> filterProvider;

    public SystemLogFilterManagerFactory(Provider<BaseContext> contextProvider,
                                         Provider<PrivilegeChecker> settingsProvider,
                                         Provider<FilterQueryBuilder> logSourceProvider,
                                         Provider<FilterItemDao> filterProvider) {

        this.contextProvider = contextProvider;

        this.settingsProvider = settingsProvider;

        this.logSourceProvider = logSourceProvider;

        this.filterProvider = filterProvider;
    }

    @Override
    public SystemLogFilterManager get() {
        // The constructor runs with three dependencies, and the dao is assigned only afterwards,
        // so it is not yet set during construction.
        SystemLogFilterManager result = newInstance(contextProvider.get(), settingsProvider.get(), logSourceProvider.get());
        SystemLogFilterManagerInjector.injectRepository(result, filterProvider.get());
        return result;
    }

    public static SystemLogFilterManagerFactory create(Provider<BaseContext> contextProvider,
                                                       Provider<PrivilegeChecker> settingsProvider, Provider<FilterQueryBuilder> logSourceProvider, Provider<FilterItemDao> filterProvider) {
        return new SystemLogFilterManagerFactory(contextProvider, settingsProvider, logSourceProvider, filterProvider);
    }

    /**
     * The manager returned here has no dao yet; get sets it straight after this call.
     */
    public static SystemLogFilterManager newInstance(BaseContext context, PrivilegeChecker settings, FilterQueryBuilder logSource) {
        return new SystemLogFilterManager(context, settings, logSource);
    }
}
