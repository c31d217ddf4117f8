/*
 * Builds the table that maps each screen class of the user module to an injector factory; each
 * factory comes from DaggerUserComponent.factory, given a lambda that receives the screen instance
 * and fills it in place. Every lambda draws on the providers of the DaggerUserComponent passed to
 * create: five are copied into locals when create runs, and the rest are read from the component
 * each time a lambda runs. A typical entry makes a fresh module object and wraps the instance with
 * InstanceFactory so it can serve as a provider. It derives argument providers from that pair,
 * creates the presenter through its factory's get() and attaches it. It then builds and fills any
 * controller before handing it to the screen. The lambdas keep no state of their own between
 * injections beyond the providers they capture.
 */
package com.privovio.user.di;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;
import com.privovio.user.ui.chooselocation.ChooseLocationActivity;
import com.privovio.user.ui.chooselocation.ChooseLocationActivityInjector;
import com.privovio.user.ui.chooselocation.ChooseLocationModule;
import com.privovio.user.ui.chooselocation.ChooseLocationPresenterFactory;
import com.privovio.user.ui.chooselocation.ChooseLocationSelectedIdFactory;
import com.privovio.user.ui.chooselocation.ChooseLocationTypeFactory;
import com.privovio.user.ui.chooselocation.ChooseLocationViewFactory;
import com.privovio.user.ui.chooselocation.ChooseLocationWorkerIdFactory;
import com.privovio.user.ui.department.info.DepartmentInfoActivity;
import com.privovio.user.ui.department.info.DepartmentInfoActivityInjector;
import com.privovio.user.ui.department.list.ActivityFactory;
import com.privovio.user.ui.department.list.ChooseRoleFactory;
import com.privovio.user.ui.department.list.DataTypeFactory;
import com.privovio.user.ui.department.list.DepartmentIdFactory;
import com.privovio.user.ui.department.list.DepartmentListActivity;
import com.privovio.user.ui.department.list.DepartmentListInjector;
import com.privovio.user.ui.department.list.DepartmentListModule;
import com.privovio.user.ui.department.list.DepartmentListPresenterFactory;
import com.privovio.user.ui.department.list.NotificationIdFactory;
import com.privovio.user.ui.department.list.PayloadFactory;
import com.privovio.user.ui.department.list.SelectedDepartmentsFactory;
import com.privovio.user.ui.department.list.WorkerIdFactory;
import com.privovio.user.ui.detail.StaffDetailActivity;
import com.privovio.user.ui.detail.StaffDetailActivityInjector;
import com.privovio.user.ui.detail.StaffDetailControllerFactory;
import com.privovio.user.ui.detail.StaffDetailModule;
import com.privovio.user.ui.detail.StaffDetailPresenter_Factory;
import com.privovio.user.ui.detail.StaffDetailViewFactory;
import com.privovio.user.ui.detail.StaffIdFactory;
import com.privovio.user.ui.detail.assign.UserAssignControllerFactory;
import com.privovio.user.ui.detail.assign.UserAssignControllerMembersInjector;
import com.privovio.user.ui.detail.assign.UserAssignFragment;
import com.privovio.user.ui.detail.assign.UserAssignFragmentMembersInjector;
import com.privovio.user.ui.detail.assign.UserAssignPresenterFactory;
import com.privovio.user.ui.detail.info.InfoFragmentPresenterFactory;
import com.privovio.user.ui.detail.info.InfoProvidesFactory;
import com.privovio.user.ui.detail.info.InfoStringFactory;
import com.privovio.user.ui.detail.info.StaffInfoFragment;
import com.privovio.user.ui.detail.info.StaffInfoFragmentHelper;
import com.privovio.user.ui.detail.info.UserInfoPresenterMembersInjector;
import com.privovio.user.ui.invite.InviteUserActivity;
import com.privovio.user.ui.invite.InviteUserActivityInjector;
import com.privovio.user.ui.invite.InviteUserModule;
import com.privovio.user.ui.invite.InviteUserModule_ProvideViewFactory;
import com.privovio.user.ui.invite.InviteUserPresenter_Factory;
import com.privovio.user.ui.jobtitle.ActivityViewFactory;
import com.privovio.user.ui.jobtitle.AreaCodeFactory;
import com.privovio.user.ui.jobtitle.IntentExtrasReader;
import com.privovio.user.ui.jobtitle.LastNameFactory;
import com.privovio.user.ui.jobtitle.TypeFactory;
import com.privovio.user.ui.jobtitle.WhatIDoActivity;
import com.privovio.user.ui.jobtitle.WhatIDoActivityFieldSetter;
import com.privovio.user.ui.jobtitle.WhatIDoFactory;
import com.privovio.user.ui.list.ProvideBooleanFactory;
import com.privovio.user.ui.list.ProvideDepartmentFactory;
import com.privovio.user.ui.list.ProvideIntegerFactory;
import com.privovio.user.ui.list.ProvideStaffInfoFactory;
import com.privovio.user.ui.list.ProvideStaffListFactory;
import com.privovio.user.ui.list.ProvideStaffListViewFactory;
import com.privovio.user.ui.list.StaffListFragment;
import com.privovio.user.ui.list.StaffListFragmentInjector;
import com.privovio.user.ui.list.StaffListModule;
import com.privovio.user.ui.list.StaffListPresenter_Factory;
import com.privovio.user.ui.list.UserListActivity;
import com.privovio.user.ui.list.UserListActivityInjector;
import com.privovio.user.ui.list.UserListController_Factory;
import com.privovio.user.ui.list.UserListModule;
import com.privovio.user.ui.list.UserListPresenterFactory;
import com.privovio.user.ui.list.UserListProvideStringFactory;
import com.privovio.user.ui.list.UserListProvideViewFactory;
import com.privovio.user.ui.list.search.ActivityArguments;
import com.privovio.user.ui.list.search.SearchActivityFieldSetter;
import com.privovio.user.ui.list.search.SearchModuleProvideBooleanFactory;
import com.privovio.user.ui.list.search.SearchModuleProvideIntFactory;
import com.privovio.user.ui.list.search.SearchModuleProvideListFactory;
import com.privovio.user.ui.list.search.SearchModuleProvideStringFactory;
import com.privovio.user.ui.list.search.SearchModuleProvideViewFactory;
import com.privovio.user.ui.list.search.SearchPresenterFactory;
import com.privovio.user.ui.list.search.UserListSearchActivity;
import com.privovio.user.ui.profile.profileedit.IsFromProfileFactory;
import com.privovio.user.ui.profile.profileedit.ProfileEditActivity;
import com.privovio.user.ui.profile.profileedit.ProfileEditActivityInjector;
import com.privovio.user.ui.profile.profileedit.ProfileEditController;
import com.privovio.user.ui.profile.profileedit.ProfileEditController_Factory;
import com.privovio.user.ui.profile.profileedit.ProfileEditControllerInjector;
import com.privovio.user.ui.profile.profileedit.ProfileEditModule;
import com.privovio.user.ui.profile.profileedit.ProfileEditPresenterFactory;
import com.privovio.user.ui.profile.profileedit.ProvideViewFactory;
import com.privovio.user.ui.search.SearchActivity;
import com.privovio.user.ui.search.StaffSearchPresenter_Factory;
import com.privovio.user.ui.staffgroup.StaffGroupActivity;
import com.privovio.user.ui.staffgroup.StaffGroupActivityInjector;
import com.privovio.user.ui.staffgroup.StaffGroupController;
import com.privovio.user.ui.staffgroup.StaffGroupControllerFactory;
import com.privovio.user.ui.staffgroup.StaffGroupControllerInjector;
import com.privovio.user.ui.staffgroup.StaffGroupModule;
import com.privovio.user.ui.staffgroup.StaffGroupModuleProvideViewFactory;
import com.privovio.user.ui.staffgroup.StaffGroupPresenterFactory;
import com.privovio.user.ui.tagedit.TagEditActivity;
import com.privovio.user.ui.unconfig.UnConfigStaffActivity;
import com.privovio.user.ui.unconfig.UnconfigPresenterFactory;

