/*
 * Serves as a Dagger factory for FilterManager. get builds a manager from a BaseContext and a
 * FilterQueryBuilder through newInstance, then sets its FilterItemDao through FilterModelInjector.
 * Every get call creates a new manager and asks all three providers again.
 */
package com.ui.systemlog.ui.filter;

import app.data.dao.FilterItemDao;
import com.ui.systemlog.filter.query.FilterQueryBuilder;
import com.privovio.basebusiness.helpers.BaseContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterModelFactory implements Factory<FilterManager> {

    private final Provider<BaseContext> contextProvider;

    private final Provider<FilterQueryBuilder> logSourceProvider;

    private final Provider<FilterItemDao> repositoryProvider;

    public FilterModelFactory(Provider<BaseContext> contextProvider,
                              Provider<FilterQueryBuilder> logSourceProvider,
                              Provider<FilterItemDao> repositoryProvider) {

        this.contextProvider = contextProvider;

        this.logSourceProvider = logSourceProvider;

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FilterManager get() {
        // The dao is injected only after the constructor returns, so the constructor runs before
        // dao is set.
        FilterManager result = newInstance(contextProvider.get(), logSourceProvider.get());
        FilterModelInjector.injectRepository(result, repositoryProvider.get());
        return result;
    }

    public static FilterModelFactory create(Provider<BaseContext> contextProvider,
                                            Provider<FilterQueryBuilder> logSourceProvider, Provider<FilterItemDao> repositoryProvider) {
        return new FilterModelFactory(contextProvider, logSourceProvider, repositoryProvider);
    }

    /**
     * This builds the manager without its dao; callers must inject the dao themselves, as get
     * does.
     */
    public static FilterManager newInstance(BaseContext context, FilterQueryBuilder logSource) {
        return new FilterManager(context, logSource);
    }
}
