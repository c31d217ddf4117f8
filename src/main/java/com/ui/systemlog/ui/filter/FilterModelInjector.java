/*
 * Sets the manager's dao field directly once the manager has been constructed.
 */
package com.ui.systemlog.ui.filter;

import app.data.dao.FilterItemDao;

public final class FilterModelInjector {

    public static void injectRepository(FilterManager model, FilterItemDao repository) {
        model.dao = repository;
    }
}
