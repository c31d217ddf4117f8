package com.privovio.policy.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.policy.permission.PermissionRepository;

/**
 * Holds providers rather than values, so each dependency is fetched anew on every create call.
 */
public final class DetailPresenterFactoryImpl implements DetailPresenter.DetailPresenterFactory {
    private final n.a.a<Context> context;
    private final n.a.a<SessionManager> accountManager;
    private final n.a.a<PermissionChecker> privilegeValidator;
    private final n.a.a<PermissionRepository> policyRepository;

    /**
     * The constructor takes the providers in a different order from the field declarations;
     * callers must follow the parameter order.
     */
    public DetailPresenterFactoryImpl(n.a.a<PermissionRepository> policyRepository, n.a.a<PermissionChecker> privilegeValidator,
            n.a.a<SessionManager> accountManager, n.a.a<Context> context) {
        this.policyRepository = policyRepository;
        this.privilegeValidator = privilegeValidator;
        this.accountManager = accountManager;
        this.context = context;
    }

    @Override // DetailPresenter.DetailPresenterFactory
    public DetailPresenter create(DetailViewState initialState) {
        // The argument order must match the DetailPresenter constructor: state, repository,
        // checker, session, context.
        return new DetailPresenter(initialState, this.policyRepository.get(), this.privilegeValidator.get(), this.accountManager.get(), this.context.get());
    }
}
