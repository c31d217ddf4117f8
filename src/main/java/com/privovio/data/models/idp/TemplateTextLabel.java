package com.privovio.data.models.idp;

import java.io.Serializable;

/**
 * One entry of a template's text table: the label shown for a key. Serializable because
 * TemplateText, which holds these, travels as a Serializable extra.
 */
public class TemplateTextLabel implements Serializable {

    private String label;

    public String getLabel() {
        return label;
    }
}
