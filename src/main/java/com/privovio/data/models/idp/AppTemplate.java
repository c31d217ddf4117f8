package com.privovio.data.models.idp;

import com.google.gson.annotations.SerializedName;

/**
 * An application's template: its name and the texts and assignment form it offers.
 */
public class AppTemplate {

    private String name;

    @SerializedName("template_text")
    private AppTemplateText templateText;

    public String getName() {
        return name;
    }

    public AppTemplateText getTemplateText() {
        return templateText;
    }
}
