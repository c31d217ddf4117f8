/*
 * Declares the layout resource a fragment inflates in onCreateView.
 */
package app.resources;

public interface FragmentLayoutProvider {
    int getLayoutId();
}
