/*
 * Mutable holder grouping a template assignment, a description and template text, exposed through
 * plain getters and setters without checks.
 */
package com.privovio.data.models.idp;

public class AppTemplateText {

    private TemplateAssign assign;
    private String description;
    private TemplateText text;

    /**
     * No field is initialized, so each getter returns null until its setter runs.
     */
    public TemplateAssign getAssign() {
        return assign;
    }

    public String getDescription() {
        return description;
    }

    public TemplateText getText() {
        return text;
    }

    public void setAssign(TemplateAssign assign) {
        this.assign = assign;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setText(TemplateText text) {
        this.text = text;
    }
}
