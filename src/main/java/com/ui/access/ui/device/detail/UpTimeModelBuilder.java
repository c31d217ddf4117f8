package com.ui.access.ui.device.detail;

/**
 * Chainable attribute setters for the device detail up time model.
 */
public interface UpTimeModelBuilder {
    UpTimeModelBuilder online(boolean online);

    UpTimeModelBuilder identifier(CharSequence identifier);

    UpTimeModelBuilder time(Long time);
}
