/*
 * Fluent setter contract for the assign-user-name list item. Each call returns the builder so that
 * calls chain, and AppAssignUserNameModel maps each call onto a property of the text-field model.
 */
package com.privovio.application.ui.assignapp;

import kotlin.jvm.functions.Function1;

public interface AppAssignUserNameBuilder {

    AppAssignUserNameBuilder userName(String userName);

    AppAssignUserNameBuilder lastName(String lastName);

    AppAssignUserNameBuilder firstName(String firstName);

    AppAssignUserNameBuilder withId(CharSequence key);

    /**
     * The implementing model stores this Boolean callback as the field's validated listener.
     */
    AppAssignUserNameBuilder onVisibilityChanged(Function1<? super Boolean, kotlin.Unit> clickListener);

    /** Callback on change of first name input */
    AppAssignUserNameBuilder onFirstNameChanged(Function1<? super String, kotlin.Unit> clickListener);

}
