/*
 * Declares no methods; it only gives ModelGroup.addCallback its parameter type.
 */
package app.epoxy.models;

public interface ModelCallback {
}
