/*
 * Static setters that write each injected dependency straight into a ChooseAreaPresenter's
 * package-visible fields, with no checks on the arguments. The area id lists are stored as given,
 * not copied, so the presenter shares them with whoever supplied them.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import java.util.ArrayList;

/** Assigns ChooseAreaPresenter's injected fields one by one. */
public final class ChooseAreaPresenter_MembersInjector {
    public static void injectUserStore(ChooseAreaPresenter instance, AppRepository userStore) {
        instance.userStore = userStore;
    }

    /**
     * Takes a primitive, so a boxed flag from a provider is unboxed by the caller before it gets
     * here.
     */
    public static void injectIsChooseDoor(ChooseAreaPresenter instance, boolean isChooseDoor) {
        instance.isChooseDoor = isChooseDoor;
    }

    /**
     * The ConfigStore goes into the field named networkUtils, and the parameter carries that
     * field's name.
     */
    public static void injectNetworkUtils(ChooseAreaPresenter instance, ConfigStore networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectMessageHelper(ChooseAreaPresenter instance, ErrorToaster messageHelper) {
        instance.messageHelper = messageHelper;
    }

    public static void injectPresetAreaIds(ChooseAreaPresenter instance, ArrayList<String> presetAreaIds) {
        instance.presetAreaIds = presetAreaIds;
    }

    public static void injectRoleService(ChooseAreaPresenter instance, RoleRepository roleService) {
        instance.roleService = roleService;
    }

    public static void injectUnableAreaIds(ChooseAreaPresenter instance, ArrayList<String> unableAreaIds) {
        instance.unableAreaIds = unableAreaIds;
    }
}
