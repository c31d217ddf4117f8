/*
 * Attribute setters for UpgradeVersionModel. Each implementation calls onMutation, so any call
 * made after the model is added to a controller goes through Epoxy's mutation check.
 */
package com.ui.access.ui.device.detail;

import com.privovio.data.models.device.Firmware;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable attribute setters for the device detail upgrade version model.
 */
public interface UpgradeVersionModelBuilder {
    UpgradeVersionModelBuilder identifier(CharSequence identifier);

    UpgradeVersionModelBuilder onClick3(Function0<Unit> listener);

    UpgradeVersionModelBuilder version(String version);

    UpgradeVersionModelBuilder firmware(Firmware firmware);

    UpgradeVersionModelBuilder canUpdate(boolean canUpdate);
}
