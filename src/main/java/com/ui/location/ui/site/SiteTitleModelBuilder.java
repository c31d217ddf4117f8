/*
 * Chainable setters for an id text and a title string.
 */
package com.ui.location.ui.site;

public interface SiteTitleModelBuilder {
    SiteTitleModelBuilder setIdText(CharSequence idText);

    SiteTitleModelBuilder setTitle(String title);
}
