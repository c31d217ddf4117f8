/*
 * Mutable bean pairing a list of form entries with a visibility flag.
 */
package com.privovio.data.models.idp;

import java.util.List;

public class TemplateAdvanced {

    /**
     * Null until setForm runs; the setter stores the caller's list itself.
     */
    private List<TemplateAdvancedForm> form;
    private boolean show;

    public List<TemplateAdvancedForm> getForm() {
        return form;
    }

    public boolean isShow() {
        return show;
    }

    public void setForm(List<TemplateAdvancedForm> form) {
        this.form = form;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
