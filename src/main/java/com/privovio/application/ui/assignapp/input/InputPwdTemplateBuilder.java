/*
 * Fluent setter contract for the password-input list item; each call returns the builder so that
 * hint, value, id and change callback can be chained.
 */
package com.privovio.application.ui.assignapp.input;

import kotlin.jvm.functions.Function1;

public interface InputPwdTemplateBuilder {

    InputPwdTemplateBuilder hint(String hint);

    InputPwdTemplateBuilder pwd(String pwd);

    InputPwdTemplateBuilder withId(CharSequence key);

    /** Callback on change of field text */
    InputPwdTemplateBuilder onPasswordChanged(Function1<? super String, kotlin.Unit> clickListener);

}
