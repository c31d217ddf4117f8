/*
 * Dagger factory that produces SearchUserArgs by passing a SearchUserFragment to a
 * SearchArgsReader for parsing. The fragment provider is asked again on every get call, so each
 * result is parsed from whatever fragment it returns at that moment. The static provide method
 * does the same parse without a factory instance.
 */
package com.ui.chooseuser.ui.search;

import app.args.SearchUserArgs;

public final class SearchPresenterFactory implements dagger.internal.Factory<SearchUserArgs> {
    private final SearchArgsReader argsReader;
    private final javax.inject.Provider<SearchUserFragment> fragmentProvider;

    public SearchPresenterFactory(SearchArgsReader argsReader, javax.inject.Provider<SearchUserFragment> fragmentProvider) {
        this.argsReader = argsReader;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchUserArgs get() {
        return provide(this.argsReader, this.fragmentProvider.get());
    }

    public static SearchPresenterFactory create(SearchArgsReader argsReader, javax.inject.Provider<SearchUserFragment> fragmentProvider) {
        return new SearchPresenterFactory(argsReader, fragmentProvider);
    }

    public static SearchUserArgs provide(SearchArgsReader argsReader, SearchUserFragment fragment) {
        return argsReader.parseArgs(fragment);
    }
}
