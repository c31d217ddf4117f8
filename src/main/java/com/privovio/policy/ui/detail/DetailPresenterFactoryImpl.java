/*
 * Builds a DetailPresenter from a caller-supplied initial view state plus four dependencies, each
 * fetched from its provider at every create() call. Keeping providers rather than values means
 * each presenter gets whatever the providers return at that moment.
 */
package com.privovio.policy.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.policy.permission.PermissionRepository;

public final class DetailPresenterFactoryImpl implements DetailPresenter.DetailPresenterFactory {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<SessionManager> accountManager;
    private final javax.inject.Provider<PermissionChecker> privilegeValidator;
    private final javax.inject.Provider<PermissionRepository> policyRepository;

    /**
     * Takes the providers as repository, checker, session manager, context, the reverse of the
     * field declaration order, and stores each in the field of matching type.
     */
    public DetailPresenterFactoryImpl(javax.inject.Provider<PermissionRepository> policyRepository, javax.inject.Provider<PermissionChecker> privilegeValidator,
            javax.inject.Provider<SessionManager> accountManager, javax.inject.Provider<Context> context) {
        this.policyRepository = policyRepository;
        this.privilegeValidator = privilegeValidator;
        this.accountManager = accountManager;
        this.context = context;
    }

    @Override // DetailPresenter.DetailPresenterFactory
    public DetailPresenter create(DetailViewState initialState) {
        // Arguments follow DetailPresenter's constructor order: state, repository, permission
        // checker, session manager, context. Changing that constructor means changing this line.
        return new DetailPresenter(initialState, this.policyRepository.get(), this.privilegeValidator.get(), this.accountManager.get(), this.context.get());
    }
}
