/*
 * Sets the manager's dao field directly after the manager has been constructed.
 */
package com.ui.systemlog.ui.filter;

import app.data.dao.FilterItemDao;

public final class SystemLogFilterManagerInjector {

    public static void injectRepository(SystemLogFilterManager presenter, FilterItemDao repository) {
        presenter.dao = repository;
    }
}
