/*
 * Declares no methods; implementing it adds only the type itself.
 */
package app.resources;

public interface LifecycleMarker {
}
