/*
 * Dagger factory for MultipleRoleManagePresenter. get builds the presenter from the view provider
 * alone, then fills its other dependencies through MultipleRoleManagePresenterInjector: the role
 * member, the role, the repository, the context and the message helper, in that order. Each get
 * call asks every provider again, so it yields a new presenter built from whatever the providers
 * return at that moment.
 */
package com.privovio.rolemanage.ui.role.multiple;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleRoleManagePresenterFactory implements Factory<MultipleRoleManagePresenter> {
    /**
     * One provider per dependency. The view goes to the constructor, and the other five are
     * injected as fields.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ErrorToaster> messageHelperProvider;
    private final Provider<Role> roleProvider;
    private final Provider<RoleMember> roleMemberProvider;
    private final Provider<RoleRepository> roleMemberServiceProvider;
    private final Provider<MultipleRoleManageView> viewProvider;

    public MultipleRoleManagePresenterFactory(Provider<MultipleRoleManageView> viewProvider, Provider<RoleMember> roleMemberProvider, Provider<Role> roleProvider, Provider<RoleRepository> roleMemberServiceProvider, Provider<Context> contextProvider, Provider<ErrorToaster> messageHelperProvider) {
        this.viewProvider = viewProvider;
        this.roleMemberProvider = roleMemberProvider;
        this.roleProvider = roleProvider;
        this.roleMemberServiceProvider = roleMemberServiceProvider;
        this.contextProvider = contextProvider;
        this.messageHelperProvider = messageHelperProvider;
    }

    @Override
    public MultipleRoleManagePresenter get() {
        // All fields are injected here, before the presenter is handed out, because its onCreate
        // and later calls read them.
        MultipleRoleManagePresenter newPresenter = newPresenter(this.viewProvider.get());
        MultipleRoleManagePresenterInjector.injectRoleMember(newPresenter, this.roleMemberProvider.get());
        MultipleRoleManagePresenterInjector.injectRole(newPresenter, this.roleProvider.get());
        MultipleRoleManagePresenterInjector.injectRoleMemberService(newPresenter, this.roleMemberServiceProvider.get());
        MultipleRoleManagePresenterInjector.injectContext(newPresenter, this.contextProvider.get());
        MultipleRoleManagePresenterInjector.injectMessageHelper(newPresenter, this.messageHelperProvider.get());
        return newPresenter;
    }

    /**
     * Only stores the providers; none of them is asked for a value until get runs.
     */
    public static MultipleRoleManagePresenterFactory create(Provider<MultipleRoleManageView> provider, Provider<RoleMember> provider2, Provider<Role> provider3, Provider<RoleRepository> provider4, Provider<Context> provider5, Provider<ErrorToaster> provider6) {
        return new MultipleRoleManagePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static MultipleRoleManagePresenter newPresenter(MultipleRoleManageView multipleRoleManageView) {
        return new MultipleRoleManagePresenter(multipleRoleManageView);
    }

}
