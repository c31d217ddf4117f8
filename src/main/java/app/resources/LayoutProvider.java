/*
 * Declares the layout resource an activity sets in onCreate.
 */
package app.resources;

public interface LayoutProvider {
    int getLayoutId();
}