import com.privovio.user.ui.UserControllerFactory;
import com.privovio.user.ui.UserMainFragment;
import com.privovio.user.ui.MainControllerInjector;
import com.privovio.user.ui.PresenterFactory;
import com.privovio.user.ui.StaffRouterHelper;
import com.privovio.user.ui.IntegerProvidesFactory;
import com.privovio.user.ui.ViewProvidesFactory;
import com.privovio.user.ui.ContextProvidesFactory;
import com.privovio.user.ui.UserControllerInjector;
import com.privovio.user.ui.add.AddUserController;
import com.privovio.user.ui.add.AddUserControllerMembersInjector;
import com.privovio.user.ui.add.AddUserFragment;
import com.privovio.user.ui.add.AddUserPresenter_Factory;
import com.privovio.user.ui.add.ProvideAddUserPresenterFactory;
import com.privovio.user.ui.add.UserAddConverter;
import com.privovio.user.ui.detail.dialog.ChooseLocationDialogFragment;
import com.privovio.user.ui.detail.dialog.ChooseLocationDialogFragmentMembersInjector;
import com.privovio.user.ui.detail.dialog.LocationDialogMembersInjector;
import com.privovio.user.ui.detail.dialog.PinCodeSetFragment;
import com.privovio.user.ui.detail.dialog.ZalbeNexChooseController;
import com.privovio.user.ui.detail.dialog.ZalbeNexChooseControllerFactory;
import com.privovio.user.ui.detail.dialog.ZalbeNexChooseControllerMembersInjector;
import com.privovio.user.ui.detail.dialog.ZalbeNexChooseDialogMembersInjector;
import com.privovio.user.ui.detail.dialog.ZalbeNexChooseFragment;
import com.privovio.user.ui.selectuser.department.DepartmentFragment_MembersInjector;
import com.privovio.user.ui.selectuser.department.DepartmentModule_ProvideFactory;
import com.privovio.user.ui.selectuser.department.DepartmentPresenter_Factory;
import com.privovio.user.ui.selectuser.department.DepartmentPresenter_MembersInjector;
import com.privovio.user.ui.selectuser.department.DepartmentSelectUserFragment;
import com.privovio.user.ui.selectuser.department.SelectUserController;
import com.privovio.user.ui.selectuser.department.SelectUserMainFragment;
import com.privovio.user.ui.selectuser.department.search.DepartmentSearchFragment;
import com.privovio.user.ui.selectuser.department.search.SearchDepartmentFragment_MembersInjector;
import com.privovio.user.ui.selectuser.department.search.SearchDepartmentRepository;
import com.privovio.user.ui.selectuser.department.search.SearchSelectUserController;
import com.privovio.user.ui.selectuser.userlist.ResetMfaDialogFragment;
import com.privovio.user.ui.selectuser.userlist.ResetMfaDialogFragment_MembersInjector;
import com.privovio.user.ui.selectuser.userlist.SelectUserListFragment;
import com.privovio.user.ui.selectuser.userlist.UlSelectUserController;
import com.privovio.user.ui.selectuser.userlist.UserListFragment;
import com.privovio.user.ui.selectuser.userlist.UserListFragment_MembersInjector;
import com.privovio.user.ui.selectuser.userlist.UserListModule_ProvideFactory;
import com.privovio.user.ui.selectuser.userlist.UserListPresenter_MembersInjector;
import com.privovio.user.ui.selectuser.userlist.search.SearchUserListFragment_MembersInjector;
import com.privovio.user.ui.selectuser.userlist.search.SearchUserListRepository;
import com.privovio.user.ui.selectuser.userlist.search.UlSearchSelectUserController;
import com.privovio.user.ui.selectuser.userlist.search.UserSearchFragment;

