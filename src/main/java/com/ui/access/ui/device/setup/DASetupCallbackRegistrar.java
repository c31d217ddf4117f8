/*
 * Single-method contract for handing an implementer a DASetupCallback.
 */
package com.ui.access.ui.device.setup;

public interface DASetupCallbackRegistrar {

    void setCallback(DASetupCallback callback);
}
