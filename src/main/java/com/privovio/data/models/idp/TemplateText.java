/*
 * Serializable bean holding two string-keyed maps of TemplateTextLabel, cn and en, each read and
 * replaced whole through its getter and setter.
 */
package com.privovio.data.models.idp;

import java.io.Serializable;
import java.util.HashMap;

public class TemplateText implements Serializable {

    /**
     * Both maps stay null until set, and the setters keep the given map itself.
     */
    private HashMap<String, TemplateTextLabel> cn;
    private HashMap<String, TemplateTextLabel> en;

    public HashMap<String, TemplateTextLabel> getCn() {
        return cn;
    }

    public HashMap<String, TemplateTextLabel> getEn() {
        return en;
    }

    public void setCn(HashMap<String, TemplateTextLabel> cn) {
        this.cn = cn;
    }

    public void setEn(HashMap<String, TemplateTextLabel> en) {
        this.en = en;
    }
}
