package com.privovio.rolemanage.ui.choosearea;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Role;

import java.util.ArrayList;

/**
 * Setters that assign ChooseAreaActivity's injected fields one by one.
 */
public final class ChooseAreaActivityInjector {
    public static void setController(ChooseAreaActivity instance, ChooseAreaController controller) {
        instance.controller = controller;
    }

    public static void setIsDoor(ChooseAreaActivity instance, boolean isDoor) {
        instance.isChooseDoor = isDoor;
    }

    public static void setRole(ChooseAreaActivity instance, Role role) {
        instance.role = role;
    }

    public static void setErrorToaster(ChooseAreaActivity instance, ErrorToaster errorToaster) {
        instance.messageHelper = errorToaster;
    }

    /** Opened from the role-add flow: the chosen areas come back as roles. */
    public static void setRoleAdd(ChooseAreaActivity instance, boolean roleAdd) {
        instance.hasPresetAreas = roleAdd;
    }

    public static void setSelectedIds(ChooseAreaActivity instance, ArrayList<String> selectedIds) {
        instance.presetAreaIds = selectedIds;
    }

    /** Opened from a member's role management: the chosen areas are saved for the member. */
    public static void setMultipleManage(ChooseAreaActivity instance, boolean multipleManage) {
        instance.isAddMemberMode = multipleManage;
    }
}
