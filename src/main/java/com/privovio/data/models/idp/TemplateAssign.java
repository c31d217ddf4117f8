/*
 * Mutable bean nesting one TemplateAdvanced under a visibility flag of its own.
 */
package com.privovio.data.models.idp;

public class TemplateAssign {

    private TemplateAdvanced advanced;
    /**
     * As a primitive boolean, this defaults to false.
     */
    private boolean show;

    public TemplateAdvanced getAdvanced() {
        return advanced;
    }

    public boolean isShow() {
        return show;
    }

    public void setAdvanced(TemplateAdvanced advanced) {
        this.advanced = advanced;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
