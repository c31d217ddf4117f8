/*
 * Produces SearchUserArgs by passing the host SearchUserActivity to
 * SearchUserArgsReader.parseArgs. get reads the activity afresh on each call and caches no result.
 */
package com.privovio.rolemanage.ui.searchrolemember;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserArgsFactory implements Factory<SearchUserArgs> {
    private final SearchUserArgsReader module;
    private final Provider<SearchUserActivity> hostProvider;

    public SearchUserArgsFactory(SearchUserArgsReader module, Provider<SearchUserActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public SearchUserArgs get() {
        return parseArgs(module, hostProvider.get());
    }

    public static SearchUserArgsFactory create(SearchUserArgsReader module, Provider<SearchUserActivity> hostProvider) {
        return new SearchUserArgsFactory(module, hostProvider);
    }

    /**
     * The work happens in the reader. This method only forwards the activity to it.
     */
    public static SearchUserArgs parseArgs(SearchUserArgsReader instance, SearchUserActivity host) {
        return instance.parseArgs(host);
    }
}
