/*
 * Adds no behaviour to RoleSelectCallback; concrete subclasses must still implement all of its
 * methods.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

public abstract class RoleGroupCallbackAdapter implements RoleGroupController.RoleSelectCallback {
}
