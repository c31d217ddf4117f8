/*
 * Fluent setter contract for the select list item: hint, displayed content, id and click handler,
 * each returning the builder.
 */
package com.privovio.application.ui.assignapp.input;

import android.view.View;

public interface SelectTemplateBuilder {

    SelectTemplateBuilder hint(String hint);

    SelectTemplateBuilder content(String content);

    SelectTemplateBuilder withId(CharSequence key);

    SelectTemplateBuilder clickListener(View.OnClickListener prop);

}
