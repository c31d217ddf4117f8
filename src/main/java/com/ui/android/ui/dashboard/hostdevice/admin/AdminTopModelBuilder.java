/*
 * Chainable setters for the admin header row: the key used as its id and the five column
 * visibility flags.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

public interface AdminTopModelBuilder {
    AdminTopModelBuilder setKey(CharSequence arg1);

    AdminTopModelBuilder setShowTalk(boolean arg1);

    AdminTopModelBuilder setShowLed(boolean arg1);

    AdminTopModelBuilder setShowNetwork(boolean arg1);

    AdminTopModelBuilder setShowAccess(boolean arg1);

    AdminTopModelBuilder setShowProtect(boolean arg1);
}
