package com.ui.chooseuser.inject;

import android.content.Context;

import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.injection.InjectionHelper;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.ui.chooseuser.ChooseUserApplication;
import com.ui.chooseuser.ui.ChooseUserController;
import com.ui.chooseuser.ui.ChooseUserFragment;
import com.ui.chooseuser.ui.ChooseUserDialogFragment;
import com.ui.chooseuser.ui.ChooseUserViewModel;
import com.ui.chooseuser.ui.ChooseUserViewState;
import com.ui.chooseuser.ui.search.SearchControllerBinder;
import com.ui.chooseuser.ui.search.SearchUserController;
import com.ui.chooseuser.ui.search.SearchUserFragment;
import com.ui.chooseuser.ui.selected.SelectedPeopleController;
import com.ui.chooseuser.ui.selected.SelectedPeopleFragment;
import com.ui.chooseuser.ui.selected.SelectedPeopleViewModel;
import com.ui.chooseuser.ui.selected.SelectedViewModelFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The chooser's component (what Dagger makes from ChooseUserComponent): made from the app's
 * component, it injects the chooser's fragments and gives the view model creators.
 */
public final class DaggerChooseUserComponent implements ChooseUserComponent {

    private final AppComponent baseComponent;

    private DaggerChooseUserComponent(AppComponent baseComponent) {
        this.baseComponent = baseComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> getMvrxFactories() {
        Map<Class<? extends BaseViewModel<?>>, StateViewModelCreator<?, ?>> map = new HashMap<>();
        map.put(ChooseUserViewModel.class, chooseUserViewModelCreator());
        map.put(SelectedPeopleViewModel.class, (StateViewModelCreator<?, ?>) new SelectedViewModelFactory());
        return map;
    }

    private ChooseUserViewModel.ChooseUserViewModelComponent chooseUserViewModelCreator() {
        Context context = baseComponent.context();
        return state -> new ChooseUserViewModel(state, context, baseComponent.simpleWorkerInfoDao());
    }

    @Override
    public void inject(ChooseUserComponentHolder instance) {
        InjectionHelper.setInjector(instance, dispatchingInjector());
        InjectionHelper.inject(instance);
    }

    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ChooseUserApplication.class, factory(target -> { }));
        map.put(ChooseUserFragment.class, factory(target -> {
            ChooseUserFragment fragment = (ChooseUserFragment) target;
            fragment.controller = new ChooseUserController(baseComponent.context());
            fragment.appToast = baseComponent.errorToaster();
        }));
        map.put(ChooseUserDialogFragment.class, factory(target ->
                ((ChooseUserDialogFragment) target).viewModelFactory = chooseUserViewModelCreator()));
        map.put(SearchUserFragment.class, factory(target ->
                SearchControllerBinder.bind((SearchUserFragment) target, new SearchUserController())));
        map.put(SelectedPeopleFragment.class, factory(target ->
                ((SelectedPeopleFragment) target).controller = new SelectedPeopleController()));
        return DispatchingAndroidInjector_Factory.newInstance(map, new HashMap<>());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Provider<AndroidInjector.Factory<?>> factory(AndroidInjector<Object> injector) {
        AndroidInjector.Factory<Object> created = instance -> injector;
        return (Provider) (Provider<AndroidInjector.Factory<Object>>) () -> created;
    }

    public static final class Builder {
        private AppComponent baseComponent;

        private Builder() {
        }

        public Builder baseComponent(AppComponent baseComponent) {
            this.baseComponent = baseComponent;
            return this;
        }

        public DaggerChooseUserComponent build() {
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChooseUserComponent(baseComponent);
        }
    }
}