import app.mvp.ActivityPresenterBinder;
import app.mvp.FragmentPresenterBinder;

import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The member injection of each screen of part user, as the generated subcomponents
 * (StaffDetailActivitySubcomponent, ...) would do it: presenters and controllers built by their
 * factories from the screen's module, then the screen's fields set through its injector class.
 */
final class UserScreenInjectors {
  /**
   * Only the static create is meant to be used, so the class is never instantiated.
   */
  private UserScreenInjectors() {
  }

  /**
   * Returns a new HashMap on each call, so two calls give two independent tables whose lambdas
   * share only the component's providers. No key is put twice, so no entry replaces another.
   * Nothing is injected here: the work inside each lambda runs only when the factory for that
   * class is used on a screen instance.
   */
  static Map<Class<?>, Provider<AndroidInjector.Factory<?>>> create(DaggerUserComponent c) {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // These five locals capture the provider objects the component holds at the moment create
    // runs, so the component must have them set before calling. A provider the component assigns
    // later is not seen by the lambdas below. Fields such as configStoreProvider, by contrast, are
    // read through the component each time a lambda runs.
    Provider<Context> context = c.contextProvider;
    Provider<SessionManager> session = c.sessionManagerProvider;
    Provider<ErrorToaster> toaster = c.errorToasterProvider;
    Provider<UserRepository> repository = c.userRepositoryProvider;
    Provider<PrivilegeValidator> privilege = c.privilegeValidatorProvider;

    // A fresh StaffDetailModule per injection means no module state is shared between two activity
    // instances. The single staffId provider feeds both the presenter and the staffId field, so
    // both draw their value from the same source.
    map.put(StaffDetailActivity.class, DaggerUserComponent.factory((StaffDetailActivity instance) -> {
      StaffDetailModule module = new StaffDetailModule();
      Provider<StaffDetailActivity> activity = InstanceFactory.create(instance);
      Provider<String> staffId = StaffIdFactory.create(module, activity);
      // The presenter factory receives providers rather than values, and the trailing get()
      // creates one presenter per injection before ActivityPresenterBinder attaches it. Its view
      // provider is derived from the module and the activity provider, so the view is taken from
      // this very instance.
      ActivityPresenterBinder.bind(instance, StaffDetailPresenter_Factory.create(
          StaffDetailViewFactory.create(module, activity), repository, session, c.configStoreProvider,
          activity, staffId, toaster, context, c.staffInfoDaoProvider, c.appRepositoryProvider).get());
      // Unlike the presenter arguments, each setter below gets a value resolved now with get(), so
      // these fields hold the objects that exist at injection time.
      StaffDetailActivityInjector.setAccountManager(instance, session.get());
      StaffDetailActivityInjector.setAppSettings(instance, toaster.get());
      StaffDetailActivityInjector.setLocationPreference(instance, c.locationPreferencesProvider.get());
      StaffDetailActivityInjector.setPrivilegeValidator(instance, privilege.get());
      StaffDetailActivityInjector.setStaffId(instance, staffId.get());
    }));

    // StaffInfoFragment receives its presenter and controller through its own setters instead of
    // FragmentPresenterBinder. The presenter gets privilege and locationPreferencesProvider as
    // providers, so those two are resolved whenever the presenter asks for them, not here.
    map.put(StaffInfoFragment.class, DaggerUserComponent.factory((StaffInfoFragment instance) -> {
      StaffInfoFragmentHelper module = new StaffInfoFragmentHelper();
      Provider<StaffInfoFragment> fragment = InstanceFactory.create(instance);
      Provider<String> staffId = InfoStringFactory.create(module, fragment);
      instance.setPresenter(InfoFragmentPresenterFactory.create(InfoProvidesFactory.create(module, fragment),
          repository, staffId, toaster, context, fragment, session, privilege,
          c.locationPreferencesProvider).get());
      // The controller factory is created and its get() is called at once, giving this fragment
      // its own controller built from six component providers.
      instance.setController(StaffDetailControllerFactory.create(context, privilege, c.permissionCheckerProvider,
          c.appPreferencesProvider, c.locationPreferencesProvider, session).get());
      UserInfoPresenterMembersInjector.injectSource(instance, toaster.get());
      UserInfoPresenterMembersInjector.injectValidator(instance, c.permissionCheckerProvider.get());
      // The title field is filled from the same staffId provider that was given to the presenter.
      UserInfoPresenterMembersInjector.injectTitle(instance, staffId.get());
    }));

    // There is no module here: the entry works only with component providers and the fragment
    // itself.
    map.put(UserAssignFragment.class, DaggerUserComponent.factory((UserAssignFragment instance) -> {
      UserAssignFragmentMembersInjector.injectEventSource(instance, toaster.get());
      // The controller is built from the resolved context and session, and its validator is set
      // before the fragment receives it. The fragment therefore never holds a controller without a
      // validator.
      com.privovio.user.ui.detail.assign.UserAssignController controller =
          UserAssignControllerFactory.newInstance(context.get(), session.get());
      UserAssignControllerMembersInjector.injectValidator(controller, c.permissionCheckerProvider.get());
      UserAssignFragmentMembersInjector.injectController(instance, controller);
      // The presenter factory is handed providers, not values, so the repository, permission
      // checker and context are resolved each time that factory makes a presenter, after this
      // injection has returned.
      UserAssignFragmentMembersInjector.injectPresenterFactory(instance,
          new UserAssignPresenterFactory(repository, c.permissionCheckerProvider, context));
    }));

    // The selected provider is derived once from the module and fragment. It is shared by the
    // presenter and the leader field, so both read the staff entry from the same provider.
    map.put(StaffListFragment.class, DaggerUserComponent.factory((StaffListFragment instance) -> {
      StaffListModule module = new StaffListModule();
      Provider<StaffListFragment> fragment = InstanceFactory.create(instance);
      Provider<StaffInfo> selected = ProvideStaffInfoFactory.create(module, fragment);
      FragmentPresenterBinder.bind(instance, StaffListPresenter_Factory.create(
          ProvideStaffListViewFactory.create(module, fragment), ProvideStaffListFactory.create(module, fragment),
          selected, repository, ProvideDepartmentFactory.create(module, fragment), toaster).get());
      StaffListFragmentInjector.injectPermissionChecker(instance, privilege.get());
      StaffListFragmentInjector.injectLeader(instance, selected.get());
      // The show-all flag comes from a provider created only for this field; the presenter is not
      // given it.
      StaffListFragmentInjector.injectShowAll(instance, ProvideBooleanFactory.create(module, fragment).get());
    }));

    // The search screen needs only a presenter, built from the activity and the repository
    // provider; no fields are set.
    map.put(SearchActivity.class, DaggerUserComponent.factory((SearchActivity instance) ->
        ActivityPresenterBinder.bind(instance,
            StaffSearchPresenter_Factory.create(InstanceFactory.create(instance), repository).get())));

    // Like the search screen, this activity gets only a presenter, whose remaining inputs are five
    // component providers.
    map.put(UnConfigStaffActivity.class, DaggerUserComponent.factory((UnConfigStaffActivity instance) ->
        ActivityPresenterBinder.bind(instance, UnconfigPresenterFactory.create(InstanceFactory.create(instance),
            repository, context, c.configStoreProvider, toaster, session).get())));

    // The presenter is bound first, then a controller is created by newController and given its
    // account manager and privilege validator. Only after that is the controller handed to the
    // activity, so the screen always receives a controller with both fields set.
    map.put(StaffGroupActivity.class, DaggerUserComponent.factory((StaffGroupActivity instance) -> {
      Provider<StaffGroupActivity> activity = InstanceFactory.create(instance);
      ActivityPresenterBinder.bind(instance, StaffGroupPresenterFactory.create(
          StaffGroupModuleProvideViewFactory.create(new StaffGroupModule(), activity), repository, context,
          c.configStoreProvider, toaster, session).get());
      StaffGroupController controller = StaffGroupControllerFactory.newController();
      StaffGroupControllerInjector.injectAccountManager(controller, session.get());
      StaffGroupControllerInjector.injectPrivilegeValidator(controller, privilege.get());
      StaffGroupActivityInjector.injectController(instance, controller);
      StaffGroupActivityInjector.injectAppConfig(instance, toaster.get());
      StaffGroupActivityInjector.injectPermissionManager(instance, c.permissionCheckerProvider.get());
    }));

    // Has no presenter and no module: one inject call takes four values resolved at injection
    // time.
    map.put(DepartmentInfoActivity.class, DaggerUserComponent.factory((DepartmentInfoActivity instance) ->
        DepartmentInfoActivityInjector.inject(instance, repository.get(), context.get(), toaster.get(),
            privilege.get())));

    // The presenter receives thirteen providers, seven of them derived from the module and the
    // activity. The fields below get their own providers from fresh factory calls, so each value
    // is computed on its own rather than taken from the presenter's providers.
    map.put(DepartmentListActivity.class, DaggerUserComponent.factory((DepartmentListActivity instance) -> {
      DepartmentListModule module = new DepartmentListModule();
      Provider<DepartmentListActivity> activity = InstanceFactory.create(instance);
      ActivityPresenterBinder.bind(instance, DepartmentListPresenterFactory.create(
          ActivityFactory.create(module, activity), session, c.configStoreProvider, context, repository, toaster,
          PayloadFactory.create(module, activity), WorkerIdFactory.create(module, activity),
          DataTypeFactory.create(module, activity), ChooseRoleFactory.create(module, activity),
          DepartmentIdFactory.create(module, activity), SelectedDepartmentsFactory.create(module, activity),
          privilege).get());
      // Both helper fields receive the ErrorToaster resolved by the same provider.
      DepartmentListInjector.injectFirstHelper(instance, toaster.get());
      DepartmentListInjector.injectSecondHelper(instance, toaster.get());
      DepartmentListInjector.injectPosition(instance, DataTypeFactory.create(module, activity).get());
      DepartmentListInjector.injectRole(instance, ChooseRoleFactory.create(module, activity).get());
      DepartmentListInjector.injectDepartmentId(instance, NotificationIdFactory.create(module, activity).get());
      DepartmentListInjector.injectPayload(instance, PayloadFactory.create(module, activity).get());
    }));

    // The presenter takes its repository from appRepositoryProvider, not from the user repository
    // provider used by most screens.
    map.put(ProfileEditActivity.class, DaggerUserComponent.factory((ProfileEditActivity instance) -> {
      ProfileEditModule module = new ProfileEditModule();
      Provider<ProfileEditActivity> activity = InstanceFactory.create(instance);
      ActivityPresenterBinder.bind(instance, ProfileEditPresenterFactory.create(ProvideViewFactory.create(module, activity),
          c.appRepositoryProvider, session, context, toaster, activity).get());
      // The controller has no constructor arguments; its context is injected before the activity
      // receives it, so the activity never sees a controller without one.
      ProfileEditController controller = ProfileEditController_Factory.newInstance();
      ProfileEditControllerInjector.injectContext(controller, context.get());
      ProfileEditActivityInjector.injectController(instance, controller);
      // The flag is derived from the module and the activity provider at injection time.
      ProfileEditActivityInjector.injectFlag(instance, IsFromProfileFactory.create(module, activity).get());
    }));

    // Apart from its presenter, the activity gets two fields resolved now: the ErrorToaster and
    // the PrivilegeValidator.
    map.put(InviteUserActivity.class, DaggerUserComponent.factory((InviteUserActivity instance) -> {
      Provider<InviteUserActivity> activity = InstanceFactory.create(instance);
      ActivityPresenterBinder.bind(instance, InviteUserPresenter_Factory.create(
          InviteUserModule_ProvideViewFactory.create(new InviteUserModule(), activity), repository, toaster, session,
          context, privilege).get());
      InviteUserActivityInjector.injectToaster(instance, toaster.get());
      InviteUserActivityInjector.injectDepartmentChecker(instance, privilege.get());
    }));

    // The presenter's selected-id and worker-id inputs are providers derived from the module and
    // the activity, read whenever the presenter asks for them.
    map.put(ChooseLocationActivity.class, DaggerUserComponent.factory((ChooseLocationActivity instance) -> {
      ChooseLocationModule module = new ChooseLocationModule();
      Provider<ChooseLocationActivity> activity = InstanceFactory.create(instance);
      ActivityPresenterBinder.bind(instance, ChooseLocationPresenterFactory.create(
          ChooseLocationViewFactory.create(module, activity), c.appRepositoryProvider, toaster, c.configStoreProvider,
          context, ChooseLocationSelectedIdFactory.create(module, activity),
          ChooseLocationWorkerIdFactory.create(module, activity)).get());
      ChooseLocationActivityInjector.setMessageHelper(instance, toaster.get());
      // This controller is created with new and no arguments, so it depends on nothing from the
      // component.
      ChooseLocationActivityInjector.setController(instance,
          new com.privovio.user.ui.chooselocation.ChooseLocationController());
      // The select mode is read once through a provider made only for this field.
      ChooseLocationActivityInjector.setSelectMode(instance, ChooseLocationTypeFactory.create(module, activity).get());
    }));

    // This entry reuses InfoFragmentPresenterFactory, which StaffInfoFragment also uses. The view
    // and staff id here come from the IntentExtrasReader module over this activity.
    map.put(WhatIDoActivity.class, DaggerUserComponent.factory((WhatIDoActivity instance) -> {
      IntentExtrasReader module = new IntentExtrasReader();
      Provider<WhatIDoActivity> activity = InstanceFactory.create(instance);
      // The full name picks the jobtitle StaffIdFactory, because the short name StaffIdFactory is
      // imported from the detail package.
      Provider<String> staffId = com.privovio.user.ui.jobtitle.StaffIdFactory.create(module, activity);
      // The argument that StaffInfoFragment fills with its fragment provider gets a lambda
      // provider here whose get() returns null, so the presenter receives null whenever it reads
      // that input.
      ActivityPresenterBinder.bind(instance, InfoFragmentPresenterFactory.create(
          ActivityViewFactory.create(module, activity), repository, staffId, toaster, context,
          () -> null, session, privilege, c.locationPreferencesProvider).get());
      // Each of the five fields is filled from a provider derived from the module and the
      // activity, created just for that field.
      WhatIDoActivityFieldSetter.setToaster(instance, toaster.get());
      WhatIDoActivityFieldSetter.setInitialCode(instance, AreaCodeFactory.create(module, activity).get());
      WhatIDoActivityFieldSetter.setInitialName(instance, LastNameFactory.create(module, activity).get());
      WhatIDoActivityFieldSetter.setInitialContent(instance, WhatIDoFactory.create(module, activity).get());
      WhatIDoActivityFieldSetter.setType(instance, TypeFactory.create(module, activity).get());
    }));

    // The status provider feeds both the presenter and the title field, so the two come from the
    // same source.
    map.put(UserListActivity.class, DaggerUserComponent.factory((UserListActivity instance) -> {
      UserListModule module = new UserListModule();
      Provider<UserListActivity> activity = InstanceFactory.create(instance);
      Provider<String> status = UserListProvideStringFactory.create(module, activity);
      ActivityPresenterBinder.bind(instance, UserListPresenterFactory.create(
          UserListProvideViewFactory.create(module, activity), repository, status,
          ProvideIntegerFactory.create(module, activity), context).get());
      UserListActivityInjector.injectAccountManagerField(instance, session.get());
      UserListActivityInjector.injectTitle(instance, status.get());
      // The controller is created by its factory at once with the context and session providers,
      // giving one controller per injection.
      UserListActivityInjector.injectController(instance, UserListController_Factory.create(context, session).get());
    }));

    // ActivityArguments plays the module role here: every search input is derived from it together
    // with the activity provider.
    map.put(UserListSearchActivity.class, DaggerUserComponent.factory((UserListSearchActivity instance) -> {
      ActivityArguments arguments = new ActivityArguments();
      Provider<UserListSearchActivity> activity = InstanceFactory.create(instance);
      ActivityPresenterBinder.bind(instance, SearchPresenterFactory.create(
          SearchModuleProvideViewFactory.create(arguments, activity), repository, context).get());
      // The four fields are filled from providers created separately from the one that built the
      // presenter's view.
      SearchActivityFieldSetter.injectSelectedMemberIds(instance,
          SearchModuleProvideListFactory.create(arguments, activity).get());
      SearchActivityFieldSetter.injectMultiSelect(instance, SearchModuleProvideBooleanFactory.create(arguments, activity).get());
      SearchActivityFieldSetter.injectProfileType(instance, SearchModuleProvideIntFactory.create(arguments, activity).get());
      SearchActivityFieldSetter.injectUserStatus(instance, SearchModuleProvideStringFactory.create(arguments, activity).get());
    }));

    // Only the toast field is set, by assigning it directly, which works only because the field is
    // visible from this package.
    map.put(TagEditActivity.class, DaggerUserComponent.factory((TagEditActivity instance) ->
        instance.appToast = toaster.get()));

    // The isForm provider is read in three places: inside the presenter, for the controller, and
    // for the fragment field. Each of them takes its own value from that provider.
    map.put(UserMainFragment.class, DaggerUserComponent.factory((UserMainFragment instance) -> {
      StaffRouterHelper module = new StaffRouterHelper();
      Provider<UserMainFragment> fragment = InstanceFactory.create(instance);
      Provider<Integer> isForm = IntegerProvidesFactory.create(module, fragment);
      // The presenter is built with nine inputs, including the fragment provider and
      // staffInfoDaoProvider, and attached with FragmentPresenterBinder.
      FragmentPresenterBinder.bind(instance, PresenterFactory.create(ViewProvidesFactory.create(module, fragment),
          repository, privilege, session, fragment, isForm, c.staffInfoDaoProvider, c.configStoreProvider,
          toaster).get());
      // The controller is created from the resolved context and gets four fields before
      // MainControllerInjector hands it to the fragment. The fragment therefore receives it fully
      // set.
      com.privovio.user.ui.UserController controller = UserControllerFactory.newController(context.get());
      UserControllerInjector.setAccountManager(controller, session.get());
      UserControllerInjector.setLocationPreference(controller, c.locationPreferencesProvider.get());
      UserControllerInjector.setIsForm(controller, isForm.get());
      UserControllerInjector.setPrivilegeValidator(controller, privilege.get());
      MainControllerInjector.setController(instance, controller);
      MainControllerInjector.setIsForm(instance, isForm.get());
      MainControllerInjector.setAccountManager(instance, session.get());
      // The data binder is derived from the module and the context provider, not from the
      // fragment.
      MainControllerInjector.setDataBinder(instance, ContextProvidesFactory.create(module, context).get());
    }));

    // The presenter is set through the fragment's own setter. Its view input comes from
    // ProvideAddUserPresenterFactory over a new UserAddConverter and the fragment.
    map.put(AddUserFragment.class, DaggerUserComponent.factory((AddUserFragment instance) -> {
      Provider<AddUserFragment> fragment = InstanceFactory.create(instance);
      instance.setPresenter(AddUserPresenter_Factory.create(
          ProvideAddUserPresenterFactory.create(new UserAddConverter(), fragment), c.appRepositoryProvider,
          repository, context, fragment, toaster, session).get());
      // Following the rule on AddUserControllerMembersInjector, all four fields are set here
      // before the controller is stored in the fragment. The controller is therefore complete
      // before the fragment can use it.
      AddUserController controller = new AddUserController(context.get());
      AddUserControllerMembersInjector.injectAppPreference(controller, c.appPreferencesProvider.get());
      // The category validator is taken straight from the base component at injection time, not
      // through a provider held by this component.
      AddUserControllerMembersInjector.injectCategoryValidator(controller, c.base.privilegeChecker());
      AddUserControllerMembersInjector.injectValidator(controller, c.permissionCheckerProvider.get());
      AddUserControllerMembersInjector.injectPrivilegeValidator(controller, privilege.get());
      instance.addUserController = controller;
    }));

    // The view model factory gets the repository provider itself, so the repository is resolved
    // when that factory is used. The controller is created with no arguments.
    map.put(DepartmentSelectUserFragment.class, DaggerUserComponent.factory((DepartmentSelectUserFragment instance) -> {
      DepartmentFragment_MembersInjector.injectAccountManager(instance, session.get());
      DepartmentFragment_MembersInjector.injectAppToast(instance, toaster.get());
      DepartmentFragment_MembersInjector.injectController(instance, new SelectUserController());
      DepartmentFragment_MembersInjector.injectUserPrivilegeValidator(instance, privilege.get());
      DepartmentFragment_MembersInjector.injectViewModel(instance, new DepartmentModule_ProvideFactory(repository));
    }));

    // Injects only a presenter factory built over the repository provider.
    map.put(SelectUserMainFragment.class, DaggerUserComponent.factory((SelectUserMainFragment instance) ->
        DepartmentPresenter_MembersInjector.injectFactory(instance, new DepartmentPresenter_Factory(repository))));

    // Both objects are created with no arguments, so this entry uses nothing from the component.
    map.put(DepartmentSearchFragment.class, DaggerUserComponent.factory((DepartmentSearchFragment instance) -> {
      SearchDepartmentFragment_MembersInjector.injectController(instance, new SearchSelectUserController());
      SearchDepartmentFragment_MembersInjector.injectPresenter(instance, new SearchDepartmentRepository());
    }));

    // Injects only a presenter factory over the repository provider; the full name selects the
    // selectuser.userlist class.
    map.put(SelectUserListFragment.class, DaggerUserComponent.factory((SelectUserListFragment instance) ->
        UserListPresenter_MembersInjector.injectFactory(instance,
            new com.privovio.user.ui.selectuser.userlist.UserListPresenter_Factory(repository))));

    // Mirrors the department fragment entry: two resolved values, a controller with no arguments
    // and a view model factory over the repository provider.
    map.put(UserListFragment.class, DaggerUserComponent.factory((UserListFragment instance) -> {
      UserListFragment_MembersInjector.injectAccountManager(instance, session.get());
      UserListFragment_MembersInjector.injectAppToast(instance, toaster.get());
      UserListFragment_MembersInjector.injectController(instance, new UlSelectUserController());
      UserListFragment_MembersInjector.injectViewModelFactory(instance, new UserListModule_ProvideFactory(repository));
    }));

    map.put(UserSearchFragment.class, DaggerUserComponent.factory((UserSearchFragment instance) -> {
      SearchUserListFragment_MembersInjector.injectController(instance, new UlSearchSelectUserController());
      // Unlike SearchDepartmentRepository, this repository is given the user repository provider.
      SearchUserListFragment_MembersInjector.injectPresenter(instance, new SearchUserListRepository(repository));
    }));

    // All three fields get values resolved at injection time; nothing is derived from the
    // fragment.
    map.put(ResetMfaDialogFragment.class, DaggerUserComponent.factory((ResetMfaDialogFragment instance) -> {
      ResetMfaDialogFragment_MembersInjector.injectAccountManager(instance, session.get());
      ResetMfaDialogFragment_MembersInjector.injectToast(instance, toaster.get());
      ResetMfaDialogFragment_MembersInjector.injectRepository(instance, repository.get());
    }));

    // A single field is set, with the ErrorToaster resolved now.
    map.put(PinCodeSetFragment.class, DaggerUserComponent.factory((PinCodeSetFragment instance) ->
        LocationDialogMembersInjector.injectSource(instance, toaster.get())));

    map.put(ZalbeNexChooseFragment.class, DaggerUserComponent.factory((ZalbeNexChooseFragment instance) -> {
      // The controller is built from the resolved context and session, and its validator is set
      // before the dialog receives it.
      ZalbeNexChooseController controller = ZalbeNexChooseControllerFactory.newInstance(context.get(), session.get());
      ZalbeNexChooseControllerMembersInjector.injectPrivilegeValidator(controller, c.permissionCheckerProvider.get());
      ZalbeNexChooseDialogMembersInjector.injectController(instance, controller);
    }));

    map.put(ChooseLocationDialogFragment.class, DaggerUserComponent.factory((ChooseLocationDialogFragment instance) -> {
      // Both fields get values resolved now: the PrivilegeValidator and the UserRepository.
      ChooseLocationDialogFragmentMembersInjector.injectLocationPresenter(instance, privilege.get());
      ChooseLocationDialogFragmentMembersInjector.injectRepository(instance, repository.get());
    }));

    // The caller receives the only reference to this map; create keeps no copy of it.
    return map;
  }
}
