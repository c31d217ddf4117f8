/*
 * An empty interface with no methods, so implementing it requires nothing.
 */
package app.user.chooser;

public interface UserChooserTag {
}
