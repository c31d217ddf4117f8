/*
 * Declares no members; it ties the contract's type parameter to RegexAnnotationHandler.
 */
package app.route.regex;

import app.common.route.components.RouteHandlerContract;

public interface RegexHandlerType extends RouteHandlerContract<RegexAnnotationHandler> {
}
