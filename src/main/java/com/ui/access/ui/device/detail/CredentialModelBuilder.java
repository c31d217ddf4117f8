/*
 * Attribute setters for CredentialModel, each returning the builder for chaining. The model
 * implements each one by calling onMutation and storing the value into an AbstractSwitchModel
 * property.
 */
package com.ui.access.ui.device.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable attribute setters for the device detail credential model.
 */
public interface CredentialModelBuilder {
    CredentialModelBuilder promptClickListener(View.OnClickListener promptClickListener);

    CredentialModelBuilder checked(boolean checked);

    CredentialModelBuilder typeIconRes(int typeIconRes);

    CredentialModelBuilder typeTextRes(int typeTextRes);

    CredentialModelBuilder identifier(CharSequence identifier);

    CredentialModelBuilder markTextRes(int markTextRes);

    CredentialModelBuilder showMark(boolean showMark);

    /**
     * The listener takes a Boolean and returns Unit. CredentialModel compares it with equals, so a
     * new lambda on each build counts as a change.
     */
    CredentialModelBuilder checkedChangeListener(Function1<? super Boolean, Unit> checkedChangeListener);

    CredentialModelBuilder enableSwitch(boolean enableSwitch);

    CredentialModelBuilder promptRes(int promptRes);

    CredentialModelBuilder needPrompt(boolean needPrompt);
}
