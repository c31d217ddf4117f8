/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside Maven Central): the members the app calls, no drawing. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
}
